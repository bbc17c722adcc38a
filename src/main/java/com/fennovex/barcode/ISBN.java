/*
 * ISBN barcode whose encoder symbology is chosen from the add-on length kept by the shared EAN/UPC
 * base.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * ISBN linear barcode.
 * Component ID: 21
 */
public class ISBN extends AbstractEANUPC {

	/**
	 * Default constructor
	 */
	public ISBN() {
		super();
		barcodeType = 21;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		int addOnLength = getAddOnLength();
		// Length 2 selects 46 and 5 selects 14; any other length falls back to 13.
		if(addOnLength==2)
			encoder.setSymbology(46);
		else if(addOnLength==5)
			encoder.setSymbology(14);
		else
			encoder.setSymbology(13);
	}
	
}
