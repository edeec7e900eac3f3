/*
 * Appends every element of the source model to the end of the target model, keeping their order,
 * then clears the source.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;

class MoveAllListener implements ActionListener {

    DefaultListModel source, target;

    public MoveAllListener(DefaultListModel source, DefaultListModel target) {
        this.source = source;
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        int size = source.size();
        for (int i = 0; i < size; i++)
            target.addElement(source.elementAt(i));
        // Clearing waits until all copies are done, so the indices read in the loop stay valid.
        source.removeAllElements();
    } // actionPerformed
}
