/*
 * Builds the offsets box: a reset button and two narrow numeric text fields holding the label's X
 * and Y offset, filled from the owner's LabelProperties. Each field's document gets a listener
 * built from this panel, and getOwner lets any holder of this panel reach the owner. The controls
 * sit in an inner titled panel, which is the only child of this one.
 */
package com.zalberio.beans.util;

import com.zalberio.util.DoublePoint;

import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

class OffsetsPanel extends JPanel {
	private final LabelPositionPanel owner;

	OffsetsPanel(LabelPositionPanel owner) {
		this.owner = owner;
		JPanel offsetPanel = new JPanel();

		offsetPanel.setFont(LabelPositionPanel.getSampleFont());

		offsetPanel.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(),
				LabelPositionPanel.getBundle().getString("offsets_panel_caption"),
				TitledBorder.LEFT,
				TitledBorder.TOP));

		JLabel x = new JLabel(LabelPositionPanel.getBundle().getString("x_text_caption"));
		JLabel y = new JLabel(LabelPositionPanel.getBundle().getString("y_text_caption"));

		x.setFont(LabelPositionPanel.getSampleFont());
		y.setFont(LabelPositionPanel.getSampleFont());

		JTextField fx = new JTextField(3);
		JTextField fy = new JTextField(3);

		fx.setFont(LabelPositionPanel.getSampleFont());
		fy.setFont(LabelPositionPanel.getSampleFont());

		fx.setDocument(new NumericDocument());
		fy.setDocument(new NumericDocument());

		// set contents of text fields to current values
		DoublePoint offset = 
			LabelPositionPanel.getLabelProperties(owner).getOffset();
		// With no offset, both fields stay empty. Values are formatted with the owner's shared
		// number format, the same one ValueDocumentListener uses to parse edits, so shown text
		// parses back to the same number.
		if (offset != null) {
			NumberFormat nf = owner.getNumberFormat();
			fx.setText(nf.format(offset.x));
			fy.setText(nf.format(offset.y));

		}

		// The listeners are attached after the initial text is set, so filling the fields does not
		// fire them.
		fx.getDocument().addDocumentListener(new OffsetXListener(this));
		fy.getDocument().addDocumentListener(new OffsetYListener(this));

		JButton resetButton = new JButton(LabelPositionPanel.getBundle().getString("reset_defaults"));
		resetButton.setFont(LabelPositionPanel.getSampleFont());
		resetButton.addActionListener(new ResetOffsetListener(this, fx, fy));
		// The reset button is added first, so in the flow layout it sits to the left of the X and
		// Y fields.
		offsetPanel.add(resetButton);

		offsetPanel.add(x);
		offsetPanel.add(fx);
		// A 5-pixel strut separates the X pair from the Y pair.
		offsetPanel.add(Box.createHorizontalStrut(5));
		offsetPanel.add(y);
		offsetPanel.add(fy);
		this.add(offsetPanel);
	}

	/**
	 * @param panel an OffsetsPanel
	 * @return the owning LabelPositionPanel
	 */
	static LabelPositionPanel getOwner(OffsetsPanel panel) {
		return panel.owner;
	}
}
