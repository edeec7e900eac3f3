/*
 * Builds shapefile test data in memory and writes it to disk. write() turns each record's flat x,
 * y parts into little-endian content bytes and sums their lengths for the .shp and .shx headers.
 * It then writes one record header and one index entry per record, and finally writes the .dbf
 * through writeDbf. A point record uses only the first pair of its first part.
 */
package com.zalberio.dp.shape;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes small Shape files (.shp, .shx, .dbf) for tests.
 */
public class ShapeFiles
{
	/**
	 * @param base path without extension
	 * @param types shape type of each record (1 point, 3 polyline, 5 polygon)
	 * @param parts each record's parts as x, y pairs
	 * @param fields DBF fields as "NAME TYPE WIDTH DECIMALS"
	 * @param rows each record's field values as text
	 */
	public static void write(File base, int[] types, double[][][] parts, String[] fields, String[][] rows)
		throws IOException
	{
		byte[][] contents = new byte[types.length][];
		double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		// This is the main file's size in bytes: the 100-byte header, plus each record's 8-byte
		// header and its content. For the towns test it comes to 100 + 28 + 28 + 104 + 136 + 120 =
		// 516.
		int length = 100;

		for (int i = 0; i < types.length; i++)
		{
			double[] b = bounds(parts[i]);
			box[0] = Math.min(box[0], b[0]); box[1] = Math.min(box[1], b[1]);
			box[2] = Math.max(box[2], b[2]); box[3] = Math.max(box[3], b[3]);
			contents[i] = content(types[i], parts[i], b);
			length += 8 + contents[i].length;
		}

		ByteBuffer shp = header(length, box);
		ByteBuffer shx = header(100 + 8 * types.length, box);
		int offset = 100;
		for (int i = 0; i < types.length; i++)
		{
			// header() leaves the buffer little-endian, so big-endian is set again for the record
			// number and length. Lengths and offsets are stored halved, in two-byte units; for
			// example, offsets 100, 128 and 156 are stored as 50, 64 and 78.
			shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(contents[i].length / 2).put(contents[i]);
			shx.order(ByteOrder.BIG_ENDIAN).putInt(offset / 2).putInt(contents[i].length / 2);
			offset += 8 + contents[i].length;
		}
		save(new File(base.getPath() + ".shp"), shp.array());
		save(new File(base.getPath() + ".shx"), shx.array());
		writeDbf(new File(base.getPath() + ".dbf"), fields, rows, null, "ISO-8859-1");
	}

	/**
	 * @param deleted records to mark deleted, or null
	 */
	public static void writeDbf(File file, String[] fields, String[][] rows, boolean[] deleted, String charSet)
		throws IOException
	{
		int recordLength = 1;
		for (int i = 0; i < fields.length; i++)
			recordLength += Integer.parseInt(fields[i].split(" ")[2]);
		// A 32-byte header, a 32-byte descriptor per field, and the terminator byte. The extra
		// byte in the allocation holds the end marker written last.
		int headerLength = 32 + 32 * fields.length + 1;
		ByteBuffer b = ByteBuffer.allocate(headerLength + rows.length * recordLength + 1).order(ByteOrder.LITTLE_ENDIAN);

		b.put((byte)3).put((byte)126).put((byte)1).put((byte)1).putInt(rows.length)
			.putShort((short)headerLength).putShort((short)recordLength).position(32);
		for (int i = 0; i < fields.length; i++)
		{
			String[] f = fields[i].split(" ");
			byte[] name = new byte[11];
			System.arraycopy(f[0].getBytes("US-ASCII"), 0, name, 0, f[0].length());
			b.put(name).put((byte)f[1].charAt(0)).putInt(0)
				.put((byte)Integer.parseInt(f[2])).put((byte)Integer.parseInt(f[3])).put(new byte[14]);
		}
		b.put((byte)0x0D);
		for (int r = 0; r < rows.length; r++)
		{
			b.put((byte)(deleted != null && deleted[r] ? '*' : ' '));
			for (int i = 0; i < fields.length; i++)
			{
				String[] f = fields[i].split(" ");
				int width = Integer.parseInt(f[2]);
				byte[] value = rows[r][i].getBytes(charSet);
				byte[] cell = new byte[width];
				java.util.Arrays.fill(cell, (byte)' ');
				// text left aligned, other values right aligned
				System.arraycopy(value, 0, cell, f[1].equals("C") ? 0 : width - value.length, value.length);
				b.put(cell);
			}
		}
		b.put((byte)0x1A);
		save(file, b.array());
	}

	private static ByteBuffer header(int length, double[] box)
	{
		ByteBuffer b = ByteBuffer.allocate(length);
		b.putInt(9994).position(24);
		b.putInt(length / 2).order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(1);
		for (int i = 0; i < 4; i++)
			b.putDouble(box[i]);
		b.position(100);
		return b;
	}

	private static byte[] content(int type, double[][] parts, double[] box)
	{
		int points = 0;
		for (int i = 0; i < parts.length; i++)
			points += parts[i].length / 2;
		// A point takes 4 type bytes and two doubles. Other shapes take 4 type bytes, a 32-byte
		// box, 8 bytes of counts, 4 bytes per part start and 16 per point. For example, one part
		// of 3 points gives 44 + 4 + 48 = 96.
		ByteBuffer b = ByteBuffer.allocate(type == 1 ? 20 : 44 + 4 * parts.length + 16 * points)
			.order(ByteOrder.LITTLE_ENDIAN);

		b.putInt(type);
		if (type == 1)
			return b.putDouble(parts[0][0]).putDouble(parts[0][1]).array();
		for (int i = 0; i < 4; i++)
			b.putDouble(box[i]);
		b.putInt(parts.length).putInt(points);
		// Each start is the index of the part's first point within the record, so parts of 3 and 4
		// points start at 0 and 3.
		for (int i = 0, start = 0; i < parts.length; start += parts[i].length / 2, i++)
			b.putInt(start);
		for (int i = 0; i < parts.length; i++)
			for (int j = 0; j < parts[i].length; j++)
				b.putDouble(parts[i][j]);
		return b.array();
	}

	private static double[] bounds(double[][] parts)
	{
		// Starting from the extremes lets the first pair set all four values.
		double[] b = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (int i = 0; i < parts.length; i++)
			for (int j = 0; j + 1 < parts[i].length; j += 2)
			{
				b[0] = Math.min(b[0], parts[i][j]); b[1] = Math.min(b[1], parts[i][j + 1]);
				b[2] = Math.max(b[2], parts[i][j]); b[3] = Math.max(b[3], parts[i][j + 1]);
			}
		return b;
	}

	private static void save(File file, byte[] bytes)
		throws IOException
	{
		FileOutputStream out = new FileOutputStream(file);
		try
		{
			out.write(bytes);
		}
		finally
		{
			out.close();
		}
	}
}
