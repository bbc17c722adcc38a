package com.fennovex.barcode;

import com.syderix.encoder.engine.BarcodeEncoder;

/**
 * A Postnet implementation.
 *
 */
public class Postnet extends Abstract2StackedCode {

    /**
     * Creates default Postnet object.
     */
    public Postnet() {
        barcodeType = 10;
    }

    /**
     * Apply Postnet specific parameters to the encoder.
     *
     * @param encoder
     *            a <code>BarcodeEncoder</code> object
     */
    @Override
    protected void applySettings(BarcodeEncoder encoder) {
        super.applySettings(encoder);

        encoder.setSymbology(38);
    }

}
