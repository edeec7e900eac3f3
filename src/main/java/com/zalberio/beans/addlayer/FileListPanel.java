package com.zalberio.beans.addlayer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This UI element is used to display a list of files in a JList. It will also
 * contain either an "add" and "remove" button or a single button and a text field
 * (in which case the list is really only designed to display a single item).
 * <p>
 * The remove button removes all the elements that are selected in the list.
 */
public class FileListPanel extends JPanel
                           implements ListSelectionListener, ActionListener {

    /**
     * Used for accessing localized strings.
     */
    static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    /**
     * Typical scroll bar width size.
     */
    static final int SCROLL_WIDTH = 350;

    /**
     * Typical scroll bar height size.
     */
    static final int SCROLL_HEIGHT = 120;

    /**
     * Typical button size.
     */
    static final int BUTTON_SIZE = 24;

    /**
     * The parent wizard for this panel. Used to access some utility routines only.
     */
    AddLayerWizard wizard = null;

    /**
     * The label to the left of the list when there is a single item displayed.
     */
    JLabel label = null;

    /**
     * The text field if we are displaying a single element.
     * This element will only contain the elements to add separated by "*".
     */
    JTextField textField = new JTextField(32);

    /**
    * The button that allows the user to add to the list.
    */
   JButton addButton = new JButton(resourceBundle.getString("add_tables"));

   /**
    * The button that allow the user to remove items from the list.
    */
   JButton removeButton = new JButton(resourceBundle.getString("remove_tables"));

   /**
    * The list that will be displayed.
    */
   JList list = new JList();

   /**
    * The scroll pane into which the JList will be added.
    */
   JScrollPane scrollPane = null;

   /**
    * The list model for the displayed list.
    */
   DefaultListModel listModel = null;

   /**
    * True if the panel operates in single file mode.
    */
   boolean singleFileMode = false;

   /**
    * The open-file dialog for getting file to add.
    */
   JFileChooser fileChooser = null;

   /**
    * The selected files.
    * These files need not only have a file path.
    */
   Object[] files = null;

   /**
    * The file filters.
    */
   String[] fileFilters = null;

   /**
    * The dialog title.
    */
   String dialogTitle = null;

   /**
    * The description of the file filter.
    */
   String fileFilterDescription = null;

   /**
    * The label text shown in single file mode.
    */
   String singleFileLabel = null;

   /**
    * Takes in a label, the single file label, dialog title, etc. and fully configures
    * the panel.
    */
   public FileListPanel(String label, String singleFileLabel, String dialogTitle, String fileFilterDescription, String[] fileFilters, String fieldName, DefaultListModel listModel) {
       this.dialogTitle = dialogTitle;
       this.fileFilterDescription = fileFilterDescription;
       this.fileFilters = fileFilters;
       this.singleFileLabel = singleFileLabel;
       this.listModel = listModel;
       // One constraints object is reused for every add; GridBagLayout keeps its own copy at each
       // add, so later changes do not affect components already added.
       GridBagConstraints gridBagConstraints = new GridBagConstraints();
       Dimension smallButtonSize = new Dimension(0, BUTTON_SIZE);
       Insets leftInsets = new Insets(3, 5, 3, 0);
       Insets rightInsets = new Insets(3, 0, 3, 5);

       setLayout(new GridBagLayout());

       // Set up the padding constraints
       gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
       // REMAINDER puts the label alone on the first row, so the text field and list start a new
       // row below it.
       gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
       gridBagConstraints.insets = leftInsets;

       // Add the label
       this.label = new JLabel(label);
       add(this.label, gridBagConstraints);

       // Set up the grid constraints
       gridBagConstraints.gridwidth = 1;

       // Add the text field to the panel
       gridBagConstraints.weightx = 50.;
       gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
       // Width 0 leaves the text field's width to HORIZONTAL fill and weightx; its height matches
       // the buttons.
       textField.setPreferredSize(smallButtonSize);
       // The text field stays hidden and read-only until setSingleFileMode(true); its text is only
       // written by populateTextField.
       textField.setVisible(false);
       textField.setEditable(false);
       add(textField, gridBagConstraints);

       // Set up padding constraints
       gridBagConstraints.insets = rightInsets;

       // Add the file list the panel.
       list.setVisibleRowCount(6);

       // Used to track whether button(s) should be enabled.
       list.addListSelectionListener(this);
       // The scroll pane shares the row with the text field; setSingleFileMode shows exactly one
       // of the two.
       scrollPane = new JScrollPane(list);
       scrollPane.setPreferredSize(new Dimension(SCROLL_WIDTH, SCROLL_HEIGHT));
       // The caller's model is used directly, so additions and removals here change the caller's
       // model; JList.setModel rejects a null model.
       list.setModel(this.listModel);

       // Add the scroll pane to the panel
       add(scrollPane, gridBagConstraints);

       // Add the buttons panel to the panel
       gridBagConstraints.fill = GridBagConstraints.NONE;
       gridBagConstraints.weightx = 0.0;
       gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
       gridBagConstraints.insets = leftInsets;

       // Add, for the listener.
       addButton.setActionCommand("browse");
       // The action command strings must match the ones tested in actionPerformed.
       addButton.addActionListener(this);

       // Remove, for the listener.
       removeButton.setActionCommand("remove");
       removeButton.addActionListener(this);

       // The remove button is initially disabled.
       removeButton.setEnabled(false);

       // Assemble the add and remove button.
       JPanel buttonsPanel = new JPanel(new GridLayout(2, 1));
       buttonsPanel.add(addButton);
       buttonsPanel.add(removeButton);

       add(buttonsPanel, gridBagConstraints);

       // Give names to the components.
       addButton.setName("Add...");
       removeButton.setName("Remove");
       textField.setName(fieldName);
       list.setName("MapInfo Table(s) to Add:");
   }

   /**
    * The add or remove button was clicked.
    * @param e the action event generated.
    */
   public void actionPerformed(ActionEvent e) {
       String command = e.getActionCommand();
       if (command.equals("remove")) {
           // The remove button was clicked so we should remove all the selected
           // items from our list.
           int[] removeIndices = list.getSelectedIndices();
           int index;
           for (int i = removeIndices.length - 1; i >= 0; i--) {
               index = removeIndices[i];
               listModel.remove(index);
           }

           if (listModel.getSize() > 0) {
               // Select the entry just above the first removed one, clamped to the list. Five
               // entries, remove 2 and 3: three remain and index 1 is selected. Removing index 0
               // selects the new index 0.
               index = Math.min(Math.max(removeIndices[0] - 1, 0), listModel.getSize() - 1);
               list.setSelectedIndex(index);
           } else {
               // With nothing left there is nothing to remove.
               removeButton.setEnabled(false);
           }
       } else if (command.equals("browse")) {
           // Lazy creation of the file chooser. We do it here rather than in the
           // constructor, is because we don't know the for sure that the wizard
           // has been set prior to this point.
           if (fileChooser == null) {
               // The wizard creates the file chooser.
               fileChooser = wizard.createFileChooser(fileFilters, fileFilterDescription);
               // initialise one time properties...
               fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
               // Multi-selection is fixed when the chooser is first built, so setSingleFileMode
               // must be called before the first browse to affect it.
               fileChooser.setMultiSelectionEnabled(!singleFileMode);
               fileChooser.setDialogTitle(dialogTitle);
           }

           // initialise varying properties...

           // initialise here to clear the file chooser of any previous lists.
           // because the list of selected files may be larger than the number selected in this time.
           // need to do this otherwise you'll get the last lot selected as well as the current lot.
           if (files != null && files.length > 0) {
               // Only the last non-null stored entry decides the starting directory; the loop
               // stops at it.
               for (int i = files.length - 1; i >= 0; i--) {
                   if (files[i] != null) {
                       // Entries are turned back into paths through toString, so stored objects
                       // must return their path there.
                       File file = new File(files[i].toString());

                       // set the current directory to the last one of those selected already.
                       fileChooser.setCurrentDirectory(file.getParentFile());

                       if (!singleFileMode) {
                           // must do this otherwise will still be the last selection
                           // even if the user just wants to enter a new once or two files.
                           fileChooser.setSelectedFiles(new File[0]);
                       } else {
                           // in single file mode, preselect the previously selected file.
                           fileChooser.setSelectedFile(new File(files[0].toString()));
                       }

                       break;
                   }
               }
            }

           if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

               // okay something selected...so now put into the main list.
               File[] fileArray;

               if (fileChooser.isMultiSelectionEnabled())
                   fileArray = fileChooser.getSelectedFiles();
               else
                   // only one file can be selected at a time.
                   fileArray = new File[]{ fileChooser.getSelectedFile() };

               // okay we have selected some files. Store to list.
               setFiles(fileArray);

               // setFiles may be overridden to wrap the files, so the list is filled from the
               // files field rather than from fileArray. Single file mode replaces the contents;
               // otherwise the new files are appended.
               int firstNewItem = listModel.getSize();
               updateList(files, !singleFileMode);

               if (!singleFileMode) {
                   // Select the recently added tables on the list
                   list.setSelectionInterval(firstNewItem, listModel.getSize() - 1);

               } else {
                   // select the single item of the list
                   list.setSelectedIndex(0);
               }
           }
       }
   }

   /**
    * Hook for subclasses to change what is stored for each chosen file; this class keeps the File
    * objects as they are.
    */
   protected void setFiles(File[] fileArray) {
       files = fileArray;
   }

   /**
    * Populate the text field from list contents
    */
    public void populateTextField() {
        // Joins every entry's toString with "*": entries a.tab and b.tab give "a.tab*b.tab", and
        // an empty model gives empty text.
        StringBuffer textString = new StringBuffer();
        // populate the text field
        for (int i = 0; i < listModel.getSize(); i++) {
            if (i > 0) {
                // add asterisk's between file names.
                textString.append("*");
            }
            textString.append((listModel.getElementAt(i)).toString());
        }

        textField.setText(textString.toString());
    }

    /**
    * Populate the list from the contents of the text field
    */
    public void populateList() {

        if (textField.getText() != null) {

            // StringTokenizer skips empty tokens, so "a**b" yields two names and empty text yields
            // none.
            StringTokenizer tokens = new StringTokenizer(textField.getText(), "*");

            // initialise
            int entry = 0;
            // Sized for every token; names whose files do not exist leave null slots at the end,
            // which updateList skips.
            File[] fileArray = new File[tokens.countTokens()];

            // populate the list
            while (tokens.hasMoreTokens()) {
                String fileName = tokens.nextToken();

                // Needs the wizard set; each name is resolved by it before the existence check.
                File file = wizard.resolveFile(fileName);

                if (file.exists()) {
                    // must make sure we still exist.
                    // otherwise the file name stored in properties could be bogus..
                    fileArray[entry] = file;

                    entry++;
                }
            }

            // use the valid files
            updateList(fileArray, false);

            if (entry > 0) {
                // Kept files fill indices 0 to entry-1, so this selects all of them: three names
                // with two existing files selects 0 to 1.
                list.addSelectionInterval(0, entry - 1);
            }
        }
    }


    /**
     * @return the add button
     */
    public JButton getAddButton() {
        return addButton;
    }


    /**
     * @return the text field
     */
    public JTextField getTextField() {
        return textField;
    }


    /**
     * @return the list
     */
    public JList getList() {
        return list;
    }


    /**
     * Stores a reference to the parent wizard.
     * Should be called immediately after FileListPanel is created.
     */
    public void setWizard(AddLayerWizard wizard) {
        this.wizard = wizard;
    }

    /**
    * Controls whether the panel is operating in single file mode. Affects appearance.
    */
    public void setSingleFileMode(boolean singleFile) {

        // make the text field and scrolling list appear/disappear
        textField.setVisible(singleFile);
        scrollPane.setVisible(!singleFile);

        singleFileMode = singleFile;
        // Remove is never shown in single file mode, so only the add button sits next to the text
        // field.
        removeButton.setVisible(!singleFile);

        if (singleFile) {
            // set smaller versions of the buttons
            addButton.setText(resourceBundle.getString("..."));
            // Square buttons; the remove button is sized too although it is hidden.
            addButton.setPreferredSize(new Dimension(BUTTON_SIZE, BUTTON_SIZE));
            removeButton.setPreferredSize(new Dimension(BUTTON_SIZE, BUTTON_SIZE));

            // change the label text
            label.setText(singleFileLabel);
        }
    }


    /**
     * Adds the given items to the list, replacing the current contents unless
     * addToExisting is true. Null items are skipped.
     */
    public void updateList(Object[] files, boolean addToExisting) {
        // create list if it doesn't exist.
        if (listModel == null) {
            // A model created here also replaces the one the list displays, below.
            listModel = new DefaultListModel();
        }

        // clear current selections from the list.
        if (!addToExisting) {
            // Replacing clears the entries even when files is null.
            listModel.clear();
        }

        // The files field takes only the latest batch; when appending it no longer matches the
        // whole list.
        if (files != null) {

            // Store the files.
            this.files = files;

            // update the list.
            Object file = null;
            for (int i = 0; i < files.length; i++) {
                file = files[i];

                if (file != null) {
                    // add it to the list model.
                    listModel.addElement(file);
                }
            }
        }

        // okay update the list the user sees.
        list.setModel(listModel);

        // reflect selection changes in text box if we're single file mode
        populateTextField();
    }


    /**
     * Handle events from the file list, which control the enabled state of the
     * remove button.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Ignore intermediate events while the selection is still being dragged.
        if (e.getValueIsAdjusting()) {
            return;
        }

        removeButton.setEnabled(!list.isSelectionEmpty());
    }

    /**
     * Returns true is a selection is made AND, while the add button is enabled,
     * all entries in the list exist and have the given extension.
     * @return true if the selection is valid.
     */
    public boolean isSelectionValid(String fileExtension) {

        boolean fileExists = true;

        String fileName = null;
        File thisFile = null;
        String extension = null;

        // An empty list is never valid. A non-empty list is valid without any file check while the
        // add button is disabled.
        if (listModel.getSize() < 1) {
            fileExists = false;

        } else if (addButton.isEnabled()){
            // loop through the list from the end to the start of the loop and
            // check all the files listed to see whether they exist...

            for (int i = listModel.size() - 1; i >= 0; i--) {

                fileName = (listModel.getElementAt(i)).toString();
                thisFile = wizard.resolveFile(fileName);

                // get the bare file name
                fileName = thisFile.getName();

                // clear our extension
                extension = "";

                // take the last four characters as the extension, in lower case
                if (fileName.length() > 4) {
                    // The extension is the last four characters, so fileExtension must include the
                    // dot: "roads.TAB" gives ".tab". A name of four characters or fewer never
                    // matches a four-character extension.
                    extension = fileName.substring(fileName.length() - 4).toLowerCase();
                }

                // The compare ignores case, and the loop never stops early, so one bad entry makes
                // the whole list invalid.
                if (!thisFile.exists() || !extension.equalsIgnoreCase(fileExtension)) {

                    fileExists = false;
                }
            }
        }

        return fileExists;
    }
}
