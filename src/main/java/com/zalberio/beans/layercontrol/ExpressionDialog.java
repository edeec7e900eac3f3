/*
 * Edits the text of a label expression beside a list of the known column names. A double click on
 * a name inserts it at the caret, Verify parses the text with ExpressionTokens and checks each
 * column it uses against the list, and OK or Cancel hides the dialog. showExpression reports
 * whether OK closed it, and getExpression returns the trimmed text. The same columnNames vector
 * feeds both the list and the check.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.util.GuiUtil;
import com.zalberio.xmlprot.mxtj.ExpressionTokens;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog for editing a label expression. A double click on a column name inserts it
 * at the caret; Verify checks the syntax and the column names.
 */
public class ExpressionDialog extends JDialog
{
    /**
     * Labels and messages come from the layer control resource bundle.
     */
    private static final ResourceBundle resources =
        ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

    /**
     * Four rows of thirty columns; wrapping is switched on below, so long expressions need no
     * horizontal scrolling.
     */
    private JTextArea expressionArea = new JTextArea(4, 30);
    /**
     * Shared with the list on the right; verify tests membership against this same vector.
     */
    private Vector columnNames;
    /**
     * Set only by OK and cleared by each showExpression.
     */
    private boolean accepted = false;

    public ExpressionDialog(Dialog owner, String title, boolean modal, String expression, Vector columnNames)
    {
        super(owner, title, modal);
        this.columnNames = columnNames;
        expressionArea.setText(expression);
        expressionArea.setLineWrap(true);

        // The list shows the vector's elements; each is cast to String when it is inserted.
        final JList columnList = new JList(columnNames);
        columnList.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Only a double click with a selected entry inserts anything; a double click on an
                // empty list does nothing.
                if (e.getClickCount() == 2 && columnList.getSelectedValue() != null)
                {
                    // The name is inserted as it is, with no spaces added: with the caret after
                    // "Name + ", inserting "City" gives "Name + City".
                    expressionArea.insert((String) columnList.getSelectedValue(), expressionArea.getCaretPosition());
                }
            }
        });

        JButton verifyButton = new JButton(resources.getString("expression_verify"));
        verifyButton.setName("Verify");
        verifyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                verify();
            }
        });
        JButton okButton = new JButton(resources.getString("common_ok"));
        okButton.setName("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // OK accepts the text without verifying it; verification happens only through the
                // Verify button.
                accepted = true;
                setVisible(false);
            }
        });
        JButton cancelButton = new JButton(resources.getString("common_cancel"));
        cancelButton.setName("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
            }
        });

        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.add(new JLabel(resources.getString("expression_directions")), BorderLayout.NORTH);
        center.add(new JScrollPane(expressionArea), BorderLayout.CENTER);
        center.add(new JScrollPane(columnList), BorderLayout.EAST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(verifyButton);
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        // Sized and centred once here; the layout does not change afterwards.
        GuiUtil.centerComponentOnOwner(owner, this);
    }

    /**
     * @return true when closed with OK
     */
    public boolean showExpression()
    {
        // Only a modal dialog makes setVisible wait; a non-modal one returns at once, and false is
        // returned unless OK was already pressed.
        accepted = false;
        setVisible(true);
        return accepted;
    }

    public String getExpression()
    {
        // Trimmed, so leading and trailing spaces and line breaks are never returned or verified.
        return expressionArea.getText().trim();
    }

    /**
     * Shows whether the expression is valid, or its syntax error, or its first unknown column.
     */
    private void verify()
    {
        // The trimmed text is parsed; a syntax error is reported before any column is checked.
        ExpressionTokens tokens = new ExpressionTokens(getExpression());
        String msg = resources.getString("expression_syntax_valid");
        int type = JOptionPane.INFORMATION_MESSAGE;
        if (!tokens.isValid())
        {
            msg = resources.getString("expression_syntax_error");
            type = JOptionPane.ERROR_MESSAGE;
        }
        else
        {
            // The first column not in the list decides the message; e.g. with used columns [Name,
            // Foo] and the list [Name], the message names Foo.
            Vector used = tokens.getColumnNames();
            for (int i = 0; i < used.size(); i++)
            {
                // contains compares with equals, so a name differing only in case counts as
                // unknown.
                if (!columnNames.contains(used.elementAt(i)))
                {
                    msg = used.elementAt(i) + " " + resources.getString("expression_invalid_column");
                    type = JOptionPane.ERROR_MESSAGE;
                    break;
                }
            }
        }
        // One message box per Verify: information when valid, an error otherwise.
        JOptionPane.showMessageDialog(this, msg, resources.getString("expression_syntax_title"), type);
    }
}
