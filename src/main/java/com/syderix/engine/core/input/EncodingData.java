package com.syderix.engine.core.input;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * The data to encode as one value per character, with the options and settings
 * of its encoding.
 */
public class EncodingData {
	/** Function character FNC1. No character gives the function values. */
	private static final int FNC1 = 0x10001;
	/** Function character FNC2. */
	private static final int FNC2 = 0x10002;
	/** Function character FNC3. */
	private static final int FNC3 = 0x10003;
	/** Function character FNC4. */
	private static final int FNC4 = 0x10004;

	private static final Charset shiftJis = Charset.forName("Shift_JIS");

	private int[] values;
	private EncodingOptions options = new EncodingOptions();
	private EncodingSettings settings = new EncodingSettings();

	/**
	 * Make the values of a data string: a character up to 255 is its own value,
	 * a character above 255 its Shift_JIS value (double-byte values as one int).
	 *
	 * @param data data to encode.
	 */
	public EncodingData(String data) {
		// One value per char, so the array length equals the string length.
		values = new int[data.length()];
		for (int i = 0; i < values.length; i++) {
			char chr = data.charAt(i);
			values[i] = chr;
			if (chr > 255) {
				// A character that Shift_JIS cannot map yields the charset's replacement bytes.
				byte[] bytes = String.valueOf(chr).getBytes(shiftJis);
				values[i] = bytes[0] & 0xff;
				if (bytes.length == 2)
					values[i] = (values[i] << 8) | (bytes[1] & 0xff);
			}
		}
	}

	/**
	 * Get the values of the data.
	 *
	 * @param withFunctionChars true for every value, false for the values without function characters.
	 * @return the values.
	 */
	public int[] getValues(boolean withFunctionChars) {
		// Both branches return a new array, so callers cannot change the stored values.
		return withFunctionChars ? values.clone() : normalize(values);
	}

	/**
	 * @return the encoding options.
	 */
	public EncodingOptions getOptions() {
		return options;
	}

	/**
	 * @return the encoding settings.
	 */
	public EncodingSettings getSettings() {
		return settings;
	}

	/**
	 * Check if a value is a function character.
	 *
	 * @param value value to check.
	 * @param extended false for FNC1, true for FNC2, FNC3 and FNC4.
	 * @return true if the value is such a function character.
	 */
	public static boolean isFunctionChar(int value, boolean extended) {
		// Function values lie above 0xFFFF, beyond any char value, so they never clash with data
		// values.
		return extended ? value >= FNC2 && value <= FNC4 : value == FNC1;
	}

	/**
	 * Remove the function characters from values.
	 *
	 * @param values values to normalize.
	 * @return the values without function characters.
	 */
	public static int[] normalize(int[] values) {
		// Order is kept, and the result is trimmed to the values that remain.
		int[] normalized = new int[values.length];
		int count = 0;
		for (int value : values)
			if (!isFunctionChar(value, false) && !isFunctionChar(value, true))
				normalized[count++] = value;
		return Arrays.copyOf(normalized, count);
	}
}
