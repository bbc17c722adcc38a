package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * A UPCA barcode implementation.
 *
 */
public class UPCA extends AbstractEANUPC {

    /**
     * Creates default UPCA object.
     */
    public UPCA() {
        barcodeType = 19;
    }

    /**
     * Apply UPCA specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        // The parent runs first, so the add-on length read below reflects the settings it holds.
        super.configureEncoder(encoder);

        // symbology depends on the supplement length (2 or 5 digits)
        int addOnLength = getAddOnLength();
        if (addOnLength == 2) {
            encoder.setSymbology(41);
        }
        else if (addOnLength == 5) {
            encoder.setSymbology(42);
        }
        else {
            // Every other add-on length, 0 included, falls through to this code.
            encoder.setSymbology(40);
        }
    }

}
