package com.zalberio.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.zalberio.beans.util.ConnectionDialog;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.util.DoubleRect;

/**
 * The beans example: a frame with a VisualMapJ over a MapJ holding a small
 * shapefile layer (written to a temporary folder at start), and buttons that
 * open the beans.
 */
public class BeansExample {

	private BeansExample() {
	}

	public static void main(String[] args) throws Exception {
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
		File dir = File.createTempFile("beans-example", "");
		dir.delete();
		dir.mkdirs();
		dir.deleteOnExit();
		File shp = TinyShapefile.write(dir, "squares");
		String[] ext = {".shp", ".shx", ".dbf"};
		for (int i = 0; i < ext.length; i++) {
			new File(dir, "squares" + ext[i]).deleteOnExit();
		}

		Rendition style = new RenditionImpl();
		style.setValue(Rendition.FILL, new Color(255, 230, 150));
		style.setValue(Rendition.STROKE, new Color(120, 80, 0));
		MapJ mapj = new MapJ();
		FeatureLayer layer = (FeatureLayer) new LayerListEditor(mapj.getLayers()).insert(
			new LocalDataProviderRef(new ShapeDataProviderHelper(dir.getPath())),
			new ShapeTableDescHelper(shp.getName(), CoordSys.longLatDatumless, null, style, null, null),
			0, "Squares", true);
		layer.getLabelProperties().setLabelColumn("NAME");
		layer.setAutoLabel(true);
		mapj.setDeviceBounds(new DoubleRect(0, 0, 600, 300));
		mapj.setBounds(new DoubleRect(-0.5, -0.5, 4.5, 1.5));
		return mapj;
	}

	/** The example's frame, not yet shown. */
	public static JFrame createFrame() throws Exception {
		final JFrame frame = new JFrame("Zalberio beans example");
		VisualMapJ visualMapJ = new VisualMapJ(createMap());
		visualMapJ.setPreferredSize(new java.awt.Dimension(600, 300));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton connection = new JButton("Connection...");
		connection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new ConnectionDialog(frame, true, true).showNew(new DefaultListModel());
			}
		});
		buttons.add(connection);

		frame.getContentPane().add(visualMapJ, BorderLayout.CENTER);
		frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		frame.pack();
		return frame;
	}
}
