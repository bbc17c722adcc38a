package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar stacked linear barcode.
 * Component ID: 62
 */
public class GS1DataBarStacked extends AbstractLinear{

	/**
	 * Default constructor.
	 */
	public GS1DataBarStacked() {
		super();
		barcodeType = 62;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Encoder symbology 49; the BarcodeFactory ID is 62.
		encoder.setSymbology(49);
	}
}
