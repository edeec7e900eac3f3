/*
 * Shows a RenditionEditorPanel for one Rendition above an OK and Cancel button row, and reports
 * which way the user left it. The constructor builds and packs the layout, so getRendition works
 * as soon as the dialog exists. showFont then shows the dialog and, when it is modal, blocks until
 * a button or the window close hides it. The shared cancelled flag carries the outcome from the
 * button listeners back to showFont.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.beans.util.RenditionEditorPanel;
import com.zalberio.graphics.Rendition;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

// Dialog to display and set the font rendition for a map element
class FontDialog extends JDialog {

  /**
   * Supplies the default title and the button captions.
   */
  private static final ResourceBundle resources =
    ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

  private Rendition rendition = null;   // rendition to edit
  private boolean cancelled = false;     // whether dialog cancelled rather than accepted
  private RenditionEditorPanel fontPanel = null;


  public FontDialog(Dialog dialog, String title, boolean modal, Rendition rendition) {
    // The title fallback sits inside the super call because super must be the first statement; a
    // null title gives the bundle's font_title text.
    super(dialog, (title != null) ? title : resources.getString("font_title"), modal);
    this.rendition = rendition;
    buildLayout();
    pack();
    GuiUtil.centerComponentOnOwner(dialog, this);
  }

  // show dialog
  public boolean showFont() {
    // Preset to true so that closing with the window button, which by default only hides a
    // JDialog, is reported as a cancel; only OK stores false.
    cancelled = true;
    show();
    return ! cancelled;
  }

  public Rendition getRendition() {
    // Returns the panel's current state whether or not it was edited, so callers should use it
    // only after showFont returns true.
    return fontPanel.getCurrentRendition();
  }

  // initialise dialog's components
  private void buildLayout() {
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JPanel buttonPanel = new JPanel();
    Insets defaultInsets = new Insets(5, 5, 5, 5);
    GridBagConstraints okButtonConstraints = new GridBagConstraints();
    GridBagConstraints cancelButtonConstraints = new GridBagConstraints();

    fontPanel = new RenditionEditorPanel(rendition);

    okButtonConstraints.gridx = 0;
    okButtonConstraints.gridy = 0;
    okButtonConstraints.gridwidth = 1;
    okButtonConstraints.gridheight = 1;
    okButtonConstraints.anchor = GridBagConstraints.WEST;
    okButtonConstraints.fill = GridBagConstraints.BOTH;
    okButtonConstraints.insets = defaultInsets;

    cancelButtonConstraints.gridx = 1;
    cancelButtonConstraints.gridy = 0;
    cancelButtonConstraints.gridwidth = 1;
    cancelButtonConstraints.gridheight = 1;
    cancelButtonConstraints.anchor = GridBagConstraints.WEST;
    cancelButtonConstraints.fill = GridBagConstraints.BOTH;
    cancelButtonConstraints.insets = defaultInsets;


    // dialog buttons
    okButton.setText(resources.getString("common_ok"));
    // Each listener copies FontDialog.this into a final field in an instance initialiser and
    // writes the flag through the static setCancelled helper.
    okButton.addActionListener(new ActionListener() {
      private final FontDialog dialog;
	    public void actionPerformed( ActionEvent actionEvent ) {
        setCancelled(dialog, false);
        dialog.setVisible(false);
      }
      {
        dialog = FontDialog.this;
      }
    });

    cancelButton.setText(resources.getString("common_cancel"));
    cancelButton.addActionListener(new ActionListener() {
      private final FontDialog dialog;
	    public void actionPerformed( ActionEvent actionEvent ) {
        setCancelled(dialog, true);
        dialog.setVisible(false);
      }
      {
        dialog = FontDialog.this;
      }
    });
  
    buttonPanel.setLayout(new GridBagLayout());
    buttonPanel.add(okButton, okButtonConstraints);
    buttonPanel.add(cancelButton, cancelButtonConstraints);

    getContentPane().setLayout(new BorderLayout(0, 0));
    getContentPane().add("Center", fontPanel);
    getContentPane().add("South", buttonPanel);
  }

  static boolean setCancelled( FontDialog dialog, boolean cancelled ) {
    return dialog.cancelled = cancelled;
  }
}
