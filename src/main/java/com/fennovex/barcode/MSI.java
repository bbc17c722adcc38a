package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * An MSI Barcode implementation.
 *
 */
public class MSI extends AbstractLinear {

    /**
     * Auto selection.
     */
    public static final int CHECKSUM_AUTO = 0;
    /**
     * Valid Modulus 10 checksum.
     */
    public static final int CHECKSUM_10 = 1;
    /**
     * Valid Modulus 11 checksum.
     */
    public static final int CHECKSUM_11 = 2;
    /**
     * Valid Modulus 10,10 Checksum.
     */
    public static final int CHECKSUM_1010 = 3;
    /**
     * Valid Modulus 11,10 Checksum.
     */
    public static final int CHECKSUM_1110 = 4;

    /**
     * The check digit option.
     */
    private int checksumType = CHECKSUM_AUTO;

    /**
     * Create default object.
     */
    public MSI() {
        // barcodeType is an inherited field and holds a different number from the symbology codes
        // chosen in configureEncoder.
        barcodeType = 16;
    }

    /**
     * Apply MSI specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);

        // Each checksum option is expressed as its own symbology code rather than as a separate
        // encoder flag.
        if (checksumType == CHECKSUM_AUTO) {
            encoder.setSymbology(31);
        }
        else if (checksumType == CHECKSUM_10) {
            encoder.setSymbology(32);
        }
        else if (checksumType == CHECKSUM_11) {
            encoder.setSymbology(33);
        }
        else if (checksumType == CHECKSUM_1010) {
            encoder.setSymbology(34);
        }
        else if (checksumType == CHECKSUM_1110) {
            encoder.setSymbology(35);
        }
        else {
            // Any checksumType outside 0 to 4, for example 7 from a request, falls back to the
            // same code as CHECKSUM_AUTO instead of failing.
            encoder.setSymbology(31);
        }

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

        // The value is stored as a raw int with no range check. Values outside the CHECKSUM_
        // constants end up in the fallback branch of configureEncoder.
        if (request.getParameter("CHECKSUM-TYPE") != null) {
            checksumType = Integer.parseInt(request
                    .getParameter("CHECKSUM-TYPE"));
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

        if (parameterMap.get("CHECKSUM-TYPE") != null) {
            checksumType = Integer.parseInt((String) parameterMap
                    .get("CHECKSUM-TYPE"));
        }

    }

    /**
     * Get the check digit option.
     *
     * @return an int
     */
    public int getChecksumType() {
        return checksumType;
    }

    /**
     * Set the checksum type (auto, or with checksum).
     *
     * @param checksumType
     *            an int
     */
    public void setChecksumType(int checksumType) {
        // Any int is accepted. Values other than the CHECKSUM_ constants encode the same as
        // CHECKSUM_AUTO.
        this.checksumType = checksumType;
    }

}
