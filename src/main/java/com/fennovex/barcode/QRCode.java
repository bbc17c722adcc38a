package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;
import com.fennovex.barcode.servlet.ParamUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A QRCode barcode implementation.
 *
 */
public class QRCode extends Abstract2DBarcode {

    /**
     * Automatic compaction mode selection.
     */
    public final static int M_AUTO = 0;
    /**
     * Alphanumeric compaction mode.
     */
    public final static int M_ALPHANUMERIC = 1;
    /**
     * Byte/binary compaction mode.
     */
    public final static int M_BYTE = 2;
    /**
     * Numeric compaction mode.
     */
    public final static int M_NUMERIC = 3;
    /**
     * Kanji compaction mode.
     */
    public final static int M_KANJI = 4;
    /**
     * Custom compaction mode.
     */
    public final static int M_CUSTOMER = 5;

    /*
     * Error correction levels
     */
    /**
     * Error correction level L. Recover 7% data.
     */
    public static int ECL_L = 0;
    /**
     * Error correction level M. Recover 15% data.
     */
    public static int ECL_M = 1;
    /**
     * Error correction level Q. Recover 25% data.
     */
    public static int ECL_Q = 2;
    /**
     * Error correction level H. Recover 30% data.
     */
    public static int ECL_H = 3;

    /**
     * Identifying first-position FNC1-enabled symbols.
     */
    public final static int FNC1_1ST_POS = 1;

    /**
     * Identifying second-position FNC1-enabled symbols.
     */
    public final static int FNC1_2ND_POS = 2;

    /**
     * A value of -1 must be used for symbols that do not make use of an 'Extended
     * Channel Interpretation'.
     */
    public final static int ECI_UNSPECIFIED = -1;

    /**
     * Largest valid ECI value.
     */
    public final static int ECI_MAX_VALUE = 999999;

    /**
     * Default ECI assignment value.
     */
    public final static int ECI_DEFAULT = 3;

    /**
     * Compaction data type identifier. It controls the way the bar codes are
     * encoded, namely the mode of compaction. The value should be one of the
     * M_ values defined above. The default value is M_AUTO.
     */
    private int dataMode = M_AUTO;

    /**
     * Error Correction Level. The value should be one of the ECL_ values
     * defined above. The default value is ECL_L.
     */
    private int ecl = QRCode.ECL_L;

    /**
     * Extended Channel Interpretation.
     */
    private int eci = ECI_DEFAULT;

    /**
     * FNC1 mode, for compatibility with GS1 data.
     */
    private int fnc1Mode = 0;

    /**
     * The Application Indicator (AI). The default value is 0.
     */
    private int applicationIndicator = 0;

    /*
     * Structured append feature
     */
    /**
     * Structured append flag: whether the data is split across a sequence of
     * symbols.
     */
    private boolean structuredAppend = false;
    /**
     * The total number of symbols in the sequence.
     */
    private int symbolCount = 0;
    /**
     * The position of the barcode in the sequence. Starting from 0.
     */
    private int symbolIndex = 0;
    /**
     * The parity of the whole symbol.
     */
    private int parity = 0;
    /**
     * The barcode version. Version may be 1-40.
     */
    private int version = 1;

    /**
     * Create a default QRCode object.
     */
    public QRCode() {
        super();
    }

    /**
     * Apply QRCode specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);

        encoder.setSymbology(103); // for QRCode
        // Every field is sent on each call, including symbolCount, symbolIndex and parity while
        // structuredAppend is false.
        encoder.setDataMode(dataMode);
        encoder.setEcl(ecl);
        encoder.setStructuredAppend(structuredAppend);
        encoder.setSymbolCount(symbolCount);
        encoder.setSymbolIndex(symbolIndex);
        encoder.setParity(parity);
        // Version is passed as stored, default 1. No clamp to 1 to 40 is applied here.
        encoder.setVersion(version);
        // eci defaults to ECI_DEFAULT, 3, not ECI_UNSPECIFIED. So -1 must be set explicitly,
        // through ECI or setEci, for a symbol without an ECI.
        encoder.setEci(eci);
        // The default 0 matches neither FNC1_1ST_POS (1) nor FNC1_2ND_POS (2).
        encoder.setFnc1Mode(fnc1Mode);
        encoder.setApplicationIndicator(applicationIndicator);
    }

    /**
     * Initiate the QRCode parameters from HttpServletRequest.
     *
     * @param request
     *            an instance of HttpServletRequest
     */
    @Override
    public void constructBarcodeSettingFromServlet(HttpServletRequest request) {
        super.constructBarcodeSettingFromServlet(request);

        // Fields are updated in order. A NumberFormatException part way leaves earlier fields
        // changed and later ones untouched.
        if (request.getParameter("DATA-MODE") != null) {
            dataMode = Integer.parseInt(request.getParameter("DATA-MODE"));
        }
        if (request.getParameter("ECL") != null) {
            // ECL takes the numeric level, 0 to 3 for L to H. For example, ECL=3 selects the value
            // of ECL_H.
            ecl = Integer.parseInt(request.getParameter("ECL"));
        }
        // The key is spelled STRUCTURE-APPEND, so a parameter named after the field is ignored.
        if (request.getParameter("STRUCTURE-APPEND") != null) {
            structuredAppend = ParamUtil.convertBoolean(request
                    .getParameter("STRUCTURE-APPEND"), false);
        }
        if (request.getParameter("SYMBOL-COUNT") != null) {
            symbolCount = Integer.parseInt(request.getParameter("SYMBOL-COUNT"));
        }
        if (request.getParameter("SYMBOL-INDEX") != null) {
            symbolIndex = Integer.parseInt(request.getParameter("SYMBOL-INDEX"));
        }
        if (request.getParameter("PARITY") != null) {
            parity = Integer.parseInt(request.getParameter("PARITY"));
        }
        if (request.getParameter("VERSION") != null) {
            version = Integer.parseInt(request.getParameter("VERSION"));
        }
        // The value is not checked against ECI_MAX_VALUE or ECI_UNSPECIFIED here.
        if (request.getParameter("ECI") != null) {
            eci = Integer.parseInt(request.getParameter("ECI"));
        }
        // This key has no hyphen, unlike most others read here.
        if (request.getParameter("FNC1MODE") != null) {
            fnc1Mode = Integer.parseInt(request.getParameter("FNC1MODE"));
        }
        // The short key AI sets applicationIndicator.
        if (request.getParameter("AI") != null) {
            applicationIndicator = Integer.parseInt(request.getParameter("AI"));
        }

    }

    /**
     * Initiate the QRCode parameters from a Map. It will be used by iReport
     * plug-in.
     *
     * @param parameterMap
     *            a Map
     */
    @Override
    public void constructBarcodeSettingFromIReport(Map parameterMap) {
        super.constructBarcodeSettingFromIReport(parameterMap);

        // Uses the same keys as the servlet method. A key added to only one of the two is ignored
        // by the other path.
        if (parameterMap.get("DATA-MODE") != null) {
            // Each entry is cast to String; a non-String value throws ClassCastException.
            dataMode = Integer.parseInt((String) parameterMap.get("DATA-MODE"));
        }
        if (parameterMap.get("ECL") != null) {
            ecl = Integer.parseInt((String) parameterMap.get("ECL"));
        }
        if (parameterMap.get("STRUCTURE-APPEND") != null) {
            structuredAppend = ParamUtil.convertBoolean((String) parameterMap
                    .get("STRUCTURE-APPEND"), false);
        }
        if (parameterMap.get("SYMBOL-COUNT") != null) {
            symbolCount = Integer.parseInt((String) parameterMap
                    .get("SYMBOL-COUNT"));
        }
        if (parameterMap.get("SYMBOL-INDEX") != null) {
            symbolIndex = Integer.parseInt((String) parameterMap
                    .get("SYMBOL-INDEX"));
        }
        if (parameterMap.get("PARITY") != null) {
            parity = Integer.parseInt((String) parameterMap.get("PARITY"));
        }
        if (parameterMap.get("VERSION") != null) {
            version = Integer.parseInt((String) parameterMap.get("VERSION"));
        }
        if (parameterMap.get("ECI") != null) {
            // No range check is applied against ECI_MAX_VALUE.
            eci = Integer.parseInt((String) parameterMap.get("ECI"));
        }
        if (parameterMap.get("FNC1MODE") != null) {
            fnc1Mode = Integer.parseInt((String) parameterMap.get("FNC1MODE"));
        }
        if (parameterMap.get("AI") != null) {
            applicationIndicator = Integer.parseInt((String) parameterMap
                    .get("AI"));
        }

    }

    /**
     * Get the data mode.
     *
     * @return an int
     */
    public int getDataMode() {
        return dataMode;
    }

    /**
     * Set the data mode. Data mode can be one of M_AUTO, M_ALPHANUMERIC, M_BYTE,
     * M_NUMERIC, and M_KANJI.
     *
     * @param dataMode
     *            an int
     */
    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    /**
     * Get the error correction level.
     *
     * @return an int
     */
    public int getEcl() {
        return ecl;
    }

    /**
     * Set the error correction level.
     *
     * @param ecl
     *            an int
     */
    public void setEcl(int ecl) {
        this.ecl = ecl;
    }

    /**
     * Get whether the symbol uses structure append.
     *
     * @return a boolean
     */
    public boolean isStructuredAppend() {
        return structuredAppend;
    }

    /**
     * Set whether the symbol uses structure append.
     *
     * @param structuredAppend
     *            a boolean
     */
    public void setStructuredAppend(boolean structuredAppend) {
        this.structuredAppend = structuredAppend;
    }

    /**
     * Get the barcode parity.
     *
     * @return an int
     */
    public int getParity() {
        return parity;
    }

    /**
     * Set the barcode parity.
     *
     * @param parity
     *            an int
     */
    public void setParity(int parity) {
        this.parity = parity;
    }

    /**
     * Get the number of barcode symbols to be chained together using structure
     * append.
     *
     * @return an int
     */
    public int getSymbolCount() {
        return symbolCount;
    }

    /**
     * Set the number of barcode symbols to be chained together using structure
     * append.
     *
     * @param symbolCount
     *            an int
     */
    public void setSymbolCount(int symbolCount) {
        this.symbolCount = symbolCount;
    }

    /**
     * Get the index of the symbol among other symbols.
     *
     * @return an int
     */
    public int getSymbolIndex() {
        return symbolIndex;
    }

    /**
     * Set the index of the symbol among other symbols.
     *
     * @param symbolIndex
     *            an int
     */
    public void setSymbolIndex(int symbolIndex) {
        this.symbolIndex = symbolIndex;
    }

    /**
     * Get the version of QR code.
     *
     * @return an int
     */
    public int getVersion() {
        return version;
    }

    /**
     * Set the version of QR code. Version should be between 1 and 40.
     *
     * @param version
     *            an int
     */
    public void setVersion(int version) {
        // The value is stored without range checking and sent to the encoder as is.
        this.version = version;
    }

    /**
     * Get the ECI (Extended Channel Interpretation) value of the barcode.
     *
     * @return an int
     */
    public int getEci() {
        return eci;
    }

    /**
     * Set the ECI (Extended Channel Interpretation) value of the barcode.
     *
     * @param eci
     *            an int
     */
    public void setEci(int eci) {
        // Any int is stored. ECI_MAX_VALUE and ECI_UNSPECIFIED are not enforced here.
        this.eci = eci;
    }

    /**
     * Get the application indicator (AI).
     *
     * @return an int
     */
    public int getApplicationIndicator() {
        return applicationIndicator;
    }

    /**
     * Set the application indicator value (AI).
     *
     * @param applicationIndicator
     *            an int
     */
    public void setApplicationIndicator(int applicationIndicator) {
        this.applicationIndicator = applicationIndicator;
    }

    /**
     * Get FNC1 mode value.
     *
     * @return an int
     */
    public int getFnc1Mode() {
        return fnc1Mode;
    }

    /**
     * Set the format of the barcode to be compatible with GS1 specification
     * (FNC1).
     *
     * @param fnc1Mode
     *            an int
     */
    public void setFnc1Mode(int fnc1Mode) {
        // The value 1 matches FNC1_1ST_POS and 2 matches FNC1_2ND_POS. Other ints are stored as
        // given.
        this.fnc1Mode = fnc1Mode;
    }

}
