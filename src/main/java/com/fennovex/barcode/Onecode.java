package com.fennovex.barcode;

import com.syderix.encoder.engine.BarcodeEncoder;

/**
 * An Onecode barcode implementation.
 *
 */
public class Onecode extends AbstractLinear {

    /**
     * Create default Onecode object.
     */
    public Onecode() {
        barcodeType = 8;
    }

    /**
     * Apply Onecode specific parameters to the encoder.
     *
     * @param encoder
     *            a <code>BarcodeEncoder</code> object
     */
    @Override
    protected void applySettings(BarcodeEncoder encoder) {
        super.applySettings(encoder);
        encoder.setSymbology(36);
    }

}
