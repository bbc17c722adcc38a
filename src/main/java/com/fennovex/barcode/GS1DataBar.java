package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar linear barcode.
 * Component ID: 60
 */
public class GS1DataBar extends AbstractLinear{

	/**
	 * Default constructor.
	 */
	public GS1DataBar() {
		super();
		barcodeType = 60;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Encoder symbology 48 is distinct from the component ID 60 that BarcodeFactory accepts.
		encoder.setSymbology(48);
	}
}
