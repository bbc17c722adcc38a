package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;
import com.fennovex.barcode.servlet.ParamUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A PDF417 barcode implementation.
 *
 */
public class PDF417 extends Abstract2DBarcode {

    /**
     * Automatic mode selection.
     */
    public final static int M_AUTO = 0;
    /**
     * Text/alphanumeric compaction mode.
     */
    public final static int M_TEXT = 1;
    /**
     * Byte/binary compaction mode.
     */
    public final static int M_BYTE = 2;
    /**
     * Numeric compaction mode.
     */
    public final static int M_NUMERIC = 3;
    /**
     * Custom compaction mode.
     */
    public final static int M_CUSTOMER = 4;

    /**
     * Error correction level 0.
     */
    public final static int ECL_0 = 0;
    /**
     * Error correction level 1.
     */
    public final static int ECL_1 = 1;
    /**
     * Error correction level 2.
     */
    public final static int ECL_2 = 2;
    /**
     * Error correction level 3.
     */
    public final static int ECL_3 = 3;
    /**
     * Error correction level 4.
     */
    public final static int ECL_4 = 4;
    /**
     * Error correction level 5.
     */
    public final static int ECL_5 = 5;
    /**
     * Error correction level 6.
     */
    public final static int ECL_6 = 6;
    /**
     * Error correction level 7.
     */
    public final static int ECL_7 = 7;
    /**
     * Error correction level 8.
     */
    public final static int ECL_8 = 8;

    /**
     * The compaction mode. The default is M_TEXT.
     */
    private int dataMode = M_TEXT;
    /**
     * Error correction level. Default is level 2.
     */
    private int ecl = ECL_2;
    /**
     * The number of rows in the symbol. The default is 3 rows.
     */
    private int rowCount = 3;
    /**
     * The number of columns in the symbol. The default is 5 columns.
     */
    private int columnCount = 5;
    /**
     * PDF417 truncation flag. False (default) indicates standard PDF417; true
     * indicates truncated PDF417.
     */
    private boolean truncated = false;
    /**
     * Macro PDF417 control block. True when encoding a macro PDF file, false
     * otherwise.
     */
    private boolean macro = false;
    /**
     * Macro PDF417 control block. Current index for this macro segment,
     * starting from 0.
     */
    private int macroSegmentIndex = 0;
    /**
     * Macro PDF417 control block. The total number of macro segments for the
     * whole PDF file.
     */
    private int macroSegmentCount = 0;
    /**
     * Macro PDF417 control block. The file index for this PDF file. This number
     * must be the same for all of the macro segments that make up the PDF file.
     * It is not sequential number.
     */
    private int macroFileIndex = 0;

    /**
     * Horizontal to vertical dimensional proportion. The measurements in this
     * class are with respect to x.
     */
    private float xtoYRatio = 0.3333333f;

    /**
     * Creates default PDF417 object.
     */
    public PDF417() {
        super();
    }

    /**
     * Apply PDF417 specific parameters to the encoder.
     *
     * @param encoder
     *            an <code>Encoder</code> object
     */
    @Override
    protected void configureEncoder(Encoder encoder) {
        super.configureEncoder(encoder);

        encoder.setSymbology(101); // PDF417
        // Every PDF417 field is sent on each call, including the macro segment values while macro
        // is false.
        encoder.setDataMode(dataMode);
        encoder.setEcl(ecl);
        encoder.setRowCount(rowCount);
        encoder.setColumnCount(columnCount);
        encoder.setTruncated(truncated);
        encoder.setMacro(macro);
        encoder.setMacroSegmentIndex(macroSegmentIndex);
        encoder.setMacroSegmentCount(macroSegmentCount);
        encoder.setMacroFileIndex(macroFileIndex);
        // Row height is moduleWidth divided by xtoYRatio. With moduleWidth 1 and the default
        // 0.3333333, the height is about 3.0, so each row is three modules tall. A ratio of 0
        // gives an infinite float height rather than an exception.
        encoder.setRowHeight(moduleWidth / xtoYRatio);
    }

    /**
     * Initiate the PDF417 parameters from HttpServletRequest.
     *
     * @param request
     *            an instance of HttpServletRequest
     */
    @Override
    public void constructBarcodeSettingFromServlet(HttpServletRequest request) {
        super.constructBarcodeSettingFromServlet(request);

        // Fields are updated one at a time. A NumberFormatException part way through leaves
        // earlier fields changed and later ones at their old values.
        if (request.getParameter("DATA-MODE") != null) {
            // The int is stored as given, with no check against the M_ constants.
            dataMode = Integer.parseInt(request.getParameter("DATA-MODE"));
        }
        if (request.getParameter("ECL") != null) {
            // ECL is stored as a raw int, with no check that it lies within ECL_0 to ECL_8.
            ecl = Integer.parseInt(request.getParameter("ECL"));
        }
        if (request.getParameter("ROW-COUNT") != null) {
            rowCount = Integer.parseInt(request.getParameter("ROW-COUNT"));
        }
        if (request.getParameter("COLUMN-COUNT") != null) {
            columnCount = Integer.parseInt(request.getParameter("COLUMN-COUNT"));
        }
        if (request.getParameter("TRUNCATED") != null) {
            truncated = ParamUtil.convertBoolean(request.getParameter("TRUNCATED"), false);
        }
        if (request.getParameter("MACRO") != null) {
            macro = ParamUtil.convertBoolean(request.getParameter("MACRO"), false);
        }
        // The macro segment values are read and stored whether or not MACRO is present or true.
        if (request.getParameter("MACRO-SEGMENT-INDEX") != null) {
            macroSegmentIndex = Integer
                    .parseInt(request.getParameter("MACRO-SEGMENT-INDEX"));
        }
        if (request.getParameter("MACRO-SEGMENT-COUNT") != null) {
            macroSegmentCount = Integer
                    .parseInt(request.getParameter("MACRO-SEGMENT-COUNT"));
        }
        if (request.getParameter("MACRO-FILE-INDEX") != null) {
            macroFileIndex = Integer
                    .parseInt(request.getParameter("MACRO-FILE-INDEX"));
        }
        // This ratio later divides moduleWidth, so 0 here yields an infinite row height and a
        // negative value yields a negative one.
        if (request.getParameter("X-Y-RATIO") != null) {
            xtoYRatio = Float.parseFloat(request.getParameter("X-Y-RATIO"));
        }

    }

    /**
     * Initiate the PDF417 parameters from a Map. It will be used by iReport
     * plug-in.
     *
     * @param parameterMap
     *            a Map
     */
    @Override
    public void constructBarcodeSettingFromIReport(Map parameterMap) {
        super.constructBarcodeSettingFromIReport(parameterMap);

        // Uses the same keys as constructBarcodeSettingFromServlet. A key added to only one of the
        // two methods is ignored by the other path.
        if (parameterMap.get("DATA-MODE") != null) {
            // Each entry is cast to String, so a non-String value throws ClassCastException. A
            // parse failure leaves earlier fields already updated.
            dataMode = Integer.parseInt((String) parameterMap.get("DATA-MODE"));
        }
        if (parameterMap.get("ECL") != null) {
            ecl = Integer.parseInt((String) parameterMap.get("ECL"));
        }
        if (parameterMap.get("ROW-COUNT") != null) {
            rowCount = Integer.parseInt((String) parameterMap.get("ROW-COUNT"));
        }
        if (parameterMap.get("COLUMN-COUNT") != null) {
            columnCount = Integer.parseInt((String) parameterMap
                    .get("COLUMN-COUNT"));
        }
        if (parameterMap.get("TRUNCATED") != null) {
            truncated = ParamUtil.convertBoolean(
                    (String) parameterMap.get("TRUNCATED"), false);
        }
        if (parameterMap.get("MACRO") != null) {
            macro = ParamUtil.convertBoolean((String) parameterMap.get("MACRO"), false);
        }
        if (parameterMap.get("MACRO-SEGMENT-INDEX") != null) {
            macroSegmentIndex = Integer.parseInt((String) parameterMap
                    .get("MACRO-SEGMENT-INDEX"));
        }
        if (parameterMap.get("MACRO-SEGMENT-COUNT") != null) {
            macroSegmentCount = Integer.parseInt((String) parameterMap
                    .get("MACRO-SEGMENT-COUNT"));
        }
        if (parameterMap.get("MACRO-FILE-INDEX") != null) {
            macroFileIndex = Integer.parseInt((String) parameterMap
                    .get("MACRO-FILE-INDEX"));
        }
        // The ratio divides moduleWidth in configureEncoder, so 0 gives an infinite row height.
        if (parameterMap.get("X-Y-RATIO") != null) {
            xtoYRatio = Float.parseFloat((String) parameterMap
                    .get("X-Y-RATIO"));
        }

    }

    /**
     * Get the column count in the symbol.
     *
     * @return an int
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Set the column count in the symbol.
     *
     * @param columnCount
     *            an int
     */
    public void setColumnCount(int columnCount) {
        // No range check is applied; the count is passed to the encoder as stored.
        this.columnCount = columnCount;
    }

    /**
     * Get the encoding mode.
     *
     * @return an int
     */
    public int getDataMode() {
        return dataMode;
    }

    /**
     * Set the encoding mode.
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
     * Get whether the barcode is encoded with PDF417 macro.
     *
     * @return a boolean
     */
    public boolean isMacro() {
        return macro;
    }

    /**
     * Set whether the barcode is encoded with PDF417 macro.
     *
     * @param macro
     *            a boolean
     */
    public void setMacro(boolean macro) {
        this.macro = macro;
    }

    /**
     * Get the file index for this PDF417 file. This number must be the same for
     * all macro segments that consist of a single PDF file.
     *
     * @return an int
     */
    public int getMacroFileIndex() {
        return macroFileIndex;
    }

    /**
     * Set the file index for this PDF417 file. This number must be the same for
     * all macro segments that consist of a single PDF file.
     *
     * @param macroFileIndex
     *            an int
     */
    public void setMacroFileIndex(int macroFileIndex) {
        this.macroFileIndex = macroFileIndex;
    }

    /**
     * Get the total number of macro segments for a single PDF file.
     *
     * @return an int
     */
    public int getMacroSegmentCount() {
        return macroSegmentCount;
    }

    /**
     * Set the total number of macro segments for a single PDF file.
     *
     * @param macroSegmentCount
     *            an int
     */
    public void setMacroSegmentCount(int macroSegmentCount) {
        this.macroSegmentCount = macroSegmentCount;
    }

    /**
     * Get the index for this PDF417 macro segment. Indexing must start from 0.
     *
     * @return an int
     */
    public int getMacroSegmentIndex() {
        return macroSegmentIndex;
    }

    /**
     * Set the index for this PDF417 macro segment. Indexing must start from 0.
     *
     * @param macroSegmentIndex
     *            an int
     */
    public void setMacroSegmentIndex(int macroSegmentIndex) {
        // The index is not checked against macroSegmentCount here.
        this.macroSegmentIndex = macroSegmentIndex;
    }

    /**
     * Get the row count in the symbol.
     *
     * @return an int
     */
    public int getRowCount() {
        return rowCount;
    }

    /**
     * Set the row count in the symbol.
     *
     * @param rowCount
     *            an int
     */
    public void setRowCount(int rowCount) {
        // No range check is applied; the count is passed to the encoder as stored.
        this.rowCount = rowCount;
    }

    /**
     * Get whether the symbol is converted from PDF417 to Truncated PDF417.
     *
     * @return a boolean
     */
    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Set whether the symbol is converted from PDF417 to Truncated PDF417.
     *
     * @param truncated
     *            a boolean
     */
    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    /**
     * Get the width:height proportion for a single symbol character.
     *
     * @return a float
     */
    public float getXtoYRatio() {
        return xtoYRatio;
    }

    /**
     * Set the width:height proportion for a single symbol character.
     *
     * @param xtoYRatio
     *            a float
     */
    public void setXtoYRatio(float xtoYRatio) {
        // The value is the divisor for row height: 0.5 with moduleWidth 2 gives a height of 4.
        this.xtoYRatio = xtoYRatio;
    }

}
