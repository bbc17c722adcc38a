package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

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
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);
        // Shared settings come from the parent; this class only adds its symbology code after
        // them.
        encoder.setSymbology(37);
    }

}
