package com.syderix.engine.core.model;

/**
 * The result of a symbology writer.
 */
public class SymbolResult {
	/** The human-readable text of the symbol. */
	public String text;
	/** The output format. */
	public int format;
}
