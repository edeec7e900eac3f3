/*
 * Builds a titled row of two editable combo boxes for a start and an end font size, each after a
 * localized label, and reads each selection back as a float. The panel stores no size of its own;
 * the combos' current text is the only value.
 */
package com.zalberio.beans.util;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A panel that allows for the start and end font sizes to be selected.
 */
@SuppressWarnings("serial")
public class FontSizeRangePanel extends JPanel {
    
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

    /**
     * Both combos start from these choices, and each shows the first entry, "8", until the user
     * picks or types another.
     */
    private static final String[] fontSizeOptions =
            new String[] {"8", "10", "12", "14", "16"};
    private JPanel sizePanel = new JPanel();
    JLabel fromLabel = new JLabel(bundle.getString("From"));
    JComboBox startSizeCombo = new JComboBox(fontSizeOptions);
    JLabel toLabel = new JLabel(bundle.getString("to"));
    JComboBox endSizeCombo = new JComboBox(fontSizeOptions);

    public FontSizeRangePanel() {
        setLayout(new BorderLayout());
        sizePanel.setBorder(new TitledBorder(bundle.getString("Sizes")));
        sizePanel.add(fromLabel);
        
        // Editable, so the user may type a size that is not in the list, such as "11.5";
        // getSelectedItem then returns that typed String.
        startSizeCombo.setEditable(true); 
        sizePanel.add(startSizeCombo);
        sizePanel.add(toLabel);
        
        endSizeCombo.setEditable(true);         
        sizePanel.add(endSizeCombo);
        sizePanel.setEnabled(true);
        add(sizePanel,BorderLayout.CENTER);
       
        // These component names are fixed strings and do not change with the localized label text.
        startSizeCombo.setName("From:");
        endSizeCombo.setName("To:");
    }

    public void setEnabled(boolean enabled){ 
        fromLabel.setEnabled(enabled);
        startSizeCombo.setEnabled(enabled);
        toLabel.setEnabled(enabled);
        endSizeCombo.setEnabled(enabled);  
    }
       
    /**
     * The selected item is parsed as a float. Non-numeric typed text throws NumberFormatException.
     */
    public float getStartFontSize(){
        // The item is a String, either from the options or typed by the user, so the cast holds;
        // for example, "12" gives 12.0f.
        return Float.valueOf((String)startSizeCombo.getSelectedItem()).floatValue();
    }
     
    
    public float getEndFontSize(){
        return Float.valueOf((String)endSizeCombo.getSelectedItem()).floatValue();
    }
    
}
