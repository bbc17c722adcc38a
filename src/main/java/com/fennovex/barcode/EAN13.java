/*
 * EAN-13 barcode whose encoder symbology is chosen from the add-on length kept by the shared
 * EAN/UPC base.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * EAN13 linear barcode.
 * Component ID: 18
 */
public class EAN13 extends AbstractEANUPC {

	/**
	 * Default constructor
	 */
	public EAN13() {
		super();
		barcodeType = 18;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		int addOnLength = getAddOnLength();
		// Length 2 selects 11 and 5 selects 12; any other length falls back to 10.
		if(addOnLength==2)
			encoder.setSymbology(11);
		else if(addOnLength==5)
			encoder.setSymbology(12);
		else
			encoder.setSymbology(10);
	}
	
}
