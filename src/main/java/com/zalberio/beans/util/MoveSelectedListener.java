/*
 * Moves the selected rows of a list to the end of a target model in ascending index order, then
 * disables the button that fired the move.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;

class MoveSelectedListener implements ActionListener {

    JList list;
    DefaultListModel model;
    DefaultListModel target;

    public MoveSelectedListener(JList list, DefaultListModel target) {
        this.list = list;
        this.model = (DefaultListModel) (list.getModel());
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        // Removal goes highest index first; for selection {1, 3}, deleting 1 first would shift row
        // 3 to 2.
        int[] indices = list.getSelectedIndices();
        // add to target
        for (int i = 0; i < indices.length; i++)
            target.addElement(model.elementAt(indices[i]));
        // delete from source in reverse order
        for (int i = indices.length - 1; i >= 0; i--)
            model.removeElementAt(indices[i]);
        ((JButton) event.getSource()).setEnabled(false);
    }
}
