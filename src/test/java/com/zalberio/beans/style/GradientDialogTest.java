/*
 * Tests drive LinearGradientDialog and RadialGradientDialog as a user would. showDialog is modal,
 * so it is started through Gui.later and its boolean result collected with Gui.await. Meanwhile
 * the helpers press buttons, select table rows, pick the spread method and set spinners on the
 * event dispatch thread through Gui.edt. New and edited stops go through the modal
 * ColorStopDialog, which is found, filled in and closed with OK. Each test checks the gradient
 * after OK, that Cancel gives back the gradient the dialog was shown with, and the default for a
 * null gradient.
 */
package com.zalberio.beans.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalberio.beans.util.ColorButton;
import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.util.DoublePoint;

import com.zalberio.test.Gui;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Test;

/**
 * The linear and radial gradient dialogs, driven as a user would: colour stops added, edited,
 * moved and deleted, spread method, direction or centre and radius chosen, then OK or Cancel.
 */
public class GradientDialogTest
{
	/**
	 * Both tests start from these two stops: red at offset 0 and blue at 1.
	 */
	private static final ColorStop RED = new ColorStop(Color.red, 0.0);
	private static final ColorStop BLUE = new ColorStop(Color.blue, 1.0);

	@After
	public void tearDown() throws Exception
	{
		Gui.disposeAll();
	}

	/** Opens the stop dialog with the button, sets colour and offset, presses OK. */
	private static void enterStop(GradientDialog dialog, String command, final Color color, final double offset) throws Exception
	{
		// The button opens the modal stop dialog. That dialog is looked up on its own, given the
		// colour and offset, and closed with OK; the helper returns only after it has hidden.
		Gui.click(Gui.button(dialog, command));
		final JDialog stopDialog = Gui.waitForDialog(ColorStopDialog.class, null);
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				((ColorButton)Gui.find(stopDialog, ColorButton.class)).setColor(color);
				((JSpinner)Gui.find(stopDialog, JSpinner.class)).setValue(new Double(offset));
				Gui.button(stopDialog, "ok").doClick();
				return null;
			}
		});
		Gui.waitHidden(stopDialog);
	}

	private static void press(final GradientDialog dialog, final String command) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				Gui.button(dialog, command).doClick();
				return null;
			}
		});
	}

	private static void selectRow(final GradientDialog dialog, final int row) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				((JTable)Gui.find(dialog, JTable.class)).setRowSelectionInterval(row, row);
				return null;
			}
		});
	}

	private static void chooseSpread(final GradientDialog dialog, final int index) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				((JComboBox)Gui.find(dialog, JComboBox.class)).setSelectedIndex(index);
				return null;
			}
		});
	}

	/**
	 * The returned array is what Gui.await reads showDialog's result from: TRUE after OK, FALSE
	 * after Cancel.
	 */
	private static Object[] show(final GradientDialog dialog)
	{
		return Gui.later(new Gui.Task() {
			public Object run()
			{
				return Boolean.valueOf(dialog.showDialog());
			}
		});
	}

	@Test(timeout = 60000)
	public void linearGradientDialog() throws Exception
	{
		final LinearGradient start = new LinearGradient(Arrays.asList(new ColorStop[] {RED, BLUE}));
		final LinearGradientDialog dialog = (LinearGradientDialog)Gui.edt(new Gui.Task() {
			public Object run()
			{
				LinearGradientDialog d = new LinearGradientDialog(new JDialog());
				d.setGradient(start);
				return d;
			}
		});

		Object[] shown = show(dialog);
		Gui.waitForDialog(LinearGradientDialog.class, null);
		// a new stop goes to the end and stays selected; Up moves it before blue
		enterStop(dialog, "new_stop", Color.green, 0.5);
		press(dialog, "up_stop");
		// the first stop is deleted
		selectRow(dialog, 0);
		press(dialog, "delete_stop");
		// Index 1 of the spread combo is REFLECT, as the assertion below shows.
		chooseSpread(dialog, 1);
		// the "s" button: top to bottom
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				List buttons = Gui.findAll(dialog, JToggleButton.class);
				for (int i = 0; i < buttons.size(); i++)
				{
					JToggleButton b = (JToggleButton)buttons.get(i);
					// The direction buttons are told apart by the PointPair in their "direction"
					// client property. (0,0) to (0,1) runs top to bottom.
					if (new PointPair(dialog, 0, 0, 0, 1).equals(b.getClientProperty("direction")))
						b.doClick();
				}
				return null;
			}
		});
		press(dialog, "ok");
		assertEquals(Boolean.TRUE, Gui.await(shown));

		LinearGradient g = (LinearGradient)dialog.getGradient();
		assertEquals(Arrays.asList(new ColorStop[] {new ColorStop(Color.green, 0.5), BLUE}), g.getColorStops());
		assertTrue(g.getSpreadMethod() == SpreadMethod.REFLECT);
		assertEquals(new DoublePoint(0, 0), g.getStartPoint());
		assertEquals(new DoublePoint(0, 1), g.getEndPoint());

		// Cancel: the edits are dropped and the dialog gives the gradient it was shown with
		shown = show(dialog);
		Gui.waitForDialog(LinearGradientDialog.class, null);
		chooseSpread(dialog, 2);
		selectRow(dialog, 1);
		press(dialog, "up_stop");
		press(dialog, "cancel");
		assertEquals(Boolean.FALSE, Gui.await(shown));
		assertEquals(g, dialog.getGradient());

		// no gradient: white to black, left to right
		LinearGradient def = (LinearGradient)Gui.edt(new Gui.Task() {
			public Object run()
			{
				dialog.setGradient(null);
				return dialog.getGradient();
			}
		});
		// A null gradient becomes white at 0 to black at 1, ending at (1, 0).
		assertEquals(Arrays.asList(new ColorStop[] {new ColorStop(Color.white, 0), new ColorStop(Color.black, 1)}), def.getColorStops());
		assertEquals(new DoublePoint(1, 0), def.getEndPoint());
	}

	@Test(timeout = 60000)
	public void radialGradientDialog() throws Exception
	{
		final RadialGradientDialog dialog = (RadialGradientDialog)Gui.edt(new Gui.Task() {
			public Object run()
			{
				RadialGradientDialog d = new RadialGradientDialog(new JDialog());
				d.setGradient(new RadialGradient(Arrays.asList(new ColorStop[] {RED, BLUE}), SpreadMethod.PAD));
				return d;
			}
		});

		Object[] shown = show(dialog);
		Gui.waitForDialog(RadialGradientDialog.class, null);
		// Trace: [red 0, blue 1], then adding yellow 0.25 gives [red, blue, yellow]. Editing row 0
		// gives [orange 0.1, blue, yellow]. Down gives [blue, orange, yellow], and deleting row 2
		// leaves [blue, orange].
		enterStop(dialog, "new_stop", Color.yellow, 0.25);
		// edit the first stop, move it down, then delete the last
		selectRow(dialog, 0);
		enterStop(dialog, "edit_stop", Color.orange, 0.1);
		selectRow(dialog, 0);
		press(dialog, "down_stop");
		selectRow(dialog, 2);
		press(dialog, "delete_stop");
		// Index 2 is REPEAT.
		chooseSpread(dialog, 2);
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				// The first three spinners are, in order, centre x, centre y and radius.
				List spinners = Gui.findAll(dialog, JSpinner.class);
				((JSpinner)spinners.get(0)).setValue(new Double(0.25));
				((JSpinner)spinners.get(1)).setValue(new Double(0.75));
				((JSpinner)spinners.get(2)).setValue(new Double(0.3));
				return null;
			}
		});
		press(dialog, "ok");
		assertEquals(Boolean.TRUE, Gui.await(shown));

		RadialGradient g = (RadialGradient)dialog.getGradient();
		assertEquals(Arrays.asList(new ColorStop[] {BLUE, new ColorStop(Color.orange, 0.1)}), g.getColorStops());
		assertTrue(g.getSpreadMethod() == SpreadMethod.REPEAT);
		assertEquals(new DoublePoint(0.25, 0.75), g.getCenter());
		assertEquals(0.3, g.getRadius(), 1e-9);

		shown = show(dialog);
		Gui.waitForDialog(RadialGradientDialog.class, null);
		// only two stops are left: Delete stays disabled
		selectRow(dialog, 0);
		// The dialog keeps at least two stops, so Delete is disabled when only two are left.
		assertFalse(Gui.button(dialog, "delete_stop").isEnabled());
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				((JSpinner)Gui.findAll(dialog, JSpinner.class).get(2)).setValue(new Double(0.9));
				return null;
			}
		});
		press(dialog, "cancel");
		assertEquals(Boolean.FALSE, Gui.await(shown));
		assertEquals(g, dialog.getGradient());
		// the spinners show the gradient again
		assertEquals(new Double(0.3), Gui.edt(new Gui.Task() {
			public Object run()
			{
				return ((JSpinner)Gui.findAll(dialog, JSpinner.class).get(2)).getValue();
			}
		}));
	}
}
