package com.zalberio.example;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.util.DoublePoint;

/** The example frame opens and its VisualMapJ shows the shapefile's squares. */
public class BeansExampleTest {

	@Test(timeout = 30000)
	public void exampleShowsTheMap() throws Exception {
		final JFrame frame = BeansExample.createFrame();
		final BufferedImage[] img = new BufferedImage[1];
		final DoublePoint[] inA = new DoublePoint[1];
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					frame.setVisible(true);
					Component c = frame.getContentPane().getComponent(0);
					VisualMapJ vmj = (VisualMapJ) c;
					img[0] = new BufferedImage(vmj.getWidth(), vmj.getHeight(), BufferedImage.TYPE_INT_RGB);
					vmj.paint(img[0].getGraphics());
					try {
						inA[0] = vmj.getMapJ().transformNumericToScreen(new DoublePoint(0.2, 0.5));
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			// inside square A (x 0..1, y 0..1), away from its label
			assertEquals(new Color(255, 230, 150).getRGB(), img[0].getRGB((int) inA[0].x, (int) inA[0].y));
			assertEquals(Color.white.getRGB(), img[0].getRGB(20, 20));
		} finally {
			frame.dispose();
		}
	}
}
