package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * An RM4SCC barcode implementation.
 *
 */
public class RM4SCC extends AbstractLinear {

    /**
     * Creates default RM4SCC object.
     */
    public RM4SCC() {
        barcodeType = 11;
    }

    /**
     * Apply RM4SCC specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);
        // Shared settings come from the parent; this class only adds its symbology code after
        // them.
        encoder.setSymbology(39);
    }

}
