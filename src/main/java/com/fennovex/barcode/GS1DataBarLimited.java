package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar linear barcode (Limited version).
 * Component ID: 64
 */
public class GS1DataBarLimited extends AbstractLinear{
	private boolean composite;
	/**
	 * Default constructor.
	 */
	public GS1DataBarLimited() {
		super();
		barcodeType = 64;
		// Defaults to a linear rather than composite symbol. Only setComposite changes it, because
		// no servlet or report key is read.
		composite = false;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(51);
		// The flag is sent along with symbology 51 on every configuration.
		encoder.setComposite(composite);
	}

	/**
	 * Determines whether to generate composite barcode or not.
	 * @return true - composite barcode, false - linear barcode
	 */
	public boolean isComposite() {
		return composite;
	}
	
	/**
	 * Set whether to generate composite barcode or not.
	 * @param composite true for generating composite barcode, false for linear barcode.
	 */
	public void setComposite(boolean composite) {
		this.composite = composite;
	}
}
