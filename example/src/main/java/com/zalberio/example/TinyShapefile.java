/*
 * Writes a tiny polygon shapefile by filling byte buffers sized exactly in advance and then
 * dumping each one to its file. write builds the .shp records, together with the matching .shx
 * offsets, from the same running position. writeDbf builds the attribute table from NAMES and
 * POPS, and both parts share the fixed-width helpers and save.
 */
package com.zalberio.example;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes the example's small polygon shapefile (.shp, .shx, .dbf): four unit
 * squares side by side along the x axis, from x = 0 to 4, y = 0 to 1, with the
 * columns NAME (A, B, C, D) and POP (10, 20, 30, 40).
 */
public class TinyShapefile {

	public static final String[] NAMES = {"A", "B", "C", "D"};
	public static final int[] POPS = {10, 20, 30, 40};

	private TinyShapefile() {
	}

	/** Writes dir/name.shp, .shx and .dbf and returns the .shp file. */
	public static File write(File dir, String name) throws IOException {
		int n = NAMES.length;
		// Each record's content is 128 bytes: 4 + 32 + 4 + 4 + 4 + 5 × 16. The .shp file therefore
		// holds 100 + 4 × 136 = 644 bytes, and the .shx holds 100 + 4 × 8 = 132.
		int contentBytes = 4 + 32 + 4 + 4 + 4 + 5 * 16;
		ByteBuffer shp = ByteBuffer.allocate(100 + n * (8 + contentBytes));
		ByteBuffer shx = ByteBuffer.allocate(100 + n * 8);
		header(shp, shp.capacity(), n);
		header(shx, shx.capacity(), n);
		for (int i = 0; i < n; i++) {
			shx.order(ByteOrder.BIG_ENDIAN);
			// Offsets and lengths are stored in 16-bit words, so the first record, at byte 100,
			// gives 50, and 128 content bytes give 64.
			shx.putInt(shp.position() / 2);
			shx.putInt(contentBytes / 2);
			shp.order(ByteOrder.BIG_ENDIAN);
			shp.putInt(i + 1);
			shp.putInt(contentBytes / 2);
			shp.order(ByteOrder.LITTLE_ENDIAN);
			shp.putInt(5);
			shp.putDouble(i).putDouble(0).putDouble(i + 1).putDouble(1);
			// The part and point counts, 1 and 5, match the single five-point ring in xy below,
			// and the ring starts at point 0.
			shp.putInt(1);
			shp.putInt(5);
			shp.putInt(0);
			// outer ring, clockwise
			double[] xy = {i, 0, i, 1, i + 1, 1, i + 1, 0, i, 0};
			for (int j = 0; j < xy.length; j++) {
				shp.putDouble(xy[j]);
			}
		}
		File shpFile = new File(dir, name + ".shp");
		save(shpFile, shp.array());
		save(new File(dir, name + ".shx"), shx.array());
		writeDbf(new File(dir, name + ".dbf"));
		return shpFile;
	}

	private static void header(ByteBuffer b, int length, int n) {
		b.order(ByteOrder.BIG_ENDIAN);
		b.putInt(9994);
		for (int i = 0; i < 5; i++) {
			b.putInt(0);
		}
		b.putInt(length / 2);
		b.order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(1000);
		b.putInt(5);
		// These eight ints and eight doubles complete the 100-byte header. The box runs from 0,0
		// to n,1, which is the extent of the n squares.
		b.putDouble(0).putDouble(0).putDouble(n).putDouble(1);
		b.putDouble(0).putDouble(0).putDouble(0).putDouble(0);
	}

	private static void writeDbf(File f) throws IOException {
		// The header is 32 + 2 × 32 + 1 = 97 bytes and each record is 1 + 10 + 8 = 19, for a total
		// of 97 + 4 × 19 + 1 = 174 bytes.
		ByteBuffer b = ByteBuffer.allocate(32 + 2 * 32 + 1 + NAMES.length * (1 + 10 + 8) + 1);
		b.order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 3).put((byte) 100).put((byte) 1).put((byte) 1);
		b.putInt(NAMES.length);
		b.putShort((short) (32 + 2 * 32 + 1));
		b.putShort((short) (1 + 10 + 8));
		b.put(new byte[20]);
		field(b, "NAME", 'C', 10);
		field(b, "POP", 'N', 8);
		b.put((byte) 0x0D);
		for (int i = 0; i < NAMES.length; i++) {
			// The record's leading byte is the 1 counted in the record size, ahead of the NAME and
			// POP fields.
			b.put((byte) ' ');
			b.put(pad(NAMES[i], 10, false).getBytes("US-ASCII"));
			b.put(pad(String.valueOf(POPS[i]), 8, true).getBytes("US-ASCII"));
		}
		b.put((byte) 0x1A);
		save(f, b.array());
	}

	private static void field(ByteBuffer b, String name, char type, int length) {
		// The name is copied into 11 zero-filled bytes. With the bytes that follow, each
		// descriptor is 32 long, matching the 32 per field in the header size.
		byte[] n = new byte[11];
		for (int i = 0; i < name.length(); i++) {
			n[i] = (byte) name.charAt(i);
		}
		b.put(n);
		b.put((byte) type);
		b.put(new byte[4]);
		b.put((byte) length);
		b.put((byte) 0);
		b.put(new byte[14]);
	}

	private static String pad(String s, int length, boolean right) {
		StringBuffer sb = new StringBuffer();
		for (int i = s.length(); i < length; i++) {
			sb.append(' ');
		}
		// right pads on the left, so "10" becomes six spaces then "10", while NAME values are
		// left-aligned, so "A" is followed by nine spaces.
		return right ? sb + s : s + sb;
	}

	private static void save(File f, byte[] data) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		try {
			out.write(data);
		} finally {
			// The stream is closed even when the write fails.
			out.close();
		}
	}
}
