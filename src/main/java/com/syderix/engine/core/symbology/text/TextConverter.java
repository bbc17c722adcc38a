package com.syderix.engine.core.symbology.text;

/**
 * Converts character values to text.
 */
public class TextConverter {

	/**
	 * Convert character values to text.
	 *
	 * @param values character values.
	 * @return the text.
	 */
	public static String toText(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int value : values)
			text.append((char) value);
		return text.toString();
	}
}
