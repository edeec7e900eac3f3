package com.zalberio.example;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.Test;

import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.test.Gui;
import com.zalberio.util.DoublePoint;

/** The example frame opens and its VisualMapJ shows the shapefile's squares. */
public class BeansExampleTest {

	@Test(timeout = 30000)
	public void exampleShowsTheMap() throws Exception {
		final BufferedImage[] img = new BufferedImage[1];
		final DoublePoint[] inA = new DoublePoint[1];
		try {
			Gui.edt(new Gui.Task() {
				public Object run() throws Exception {
					JFrame frame = BeansExample.createFrame();
					frame.setVisible(true);
					VisualMapJ vmj = (VisualMapJ) frame.getContentPane().getComponent(0);
					img[0] = new BufferedImage(vmj.getWidth(), vmj.getHeight(), BufferedImage.TYPE_INT_RGB);
					vmj.paint(img[0].getGraphics());
					inA[0] = vmj.getMapJ().transformNumericToScreen(new DoublePoint(0.2, 0.5));
					return null;
				}
			});
			// inside square A (x 0..1, y 0..1), away from its label
			assertEquals(new Color(255, 230, 150).getRGB(), img[0].getRGB((int) inA[0].x, (int) inA[0].y));
			assertEquals(Color.white.getRGB(), img[0].getRGB(20, 20));
		} finally {
			Gui.disposeAll();
		}
	}
}
