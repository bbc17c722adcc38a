/*
 * EAN-128 linear barcode that sets type 13 and selects encoder symbology 26 after the common
 * linear encoder setup.
 */
package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * EAN 128 linear barcode.
 * Component ID: 13
 */
public class EAN128 extends AbstractLinear {

	/**
	 * Default constructor
	 */
	public EAN128() {
		super();
		barcodeType = 13;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(26);
	}
	
}
