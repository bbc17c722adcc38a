package com.syderix.engine.core.input;

import java.util.ArrayList;

/**
 * The options of an encoding.
 */
public class EncodingOptions {
	/** Structured append: the value is (parity &lt;&lt; 24) | (symbolIndex &lt;&lt; 16) | symbolCount. */
	public static final int STRUCTURED_APPEND = 1;

	private ArrayList<EncodingOption> options = new ArrayList<EncodingOption>();

	/**
	 * Add an option.
	 *
	 * @param option option to add.
	 */
	public void add(EncodingOption option) {
		// Duplicates are kept, and lookups return them in the order they were added.
		options.add(option);
	}

	/**
	 * Find the options of a type.
	 *
	 * @param type option type.
	 * @return the options of that type, in the order they were added.
	 */
	public ArrayList<EncodingOption> findAll(int type) {
		ArrayList<EncodingOption> found = new ArrayList<EncodingOption>();
		// Each call builds a new list, so changing it leaves the options untouched.
		for (EncodingOption option : options)
			if (option.getType() == type)
				found.add(option);
		return found;
	}

	/**
	 * Find the option at a data position.
	 *
	 * @param position data position.
	 * @return the first option at that position, or null.
	 */
	public EncodingOption findAt(int position) {
		// Only the position is compared; any type matches.
		for (EncodingOption option : options)
			if (option.getPosition() == position)
				return option;
		return null;
	}

	/**
	 * @return the structured append option, or null.
	 */
	public EncodingOption getStructuredAppend() {
		ArrayList<EncodingOption> found = findAll(STRUCTURED_APPEND);
		// With several structured append options, the first one added wins.
		return found.isEmpty() ? null : found.get(0);
	}
}
