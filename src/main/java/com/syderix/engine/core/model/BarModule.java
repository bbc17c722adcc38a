package com.syderix.engine.core.model;

/**
 * One module of a linear symbol: a bar or a space of a width in narrow modules.
 */
public class BarModule {
	/**
	 * A new module is a bar (kind 0) of width 0 until its setters are called.
	 */
	private int kind;
	private int width;
	private boolean guard;

	/**
	 * @return 0 for a bar, 1 for a space.
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * @param kind 0 for a bar, 1 for a space.
	 */
	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * @return the width in narrow modules.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width the width in narrow modules.
	 */
	public void setWidth(int width) {
		// The width counts narrow modules; drawing multiplies it by the module width in pixels.
		this.width = width;
	}

	/**
	 * @param guard true for a guard bar.
	 */
	public void setGuard(boolean guard) {
		this.guard = guard;
	}
}
