package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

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
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        // Shared settings come from the parent; this class only adds its symbology code after
        // them.
        super.configureEncoder(encoder);
        encoder.setSymbology(36);
    }

}
