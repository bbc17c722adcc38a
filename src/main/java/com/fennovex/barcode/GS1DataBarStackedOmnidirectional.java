package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar stacked linear barcode (Omnidirectional version).
 * Component ID: 63
 */
public class GS1DataBarStackedOmnidirectional extends AbstractLinear{

	/**
	 * Default constructor.
	 */
	public GS1DataBarStackedOmnidirectional() {
		super();
		barcodeType = 63;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Encoder symbology 50 goes with component ID 63 in BarcodeFactory.
		encoder.setSymbology(50);
	}
}
