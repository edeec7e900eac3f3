/*
 * Shows a modal dialog listing each range of a ranged theme with a swatch, an Edit button and the
 * legend's description of that range. The renditions start as the theme's own and are kept in a
 * local list. They change by editing one range or by spreading: with the spread box on,
 * LinearRenditionSpreader regenerates them from the colors of the first and last ranges. Editing a
 * middle range turns spreading off and saves the individually edited list in the wizard under
 * "renditions_nospread", so turning spreading off later restores it. OK stores the list and the
 * spread flag in the owning ThemeWizard, plus the unspread list when spreading is off.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.style.Swatch;
import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.util.LinearRenditionSpreader;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.legend.RangedThemeLegend;
import com.zalberio.theme.RangedTheme;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
    A <code>JDialog</code> that allows styles for a ranged theme to be customized.
*/
public class RangedStylesDialog extends JDialog implements ActionListener
{
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final int ROW_HEIGHT = 40;
    private static final int SWATCH_HEIGHT = 20;
    private static final String title = resources.getString("cust_range_styles");

    Window _owner;
    /**
     * Mirrors the wizard's "spread" flag; a click by the user calls updateSwatches.
     */
    JCheckBox _spreadBox = new JCheckBox(resources.getString("auto_spread"));
    StyleChooserDialog _styleChooser = null;
    /**
     * The current rendition for each range, indexed like the theme's ranges and _swatches;
     * updateSwatches replaces it with a new list.
     */
    ArrayList _renditions = new ArrayList();
    /**
     * One Swatch per range, in range order.
     */
    ArrayList _swatches = new ArrayList();
    /**
     * A copy of the latest chooser result; once set, it is the template for the two spread end
     * renditions.
     */
    Rendition _lastEdited = null;


    /**
        Creates a new dialog for the given theme.
    */
    public RangedStylesDialog(Dialog owner, RangedTheme theme)
    {
        super(owner, title, true);
        this.buildLayout(owner, theme);
    }

    /**
        Creates a new dialog for the given theme.
    */
    public RangedStylesDialog(Frame owner, RangedTheme theme)
    {
        super(owner, title, true);
        this.buildLayout(owner, theme);
    }

    private void buildLayout(Window owner, RangedTheme theme)
    {
        _owner = owner;
        Container c = this.getContentPane();
        c.setLayout(new BorderLayout(5, 5));
        this.setSize(600, 600);

        // configure the spread checkbox
        Object objSpread = ((ThemeWizard)_owner).getObject("spread");
        // With no stored flag, spreading defaults to on, and that default is written back so later
        // steps read the same value.
        boolean bSpread = true;

        if (objSpread != null)
        {
            bSpread = ((Boolean)objSpread).booleanValue();
        }
        else
        {
            ((ThemeWizard)_owner).putBoolean("spread", true);
        }

        // Setting the box in code fires no action event, so the swatches keep the theme's
        // renditions until spreading is toggled or a range is edited.
        _spreadBox.setSelected(bSpread);

        _spreadBox.addActionListener(new ActionListener()
        {
            private final RangedStylesDialog dialog = RangedStylesDialog.this;
            public void actionPerformed(ActionEvent ae)
            {
                JCheckBox source = (JCheckBox)ae.getSource();
                dialog.updateSwatches(source.isSelected());
            }
        });

        c.add(_spreadBox, BorderLayout.NORTH);
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel p = new JPanel(new GridBagLayout());

        // build a local copy of the existing renditions
        for (int i=0;i<theme.getSize();i++)
        {
            _renditions.add(theme.elementAt(i).getRendition());
        }

        int iGeom = ((ThemeWizard)_owner).getInt("geomtype");
        Hashtable htInits = new Hashtable();
        // The legend is built only to supply each row's range description, using the wizard's
        // minimum value and the geometry type when one is set.
        htInits.put("minvalue", (Attribute)((ThemeWizard)_owner).getObject("minval"));

        if (iGeom > 0)
        {
            htInits.put("geomtype", new Integer(iGeom));
        }

        RangedThemeLegend rtl = (RangedThemeLegend)theme.createDefaultLegend(htInits);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.insets = new Insets(1, 10, 1, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;

        // Each row gets 40 pixels, so 6 ranges ask for 350 by 240, which fits the 250 pixel high
        // scroll pane; more rows scroll.
        p.setPreferredSize(new Dimension(350, theme.getSize() * ROW_HEIGHT));

        for (int i=0;i<theme.getSize();i++)
        {
            JPanel swatchPanel = new JPanel(new FlowLayout());
            JButton b = new JButton(resources.getString("button_edit"));
            // The button name carries its row index, which the shared handler parses back to know
            // which range to edit.
            b.setName(String.valueOf(i));
            b.addActionListener(new ActionListener()
            {
                private final RangedStylesDialog dialog = RangedStylesDialog.this;
                public void actionPerformed(ActionEvent ae)
                {
                    int index = Integer.parseInt(((JButton)ae.getSource()).getName());
                    dialog.editSwatch(index);
                    if (index != 0 && index != _renditions.size()-1)
                    {
                        // only the end ranges determine the spread renditions,
                        // so editing any other range turns spreading off
                        dialog._spreadBox.setSelected(false);
                    }

                    // update the non-spread rendition array
                    if (!dialog._spreadBox.isSelected())
                    {
                        ((ThemeWizard)dialog._owner).putObject("renditions_nospread", dialog._renditions.clone());
                    }
                    // Example with 5 ranges and spreading on: editing range 2 clears the box,
                    // saves the edited list, and updateSwatches(false) reads that saved list back.
                    // Editing range 0 keeps spreading on and respreads from the new first color.
                    // The unspread list reaches the wizard here, so it stays there even if the
                    // dialog is later cancelled.
                    dialog.updateSwatches(dialog._spreadBox.isSelected());
                }
            });
            swatchPanel.add(b);

            Swatch swatch = new Swatch("", new RenditionImpl(), 3, -1, new Dimension(40, SWATCH_HEIGHT));
            this._swatches.add(swatch);

            // When the wizard has no geometry type, one is guessed from the first range's
            // rendition and, if nonzero, reused for the remaining rows; copyColors still reads the
            // wizard's own value.
            if (iGeom == 0)
            {
                iGeom = Swatch.guessGeometryType((Rendition)_renditions.get(i));
            }
            swatch.setGeometryType(iGeom);
            swatchPanel.add(swatch);
            // The swatch shows the theme's rendition rather than a spread result, so the dialog
            // opens on the theme as it stands.
            swatch.setRendition(theme.elementAt(i).getRendition());
            swatchPanel.add(new JLabel(rtl.getDescriptionAt(i)));
            p.add(swatchPanel, gbc);
            gbc.gridy += 1;
        }
        JScrollPane pane = new JScrollPane(p);
        pane.setPreferredSize(new Dimension(370, 250));
        JPanel renditionsPanel = new JPanel(new BorderLayout());
        renditionsPanel.setBorder(new TitledBorder(resources.getString("border_title")));
        renditionsPanel.add(pane);
        c.add(renditionsPanel, BorderLayout.CENTER);
        OkCancelPanel okCancel = new OkCancelPanel();
        c.add(okCancel, BorderLayout.SOUTH);

        try
        {
            okCancel.addActionListener(this);
        }
        catch (TooManyListenersException tme)
        {
            tme.printStackTrace();
        }


        this.pack();
    }       // end of buildLayout


    /**
     * Display the dialog; always returns true.
    */
    public boolean showChooser()
    {
        // The dialog is modal, so setVisible(true) returns only after OK or Cancel hides it; the
        // constant true does not tell which button was pressed.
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
        // Any command other than "ok" is treated as cancel and leaves "renditions" and "spread" in
        // the wizard as they were.
        if (ae.getActionCommand().equals("ok"))
        {
            ((ThemeWizard)_owner).putObject("renditions", _renditions);

            // if spreading is off, preserve the individually edited renditions
            // in a special list.
            if (!this._spreadBox.isSelected())
            {
                ((ThemeWizard)_owner).putObject("renditions_nospread", _renditions.clone());
            }
            ((ThemeWizard)_owner).putBoolean("spread", _spreadBox.isSelected());
        }

        super.setVisible(false);
    }   // end of actionPerformed

    private void editSwatch(int index)
    {
        // Opens the chooser on the range's current rendition, creating the chooser on first use.
        Rendition oldRend = (Rendition)_renditions.get(index);

        if (_styleChooser == null)
        {
            _styleChooser = new StyleChooserDialog((ThemeWizard)_owner, true);
        }

        Rendition rend = _styleChooser.showChooser(oldRend);

        // A null result means the chooser was cancelled and changes nothing. Otherwise the list,
        // the swatch and _lastEdited each receive their own getCopy result, so no two of them hold
        // the same object.
        if (rend != null)
        {
            _renditions.set(index, rend.getCopy());
            ((Swatch)_swatches.get(index)).setRendition(rend.getCopy());
            _lastEdited = rend.getCopy();
        }
    }       // end of editSwatch


    // Copies only the color of source into target, chosen by the geometry type.
    void copyColors(Rendition target, Rendition source)
    {
        // Geometry type 1 takes the symbol foreground color, 2 the stroke color, and anything else
        // the fill. The fill may be a Color or a Rendition whose symbol foreground holds the
        // color; target keeps its own kind of fill.
        switch(((ThemeWizard)_owner).getInt("geomtype"))
        {
            case 1:
                target.setValue(Rendition.SYMBOL_FOREGROUND, source.getColor(Rendition.SYMBOL_FOREGROUND));
                break;

            case 2:
                target.setValue(Rendition.STROKE, source.getColor(Rendition.STROKE));
                break;

            default:
                Object fill = source.getValue(Rendition.FILL);
                Color clr;

                if (fill instanceof Rendition)
                {
                    Rendition temp = (Rendition)fill;
                    clr = temp.getColor(Rendition.SYMBOL_FOREGROUND);
                }
                else
                {
                    // A fill that is not a Rendition is taken to be a Color; the cast fails for
                    // any other kind.
                    clr = (Color)fill;
                }
                if (target.getValue(Rendition.FILL) instanceof Rendition)
                {
                    Rendition temp = (Rendition)target.getValue(Rendition.FILL);
                    temp.setValue(Rendition.SYMBOL_FOREGROUND, clr);
                    // Setting the fill back stores the recolored nested rendition whether or not
                    // getValue returned the live object.
                    target.setValue(Rendition.FILL, temp);
                }
                else
                {
                    target.setValue(Rendition.FILL, clr);
                }
        }
    }       // end of copyColors


    public void updateSwatches(boolean bSpread)
    {
        List spread = null;

        // When spreading, both ends start as copies of one template so they share everything but
        // color, then take the colors of the first and last ranges. With 4 ranges running from red
        // to blue, the spreader gets 4, a red pre and a blue post.
        if (bSpread)
        {
            Rendition pre, post;

            // base the pre and post renditions on the last edited one, else on the first range
            if (_lastEdited != null)
            {
                pre = _lastEdited.getCopy();
                post = _lastEdited.getCopy();
            }
            else
            {
                pre = ((Rendition)_renditions.get(0)).getCopy();
                post = ((Rendition)_renditions.get(0)).getCopy();
            }

            copyColors(pre, (Rendition)_renditions.get(0));
            copyColors(post, (Rendition)_renditions.get(_renditions.size()-1));
            spread = LinearRenditionSpreader.spread(_renditions.size(), pre, post);
        }
        else
        {
            // When not spreading, the saved individually edited list is used if there is one, else
            // a copy of the current list.
            spread = (List)((ThemeWizard)_owner).getObject("renditions_nospread");
            if (spread == null)
            {
                spread = (List)_renditions.clone();
            }
        }

        // A fresh list is built, so the saved or spread list object is not itself held in
        // _renditions.
        _renditions = new ArrayList();
        _renditions.addAll(spread);

        // Each swatch gets its own copy; the loop assumes the new list has one rendition per
        // swatch.
        for (int i=0;i<_renditions.size();i++)
        {
            ((Swatch)_swatches.get(i)).setRendition(((Rendition)spread.get(i)).getCopy());
        }
    }


}
