package com.zalberio.beans.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A text area that looks and acts like a label: not editable, not focusable, transparent,
 * wrapping at word boundaries.
 */
public class LabelTextArea extends JTextArea {

    public LabelTextArea() {
        this(null);
    }

    public LabelTextArea(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
    }
}
