package com.syderix.engine.core.symbology.qrcode;

class NumericEncoder {
	protected static boolean isNumericChar(int value) {
		return value >= '0' && value <= '9';
	}

	// three digits in 10 bits, the last two in 7, the last one in 4
	protected static void encodeNumeric(int[] value, int index, int numChars, BitWriter bits) {
		for (int valueIndex = 0; valueIndex < numChars; valueIndex += 3) {
			int count = Math.min(3, numChars - valueIndex);
			int group = 0;
			for (int i = 0; i < count; i++)
				group = group * 10 + value[index + valueIndex + i] - '0';
			// For example, "4567" appends 456 in 10 bits and then 7 in 4 bits.
			bits.appendBits(group, count * 3 + 1);
		}
	}
}
