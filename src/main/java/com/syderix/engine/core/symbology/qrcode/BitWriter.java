/*
 * Accumulates a bit stream, most significant bit first, in a fixed array of 1000 ints (32000
 * bits). _idx is the current word and _bitidx is the next bit in it, counting down from 31.
 * toByteArray splits the words into big-endian bytes.
 */
package com.syderix.engine.core.symbology.qrcode;

class BitWriter {
    // BitWriter buffer container
	private int [] _buffer;
	private int _idx;
	private int _bitidx;
	private final static int bufferLength = 1000;
	
	public BitWriter() {
		_buffer = new int [bufferLength];
		reset();
	}
	
	public void reset() {
		_idx = 0;
		_bitidx = 31;
	}
	
	public void appendBytes(int[] value, int numBits) {
		for (int i = 0; i < value.length; i++)
			appendBits(value[i], numBits);
	}
	
	// writes the lowest numBits bits of value, most significant first
	public void appendBits(final int value, int numBits) {
		int bitno = 0;
		while (bitno < numBits) {
			appendBit((value >> (numBits - bitno-1)) & 0x01);
			bitno++;
		}
	}
	
	public int bitLength() {
		// After 10 bits, _idx is 0 and _bitidx is 21, which gives 10.
		return 32*_idx + 31 - _bitidx;
	}
	
	/**
	 * Rounds the bit length up to whole bytes, so 10 bits give 10/8 + 1 = 2.
	 */
	public int byteLength() {
		if (_bitidx == 31)
			return _idx * 4;
		else if ((31 - _bitidx) % 8 == 0)
			return _idx * 4 + (31 - _bitidx)/8;
		else
			return _idx * 4 + (31 - _bitidx)/8 + 1;
	}
		
	public int [] toByteArray() {
		int[] data;
		int byteCount = byteLength();
		
		data = null;
		// Returns null, not an empty array, when no bits were written.
		if (byteCount != 0) {
			data = new int[byteCount];
			for (int i = 0; i < byteCount; i++)
				data[i] = ((_buffer[i / 4] >> (3 - i % 4) * 8) & 0xff);
		}	
								
		return data;
	}
	
	private void appendBit(int bit) {
		_buffer[_idx] |= bit << _bitidx;
		
		advance(1);
	}
	
	private void advance(int numBits) {
		_idx += numBits/32;
		_bitidx -= numBits % 32;
		
		// Stepping past bit 0 moves to bit 31 of the next word.
		if (_bitidx < 0) {
			_idx++;
			_bitidx += 32;
		}
	}
	
	
}
