package com.syderix.engine.core.symbology;

import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.model.BarModule;
import com.syderix.engine.core.model.SymbolResult;

/**
 * Base class of the linear symbology writers: turns data into bar modules.
 */
public abstract class SymbologyWriter {

	/** Default margin (quiet zone) in narrow modules. */
	protected static final int defaultMargin = 10;

	/** Symbology number. */
	public int symbologyId;

	/** Ratio of wide to narrow modules. */
	public float wideToNarrowRatio;

	/** Left margin in narrow modules. */
	public int marginLeft;

	/** Right margin in narrow modules. */
	public int marginRight;

	/** Top margin in narrow modules. */
	public int marginTop;

	/** Bottom margin in narrow modules. */
	public int marginBottom;

	/** Placement of the human-readable text. */
	public int textPlacement;

	/** Alignment of the human-readable text. */
	public int textAlignment;

	/** Output format of the results. */
	public int outputFormat;

	/**
	 * Check if a character is valid for the symbology.
	 *
	 * @param chr character to check.
	 * @return true if character is valid.
	 */
	protected abstract boolean isValidChar(int chr);

	/**
	 * Get raw bytes from an entity set.
	 *
	 * @param entitySet entity set to convert.
	 * @return byte value array.
	 */
	public abstract int[] getRawBytes(EncodingData entitySet);

	/**
	 * Form the values to encode from an entity set.
	 *
	 * @param entitySet entity set to convert.
	 * @return values to encode.
	 */
	public abstract int[] toBits(int entitySet[]);

	/**
	 * Add the check digits to the values.
	 *
	 * @param values values to add to.
	 * @return revised values.
	 */
	public abstract int[] addCheckDigit(int values[]);

	/**
	 * Encode values into a bar pattern.
	 *
	 * @param values values for the bar pattern.
	 * @return array of modules forming the bar pattern.
	 */
	public abstract BarModule[] encodeSymbols(int values[]);

	/**
	 * Form the results (human-readable text) of the values.
	 *
	 * @param inputData values.
	 * @param createCheck true if the check digits are to be added.
	 * @return symbology writer results.
	 */
	public abstract SymbolResult[] toResults(int inputData[], boolean createCheck);

	/**
	 * Encode data into a bar pattern.
	 *
	 * @param data data to encode.
	 * @param createCheck true if the check digits are to be added.
	 * @return array of modules forming the bar pattern.
	 * @throws IllegalArgumentException if the data holds a character that the symbology can't encode.
	 */
	public BarModule[] encode(EncodingData data, boolean createCheck) {
		// Every raw value is checked before any encoding step runs, so one bad character throws
		// and nothing is formed; MSI data "12A" fails with "Invalid character: 'A'".
		int[] raw = getRawBytes(data);
		for (int chr : raw)
			if (!isValidChar(chr))
				throw new IllegalArgumentException("Invalid character: '" + (char) chr + "'");
		// Check digits are appended to the formed values, not to the raw characters, and only when
		// createCheck is set.
		int[] bits = toBits(raw);
		if (createCheck)
			bits = addCheckDigit(bits);
		// The result holds only bar modules; the human-readable text is produced separately by
		// toResults.
		return encodeSymbols(bits);
	}
}
