/*
 * Tests double-byte Kanji codes against the two ranges in isKanjiChar and packs each one into 13
 * bits.
 */
package com.syderix.engine.core.symbology.qrcode;

class KanjiEncoder {
	protected static boolean isKanjiArray(int[] value) {
		for (int i = 0; i < value.length; i++) {
			if (false == isKanjiChar(value[i]))
				return false;
		}

		return true;
	}

	protected static boolean isKanjiChar(int value) {
		return ((value >= 0x8140 && value <= 0x9FFC) || (value >= 0xE040 && value <= 0xEBBF));
	}

	private static int toKanjiCode(int value) {
		if (value <= 0x9FFC)
			value -= 0x8140;
		else
			value -= 0xC140;
		// For 0x935F: 0x935F-0x8140 = 0x121F, then 0x12*0xC0 + 0x1F = 3456+31 = 3487, which is
		// under the 8192 values 13 bits hold.
		value = ((((value >> 8) & 0xff) * 0xC0) + (value & 0xff));

		return value;
	}

	protected static void encodeKanji(int[] value, int index, int numChars, BitWriter bits) {
		for (int valueIndex = 0; valueIndex < numChars; valueIndex++) {
			bits.appendBits(toKanjiCode(value[index + valueIndex]), 13);
		}

	}
}
