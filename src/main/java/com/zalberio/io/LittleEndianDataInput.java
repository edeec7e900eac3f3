/*
 * Implements DataInput for little-endian data by reading bytes from the wrapped input and
 * assembling multi-byte values low byte first. Byte, boolean, readFully, skipBytes, readLine and
 * readUTF calls pass straight through, so those keep the wrapped input's behaviour.
 */
package com.zalberio.io;

import java.io.DataInput;
import java.io.IOException;

/**
 * Reads little-endian values through a DataInput (e.g. a RandomAccessFile). It keeps no
 * buffer, so reads and seeks on the underlying input may be mixed with reads through it.
 */
public class LittleEndianDataInput implements DataInput {

	private DataInput in;

	public LittleEndianDataInput(DataInput in) {
		this.in = in;
	}

	public void readFully(byte[] b) throws IOException {
		in.readFully(b);
	}

	public void readFully(byte[] b, int off, int len) throws IOException {
		in.readFully(b, off, len);
	}

	public int skipBytes(int n) throws IOException {
		return in.skipBytes(n);
	}

	public boolean readBoolean() throws IOException {
		return in.readBoolean();
	}

	public byte readByte() throws IOException {
		return in.readByte();
	}

	public int readUnsignedByte() throws IOException {
		return in.readUnsignedByte();
	}

	public short readShort() throws IOException {
		// The cast reinterprets the unsigned value, e.g. 0xFFFF becomes -1.
		return (short) readUnsignedShort();
	}

	public int readUnsignedShort() throws IOException {
		int b0 = in.readUnsignedByte();
		int b1 = in.readUnsignedByte();
		// The first byte is the low one: bytes 0x34, 0x12 give 0x1234.
		return (b1 << 8) | b0;
	}

	public char readChar() throws IOException {
		return (char) readUnsignedShort();
	}

	public int readInt() throws IOException {
		byte[] b = new byte[4];
		in.readFully(b);
		// Masking each byte with 0xff stops sign extension from setting the higher bits.
		return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
	}

	public long readLong() throws IOException {
		// The mask keeps a negative int from filling the upper 32 bits; the low word comes first
		// in the stream.
		long lo = readInt() & 0xffffffffL;
		long hi = readInt() & 0xffffffffL;
		return (hi << 32) | lo;
	}

	public float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt());
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readLong());
	}

	public String readLine() throws IOException {
		return in.readLine();
	}

	/**
	 * Delegated unchanged, so the UTF length prefix is read in the wrapped input's byte order.
	 */
	public String readUTF() throws IOException {
		return in.readUTF();
	}
}
