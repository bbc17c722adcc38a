/*
 * Writes ECI mode indicator 7 in 4 bits, then a 1-, 2- or 3-byte designator chosen by size; 200,
 * for example, takes the two-byte form.
 */
package com.syderix.engine.core.symbology.qrcode;

class EciEncoder {
	public static void writeEci(BitWriter bits, int eciValue) {
		bits.appendBits(0x07, 4);

		if (eciValue <= 127) {
			// 0eeeeeee
			bits.appendBits(0, 1);
			bits.appendBits(eciValue, 7);
		} else if (eciValue <= 16383) {
			// 10eeeeee
			// eeeeeeee
			bits.appendBits(2, 2);
			bits.appendBits(eciValue, 14);
		} else {
			// 110eeeee
			// eeeeeeee
			// eeeeeeee
			bits.appendBits(6, 3);
			bits.appendBits(eciValue, 21);
		}
	}
}
