/*
 * Builds and shows a Swing frame whose map displays a small four-square shapefile that is written
 * to a fresh temporary folder. createMap writes the files and builds a MapJ holding one labelled
 * layer over them, and createFrame wraps that MapJ in a VisualMapJ. createFrame also adds buttons
 * for the map tools and the beans, all of which act on the same MapJ and VisualMapJ. main only
 * builds the frame and then shows it on the event thread.
 */
package com.zalberio.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdom.Element;

import com.zalberio.beans.layercontrol.LayerControl;
import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.theme.AddTheme;
import com.zalberio.beans.tools.BoundarySelectionMapTool;
import com.zalberio.beans.tools.InfoMapTool;
import com.zalberio.beans.tools.MapTool;
import com.zalberio.beans.tools.ObjectSelectionMapTool;
import com.zalberio.beans.util.ConnectionDialog;
import com.zalberio.beans.util.MapDefChooser;
import com.zalberio.beans.vmapj.MapDefParams;
import com.zalberio.beans.vmapj.MapMouseListener;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceUtil;
import com.zalberio.jndi.namedres.explorer.ResourceChooserPanel;
import com.zalberio.mapdefcontainer.MapDefinitionXML;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;
import com.zalberio.theme.OverrideTheme;
import com.zalberio.theme.ThemeList;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.FileUtilities;
import com.zalberio.xmlprot.XMLUtils;

/**
 * The beans example: a frame with a VisualMapJ over a MapJ holding a small
 * shapefile layer (written to a temporary folder at start), and buttons that
 * open the beans.
 */
public class BeansExample {

	private BeansExample() {
	}

	public static void main(String[] args) throws Exception {
		// The frame and map are built on the calling thread, and only the close behaviour and the
		// showing are handed to the event thread.
		final JFrame frame = createFrame();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setVisible(true);
			}
		});
	}

	/** A map of the tiny shapefile's four squares, labelled by NAME. */
	public static MapJ createMap() throws Exception {
		// createTempFile reserves a unique name as an empty file. Deleting it and calling mkdirs
		// reuses that name for a directory.
		File dir = File.createTempFile("beans-example", "");
		dir.delete();
		dir.mkdirs();
		dir.deleteOnExit();
		File shp = TinyShapefile.write(dir, "squares");
		String[] ext = {".shp", ".shx", ".dbf"};
		for (int i = 0; i < ext.length; i++) {
			// deleteOnExit removes paths in reverse order of registration, so the three files,
			// registered after the directory, go first and leave it empty for its own deletion.
			new File(dir, "squares" + ext[i]).deleteOnExit();
		}

		Rendition style = new RenditionImpl();
		style.setValue(Rendition.FILL, new Color(255, 230, 150));
		style.setValue(Rendition.STROKE, new Color(120, 80, 0));
		MapJ mapj = new MapJ();
		// The layer is read from the temporary directory, with the table named by the .shp file in
		// long/lat coordinates and the fill and stroke above as its style, and it is inserted at
		// index 0 as "Squares".
		FeatureLayer layer = (FeatureLayer) new LayerListEditor(mapj.getLayers()).insert(
			new LocalDataProviderRef(new ShapeDataProviderHelper(dir.getPath())),
			new ShapeTableDescHelper(shp.getName(), CoordSys.longLatDatumless, null, style, null, null),
			0, "Squares", true);
		layer.getLabelProperties().setLabelColumn("NAME");
		layer.setAutoLabel(true);
		// The 600 by 300 pixel device matches the VisualMapJ's preferred size. The bounds span
		// 0..4 by 0..1, the squares' extent, with a half-unit margin on every side.
		mapj.setDeviceBounds(new DoubleRect(0, 0, 600, 300));
		mapj.setBounds(new DoubleRect(-0.5, -0.5, 4.5, 1.5));
		return mapj;
	}

	/** The example's frame, not yet shown. */
	public static JFrame createFrame() throws Exception {
		final JFrame frame = new JFrame("Zalberio beans example");
		final MapJ mapj = createMap();
		final VisualMapJ visualMapJ = new VisualMapJ(mapj);
		visualMapJ.setPreferredSize(new java.awt.Dimension(600, 300));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		final MapTool[] tools = {new InfoMapTool(), new ObjectSelectionMapTool(), new BoundarySelectionMapTool()};
		for (int i = 0; i < tools.length; i++) {
			final MapTool tool = tools[i];
			// Each tool has to implement LayersChangeListener, or this cast throws.
			mapj.addLayersChangeListener((LayersChangeListener) tool);
			tool.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					// Other property changes of the tool are ignored.
					if (!"Selected".equals(e.getPropertyName())) {
						return;
					}
					if (tool.isSelected()) {
						// one tool at a time gets the map's mouse
						for (int j = 0; j < tools.length; j++) {
							if (tools[j] != tool && tools[j].isSelected()) {
								// The new tool is made current only after the others are handled,
								// so a deselected tool's listener, finding itself current, clears
								// the old tool rather than the new one.
								tools[j].actionPerformed(null);
							}
						}
						visualMapJ.setCurrentTool((MapMouseListener) tool);
					} else if (visualMapJ.getCurrentTool() == tool) {
						visualMapJ.setCurrentTool(null);
					}
				}
			});
			JButton button = new JButton(tool);
			// The button shows the action's short description as its text.
			button.setText((String) tool.getValue(Action.SHORT_DESCRIPTION));
			buttons.add(button);
		}
		// the tools are enabled by a layers change
		new LayerListEditor(mapj.getLayers()).fireUnspecifiedEvent();

		LayerControl layerControl = new LayerControl();
		// LayerControl and AddTheme get the shared VisualMapJ, so they act on the same map that is
		// shown.
		layerControl.setVisualMapJ(visualMapJ);
		JButton layers = new JButton(layerControl);
		layers.setText((String) layerControl.getValue(Action.SHORT_DESCRIPTION));
		buttons.add(layers);

		AddTheme addTheme = new AddTheme();
		addTheme.setVisualMapJ(visualMapJ);
		JButton theme = new JButton(addTheme);
		theme.setText((String) addTheme.getValue(Action.SHORT_DESCRIPTION));
		buttons.add(theme);

		JButton style = new JButton("Style...");
		style.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The modal chooser starts from the default rendition, and a null result leaves
				// the map unchanged.
				Rendition r = new StyleChooserDialog(frame, true).showChooser(RenditionImpl.getDefaultRendition());
				if (r != null) {
					// the chosen style overrides the layer's own
					ThemeList themes = ((FeatureLayer) mapj.getLayers().get(0)).getThemeList();
					if (themes.size() > 0) {
						// The theme at index 0 is dropped before the new one is added, so with no
						// other themes, repeated choices keep a single override instead of
						// stacking them.
						themes.remove(themes.elementAt(0));
					}
					themes.add(new OverrideTheme(r, "Chosen style"));
					visualMapJ.repaint();
				}
			}
		});
		buttons.add(style);

		JButton connection = new JButton("Connection...");
		connection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click shows a new dialog with a fresh, empty list model.
				new ConnectionDialog(frame, true, true).showNew(new DefaultListModel());
			}
		});
		buttons.add(connection);

		// the named-resource explorer, editing, on the repository of resources-config.xml; its
		// Save keeps the map's definition as a Map resource of the chosen context
		JButton explorer = new JButton("Explorer...");
		explorer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				final JFrame explorerFrame = new JFrame("Named resources");
				final ResourceChooserPanel panel = new ResourceChooserPanel(true);
				panel.setup(false);
				panel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent a) {
						// Any command other than cancel is treated as a save of the current map.
						if (ResourceChooserPanel.CANCEL_ACTION.equals(a.getActionCommand())) {
							explorerFrame.dispose();
							return;
						}
						try {
							String name = panel.getNameText();
							// The map's definition is written as XML text and parsed back into a
							// JDOM element. detach frees the root from its parsed Document, since
							// a JDOM element can have only one parent.
							Element def = XMLUtils.createSAXBuilder(false).build(
								new StringReader(MapDefinitionXML.write(mapj, name))).getRootElement();
							NamedResourceUtil.saveNamedResource(panel.getSelectedContext(), name,
								new NamedResource("Map", def.detach()), false);
							// The resource list is refreshed and set up again so that the saved
							// entry appears.
							panel.refreshResources();
							panel.setup(false);
						} catch (Exception ex) {
							// Failures are shown in a message box, and the explorer stays open.
							JOptionPane.showMessageDialog(explorerFrame, ex.toString());
						}
					}
				});
				explorerFrame.getContentPane().add(panel);
				explorerFrame.pack();
				explorerFrame.setLocationRelativeTo(frame);
				explorerFrame.setVisible(true);
			}
		});
		buttons.add(explorer);

		// map definitions from a folder, or from a table of a connection of the root directory's connections file
		JPanel mapDefButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		final String[] mapDefActions = {"Open map...", "Save map..."};
		for (int i = 0; i < mapDefActions.length; i++) {
			// Index 0 is "Open map..." and index 1 is "Save map...". Each listener keeps its own
			// final copy of load.
			final boolean load = i == 0;
			JButton mapDef = new JButton(mapDefActions[i]);
			mapDef.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A new chooser over the root directory is made on each click.
					MapDefChooser chooser = new MapDefChooser(frame, FileUtilities.findRootDirectory());
					// The map is touched only when the user confirms the chooser.
					if (load ? chooser.showLoad() : chooser.showSave("map")) {
						try {
							MapDefParams params = chooser.getMapDefParams();
							if (load) {
								mapj.loadMapDefinition(params.getMapDefContainer(), params.getMapName());
							} else {
								// A save takes its map name from the chooser, while a load takes
								// it from the params.
								mapj.saveMapDefinition(params.getMapDefContainer(), chooser.getMapName());
							}
						} catch (Exception ex) {
							JOptionPane.showMessageDialog(frame, ex.getMessage());
						}
						// The map is repainted after a confirmed load or save, even one that
						// failed.
						visualMapJ.repaint();
					}
				}
			});
			mapDefButtons.add(mapDef);
		}

		frame.getContentPane().add(visualMapJ, BorderLayout.CENTER);
		frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		frame.getContentPane().add(mapDefButtons, BorderLayout.NORTH);
		frame.pack();
		return frame;
	}
}
