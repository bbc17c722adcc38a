package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar linear barcode (Truncated version).
 * Component ID: 61
 */
public class GS1DataBarTruncated extends AbstractLinear{

	/**
	 * Default constructor.
	 */
	public GS1DataBarTruncated() {
		super();
		barcodeType = 61;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Encoder symbology 48; component ID 61 is what BarcodeFactory matches.
		encoder.setSymbology(48);
	}
}
