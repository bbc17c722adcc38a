package com.fennovex.barcode;

import com.syderix.encoder.engine.BarcodeEncoder;

/**
 * A Planet implementation.
 *
 */
public class Planet extends Abstract2StackedCode {

    /**
     * Creates default Planet object.
     */
    public Planet() {
        barcodeType = 9;
    }

    /**
     * Apply Planet specific parameters to the encoder.
     *
     * @param encoder
     *            a <code>BarcodeEncoder</code> object
     */
    @Override
    protected void applySettings(BarcodeEncoder encoder) {
        super.applySettings(encoder);
        encoder.setSymbology(37);
    }

}
