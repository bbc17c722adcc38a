package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * An ITF14 barcode implementation. It supports Interleaved 2 of 5 barcode
 * format.
 *
 */
public class ITF14 extends AbstractLinear {

    /**
     * The bearer bar width above/below the barcode. It is measured
     * proportional to the module. Default is 1.0.
     */
    private float bearerBarHori = 1.0f;
    /**
     * The bearer bar width on the left/right side of the barcode. It is
     * measured proportional to the module. Default is 1.0.
     */
    private float bearerBarVert = 1.0f;
    /**
     * The proportion between wide/narrow bar. Default is 2.0.
     */
    private float n = 2.0f;

    /**
     * Create default ITF14 object.
     */
    public ITF14() {
        // barcodeType is an inherited field and holds a different number from the symbology code
        // sent to the encoder in configureEncoder.
        barcodeType = 15;
    }

    /**
     * Apply ITF14 specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        // Base settings are written first, so the ITF14 values below are the last ones written to
        // the encoder.
        super.configureEncoder(encoder);

        encoder.setSymbology(18);
        encoder.setN(n);
        encoder.setItf14Option(1);
        // Bearer widths are stored as multiples of the module and turned into absolute widths
        // here. For example, moduleWidth 3 and bearerBarHori 1.5 give the encoder 4.5. The product
        // uses moduleWidth at call time, so changing the module later rescales the bars.
        encoder.setBearerBarHorizontal(bearerBarHori * moduleWidth); // bearer bar width at top/bottom (hori)
        encoder.setBearerBarVertical(bearerBarVert * moduleWidth); // bearer bar width at left/right (vert)
    }

    /**
     * Initiate the ITF14 properties from HttpServletRequest.
     *
     * @param request
     *            an instance of HttpServletRequest
     */
    @Override
    public void constructBarcodeSettingFromServlet(HttpServletRequest request) {
        super.constructBarcodeSettingFromServlet(request);

        // An absent parameter keeps the current value. Text that is not a number makes
        // Float.parseFloat throw NumberFormatException. Zero or negative numbers are stored as
        // given.
        if (request.getParameter("N") != null) {
            n = Float.parseFloat(request.getParameter("N"));
        }

        if (request.getParameter("BEARER-BAR-HORI") != null) {
            bearerBarHori = Float.parseFloat(request
                    .getParameter("BEARER-BAR-HORI"));
        }

        if (request.getParameter("BEARER-BAR-VERT") != null) {
            bearerBarVert = Float.parseFloat(request
                    .getParameter("BEARER-BAR-VERT"));
        }

    }

    /**
     * Initiate the ITF14 properties from a Map. It will be used by iReport
     * plug-in.
     *
     * @param parameterMap
     *            a Map
     */
    @Override
    public void constructBarcodeSettingFromIReport(Map parameterMap) {
        super.constructBarcodeSettingFromIReport(parameterMap);

        // Map values are cast to String, so a non-String entry throws ClassCastException. A null
        // entry is skipped and the default stays.
        if (parameterMap.get("N") != null) {
            n = Float.parseFloat((String) parameterMap.get("N"));
        }

        if (parameterMap.get("BEARER-BAR-HORI") != null) {
            bearerBarHori = Float.parseFloat((String) parameterMap
                    .get("BEARER-BAR-HORI"));
        }

        if (parameterMap.get("BEARER-BAR-VERT") != null) {
            bearerBarVert = Float.parseFloat((String) parameterMap
                    .get("BEARER-BAR-VERT"));
        }

    }

    /**
     * Get the bearer bar width above/below the barcode.
     *
     * @return a float
     */
    public float getBearerBarHori() {
        return bearerBarHori;
    }

    /**
     * Set the bearer bar width above/below the barcode.
     *
     * @param bearerBarHori
     *            a float
     */
    public void setBearerBarHori(float bearerBarHori) {
        this.bearerBarHori = bearerBarHori;
    }

    /**
     * Get the bearer bar width on the left/right side.
     *
     * @return a float
     */
    public float getBearerBarVert() {
        return bearerBarVert;
    }

    /**
     * Set the bearer bar width on the left/right side.
     *
     * @param bearerBarVert
     *            a float
     */
    public void setBearerBarVert(float bearerBarVert) {
        this.bearerBarVert = bearerBarVert;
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
