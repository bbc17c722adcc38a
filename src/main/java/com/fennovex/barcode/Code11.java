/*
 * Code 11 barcode that sets type number 1 and passes symbology 1 to the encoder after the common
 * linear settings.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * Code11 barcode implementation.
 * Component ID: 1
 */
public class Code11 extends AbstractLinear {
	
	/**
	 * Default constructor
	 */
	public Code11() {
		super();
		barcodeType = 1;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(1);
	}
	
}
