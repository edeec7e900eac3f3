/*
 * Checks that LinearRenditionSpreader.spread steps fill colour and stroke width in a straight line
 * from start to end and carries over a value that only the start sets. It also checks that
 * spreadColor steps from one colour to another and leaves null entries when an end colour is null.
 */
package com.zalberio.dp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.util.List;

import org.junit.Test;

import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;

public class LinearRenditionSpreaderTest {

	@Test
	public void coloursAndNumbersRunLinearlyFromStartToEnd() {
		Rendition start = new RenditionImpl();
		start.setValue(Rendition.FILL, Color.red);
		start.setValue(Rendition.STROKE_WIDTH, 1f);
		start.setValue(Rendition.FONT_FAMILY, "Dialog");
		Rendition end = new RenditionImpl();
		end.setValue(Rendition.FILL, Color.blue);
		end.setValue(Rendition.STROKE_WIDTH, 5f);

		// Three steps are start, midpoint and end: red (255, 0, 0) to blue (0, 0, 255) gives 127.5
		// for each channel, expected as 128, and width 1 to 5 gives 3.
		List list = LinearRenditionSpreader.spread(3, start, end);
		assertEquals(3, list.size());
		Rendition middle = (Rendition) list.get(1);
		assertEquals(new Color(128, 0, 128), middle.getColor(Rendition.FILL));
		assertEquals(3f, middle.getFloat(Rendition.STROKE_WIDTH).floatValue(), 0);
		assertEquals("Dialog", middle.getString(Rendition.FONT_FAMILY));
		assertEquals(Color.blue, ((Rendition) list.get(2)).getColor(Rendition.FILL));

		// Index 1 of five steps from black to white is a quarter of the way: 255 / 4 = 63.75,
		// expected as 64 in each channel.
		Color[] colors = LinearRenditionSpreader.spreadColor(5, Color.black, Color.white);
		assertEquals(new Color(64, 64, 64), colors[1]);
		assertNull(LinearRenditionSpreader.spreadColor(2, null, Color.white)[0]);
	}
}
