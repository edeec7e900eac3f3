package com.zalberio.beans.tools;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.TableInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Window that shows the result of an InfoMapTool click: one tab per layer,
 * holding a table with a row for each feature found and a column for each
 * attribute.
 */
public class InfoWindow extends JFrame implements InfoObtainedListener
{
	private JTabbedPane layerTabs = new JTabbedPane();

	public InfoWindow(String title)
	{
		super(title);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(layerTabs, BorderLayout.CENTER);
		setSize(new Dimension(400, 250));
	}

	/**
	 * Empties the window.
	 */
	public void reset()
	{
		layerTabs.removeAll();
	}

	/**
	 * Shows the features of each layer. The feature sets are read to their end and
	 * rewound, so other listeners can still read them.
	 */
	public void infoObtained(InfoObtainedEvent e)
	{
		reset();
		Vector names = e.getLayerNames();
		Vector sets = e.getFeatureSets();
		for (int i = 0; i < sets.size(); i++)
		{
			FeatureSet fs = (FeatureSet) sets.elementAt(i);
			try
			{
				DefaultTableModel model = new DefaultTableModel();
				TableInfo ti = fs.getTableInfo();
				for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature())
				{
					int count = f.getAttributeCount();
					while (model.getColumnCount() < count)
					{
						int col = model.getColumnCount();
						model.addColumn((ti != null && col < ti.getColumnCount()) ? ti.getColumnName(col) : String.valueOf(col + 1));
					}
					Object[] row = new Object[count];
					for (int j = 0; j < count; j++)
					{
						row[j] = f.getAttribute(j).getString();
					}
					model.addRow(row);
				}
				if (fs.isRewindable())
				{
					fs.rewind();
				}
				JTable table = new JTable(model);
				table.setEnabled(false);
				layerTabs.addTab((String) names.elementAt(i), new JScrollPane(table));
			}
			catch (Exception x)
			{
				x.printStackTrace();
			}
		}
	}
}
