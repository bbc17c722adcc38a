package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar linear barcode (Expanded version).
 * Component ID: 65
 */
public class GS1DataBarExpanded extends AbstractLinear{

	/**
	 * Default constructor.
	 */
	public GS1DataBarExpanded() {
		super();
		barcodeType = 65;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Symbology 52; component ID 65 is a separate numbering used by BarcodeFactory.
		encoder.setSymbology(52);
	}
}
