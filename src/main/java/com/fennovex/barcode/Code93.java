package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * Barcode Code93 implementation.
 * Component ID: 3
 */
public class Code93 extends AbstractLinear {

	/**
	 * Default constructor
	 */
	public Code93() {
		super();
		barcodeType = 3;
	}

    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */	
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Encoder symbology 5 differs from the component ID 3 that BarcodeFactory accepts.
		encoder.setSymbology(5);
	}
	
}
