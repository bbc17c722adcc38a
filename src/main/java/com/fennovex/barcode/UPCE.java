package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A UPCE barcode implementation.
 *
 */
public class UPCE extends AbstractEANUPC {

    /**
     * UPCE number system (NS). The default is 0. It is passed to the encoder
     * only when it is 0 or 1.
     */
    private int upceNumber = 0;

    /**
     * Creates default UPCE object.
     */
    public UPCE() {
        // barcodeType is an inherited field and holds a different number from the symbology codes
        // chosen in configureEncoder.
        barcodeType = 20;
    }

    /**
     * Apply UPCE specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);

        // symbology depends on the supplement length (2 or 5 digits)
        int addOnLength = getAddOnLength();
        if (addOnLength == 2) {
            encoder.setSymbology(44);
        }
        else if (addOnLength == 5) {
            encoder.setSymbology(45);
        }
        else {
            // Every other add-on length, 0 included, falls through to this code.
            encoder.setSymbology(43);
        }

        // Only number systems 0 and 1 are passed on. Any other value, for example 2 from a
        // request, is dropped without error and the encoder is not told of it.
        if (upceNumber == 0 || upceNumber == 1) {
            encoder.setUpceNumberSystem(upceNumber);
        }
    }

    /**
     * Initiate the UPCE parameters from HttpServletRequest.
     *
     * @param request
     *            an instance of HttpServletRequest
     */
    @Override
    public void constructBarcodeSettingFromServlet(HttpServletRequest request) {
        super.constructBarcodeSettingFromServlet(request);

        if (request.getParameter("UPCE-NUMBER") != null) {
            // Any int is stored, but only 0 and 1 take effect in configureEncoder. Non-numeric
            // text throws NumberFormatException.
            upceNumber = Integer.parseInt(request.getParameter("UPCE-NUMBER"));
        }

    }

    /**
     * Initiate the UPCE parameters from a Map. It will be used by iReport
     * plug-in.
     *
     * @param parameterMap
     *            a Map
     */
    @Override
    public void constructBarcodeSettingFromIReport(Map parameterMap) {
        super.constructBarcodeSettingFromIReport(parameterMap);

        if (parameterMap.get("UPCE-NUMBER") != null) {
            // The entry is cast to String, so a non-String value throws ClassCastException.
            upceNumber = Integer.parseInt((String) parameterMap
                    .get("UPCE-NUMBER"));
        }

    }

    /**
     * Get the UPCE number system.
     *
     * @return an int
     */
    public int getUpceNumber() {
        return upceNumber;
    }

    /**
     * Set the UPCE number system.
     *
     * @param upceNumber
     *            an int
     */
    public void setUpceNumber(int upceNumber) {
        // Values other than 0 or 1 are kept but never reach the encoder.
        this.upceNumber = upceNumber;
    }

}
