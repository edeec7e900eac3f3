package com.zalberio.beans.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A panel that allows for ranges of colors to be selected.
 */
@SuppressWarnings("serial")
public class ColorRangePanel extends JPanel {
    
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
    private JPanel colorPanel = new JPanel();
    JLabel fromLabel = new JLabel(bundle.getString("From"));
    /**
     * The range defaults to yellow through blue.
     */
    ColorButton startColorButton = new ColorButton(Color.yellow);
    JLabel toLabel = new JLabel(bundle.getString("to"));
    ColorButton endColorButton = new ColorButton(Color.blue);

    /**
	 * Create an instance of ColorRangePanel without a model. 
     */
    public ColorRangePanel() {
        setLayout(new BorderLayout());
        colorPanel.setBorder(new TitledBorder(bundle.getString("Colors")));
        colorPanel.add(fromLabel);
        colorPanel.add(startColorButton);
        colorPanel.add(toLabel);
        colorPanel.add(endColorButton);
        colorPanel.setEnabled(true);
        add(colorPanel,BorderLayout.CENTER);
     
        // Fixed component names that do not depend on the localized label text.
        startColorButton.setName("From:");
        endColorButton.setName("To:");
    }

    /** get the panel containing the controls and labels */
    public JPanel getColorPanel() {
        return colorPanel;
    }
    
    /** get the button selecting the start color */
    public ColorButton getStartColorButton() {
        return startColorButton;
    }
    
    /** 
     * get the button selecting the end color 
     */
    public ColorButton getEndColorButton() {
        return endColorButton;
    }
    
    /**
     * Only the labels and buttons change state; super is not called, so the panel's own enabled
     * flag stays as it was.
     */
    public void setEnabled(boolean enabled){
        fromLabel.setEnabled(enabled);
        startColorButton.setEnabled(enabled);
        toLabel.setEnabled(enabled);
        endColorButton.setEnabled(enabled);  
    }
       
}
