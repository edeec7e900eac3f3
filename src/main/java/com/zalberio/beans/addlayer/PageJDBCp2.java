/*
 * A Swing wizard page for choosing where a database layer gets its rows: a named table (with an
 * optional owner and quoting) or a free SQL query, optionally run through a query builder and
 * given an ID column. The constructor lays out the controls in a GridBagLayout and fills the query
 * builder combo from the factory keys. The two radio buttons and the query builder checkbox all
 * send their events to actionPerformed, which calls updateControlStates to switch which controls
 * are editable. setControlsFromLayer loads an existing layer's description into the controls.
 * validatePage reads the controls back, shows a warning dialog on missing input, and on success
 * gives the wizard a PartialTableDescHelper, a layer-name-required flag and a query builder key.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.databinding.DataBindingTableDescHelper;
import com.zalberio.dp.databinding.JDBCTableDescHelper;
import com.zalberio.dp.jdbc.DBTableDescHelper;
import com.zalberio.dp.jdbc.QueryBuilder;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.mapj.DataLayer;
import com.zalberio.xmlprot.querybuilderhandlers.QueryBuilderXMLHandler;
import com.zalberio.xmlprot.querybuilderhandlers.QueryBuilderHandlerFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PageJDBCp2 extends AddLayerPage implements ActionListener
{
    /**
     * Loaded once when the class initializes. Every getString call below throws
     * MissingResourceException if its key is absent from the bundle.
     */
    private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    /**
     * Each "no..." message is the dialog title and its matching "please specify..." message is the
     * body, as passed to showMessageDialog in validatePage.
     */
    final static String noTableMessage = new StringBuffer().append(resourceBundle.getString("No")).append(" ").append(resourceBundle.getString("Table")).toString();
    /**
     * Built as Please_specify_a, a space, a quote, the Table word, a quote and a period, so the
     * field's label appears quoted inside the sentence.
     */
    final static String pleaseSpecifyTableMessage =
            new StringBuffer().append(resourceBundle.getString("Please_specify_a")).append(" ").append(resourceBundle.getString("single_quote")).
            append(resourceBundle.getString("Table")).append(resourceBundle.getString("single_quote")).append(resourceBundle.getString("period")).toString();

    final static  String noSqlQueryMessage = new StringBuffer().append(resourceBundle.getString("No")).
       append(" ").append(resourceBundle.getString("SQL_Query")).toString();
    final static String pleaseSpecifySqlQueryMessage =
        new StringBuffer().append(resourceBundle.getString("Please_specify_a")).
        append(" ").append(resourceBundle.getString("single_quote")).append(resourceBundle.getString("SQL_Query")).append(resourceBundle.getString("single_quote")).
        append(resourceBundle.getString("period")).toString();

    final static String noIdColumnMessage = new StringBuffer().append(resourceBundle.getString("No")).
        append(" ").append(resourceBundle.getString("ID_Column")).toString();
    /**
     * Uses the Please_specify_an key rather than Please_specify_a, the article that suits the ID
     * column wording.
     */
    final static String pleaseSpecifyIdColumnMessage = new StringBuffer().append(resourceBundle.getString("Please_specify_an")).
       append(" ").append(resourceBundle.getString("single_quote")).append(resourceBundle.getString("ID_Column")).
       append(resourceBundle.getString("single_quote")).append(resourceBundle.getString("period")).toString();

    // constants specifying which additional fields to show

    public static final int SHOW_OWNER_NAME = 1;

    /**
     * The second constructor argument selects this button at creation, so table mode is the
     * starting state that the constructor's read-only query area matches.
     */
    JRadioButton tableRadio = new JRadioButton(new StringBuffer().append(resourceBundle.getString("Table")).append(resourceBundle.getString("colon")).toString(), true);
    JTextField tableNameField = new JTextField(10);
    /**
     * The five leading spaces indent the owner label under the table radio button.
     */
    JLabel ownerLabel = new JLabel(new StringBuffer().append("     ").append(resourceBundle.getString("Owner_Name")).append(resourceBundle.getString("colon")).toString());
    JTextField ownerField = new JTextField(10);
    JCheckBox useQuotesCheckBox = new JCheckBox(resourceBundle.getString("Use_Quotes"));

    JRadioButton sqlQueryRadio = new JRadioButton(new StringBuffer().append(resourceBundle.getString("SQL_Query")).append(resourceBundle.getString("colon")).toString());
    /**
     * The initial size of 2 rows by 1 column hardly matters, because the enclosing scroll pane
     * gets an explicit preferred size of 200 by 54.
     */
    JTextArea queryTextArea = new JTextArea(2,1);
    JScrollPane queryTextScrollPane = new JScrollPane();
    JLabel layerNameLabel = new JLabel(new StringBuffer().append("     ").append(resourceBundle.getString("Layer_Name")).append(resourceBundle.getString("colon")).toString());
    JTextField layerNameField = new JTextField(10);

    JLabel idColumnLabel = new JLabel(new StringBuffer().append(resourceBundle.getString("ID_Column")).append(resourceBundle.getString("colon")).toString());
    JTextField idColumnField = new JTextField(10);

    JCheckBox queryBuilderCheckBox = new JCheckBox(resourceBundle.getString("use_querybuilder"));
    /**
     * Starts with an empty model; the constructor installs the real one only if the key lookup
     * succeeds.
     */
    JComboBox queryBuilderComboBox = new JComboBox();
    /**
     * These colors are read at construction, before the constructor changes the query area
     * background. They keep the original look so updateControlStates can switch back and forth.
     */
    private final Color labelForegroundColor = idColumnLabel.getForeground();
    private final Color queryTextBackgroundColor = queryTextArea.getBackground();
    /**
     * This is the panel's own background, so a read-only query area painted with it blends into
     * the page.
     */
    private final Color defaultBackgroundColor = this.getBackground();

    /**
     * Filled once in the constructor in the same order as the combo model. A combo index can
     * therefore index this array directly, as validatePage does.
     */
    private String[] queryBuilderKeys;

    /**
     * optionMask is a bit set, and only the SHOW_OWNER_NAME bit is tested. With 0 the owner row is
     * never added, but validatePage still reads ownerField, whose empty text then becomes null.
     */
    public PageJDBCp2(int optionMask)
    {
        GridBagConstraints c = new GridBagConstraints();
        // Gives single-line fields a fixed preferred height of 24.
        Dimension textFieldSize = new Dimension(0, 24);
        Insets leftInsets = new Insets(1, 5, 1, 0);
        Insets rightInsets = new Insets(1, 0, 1, 5);

        setLayout(new GridBagLayout());
        ButtonGroup tableOrQueryGroup = new ButtonGroup();

        c.anchor = GridBagConstraints.WEST;
        // REMAINDER ends the grid row, so each label or button and its field form one row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        // The 18-pixel bottom inset separates the optional-fields hint from the controls below it.
        c.insets = new Insets(5, 5, 18, 5);
        JLabel fieldsAreOptionalLabel = new JLabel(resourceBundle.getString("fields_are_optional"));
        fieldsAreOptionalLabel.setForeground(WizardPage.optionalLabelColor);
        add(fieldsAreOptionalLabel, c);

        c.gridwidth = 1;
        c.insets = new Insets(5, 5, 1, 0);
        tableRadio.setActionCommand("table");
        tableRadio.addActionListener(this);
        add(tableRadio, c);
        tableOrQueryGroup.add(tableRadio);

        add(Box.createHorizontalStrut(10));

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 0, 1, 5);
        tableNameField.setPreferredSize(textFieldSize);
        add(tableNameField, c);

        // Bit test on the mask. For example, a mask of 1 shows the owner row and 0 hides it.
        if ((optionMask & SHOW_OWNER_NAME) == SHOW_OWNER_NAME)
        {
            c.gridwidth = 1;
            c.insets = leftInsets;
            ownerLabel.setForeground(WizardPage.optionalLabelColor);
            add(ownerLabel, c);
            add(Box.createHorizontalStrut(10));

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = rightInsets;
            ownerField.setPreferredSize(textFieldSize);
            add(ownerField, c);
        }

        c.gridwidth = 1;
        c.insets = leftInsets;
        // Fills the label column so the quotes checkbox lines up under the text fields.
        add(Box.createRigidArea(new Dimension(10, 10)), c);
        add(Box.createHorizontalStrut(10));

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = rightInsets;
        add(useQuotesCheckBox, c);

        c.gridwidth = 1;
        c.insets = leftInsets;
        sqlQueryRadio.setActionCommand("query");
        sqlQueryRadio.addActionListener(this);
        add(sqlQueryRadio, c);
        tableOrQueryGroup.add(sqlQueryRadio);

        add(Box.createHorizontalStrut(10));

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = rightInsets;
        // Read-only with the panel background to match the preselected table radio button;
        // updateControlStates later swaps both properties.
        queryTextArea.setEditable(false);
        queryTextArea.setBackground(defaultBackgroundColor);
        queryTextArea.setLineWrap(true);
        queryTextScrollPane.setViewportView(queryTextArea);
        queryTextScrollPane.setPreferredSize(new Dimension(200, 54));
        add(queryTextScrollPane, c);

        // query builder checkbox and combobox
        c.gridwidth = 1;
        // The 20-pixel left inset indents the checkbox under the SQL query radio button.
        c.insets = new Insets(1, 20, 1 ,0);
        // Stays disabled until the page is in query mode and at least one key exists;
        // updateControlStates makes that decision.
        queryBuilderCheckBox.setEnabled(false);
        // Toggling the checkbox goes through actionPerformed, so the combo is enabled or disabled
        // right away.
        queryBuilderCheckBox.addActionListener(this);
        add(queryBuilderCheckBox, c);
        add(Box.createHorizontalStrut(10));

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = rightInsets;
        queryBuilderComboBox.setEnabled(false);
        queryBuilderComboBox.setPreferredSize(new Dimension(200, 24));
        add(queryBuilderComboBox, c);
        DefaultComboBoxModel model = new DefaultComboBoxModel();

        try
        {
            // The key array order becomes the combo order, which validatePage relies on when it
            // indexes by the selected position.
            queryBuilderKeys = QueryBuilderHandlerFactory.getXMLHandlerKeys();
            // With no keys the combo gets one placeholder entry. The checkbox can then never be
            // enabled (see updateControlStates), so the placeholder is never used as an index.
            if (queryBuilderKeys.length != 0)
            {
                for (int i = 0; i < queryBuilderKeys.length; i++)
                {
                    model.addElement(queryBuilderKeys[i]);
                }
            }
            else
            {
                model.addElement(resourceBundle.getString("no_querybuilder_keys"));
            }
            // Runs only if the key lookup did not throw; otherwise the combo keeps its empty
            // model.
            queryBuilderComboBox.setModel (model);
        }
        catch (Exception e)
        {
            // An empty array instead of null lets updateControlStates test the length, which keeps
            // the checkbox disabled.
            queryBuilderKeys = new String[0];
            e.printStackTrace();
        }

        c.gridwidth = 1;
        c.insets = leftInsets;
        idColumnLabel.setForeground(WizardPage.optionalLabelColor);
        add(idColumnLabel, c);
        add(Box.createHorizontalStrut(10));
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = rightInsets;
        idColumnField.setPreferredSize(textFieldSize);
        add(idColumnField, c);

        //
        // set names on components
        //

        tableNameField.setName("Table:");
        ownerField.setName("Owner Name:");
        useQuotesCheckBox.setName("Use Quotes");
        sqlQueryRadio.setName("SQL Query");
        queryTextArea.setName("Query Text");
        idColumnField.setName("ID Column");
        layerNameField.setName("Layer Name");
        queryBuilderCheckBox.setName("use_querybuilder");
        queryBuilderComboBox.setName("qbaccesskey");

    }



    // run in the AWT event queue
    public void actionPerformed(ActionEvent e)
    {
        // Ignores which control fired and recomputes every state from the table radio button
        // alone.
        updateControlStates(tableRadio.isSelected());
    }

    /**
     * Returns true and stores a helper only when no error was found. Otherwise it shows one
     * warning dialog and returns false. A missing table or query is reported before a missing ID
     * column.
     */
    public boolean validatePage(AddLayerWizard wizard)
    {
        String shortErrorMessage = null;
        String longErrorMessage = null;

        String tableName = tableNameField.getText();
        String ownerName = ownerField.getText();
        boolean useQuotes = useQuotesCheckBox.isSelected();
        String sqlQuery = queryTextArea.getText();
        String idColumn = idColumnField.getText();
        if (tableRadio.isSelected())
        {
            // Only a zero length counts as missing, so a name made only of spaces passes.
            if (tableName.length() == 0)
            {
                shortErrorMessage = noTableMessage;
                longErrorMessage = pleaseSpecifyTableMessage;
            }
            else
            {
                // null out the SQL query, as we
                // don't use it if a table is specified
                sqlQuery = null;
                // Table layers take their name from the table, so the wizard does not require a
                // separate layer name.
                wizard.setLayerNameRequired(false);
            }
            // Table mode never uses a query builder, so any key left from earlier query mode is
            // cleared.
            wizard.setQueryBuilderKey(null);
        }
        else if (sqlQueryRadio.isSelected())
        {
            // Blank query text leaves sqlQuery as an empty non-null string. The ID column check
            // below still skips it because longErrorMessage is already set.
            if (sqlQuery.length() == 0)
            {
                shortErrorMessage = noSqlQueryMessage;
                longErrorMessage = pleaseSpecifySqlQueryMessage;
            }
            else
            {
                // null out the tableName, as we
                // don't use it if a SQL Query is specified
                tableName = null;
            // Query layers have no table name to borrow, so the wizard must ask for a layer name.
            wizard.setLayerNameRequired(true);
            }
            //need to set query builder key.
            if (queryBuilderCheckBox.isSelected())
            {
                // The checkbox can only be selected while enabled, and it is enabled only when
                // keys exist. The combo position therefore indexes the key array directly.
                wizard.setQueryBuilderKey(queryBuilderKeys[queryBuilderComboBox.getSelectedIndex()]);
            }
            else
            {
                wizard.setQueryBuilderKey(null);
            }

        }

        if (ownerName.length() == 0)
        {
            ownerName = null;
        }
        // Only a blank ID column becomes null. Example: table mode with table roads and a blank ID
        // gives sqlQuery null, so no error. Query mode with a query and a blank ID reports the ID
        // column message.
        if ((idColumnField.isVisible()) && (idColumn.length() == 0))
        {
            idColumn = null;

            // a blank ID column is only a problem if we're trying to create
            // a query layer
            if ((sqlQuery != null) && (longErrorMessage == null))
            {
                shortErrorMessage = noIdColumnMessage;
                longErrorMessage = pleaseSpecifyIdColumnMessage;
            }
        }
        if (longErrorMessage == null)
        {
            // Exactly one of tableName and sqlQuery is non-null here, depending on the selected
            // radio button.
            wizard.setPartialTableDescHelper(new PartialTableDescHelper(tableName, ownerName, useQuotes, sqlQuery, idColumn));
            return true;
        }
        else
        {
            // The long message is the dialog body and the short one its title.
            JOptionPane.showMessageDialog(this, longErrorMessage, shortErrorMessage, JOptionPane.WARNING_MESSAGE);
            return false;
        }
    }

    /**
     * Fills the controls from an existing layer and then recomputes enabling through
     * updateControlStates.
     */
    public void setControlsFromLayer(DataLayer layer)
    {
        boolean isTableLayer = true;
        String ownerName = "";
        String tableName = null;
        String queryText = null;
        QueryBuilder qb = null;
        String[] idCols = null;

        TableDescHelper helper = layer.getTableDescHelper();

        boolean useQuotes;

        // A data-binding helper is unwrapped to its inner JDBC helper. Any other helper is cast to
        // DBTableDescHelper, and a helper of another type makes that cast throw
        // ClassCastException.
        if (helper instanceof DataBindingTableDescHelper)
        {
            JDBCTableDescHelper jdbchelper = ((DataBindingTableDescHelper)helper).getBindTableDescHelper();
            useQuotes = jdbchelper.isUseQuotes();

            ownerName = jdbchelper.getOwner();
            tableName = jdbchelper.getTableName();
            queryText = jdbchelper.getQuery();
            // In the data-binding case, the presence of a query alone decides between table mode
            // and query mode.
            isTableLayer = (queryText == null);
            idCols = jdbchelper.getPrimaryKeyColumns();
        }
        else
        {
            DBTableDescHelper dbhelp = (DBTableDescHelper)helper;
            useQuotes = dbhelp.isUseQuotes();
            isTableLayer = dbhelp.isTableLayer();
            ownerName = dbhelp.getOwner();
            if (isTableLayer)
            {
                // The table name and key columns come from TableDescHelperImpl, so this cast must
                // also hold for the layer's helper.
                tableName = ((TableDescHelperImpl)dbhelp).getTableName();
            }
            else
            {
                queryText = dbhelp.getQueryString();
            }
            idCols = ((TableDescHelperImpl)dbhelp).getPrimaryKeyColumns();
        }

        useQuotesCheckBox.setSelected(useQuotes);

        qb = layer.getQueryBuilder();
        try
        {
            QueryBuilderXMLHandler xmlh = null;
            if (qb != null)
            {
                // A builder that the factory cannot map to a handler leaves the checkbox cleared.
                xmlh = QueryBuilderHandlerFactory.getQueryBuilderXMLHandler(qb);
                if (xmlh != null)
                {
                    queryBuilderCheckBox.setSelected(true);
                    String key = xmlh.getKey();
                    ComboBoxModel model = queryBuilderComboBox.getModel();
                    // Selects the combo entry only if the handler's key is in the model; otherwise
                    // the current selection stays.
                    for (int i = 0; i < model.getSize(); i++)
                    {
                        if (((String)model.getElementAt(i)).equals(key))
                        {
                            model.setSelectedItem(key);
                            break;
                        }
                    }
                }
                else
                {
                    queryBuilderCheckBox.setSelected(false);
                }
            }
            else
            {
                queryBuilderCheckBox.setSelected(false);
            }

        }
        catch (Exception e)
        {
            // An exception from the factory leaves the checkbox as set before the failure; the
            // mode fields below are still filled.
            e.printStackTrace();
        }


        if (isTableLayer)
        {
            // The owner is shown only for table layers; query layers leave the owner field
            // untouched.
            ownerField.setText(ownerName);
            tableRadio.setSelected(true);
            tableNameField.setText(tableName);
            queryTextArea.setText("");
        }
        else
        {
            sqlQueryRadio.setSelected(true);
            tableNameField.setText("");
            queryTextArea.setText(queryText);
            // This enabling is recomputed by updateControlStates, which turns the
            // checkbox off again when there are no query builder keys.
            queryBuilderCheckBox.setEnabled(true);
            queryBuilderComboBox.setEnabled(queryBuilderCheckBox.isSelected());
        }
        // Joins the key columns with a comma and a space between them only. For example, ID and
        // REGION give "ID, REGION", and null or an empty array gives "".
        String idColText = "";
        if (idCols != null)
        {
            for (int i = 0; i < idCols.length; i++)
            {
                idColText = idColText + idCols[i];
                if (idCols.length > i + 1)
                {
                    idColText = idColText + ", ";
                }
            }
        }
        idColumnField.setText(idColText);
        // Recomputes editability, colors and focus after all fields are filled.
        updateControlStates(isTableLayer);
    }

    /**
     * The single place where table mode and query mode decide which controls accept input. It also
     * moves focus to the main field of the chosen mode.
     */
    private void updateControlStates(boolean isTableLayer)
    {
        tableNameField.setEditable(isTableLayer);

        ownerLabel.setEnabled(isTableLayer);
        ownerField.setEditable(isTableLayer);

        useQuotesCheckBox.setEnabled(isTableLayer);

        queryTextArea.setEditable(!isTableLayer);
        queryTextArea.setBackground(isTableLayer ? defaultBackgroundColor : queryTextBackgroundColor);

        // Needs keys to exist and query mode to be active. With no keys the checkbox stays
        // disabled, so the placeholder entry is never chosen.
        queryBuilderCheckBox.setEnabled((queryBuilderKeys.length > 0) && (!isTableLayer));
        // The combo needs query mode, a selected checkbox and an enabled checkbox. A checkbox left
        // selected from an earlier query layer therefore cannot enable the combo in table mode.
        queryBuilderComboBox.setEnabled((!isTableLayer) && queryBuilderCheckBox.isSelected() && (queryBuilderCheckBox.isEnabled()));

        // The ID label shows the optional color in table mode and the normal color in query mode,
        // where validatePage requires an ID column.
        idColumnLabel.setForeground(isTableLayer ? WizardPage.optionalLabelColor : labelForegroundColor);

        if (isTableLayer)
        {
            tableNameField.requestFocus();
        }
        else
        {
            queryTextArea.requestFocus();
        }
    }

    /**
     * Calls the superclass first and changes nothing more unless it returned true.
     */
    public boolean setControlsFromProperties(AddLayerWizard wizard)
    {
        boolean retval = super.setControlsFromProperties(wizard);
        // when no existing layer is being edited, the query builder
        // combobox still has to be enabled to match the other controls
        if ((wizard.getEditLayer() == null) && (retval))
        {
            // Uses the same rule as updateControlStates, so the combo matches the other controls
            // when no layer is being edited.
            queryBuilderComboBox.setEnabled((!tableRadio.isSelected()) && queryBuilderCheckBox.isSelected() && (queryBuilderCheckBox.isEnabled()));
        }
        return retval;
    }

}
