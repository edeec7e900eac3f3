/*
 * Shows a modal dialog that lets each value chosen in a theme wizard get its own rendition.
 * Building the layout reads the selected values and their renditions, in matching order, from the
 * owning ThemeWizard. It keys each rendition by the value's string and lists the strings sorted
 * with the default Collator. Selecting a row shows that value's rendition in a swatch, and the
 * Edit button replaces it through a StyleChooserDialog that is created once and reused. Only OK
 * writes the map back into the list, in the wizard's original value order, and stores it under
 * "indvalrenditions"; cancel just hides the dialog. The owner must be a ThemeWizard, since every
 * wizard lookup casts it.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.style.Swatch;
import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.dp.Attribute;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class IndividualStylesDialog extends JDialog implements ActionListener, ListSelectionListener
{
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final String TITLE = resources.getString("cust_ind_styles");           // dialog title
    private static final int SWATCH_WIDTH = 40;
    private static final int SWATCH_HEIGHT = 20;

    /**
     * The owning wizard, kept so the later handlers can read and write its shared entries.
     */
    Window _owner;
    /**
     * Created on the first Edit click and then reused for every later edit.
     */
    StyleChooserDialog _styleChooser = null;
    /**
     * Renditions in the same order as the wizard's selected values; buildLayout replaces this with
     * the wizard's own list, which OK then updates in place.
     */
    ArrayList _renditions = new ArrayList();
    JList _valueList;
    Swatch _swatch;
    /**
     * Maps each value string to its current rendition. Edits land here first, so the list is only
     * touched on OK. Duplicate strings share one entry, and the later rendition wins.
     */
    Hashtable _renditionsByValue = new Hashtable();


    /**
        Creates a new dialog.
    */
    public IndividualStylesDialog(Dialog owner)
    {
        super(owner, TITLE, true);
        this.buildLayout(owner);
    }

    /**
        Creates a new dialog.
    */
    public IndividualStylesDialog(Frame owner)
    {
        super(owner, TITLE, true);
        this.buildLayout(owner);
    }

    private void buildLayout(Window owner)
    {
        // The values and renditions must line up by index, and the rendition list must be at least
        // as long as the value list or the get below throws.
        Vector vValues = (Vector)((ThemeWizard)owner).getObject("valuesselected");

        _renditions = (ArrayList)((ThemeWizard)owner).getObject("indvalrenditions");

        _owner = owner;

        Insets valueInsets = new Insets(5, 25, 5, 15);
        Insets swatchInsets = new Insets(5, 15, 5, 25);

        Container c = this.getContentPane();
        c.setLayout(new BorderLayout(5, 5));
        this.setSize(600, 600);

        JPanel workPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.insets = valueInsets;
        gbc.anchor = GridBagConstraints.WEST;
        workPanel.add(new JLabel(resources.getString("ind_value")), gbc);

        // list of the selected values
        _valueList = new JList();

        DefaultListModel vals = new DefaultListModel();
        int count = 0;

        // Each value is paired with the rendition at the same position before sorting, because
        // sorting reorders only the display strings and would break pairing by index.
        for (Enumeration enumeration = vValues.elements() ; enumeration.hasMoreElements() ;)
        {
            Attribute val = (Attribute)enumeration.nextElement();
            vals.addElement(val.getString());
            _renditionsByValue.put(val.getString(), _renditions.get(count));
            count++;
        }

        // sort the values before displaying
        int size = vals.getSize();
        // The strings are copied out of the model, sorted as an array, then written back slot by
        // slot.
        String[] valArray = new String[size];

        for (int i=0;i<size;i++)
        {
            valArray[i] = (String)vals.getElementAt(i);
        }
        this.sortValues(Collator.getInstance(), valArray);

        for (int i=0;i<size;i++)
        {
            vals.setElementAt(valArray[i], i);
        }

        _valueList.setModel(vals);
        // Row 0 starts selected, so the swatch opens on the first sorted value; at least one value
        // is needed because row 0 is read below.
        _valueList.setSelectedIndex(0);
        _valueList.setVisibleRowCount(10);
        _valueList.setFixedCellHeight(SWATCH_HEIGHT);
        _valueList.setFixedCellWidth(120);
        _valueList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This dialog is the selection listener, so valueChanged keeps the swatch in step with the
        // chosen row.
        _valueList.getSelectionModel().addListSelectionListener(this);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = valueInsets;
        gbc.anchor = GridBagConstraints.WEST;
        JScrollPane pane = new JScrollPane();
        pane.getViewport().setView(_valueList);

        workPanel.add(pane, gbc);     // left col
        workPanel.add(Box.createHorizontalStrut(25));

        JPanel swatchPanel = new JPanel(new FlowLayout());
        _swatch = new Swatch("", new RenditionImpl(), 3,
            -1, new Dimension(SWATCH_WIDTH, SWATCH_HEIGHT));

        // A geometry type of 0 means none is set, so one is guessed from a rendition to draw the
        // swatch in the right shape.
        int iGeom = ((ThemeWizard)_owner).getInt("geomtype");
        if (iGeom == 0)
        {
            iGeom = Swatch.guessGeometryType((Rendition)_renditions.get(_valueList.getSelectedIndex()));
        }
        _swatch.setGeometryType(iGeom);

        swatchPanel.add(_swatch);
        // The swatch starts on the first row's rendition, matching the selection made above.
        _swatch.setRendition((Rendition)_renditionsByValue.get((String)_valueList.getModel().getElementAt(0)));

        JButton b = new JButton(resources.getString("button_edit"));
        b.addActionListener(new ActionListener()
        {
            private final IndividualStylesDialog dialog = IndividualStylesDialog.this;
            public void actionPerformed(ActionEvent ae)
            {
                // The chooser is built lazily, with the wizard as its owner.
                if (dialog._styleChooser == null)
                {
                    dialog._styleChooser = new StyleChooserDialog((ThemeWizard)dialog._owner, true);
                }
                int index = dialog._valueList.getSelectedIndex();
                // With no row selected there is nothing to edit.
                if (index < 0)
                {
                    return;
                }
                String value = (String)dialog._valueList.getModel().getElementAt(index);
                Rendition rend = dialog._styleChooser.showChooser((Rendition)dialog._renditionsByValue.get(value));
                // A null result means the chooser was cancelled, and the stored rendition stays.
                // Otherwise the map and the swatch each receive their own getCopy result rather
                // than sharing rend.
                if (rend != null)
                {
                    dialog._renditionsByValue.put(value, rend.getCopy());
                    dialog._swatch.setRendition(rend.getCopy());
                }
            }
        });
        swatchPanel.add(b);

        gbc.gridx = 1;
        gbc.insets = swatchInsets;
        gbc.anchor = GridBagConstraints.EAST;
        workPanel.add(swatchPanel, gbc);

        // build the ok-cancel panel
        OkCancelPanel okCancel = new OkCancelPanel();

        // add the panels to the frame
        c.add(workPanel, BorderLayout.CENTER);
        c.add(okCancel, BorderLayout.SOUTH);

        try
        {
            // OK and Cancel both report to actionPerformed; a TooManyListenersException is only
            // printed.
            okCancel.addActionListener(this);
        }
        catch (TooManyListenersException tme)
        {
            tme.printStackTrace();
        }

        this.pack();
    }       // end of buildLayout


    /**
     *  Display the dialog; always returns true.
    */
    public boolean showChooser()
    {
        // Because the dialog is modal, setVisible(true) blocks until OK or Cancel hides it, and an
        // already visible dialog is only raised. The true result says nothing about the outcome,
        // so callers read the wizard again.
        GuiUtil.centerComponentOnOwner(_owner, this);
        if (!this.isVisible())
        {
            this.setVisible(true);
        }
        else
        {
            this.toFront();
        }
        return true;
    }       // end of showChooser


    public void actionPerformed(ActionEvent ae)
    {
        // Any command other than "ok" counts as cancel and leaves the wizard's list unchanged.
        if (ae.getActionCommand().equals("ok"))
        {
            Vector vValues = (Vector)((ThemeWizard)_owner).getObject("valuesselected");
            int count = 0;

            // Walks the values in the wizard's original order so each slot gets the rendition for
            // its own value. For values "b","a" the list becomes [map(b), map(a)], whatever the
            // display order.
            for (Enumeration enumeration = vValues.elements() ; enumeration.hasMoreElements() ;)
            {
                Attribute val = (Attribute)enumeration.nextElement();
                _renditions.set(count, (Rendition)_renditionsByValue.get(val.getString()));

                count++;
            }
            ((ThemeWizard)_owner).putObject("indvalrenditions", _renditions);
        }

        // Both paths hide the dialog, which lets the blocked showChooser call return.
        super.setVisible(false);
    }   // end of actionPerformed


    public void valueChanged(ListSelectionEvent e)
    {
        int index = this._valueList.getSelectedIndex();
        // The index is -1 when the selection is cleared, and the swatch is then left as it was.
        if (index < 0)
        {
            return;
        }
        String value = (String)_valueList.getModel().getElementAt(index);
        _swatch.setRendition((Rendition)_renditionsByValue.get(value));
    }           // end of valueChanged

    void sortValues(Collator comparator, String[] values)
    {
        // Sorts in place with an exchange sort: position i is compared with every later j and
        // swapped when out of order, so after pass i it holds the smallest remaining string. For
        // b,c,a, pass 0 swaps b and a to give a,c,b, and pass 1 swaps c and b to give a,b,c. An
        // empty array skips both loops, and a single element exits here.
        if (values.length == 1)
        {
            return;
        }

        for (int i = 0; i < values.length; i++)
        {
            for (int j = i+1; j < values.length; j++)
            {
                if (comparator.compare(values[i], values[j]) > 0)
                {
                    String temp = values[i];
                    values[i] = values[j];
                    values[j] = temp;
                }
            }
        }
    }           // end of sortValues


}
