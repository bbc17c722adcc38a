/*
 * EAN-8 barcode whose encoder symbology is chosen from the add-on length kept by the shared
 * EAN/UPC base.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * EAN8 linear barcode.
 * Component ID: 17
 */
public class EAN8 extends AbstractEANUPC {

	/**
	 * Default constructor
	 */
	public EAN8() {
		super();
		barcodeType = 17;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		int addOnLength = getAddOnLength();
		// Length 2 selects 8 and 5 selects 9; any other length falls back to 7.
		if(addOnLength==2)
			encoder.setSymbology(8);
		else if(addOnLength==5)
			encoder.setSymbology(9);
		else
			encoder.setSymbology(7);
	}
	
}
