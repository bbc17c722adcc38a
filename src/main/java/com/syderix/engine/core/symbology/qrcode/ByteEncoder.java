/*
 * Checks and writes 8-bit byte data, with each value from 0 to 255 written as 8 bits. Values that
 * isFunctionChar accepts with either flag also pass the check. Those it accepts with flag false
 * are written as GS (29) only when FNC1 is enabled, and are dropped otherwise.
 */
package com.syderix.engine.core.symbology.qrcode;

import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.input.EncodingOptions;

class ByteEncoder {
	protected static boolean isByteArray(int[] value) {
    	for (int i = 0; i < value.length; i++) {
    		if (false == isByteValue(value[i]))
    			return false;
    	}
    	
    	return true;
	}
	
	protected static boolean isByteValue(int value) {
		if (EncodingData.isFunctionChar(value, false) ||
				EncodingData.isFunctionChar(value, true) ||
				(value >= 0 && value <= 255))
			return true;

		return false;
	}

	protected static void encodeBytes(int[] value, int index, int numChars,
			BitWriter bits, EncodingOptions encoding,
			boolean fnc1Enabled) {

		for (int valueIndex = 0; valueIndex < numChars; valueIndex++) {
			if (EncodingData.isFunctionChar(value[index + valueIndex], false)) {
				if (fnc1Enabled) {
					bits.appendBits(29, 8); // GS
				}
				continue;
			}

			// Values above 255 that are not function characters produce no output.
			if (value[index + valueIndex] <= 255)
				bits.appendBits(value[index + valueIndex], 8);
		}

	}
}
