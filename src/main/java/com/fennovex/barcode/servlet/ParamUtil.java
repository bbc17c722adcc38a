package com.fennovex.barcode.servlet;

/**
 * Converts the values of request parameters.
 */
public class ParamUtil {

	/**
	 * Convert a parameter value to a boolean.
	 * @param value true, yes, on or 1; false, no, off or 0 (any case)
	 * @param defaultValue the value for anything else
	 * @return the boolean value
	 */
	public static boolean convertBoolean(String value, boolean defaultValue) {
		// A null value matches no word and gives defaultValue. Surrounding spaces are not trimmed,
		// so " yes" gives it too.
		for(String word : new String[] {"true", "yes", "on", "1"})
			if(word.equalsIgnoreCase(value))
				return true;
		for(String word : new String[] {"false", "no", "off", "0"})
			if(word.equalsIgnoreCase(value))
				return false;
		return defaultValue;
	}
}
