package com.zalberio.beans.theme;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.beans.tools.LayerSearchUtil;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

/**
 * Action for adding a theme to the map which launches a <code>ThemeWizard</code>.
 * <p/>
 */

public class AddTheme extends AbstractAction implements LayersChangeListener, Serializable {
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
	private static final String addThemeLabel = bundle.getString("Add_Theme");
	private static final String addFeatureThemeLabel = bundle.getString("Add_Feature_Theme");
	private static final String addLabelThemeLabel = bundle.getString("Add_Label_Theme");

	private MapJ mapJ = null;
	private VisualMapJ visualMapJ = null;
	private ThemeWizard wizard = null;
	private Container container = null;
	private ThemeWizardType wizardType;

	/**
	 * Default constructor.
	 */
	public AddTheme() {
		this(ThemeWizardType.featurelabel);
	}

	/**
	 * Creates the action for the given wizard type.
	 */
	public AddTheme(ThemeWizardType wizardType) {
		super();
		Icon i = null;
		// Type 0 gets the label-theme icon and tooltip and type 1 the feature-theme ones. Every
		// other type gets the combined "Add Theme" ones.
		switch (wizardType.getType()) {
			case 0:
				i = IconLoader.create("/images/labelthemewiz.gif", getClass());
				this.putValue(AbstractAction.SHORT_DESCRIPTION, addLabelThemeLabel);
				break;
			case 1:
				i = IconLoader.create("/images/themewizs.gif", getClass());
				this.putValue(AbstractAction.SHORT_DESCRIPTION, addFeatureThemeLabel);
				break;
			default:
				i = IconLoader.create("/images/themewiz.gif", getClass());
				this.putValue(AbstractAction.SHORT_DESCRIPTION, addThemeLabel);
		}
		this.putValue(AbstractAction.SMALL_ICON, i);
		this.wizardType = wizardType;
		// Disabled until layersChange finds a searchable feature layer.
		this.setEnabled(false);
	}

	/**
	 * @param container to use
	 */
	public AddTheme(Container container) {
		this(container, ThemeWizardType.featurelabel);
	}

	/**
	 * @param container to use
	 */
	public AddTheme(Container container, ThemeWizardType wizardType) {
		this(wizardType);
		this.container = container;
		if (container != null) {
			this.findVisualMapJ();
		}
	}

	/**
	 * @exclude Get a component that is a <code>VisualMapJ</code>
	 */
	private void findVisualMapJ() {
		/** Given the <code>Container</code>, get the <code>VisualMapJ</code>. */
		Component[] comps;
		// For frames and dialogs, the content pane is searched. Only direct children are checked,
		// not nested containers.
		if (container instanceof RootPaneContainer) {
			comps = ((RootPaneContainer)container).getContentPane().getComponents();
		} else {
			comps = container.getComponents();
		}
		for (int i = 0, count = comps.length; i < count; i++) {
			if (comps[i] instanceof VisualMapJ) {
				// found the visualmapj
				try {
					// Once one VisualMapJ is set, later matches throw in setVisualMapJ and the
					// exception is swallowed, so the first match wins.
					setVisualMapJ((VisualMapJ)comps[i]);
				} catch (Exception e) {
					// swallow it
				}
			}
		}
	}

	/**
	 * Set the <code>VisualMapJ</code> reference for this class.
	 *
	 * @param visualMapJ visual component to use
	 */
	public void setVisualMapJ(VisualMapJ visualMapJ) throws Exception {
		// Only one VisualMapJ can be attached. Call removeVisualMapJ before attaching another.
		if (this.visualMapJ != null) {
			throw new Exception(bundle.getString("Cannot_override_VisualMapJ"));
		}
		this.visualMapJ = visualMapJ;
		this.setMapJ(visualMapJ.getMapJ());
	}

	/**
	 * Allow the user to remove the current <code>VisualMapJ</code> reference.
	 */
	public void removeVisualMapJ() {
		if (this.mapJ != null) this.mapJ.removeLayersChangeListener(this);
		this.visualMapJ = null;
		this.mapJ = null;
	}

	/**
	 * Set <code>MapJ</code> reference for this class.
	 *
	 * @param mapJ cartographic mapping engine to use
	 */
	public void setMapJ(MapJ mapJ) throws Exception {
		// Once a VisualMapJ is attached, only its own MapJ is accepted. Without one, any MapJ is
		// taken.
		if (this.visualMapJ != null && !mapJ.equals(this.visualMapJ.getMapJ())) {
			throw new Exception(bundle.getString("Invalid_MapJ_Reference"));
		}
		if (this.mapJ != null && this.mapJ != mapJ) this.mapJ.removeLayersChangeListener(this);
		this.mapJ = mapJ;
		// Follow the map's layers, and take their present state at once.
		mapJ.addLayersChangeListener(this);
		layersChange(new LayersChangeEvent(mapJ, LayersChangeEvent.UNSPECIFIED));
	}

	/**
	 * Handle Action events for this class.
	 */
	public void actionPerformed(ActionEvent ae) {
		try {
			// A new wizard is built on every invocation. mapJ must be set here; a visualMapJ, if
			// any, is repainted once the wizard completes. A RuntimeException is shown to the user
			// as a message instead of propagating.
			wizard = new ThemeWizard(container, mapJ.getLayers(), wizardType);
			if (wizard.showWizard() && visualMapJ != null) {
				visualMapJ.repaint();
			}
		} catch (RuntimeException e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
		}
	}

	/**
	 * The event source must be a MapJ. The action is enabled only while at least one feature layer
	 * passes isSearchableLayer. With no feature layers it is disabled.
	 */
	public void layersChange(LayersChangeEvent evt) {
		boolean enabled = false;
		for (Iterator it = ((MapJ)evt.getSource()).getLayers().iterator(LayerType.FEATURE); it.hasNext();) {
			FeatureLayer p = (FeatureLayer)it.next();
			if (LayerSearchUtil.isSearchableLayer(p, false)) {
				enabled = true;
				break;
			}
		}
		this.setEnabled(enabled);
	}

}
