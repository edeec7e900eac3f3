/*
 * Builds the alignment section of the label position editor, with a horizontal and a vertical
 * alignment combo box and two check boxes, all set from the owner's LabelProperties. The combos
 * show the current values first and then get item listeners that write later choices back into the
 * properties and repaint the sample. The check boxes get listeners built from this panel, not from
 * the owner; getOwner is how code holding only this panel reaches the owning LabelPositionPanel. A
 * GridBagLayout puts both check boxes on the first row and the combo row below them.
 */
package com.zalberio.beans.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

class AlignmentPanel extends JPanel {
	private final LabelPositionPanel owner;

	AlignmentPanel(LabelPositionPanel owner) {
		this.owner = owner;
		this.setFont(LabelPositionPanel.getSampleFont());
		this.setLayout(new GridBagLayout());

		JComboBox vertical = new JComboBox(LabelPositionPanel.getVerticalAlignTexts());
		JComboBox horizontal = new JComboBox(LabelPositionPanel.getHorizontalAlignTexts());

		JLabel vertText = new JLabel(LabelPositionPanel.getBundle().getString("vertical_text_caption"));
		vertText.setFont(LabelPositionPanel.getSampleFont());

		JLabel horizText = new JLabel(LabelPositionPanel.getBundle().getString("horizontal_text_caption"));
		horizText.setFont(LabelPositionPanel.getSampleFont());

		vertical.setFont(LabelPositionPanel.getSampleFont());
		horizontal.setFont(LabelPositionPanel.getSampleFont());

		// The selection is set before the item listeners are added, so showing the current values
		// does not fire them and write the same values back. A null alignment maps to the default
		// text, so an unset property shows as the default choice.
		vertical.setSelectedItem(
			LabelPositionPanel.verticalTextOf(
			owner, LabelPositionPanel.getLabelProperties(owner).getVerticalAlignment()));
		horizontal.setSelectedItem(
			LabelPositionPanel.horizontalTextOf(
			owner, LabelPositionPanel.getLabelProperties(owner).getHorizontalAlignment()));

		vertical.addItemListener(new VerticalAlignListener(owner));
		horizontal.addItemListener(new HorizontalAlignListener(owner));

		this.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(),
				LabelPositionPanel.getBundle().getString("alignment_panel_caption"),
				TitledBorder.LEFT,
				TitledBorder.TOP));
		JCheckBox horizontalLabelButton = new JCheckBox(LabelPositionPanel.getBundle().getString("rotate_label_caption"));
		horizontalLabelButton.setFont(LabelPositionPanel.getSampleFont());
		// The box is checked when the line label is not horizontal, so its state is the inverse of
		// isLineLabelHorizontal.
		horizontalLabelButton.setSelected(
			!LabelPositionPanel.getLabelProperties(owner).isLineLabelHorizontal());
		horizontalLabelButton.addActionListener(new LineLabelHorizontalListener(this));

		JCheckBox followPathButton = new JCheckBox(LabelPositionPanel.getBundle().getString("label_along_path_caption"));
		followPathButton.setFont(LabelPositionPanel.getSampleFont());
		followPathButton.setSelected(LabelPositionPanel.getLabelProperties(owner).isLabelFollowingPath());
		followPathButton.addActionListener(new LabelFollowingPathListener(this));

		// The inner panel keeps its default flow layout, so each caption sits directly before its
		// combo, horizontal pair first.
		JPanel alignments = new JPanel();
		alignments.add(horizText);
		alignments.add(horizontal);

		alignments.add(vertText);
		alignments.add(vertical);

		// The rotate box takes the first cell at the west side. The path box has gridwidth
		// REMAINDER, so it ends that row at the east side. The alignments panel, also REMAINDER,
		// gets a row of its own.
		this.add(horizontalLabelButton, getRotateConstraints());
		this.add(followPathButton, getPathConstraints());
		this.add(alignments, getPanelConstraints());
	}

	/**
	 * @return a GridBagConstraints suitable for a panel inset
	 */

	protected GridBagConstraints getInsetConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		// A 5-pixel left inset with full weight on both axes: the component keeps its preferred
		// size, and its cell takes spare space, with the component held to the west edge.
		c.insets = new Insets(0, 5, 0, 0);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		return c;
	}

	/**
	 * @return a grid bag constraint for a label
	 */

	protected GridBagConstraints getLabelConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		// A weightx of 0 keeps a label cell from taking any extra width.
		c.weightx = 0.0;
		c.gridwidth = 1;
		return c;
	}

	protected GridBagConstraints getRotateConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.gridheight = GridBagConstraints.RELATIVE;
		c.weighty = 1.0;
		c.gridheight = 1;
		return c;
	}

	protected GridBagConstraints getPathConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.EAST;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = GridBagConstraints.RELATIVE;
		c.weighty = 1.0;
		c.gridheight = 1;
		return c;
	}

	protected GridBagConstraints getPanelConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		// No fill, so the combo row keeps its preferred size and stays at the west edge of its
		// row.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = GridBagConstraints.REMAINDER;
		c.weighty = 1.0;
		c.gridheight = 1;
		return c;
	}

	/**
	 * @param panel - an AlignmentPanel
	 * @return the LabelPositionPanel
	 */
	static LabelPositionPanel getOwner(AlignmentPanel panel) {
		return panel.owner;
	}
}
