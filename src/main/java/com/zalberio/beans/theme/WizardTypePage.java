/*
 * First page of the combined feature-and-label theme wizard, offering two mutually exclusive radio
 * buttons. When the user presses Next, the navigator calls validatePage. It overwrites the
 * wizard's WIZARD_TYPE entry with feature or label to match the selected button and always returns
 * true, so this page never blocks navigation.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.tools.IconLoader;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class WizardTypePage extends ThemeWizardPage {

    private static final ResourceBundle bundle =ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private final Icon featureIcon = IconLoader.create("/images/featuretheme.gif", getClass());
    private final Icon labelIcon = IconLoader.create("/images/labeltheme.gif", getClass());
    /**
     * The feature choice starts selected, so the wizard defaults to feature themes.
     */
    JRadioButton featureButton = new JRadioButton(bundle.getString("use_feature_theme_wizard"),true);
    JRadioButton labelButton = new JRadioButton(bundle.getString("use_label_theme_wizard"),false);

   
    public WizardTypePage(String id,
			  String caption,
			  int buttons,
			  String next, 
			  String previous) {
      
	super(id, caption, buttons, next, previous);
	
	JPanel featurePanel = new JPanel(new FlowLayout());
	JPanel labelPanel = new JPanel(new FlowLayout());
	JLabel featureIconLabel = new JLabel();
	JLabel labelIconLabel = new JLabel();
	// Grouping the buttons makes selecting one clear the other.
	ButtonGroup buttonGroup = new ButtonGroup();
	featureIconLabel.setIcon(featureIcon);
	labelIconLabel.setIcon(labelIcon);
	// GridBag Layout
	GridBagConstraints gbc = new GridBagConstraints();
	setLayout(new GridBagLayout());
	// Add Feature theme button
	featurePanel.add(featureIconLabel);
	featurePanel.add(featureButton);
	buttonGroup.add(featureButton);
	gbc.anchor = GridBagConstraints.WEST;
	// A gridwidth of REMAINDER puts each panel on its own row.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(1,5,1,5);
	add(featurePanel,gbc);
	// The 75-pixel strut has no explicit constraints and separates the two choices vertically.
	add(Box.createVerticalStrut(75));
	// Add label theme button
	labelPanel.add(labelIconLabel);
	labelPanel.add(labelButton);
	buttonGroup.add(labelButton);
	// The label row gets a larger top inset than the feature row.
	gbc.insets = new Insets(5,5,1,5);
	add(labelPanel,gbc);
	setName("Choose Theme Wizard");
	featureButton.setName("Add Feature Theme");
	labelButton.setName("Add Label Theme");
     } 
    
    public void actionPerformed(ActionEvent e) {
	// do nothing
    }
 
    public boolean validatePage(ThemeWizard w) {

      	// Any state other than the feature button being selected is treated as a label theme.
      	if (featureButton.isSelected()) {
	    w.putObject(w.WIZARD_TYPE,ThemeWizardType.feature);
	}
	else {
	    w.putObject(w.WIZARD_TYPE,ThemeWizardType.label);	    
	}
      	return true;
    }



   
    
}
