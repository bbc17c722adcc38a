package com.fennovex.barcode;

import com.syderix.encoder.engine.BarcodeEncoder;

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
     *            a <code>BarcodeEncoder</code> object
     */
    @Override
    protected void applySettings(BarcodeEncoder encoder) {
        super.applySettings(encoder);
        encoder.setSymbology(39);
    }

}
