package com.syderix.engine.core.input;

/**
 * The settings of an encoding.
 */
public class EncodingSettings {
	/**
	 * False until set, so FNC1 is off by default.
	 */
	private boolean fnc1Enabled;

	/**
	 * @return true if FNC1 is in first position.
	 */
	public boolean isFnc1Enabled() {
		return fnc1Enabled;
	}

	/**
	 * @param fnc1Enabled true for FNC1 in first position.
	 */
	public void setFnc1Enabled(boolean fnc1Enabled) {
		this.fnc1Enabled = fnc1Enabled;
	}
}
