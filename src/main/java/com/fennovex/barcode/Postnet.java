package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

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
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);

        // Shared settings come from the parent; this class only adds its symbology code after
        // them.
        encoder.setSymbology(38);
    }

}
