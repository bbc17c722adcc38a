package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * An Interleaved2of5 implementation. It supports Interleaved 2 of 5 barcode
 * format.
 *
 */
public class Interleaved25 extends AbstractLinear {

    /**
     * The proportion between wide/narrow bar. Default is 2.0.
     */
    private float n = 2.0f;

    /**
     * Creates default object.
     */
    public Interleaved25() {
        // barcodeType is an inherited field and holds a different number from the symbology code
        // set in configureEncoder.
        barcodeType = 5;
    }

    /**
     * Apply Interleaved2of5 specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        // Parent settings are applied first, so the symbology and ratio set here are the last
        // values written.
        super.configureEncoder(encoder);
        encoder.setSymbology(19);
        encoder.setN(n);
    }

    /**
     * Initiate the parameters from HttpServletRequest.
     *
     * @param request
     *            an instance of HttpServletRequest
     */
    @Override
    public void constructBarcodeSettingFromServlet(HttpServletRequest request) {
        super.constructBarcodeSettingFromServlet(request);

        // Only a present parameter replaces the default 2.0. Non-numeric text throws
        // NumberFormatException and leaves n unchanged.
        if (request.getParameter("N") != null) {
            n = Float.parseFloat(request.getParameter("N"));
        }
    }

    /**
     * Initiate the parameters from a Map. It will be used by iReport plug-in.
     *
     * @param parameterMap
     *            a Map
     */
    @Override
    public void constructBarcodeSettingFromIReport(Map parameterMap) {
        super.constructBarcodeSettingFromIReport(parameterMap);

        if (parameterMap.get("N") != null) {
            // The entry is cast to String, so another type throws ClassCastException.
            n = Float.parseFloat((String) parameterMap.get("N"));
        }
    }

    /**
     * Get the proportion between wide and narrow bar.
     *
     * @return a float
     */
    public float getN() {
        return n;
    }

    /**
     * Set the proportion between wide and narrow bar.
     *
     * @param n
     *            a float
     */
    public void setN(float n) {
        this.n = n;
    }

}
