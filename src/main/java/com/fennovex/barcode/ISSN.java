/*
 * ISSN barcode whose encoder symbology is chosen from the add-on length kept by the shared EAN/UPC
 * base.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * ISSN linear barcode.
 * Component ID: 22
 */
public class ISSN extends AbstractEANUPC {

	/**
	 * Default constructor
	 */
	public ISSN() {
		super();
		barcodeType = 22;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		int addOnLength = getAddOnLength();
		// Length 2 selects 16 and 5 selects 47; any other length falls back to 15.
		if(addOnLength==2)
			encoder.setSymbology(16);
		else if(addOnLength==5)
			encoder.setSymbology(47);
		else
			encoder.setSymbology(15);
	}
	
}
