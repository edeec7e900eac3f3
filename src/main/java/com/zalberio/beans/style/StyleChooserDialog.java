package com.zalberio.beans.style;

import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceUtil;
import com.zalberio.jndi.namedres.explorer.ResourceChooserPanel;
import com.zalberio.jndi.namedres.explorer.TypeFilter;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
   Style chooser dialog.
*/
public class StyleChooserDialog extends JDialog implements ActionListener
{
    // localization
    static private final  ResourceBundle bundle =  ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");

    private static final String PATH_SEPARATOR = "/";

    // dialog
    private Component owner = null;
    // explorer - the selection part
    private ResourceChooserPanel explorer = null;

    // selection panel
    private BorderLayout layout = new BorderLayout();
    private JPanel panel = new JPanel();

    // style editor/selector (add/remove/edit)
    private RenditionStyleEditor selector = null;


    // flag for cancelled or not
    private boolean cancelled = true;

    // return value - the swatch the user selected
    private Swatch resultSwatch = null;

    // array of swatches to show
    Swatch[] swatches = null;

    // true if chooser is in 'load' mode, false for save as
    private boolean loadMode = true;

    //set the chooser location to be cascaded based on the owner location
    private boolean cascadeLocation = false;

    public static final String META_PEN_NUM = "MIPro_Pen_Number";

    // constructors
    public StyleChooserDialog(Frame owner, boolean modal)
    {
	super(owner, bundle.getString("explorer.title.style"), modal);
	this.owner = owner;
	try
	{
	    // Setup failures are printed and swallowed, so the constructor always returns normally.
	    initComponents();
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    public StyleChooserDialog(Dialog owner, boolean modal)
    {
	super(owner, bundle.getString("explorer.title.style"), modal);
	this.owner = owner;
	try
	{
	    initComponents();
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /** setup dialog
	@exception Exception  */
    private void initComponents() throws Exception
    {
	// The editor must exist before the explorer panel, because the panel is built around it.
	selector = new RenditionStyleEditor(this);

	//create a dummy return rendition and find its geom type
	Rendition dummyRend = new RenditionImpl();
	int geomType = Swatch.guessGeometryType(dummyRend);
        // A non-null rendition gives resultSwatch a preview, which setRendition needs when the
        // result is copied back.
        resultSwatch = new Swatch(" ", dummyRend, geomType, -1);

	panel.setLayout(layout);

	getContentPane().add(panel);

	explorer = new ResourceChooserPanel(selector, false, true);
	explorer.setup(true);
	explorer.addActionListener(this);
	// Only resources of type Style are listed.
	explorer.setFilter(new TypeFilter("Style"));

	panel.add(explorer, BorderLayout.NORTH);

	pack();
	setResizable(false);
    }

    /** Invoke the style chooser in "open" mode.
	@param rendition starting rendition - can be null.
	@return the selected rendition, or null if the dialog was cancelled */
    public Rendition showChooser(Rendition rendition)
    {
	return showChooser(rendition, true);
    }

    /** Invoke the style chooser.
	@param rendition starting rendition - can be null.
	@param mode - true if chooser is in "open" mode. false if it's in "save as" mode.
	@return the selected rendition, or null if the dialog was cancelled */
    public Rendition showChooser(Rendition rendition, boolean mode)
    {
	selector.cleanupAfterCancel(rendition);

	// Stays true unless an approve command clears it, so closing the window any other way counts
	// as a cancel.
	cancelled = true;
	loadMode = mode;

	// update explorer UI
	explorer.setup(mode);

	Swatch swatch = null;

	//set our default geom type
	int newGeomType = -1;

	//  find the appropriate swatch to show based on the input rendition
	swatch = selector.getSelectedSwatch();
	// Without a starting rendition the swatch is shown as a symbol (type 1).
	newGeomType = 1;
	if (rendition != null)
	{
	    swatch.setRendition(rendition);
	    newGeomType = Swatch.guessGeometryType(rendition);
	    selector.showRendition(rendition);
	}
	// Ignored if the swatch is locked.
	swatch.setGeometryType(newGeomType);

	//set up the dialog
	Rendition result = null;
	GuiUtil.centerComponentOnOwner(owner, this);
	if (cascadeLocation)
	{
	    Point pt = this.getLocation();
	    // Cascaded 40 pixels right and 40 pixels down from the centred position.
	    setLocation(pt.x+40, pt.y+40);
	}

	selector.setLoadMode(mode);

	//show the style chooser dialog - program flow will block here til dialog closed
	show();

	//dialog was dismissed - if 'ok' was not clicked, then return a null rendition
	if (!cancelled)
	{
	    // use a copy of the selected rendition as the return value
	    resultSwatch.setText(swatch.getText());
	    // setRendition merges into a new rendition, so resultSwatch keeps its own copy. A null
	    // rendition gives it the shared default instead.
	    resultSwatch.setRendition(swatch.getRendition());
	    resultSwatch.setGeometryType(swatch.getGeometryType());

	    // return the rendition selected in the editor
	    result = selector.getSelectedRendition();
	}

	// Null when cancelled. For a non-modal dialog show() returns at once with cancelled still
	// true, so null is returned then too.
	return result;
    }

    /** implementation of ActionListener. Handles the approve and cancel commands
	of the explorer panel; in "save as" mode approving saves the selected style.
	@param evt notification to examine */
    public void actionPerformed(ActionEvent evt)
    {
	Object src = evt.getSource();
	if (src instanceof ResourceChooserPanel)
	{
	    String cmd = evt.getActionCommand();
	    //ok - copy results back into our copy of the return rendition
	    if (cmd.equals("approve"))
	    {
		Context selectedContext = explorer.getSelectedContext();
		// Trimmed so surrounding blanks do not become part of the resource name.
		String saveName = explorer.getNameText().trim();
		if (!loadMode)
		{
		    // In save mode the dialog stays open when the save fails, so another name can be
		    // tried.
		    if (saveStyle(selectedContext, saveName, selector.getSelectedSwatch().getRendition(), selector.getSelectedPenNumber()))
		    {
			setVisible(false);
			cancelled = false;
			return;
		    }
		}
		else
		{
		    setVisible(false);
		    cancelled = false;
		}
	    }
	    else if (cmd.equals("cancel"))
	    {
		cancelled = true;
		setVisible(false);
	    }
	}
    }

    /** saves the rendition under the given name; returns true if it was saved */
    private boolean saveStyle(Context context, String styleName, Rendition styleRendition, int penNum)
    {
	boolean success = false;
	boolean go = true;
	Properties resMetadata = null;
	boolean overwrite = false;

	//existing resource
	try
	{
	    // Only an existing name that is not a context asks for replacement. A name that does not
	    // exist goes straight to saving.
	    if (!NamedResourceUtil.isContext(context, styleName))
		overwrite = true;
	}
	catch (NameNotFoundException nnfe) // ignore
	{
	}

	if (overwrite)
	{
	    //ask if overwite
	    int ans = JOptionPane.showConfirmDialog(owner, bundle.getString("explorer.msg.confirm_replace"), bundle.getString("explorer.title.confirm_replace"), JOptionPane.YES_NO_OPTION);
	    // Only JOptionPane.YES_OPTION replaces. Closing the confirm dialog returns CLOSED_OPTION,
	    // which keeps the existing style.
	    if (ans != JOptionPane.YES_OPTION)
	    {
		go = false;
	    }
	    else
	    {
		//existing resource - save and restore existing metadata
		try
		{
		    // Metadata of the replaced resource is carried over. If the lookup fails, the style is
		    // saved without it.
		    NamedResource oldResource = (NamedResource)context.lookup(styleName);
		    resMetadata = oldResource.getMetadata();
		}
		catch (NamingException ne) //ignore
		{
		}
	    }
	}

	if (go)
	{
	    //make sure directories exist
	    int li = styleName.lastIndexOf(PATH_SEPARATOR);
	    // Parent folders are created first; for example, "roads/major/red" creates "roads/major".
	    // A name with no separator, or with only a leading one, skips this step.
	    if (li > 0)
	    {
		String path = styleName.substring(0, li);
		try
		{
		    NamedResourceUtil.createPath(context, path);
		}
		catch (Exception e)
		{
		    go = false;
		}
		if (!go)
		{
		    JOptionPane.showMessageDialog(owner, bundle.getString("explorer.msg.specify_different_path"), bundle.getString("explorer.title.style_not_saved"), JOptionPane.ERROR_MESSAGE);
		}
	    }

	    if (go)
	    {
		try
		{
		    NamedResource styleResource = new NamedResource(styleRendition);

		    //add pen number in metadata
		    if (penNum > 0)
		    {
			if (resMetadata == null)
			    resMetadata = new Properties();
			resMetadata.setProperty(META_PEN_NUM, String.valueOf(penNum));
		    }

		    //set any metadata for this resource
		    if (resMetadata != null)
			styleResource.setMetadata(resMetadata);

		    NamedResourceUtil.saveNamedResource(context, styleName, styleResource, true);
		    // The style name fills the {0} slot of the message.
		    JOptionPane.showMessageDialog(owner, MessageFormat.format(bundle.getString("explorer.msg.style_saved"), styleName), bundle.getString("explorer.title.style_saved"), JOptionPane.INFORMATION_MESSAGE);
		    success = true;
		}
		catch (Exception e)
		{
		    JOptionPane.showMessageDialog(owner, bundle.getString("explorer.msg.style_not_saved"), bundle.getString("explorer.title.style_not_saved"), JOptionPane.ERROR_MESSAGE);
		}
	    }
	}
	return (success);
    }
}
