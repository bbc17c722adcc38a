/*
 * Tests whether values fit the 45-character alphanumeric set and packs them into a BitWriter: two
 * characters per 11 bits, and a trailing odd character in 6 bits. A character's index in the table
 * is its code value. Values that isFunctionChar accepts pass the test. Those it accepts with flag
 * false are written as '%', and with FNC1 enabled a literal '%' is written twice.
 */
package com.syderix.engine.core.symbology.qrcode;

import com.syderix.engine.core.input.EncodingData;

class AlphanumericEncoder {
    // alphanumeric-mode character values
    private static char[] alphanumericChars= {
    	'0','1','2','3','4','5','6','7','8','9',
    	'A','B','C','D','E','F','G','H','I','J',
    	'K','L','M','N','O','P','Q','R','S','T',
    	'U','V','W','X','Y','Z',' ','$','%','*',
    	'+','-','.','/',':'
    };
    
    /**
     * An empty array returns true; a single rejected value makes the result false.
     */
    protected static boolean isAlphanumeric(int[] value) {
    	for (int i = 0; i < value.length; i++) {
    		if (false == isAlphanumericChar(value[i]))
    			return false;
    	}
    	
    	return true;
    }
    
    protected static boolean isAlphanumericChar(int value) {
    	if (EncodingData.isFunctionChar(value, false) ||
    			EncodingData.isFunctionChar(value, true) ||
    			(value >= '0' && value <= '9') || (value >= 'A' && value <= 'Z') || value == ' ' ||
    			value == '$' || value == '%' || value == '*' || value == '+' || value == '-' || value == '.' || value == '/' || value == ':')
    		return true;
    
    	return false;
    }
    
    public static void encodeAlphanumeric(int[] value, int index, int numChars, BitWriter bits, boolean fnc1Enabled) {
		int[] alphaValue;
		int valueIndex;
		int percentCount;
		int functionCharCount;
		char chr;
		int valueCount;
		
		boolean functionChar = false;
		
		percentCount = 0;
		functionCharCount = 0;
		
		if (fnc1Enabled) {
			// Count function characters
			for (valueIndex = 0; valueIndex < numChars; valueIndex++) {
				if (EncodingData.isFunctionChar(value[index + valueIndex], false))
					functionCharCount++;
			}
		}
		
		if (fnc1Enabled) {
			for (valueIndex = 0; valueIndex < numChars; valueIndex++) {
				chr = (char)value[index + valueIndex];
				
				if (chr == '%')
					percentCount++;
			}
		}

		// Sized for the largest output: one value per input character, plus one more for each '%'
		// that is doubled.
		alphaValue = new int[numChars + functionCharCount + percentCount];

		valueCount = 0;
		for (valueIndex = 0; valueIndex < numChars; valueIndex++) {
			// a function character is written as a single '%'
			if (EncodingData.isFunctionChar(value[index + valueIndex], false)) {
				alphaValue[valueCount++] = alphanumericIndex('%');
				functionChar = true;
			}
			else
				functionChar = false;
			// Values of 255 and above that are not function characters are not written, so
			// valueCount can end below numChars.
			if (!functionChar && value[index + valueIndex] < 255) {
				chr = (char)value[index + valueIndex];
				alphaValue[valueCount++] = alphanumericIndex(chr);
				if (fnc1Enabled && chr == '%')
					alphaValue[valueCount++] = alphanumericIndex('%');
			}
		}
		
		// Each pair becomes first*45+second in 11 bits, so "AC" gives 10*45+12 = 462. The largest
		// pair, 44*45+44 = 2024, still fits below 2048.
		for (int i = 0; i < valueCount / 2; i++) {
			bits.appendBits(alphaValue[2 * i] * 45 + alphaValue[2 * i + 1], 11);
		}

		if (valueCount % 2 == 1) {
			bits.appendBits(alphaValue[valueCount - 1], 6);
		}
    }
    
    /**
     * Linear search of the table; a character not in it gives -1.
     */
    private static int alphanumericIndex(char chr) {
    	for (int i = 0; i < alphanumericChars.length; i++)
    		if (chr == alphanumericChars[i])
    			return i;
    	
    	return -1;
    }
    
}
