/*
 * Checks that LittleEndianDataInput reads little-endian int, double and short values from a
 * RandomAccessFile while plain big-endian reads and seeks on the same file interleave with it.
 * DataOutputStream writes big-endian, so each little-endian value is byte-reversed before it is
 * written.
 */
package com.zalberio.io;

import static org.junit.Assert.assertEquals;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LittleEndianDataInputTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void littleEndianReadsMixWithSeeksAndBigEndianReads() throws Exception {
		File f = tmp.newFile("mixed.bin");
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		out.writeInt(9994);                                       // big-endian
		out.writeInt(Integer.reverseBytes(1000));                  // little-endian
		out.writeLong(Long.reverseBytes(Double.doubleToLongBits(-12.5)));
		out.writeShort(Short.reverseBytes((short) -2));
		// Both the sign bit and the low bit are set, so a wrong byte order or a wrong sign would
		// change the value read back.
		out.writeInt(Integer.reverseBytes(0x80000001));
		out.close();

		RandomAccessFile raf = new RandomAccessFile(f, "r");
		LittleEndianDataInput le = new LittleEndianDataInput(raf);
		assertEquals(9994, raf.readInt());
		assertEquals(1000, le.readInt());
		assertEquals(-12.5, le.readDouble(), 0);
		// nothing was read ahead: the file position is right behind the double
		assertEquals(16, raf.getFilePointer());
		assertEquals(-2, le.readShort());
		assertEquals(0x80000001, le.readInt());

		// Seeking back to the little-endian 1000 shows that the reader follows the file pointer.
		raf.seek(4);
		assertEquals(1000, le.readInt());
		raf.seek(0);
		// 9994 is 0x0000270A; read with reversed bytes it becomes 0x0A270000.
		assertEquals(0x0a270000, le.readInt());                    // 9994 read the other way round
		raf.close();
	}
}
