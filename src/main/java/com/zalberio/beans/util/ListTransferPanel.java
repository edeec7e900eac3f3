package com.zalberio.beans.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A panel with 2 JLists and arrow buttons for moving between them.
 */
public class ListTransferPanel
        extends JPanel
        implements ActionListener, ListDataListener, ListSelectionListener {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

    JList availableList = new JList();
    JList includeList = new JList();
    JLabel availableLabel;
    JLabel includeLabel;
    JButton moveRightButton = new JButton(bundle.getString("move_from_left_to_right_arrow"));
    JButton moveAllRightButton = new JButton(bundle.getString("double_move_from_left_to_right_arrow"));
    JButton moveLeftButton = new JButton(bundle.getString("move_from_right_to_left_arrow"));
    JButton moveAllLeftButton = new JButton(bundle.getString("double_move_from_right_to_left_arrow"));
    JButton moveUpButton = new JButton(bundle.getString("move_up_arrow"));
    JButton moveDownButton = new JButton(bundle.getString("move_down_arrow"));

    /**
     * Construct a ListTransferPanel
     *
     * @param headingLeft  the heading above the left List
     * @param listLeft  A DefaultListModel containing the elements for the left list
     * @param headingRight the heading above the right List
     * @param listRight A DefaultListModel containing the elements for the right list
     * @param arrangebutton whether to show the up/down reorder buttons
     */
    public ListTransferPanel(String headingLeft, DefaultListModel listLeft, String headingRight, DefaultListModel listRight,
            boolean arrangebutton) {

        // Both models are bound before the button listeners below are built, because those
        // listeners capture the models at construction and would otherwise keep the lists' initial
        // empty models.
        bindAvailableModel(listLeft);
        bindIncludeModel(listRight);

        // One constraints object is shared by every panel and mutated as it goes. REMAINDER puts
        // each component on its own row, so labels sit above lists and buttons stack vertically.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // 1st listbox with label
        JPanel listLeftPanel = new JPanel(new GridBagLayout());

        gbc.insets = new Insets(5, 5, 1, 5);
        availableLabel = new JLabel(headingLeft);
        listLeftPanel.add(availableLabel, gbc);
        JScrollPane availableListScPn = new JScrollPane(availableList);
        // This must run before the preferred size is pinned so the size reflects 8 rows of 20 px
        // (160 px) by 120 px.
        configureList(availableList);
        gbc.insets = new Insets(1, 5, 5, 5);
        // Freezes the scroll pane at the size just computed instead of letting it follow later
        // layout requests.
        availableListScPn.setPreferredSize(availableListScPn.getPreferredSize());
        listLeftPanel.add(availableListScPn, gbc);
        this.add(listLeftPanel);

        // buttons
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        // Nothing is selected yet; valueChanged enables this once the left list has a selection.
        moveRightButton.setEnabled(false);
        moveRightButton.addActionListener(new MoveSelectedListener(availableList, getIncludeModel()));
        buttonPanel.add(moveRightButton, gbc);
        moveAllRightButton.addActionListener(new MoveAllListener(getAvailableModel(), getIncludeModel()));
        buttonPanel.add(moveAllRightButton, gbc);
        moveLeftButton.setEnabled(false);
        moveLeftButton.addActionListener(new MoveSelectedListener(includeList, getAvailableModel()));
        buttonPanel.add(moveLeftButton, gbc);
        moveAllLeftButton.addActionListener(new MoveAllListener(getIncludeModel(), getAvailableModel()));
        buttonPanel.add(moveAllLeftButton, gbc);
        this.add(buttonPanel);

        // 2nd listbox with label
        JPanel listRightPanel = new JPanel(new GridBagLayout());
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 1, 5);
        includeLabel = new JLabel(headingRight);
        listRightPanel.add(includeLabel, gbc);
        JScrollPane includeListScPn = new JScrollPane(includeList);
        configureList(includeList);
        gbc.insets = new Insets(1, 5, 5, 5);
        includeListScPn.setPreferredSize(includeListScPn.getPreferredSize());
        listRightPanel.add(includeListScPn, gbc);
        this.add(listRightPanel);

        // reorder panel
        if (arrangebutton) {
            JPanel reorderButtonPanel = new JPanel(new GridBagLayout());
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.insets = new Insets(5, 5, 5, 5);
            moveUpButton.setEnabled(false);
            // The panel itself handles up and down through actionPerformed.
            moveUpButton.addActionListener(this);
            reorderButtonPanel.add(moveUpButton, gbc);
            moveDownButton.setEnabled(false);
            moveDownButton.addActionListener(this);
            reorderButtonPanel.add(moveDownButton, gbc);
            this.add(reorderButtonPanel);
        }

        // Component names are fixed strings and do not follow the bundle's localized text.
        availableList.setName("Available Values:");
        includeList.setName("Include In Theme");
        moveRightButton.setName(">");
        moveAllRightButton.setName(">>");
        moveLeftButton.setName("<");
        moveAllLeftButton.setName("<<");
        moveUpButton.setName("^");
        moveDownButton.setName("v");
    }

    /**
     * Construct a ListTransferPanel
     *
     * @param headingLeft  the heading above the left List
     * @param listLeft  A DefaultListModel containing the elements for the left list
     * @param headingRight the heading above the right List
     * @param listRight A DefaultListModel containing the elements for the right list
     */
    public ListTransferPanel(String headingLeft, DefaultListModel listLeft, String headingRight, DefaultListModel listRight) {
        this(headingLeft, listLeft, headingRight, listRight, false);
    }

    /**
     * Construct a ListTransferPanel
     *
     * @param headingLeft  the heading above the left List
     * @param headingRight the heading above the right List
     * @param bRearrange whether to show the up/down reorder buttons
     */
    public ListTransferPanel(String headingLeft, String headingRight, boolean bRearrange) {
        this(headingLeft, new DefaultListModel(), headingRight, new DefaultListModel(), bRearrange);
    }

    /**
     * Construct a ListTransferPanel
     *
     * @param headingLeft  the heading above the left List
     * @param headingRight the heading above the right List
     */
    public ListTransferPanel(String headingLeft, String headingRight) {
        // don't show reorder buttons by default
        this(headingLeft, headingRight, false);
    }

    /**
     * Get the left List's ListModel
     * @return the left List's ListModel
     */
    public DefaultListModel getAvailableModel() {
        // The cast holds because models are only ever set through the bind methods with a
        // DefaultListModel.
        return (DefaultListModel) availableList.getModel();
    }

    private void bindAvailableModel(DefaultListModel model) {
        availableList.setModel(model);
        // Removing first keeps the panel from being registered twice on the same model.
        model.removeListDataListener(this);
        model.addListDataListener(this);
        // Move-all starts enabled only when this side already has items.
        moveAllRightButton.setEnabled(!model.isEmpty());
    }

    /**
     * Get the right List's ListModel
     * @return the right List's ListModel
     */
    public DefaultListModel getIncludeModel() {
        return (DefaultListModel) includeList.getModel();
    }

    private void bindIncludeModel(DefaultListModel model) {
        includeList.setModel(model);
        model.removeListDataListener(this);
        model.addListDataListener(this);
        moveAllLeftButton.setEnabled(!model.isEmpty());
    }

    /**
     * Set the panel's enabled state and have all its components match
     * @param enable enabled state
     */
    public void setEnabled(boolean enable) {
        // Every button follows the given state here; buttons that act on a selection also
        // require a suitable selection.
        super.setEnabled(enable);
        availableLabel.setEnabled(enable);
        availableList.setEnabled(enable);
        includeLabel.setEnabled(enable);
        includeList.setEnabled(enable);
        moveRightButton.setEnabled(enable && !availableList.isSelectionEmpty());
        moveAllRightButton.setEnabled(enable);
        moveLeftButton.setEnabled(enable && !includeList.isSelectionEmpty());
        moveAllLeftButton.setEnabled(enable);
        moveUpButton.setEnabled(enable && includeList.getSelectedIndices().length == 1
                && includeList.getSelectedIndex() != 0);
        moveDownButton.setEnabled(enable && includeList.getSelectedIndices().length == 1
                && includeList.getSelectedIndex() != getIncludeModel().getSize() - 1);
    }

    /**
     * Updates the move and reorder buttons when a list's selection changes
     * @param evt1 the <code>ListSelectionEvent</code>
     */
    public void valueChanged(ListSelectionEvent evt1) {

        // Ignores intermediate drag updates and reacts only to the settled selection.
        if (!evt1.getValueIsAdjusting()) {
            JList list = (JList) evt1.getSource();
            int selected = list.getSelectedIndices().length;

            // Only the two lists are registered in configureList, so any other source is treated
            // as the include list.
            if (list == availableList)
                moveRightButton.setEnabled(selected > 0);
            else {
                moveLeftButton.setEnabled(selected > 0);
                int selInd = list.getSelectedIndex();
                // Up needs exactly one selected item that is not already first.
                moveUpButton.setEnabled(selected == 1 && selInd != 0);
                // Down needs exactly one item that is not last; with 5 items, index 4 disables it.
                moveDownButton.setEnabled(selected == 1 && selInd != getIncludeModel().getSize() - 1);
            }
        }
    }

    /**
     * Called when the 'up' or 'down' buttons are pressed
     * @param event the received ActionEvent
     */
    public void actionPerformed(ActionEvent event) {
        // The reorder buttons are enabled only for a single selection away from the edge, which
        // keeps i2 within range.
        int i1 = includeList.getSelectedIndex();
        int i2 = event.getSource() == moveUpButton ? i1 - 1 : i1 + 1;
        // Removing before inserting makes i1+1 land one place later. For example, moving b down in
        // [a,b,c] gives [a,c] and then [a,c,b].
        Object obj = getIncludeModel().remove(i1);
        getIncludeModel().add(i2, obj);
        // Reselecting the moved item fires valueChanged, which recomputes the up and down states.
        includeList.setSelectedIndex(i2);
    }

    /**
     * Enables the matching "move all" button when items are added to a ListModel
     * @param evt1 received ListDataEvent
     */
    public void intervalAdded(ListDataEvent evt1) {
        // Any model other than the left list's current one is treated as the right list's model.
        if (evt1.getSource() == availableList.getModel())
            moveAllRightButton.setEnabled(true);
        else
            moveAllLeftButton.setEnabled(true);
    }

    /**
     * Disables the matching move buttons when a ListModel becomes empty
     * @param evt1 received ListDataEvent
     */
    public void intervalRemoved(ListDataEvent evt1) {

        DefaultListModel modeltemp = (DefaultListModel) evt1.getSource();

        // Buttons change only when a side becomes empty; move-selected also turns off because
        // nothing is left to select.
        if (modeltemp.size() == 0) {
            if (modeltemp == getAvailableModel()) {
                moveRightButton.setEnabled(false);
                moveAllRightButton.setEnabled(false);
            } else {
                moveLeftButton.setEnabled(false);
                moveAllLeftButton.setEnabled(false);
            }
        }
    }

    /**
     * Called when a list model's contents change; nothing to do here
     * @param evt1 received ListDataEvent
     */
    public void contentsChanged(ListDataEvent evt1) {
    }

    private void configureList(JList list) {
        list.setVisibleRowCount(8);
        list.setFixedCellHeight(20);
        list.setFixedCellWidth(120);
        // This registration is how valueChanged hears from both lists.
        list.addListSelectionListener(this);
    }

}
