package com.syderix.engine.core.input;

/**
 * One encoding option: its type, the data position where it applies and its value.
 */
public class EncodingOption {
	private int type;
	private int position;
	private int value;

	/**
	 * Construct an option.
	 *
	 * @param type option type.
	 * @param position data position where it applies.
	 * @param value option value.
	 */
	public EncodingOption(int type, int position, int value) {
		// The fields are set only here, so an option never changes. The position indexes the data
		// values; structured append uses 0.
		this.type = type;
		this.position = position;
		this.value = value;
	}

	/**
	 * @return the option type.
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the data position where the option applies.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @return the option value.
	 */
	public int getValue() {
		return value;
	}
}
