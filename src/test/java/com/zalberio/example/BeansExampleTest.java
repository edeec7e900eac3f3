/*
 * Drives BeansExample's frame on the Swing event thread through the Gui helpers. The first test
 * paints the VisualMapJ into an image and checks the colours of a pixel inside a map square and of
 * a corner pixel. The second opens the explorer from the frame's button, saves the map under a
 * name into a temporary folder repository, and reads it back through a JNDI context. Both tests
 * dispose every window in a finally block, so a failure leaves no frame behind for later tests.
 */
package com.zalberio.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceContextFactory;
import com.zalberio.jndi.namedres.explorer.NamedResourceManager;
import com.zalberio.jndi.namedres.explorer.ResourceChooserPanel;
import com.zalberio.jndi.namedres.explorer.UrlPanel;
import com.zalberio.test.Gui;
import com.zalberio.util.DoublePoint;

/** The example frame opens and its VisualMapJ shows the shapefile's squares; its explorer saves the map. */
public class BeansExampleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 30000)
	public void exampleShowsTheMap() throws Exception {
		// One-element arrays carry results from the anonymous task on the event thread back to the
		// test thread, because captured locals must be final.
		final BufferedImage[] img = new BufferedImage[1];
		final DoublePoint[] inA = new DoublePoint[1];
		try {
			Gui.edt(new Gui.Task() {
				public Object run() throws Exception {
					JFrame frame = BeansExample.createFrame();
					frame.setVisible(true);
					// The map component is expected to be the first child of the content pane.
					VisualMapJ vmj = (VisualMapJ) frame.getContentPane().getComponent(0);
					// The image matches the component's size and is painted off-screen;
					// TYPE_INT_RGB has no alpha, so getRGB yields opaque colours to compare.
					img[0] = new BufferedImage(vmj.getWidth(), vmj.getHeight(), BufferedImage.TYPE_INT_RGB);
					vmj.paint(img[0].getGraphics());
					// Map coordinates (0.2, 0.5) become pixel coordinates, which the casts below
					// truncate to ints.
					inA[0] = vmj.getMapJ().transformNumericToScreen(new DoublePoint(0.2, 0.5));
					return null;
				}
			});
			// inside square A (x 0..1, y 0..1), away from its label
			assertEquals(new Color(255, 230, 150).getRGB(), img[0].getRGB((int) inA[0].x, (int) inA[0].y));
			// Pixel (20, 20) is expected to show the white background rather than a square.
			assertEquals(Color.white.getRGB(), img[0].getRGB(20, 20));
		} finally {
			Gui.disposeAll();
		}
	}

	@Test(timeout = 30000)
	public void explorerButtonOpensTheEditingExplorerWhoseSaveKeepsTheMap() throws Exception {
		// The manager's URL is set to this repository before the frame is built, so the explorer
		// opens on it.
		final File repo = tmp.newFolder("resources");
		new File(repo, "maps").mkdir();
		NamedResourceManager.getManager().setURL("file:///" + repo.getAbsolutePath());
		try {
			JFrame frame = (JFrame) Gui.edt(new Gui.Task() {
				public Object run() throws Exception {
					JFrame f = BeansExample.createFrame();
					f.setVisible(true);
					return f;
				}
			});
			Gui.click(Gui.button(frame, "Explorer..."));
			// The tree named "Contexts:" showing up means the explorer is open.
			final JTree tree = (JTree) Gui.waitForNamed("Contexts:");
			final ResourceChooserPanel panel = (ResourceChooserPanel) SwingUtilities.getAncestorOfClass(ResourceChooserPanel.class, tree);
			Gui.find(panel, UrlPanel.class);
			Gui.edt(new Gui.Task() {
				public Object run() {
					// Row 1 is the context the save goes into; the lookup below expects that to be
					// maps.
					tree.setSelectionRow(1);
					((JTextField) Gui.named(panel, "Name:")).setText("squares");
					return null;
				}
			});
			// The save writes the frame's map as maps/squares, whose element must be a
			// MapDefinition.
			Gui.press(Gui.button(panel, "Save"));
			assertEquals("MapDefinition", ((NamedResource) NamedResourceContextFactory.createInitialContext(
				"file:///" + repo.getAbsolutePath()).lookup("maps/squares")).getElement().getName());
			// Creating a new context stays possible after the save.
			assertTrue(Gui.named(panel, "Create New Context").isEnabled());
		} finally {
			Gui.disposeAll();
		}
	}
}
