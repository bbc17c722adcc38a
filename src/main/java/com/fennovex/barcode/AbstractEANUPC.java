package com.fennovex.barcode;

/**
 * Base class of the EAN and UPC barcodes. An add-on is given in the data after
 * a '+', for example "5901234123457+12".
 */
public abstract class AbstractEANUPC extends AbstractLinear {

	/**
	 * Get the number of add-on digits after the '+' in the data.
	 * @return 2 or 5, or 0 without add-on
	 */
	protected int getAddOnLength() {
		// Every character after the first '+' counts: "...+12" gives 2, and null data or no '+'
		// gives 0.
		int plus = data == null ? -1 : data.indexOf('+');
		return plus < 0 ? 0 : data.length() - plus - 1;
	}
}
