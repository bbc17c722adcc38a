package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;
import com.fennovex.barcode.servlet.ParamUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * DataMatrix two-dimensional barcode implementation.
 */
public class DataMatrix extends Abstract2DBarcode {
	/** Automatically select encoding method for generating the DataMatrix barcode. */
	public static final int M_AUTO = 0;	// Auto mode for encoding
	/** Select ASCII encoding method for generating the DataMatrix barcode */
	public static final int M_ASCII = 1;	// ASCII
	/** Select C40 encoding method for generating the DataMatrix barcode */
	public static final int M_C40 = 2;	// C40
	/** Select Text encoding method for generating the DataMatrix barcode */
	public static final int M_TEXT = 3;	// Text
	/** Select X12 encoding method for generating the DataMatrix barcode */
	public static final int M_X12 = 4;	// X12
	/** Select EDIFACT encoding method for generating the DataMatrix barcode */
	public static final int M_EDIFACT = 5;	// EDIFACT
	/** Select BASE256 encoding method for generating the DataMatrix barcode */
	public static final int M_BASE256 = 6;	// BASE256
	/** Select Customer encoding method for generating the DataMatrix barcode */
	public static final int M_CUSTOMER = 7;	// Customer
	
	/** Select 10x10 format for generating the DataMatrix barcode */
	public static final int F_10X10 = 0;
	/** Select 12x12 format for generating the DataMatrix barcode */
	public static final int F_12X12 = 1;
	/** Select 14x14 format for generating the DataMatrix barcode */
	public static final int F_14X14 = 2;
	/** Select 16x16 format for generating the DataMatrix barcode */
	public static final int F_16X16 = 3;
	/** Select 18x18 format for generating the DataMatrix barcode */
	public static final int F_18X18 = 4;
	/** Select 20x20 format for generating the DataMatrix barcode */
	public static final int F_20X20 = 5;
	/** Select 22x22 format for generating the DataMatrix barcode */
	public static final int F_22X22 = 6;
	/** Select 24x24 format for generating the DataMatrix barcode */
	public static final int F_24X24 = 7;
	/** Select 26x26 format for generating the DataMatrix barcode */
	public static final int F_26X26 = 8;
	/** Select 32x32 format for generating the DataMatrix barcode */
	public static final int F_32X32 = 9;
	/** Select 36x36 format for generating the DataMatrix barcode */
	public static final int F_36X36 = 10;
	/** Select 40x40 format for generating the DataMatrix barcode */
	public static final int F_40X40 = 11;
	/** Select 44x44 format for generating the DataMatrix barcode */
	public static final int F_44X44 = 12;
	/** Select 48x48 format for generating the DataMatrix barcode */
	public static final int F_48X48 = 13;
	/** Select 52x52 format for generating the DataMatrix barcode */
	public static final int F_52X52 = 14;
	/** Select 64x64 format for generating the DataMatrix barcode */
	public static final int F_64X64 = 15;
	/** Select 72x72 format for generating the DataMatrix barcode */
	public static final int F_72X72 = 16;
	/** Select 80x80 format for generating the DataMatrix barcode */
	public static final int F_80X80 = 17;
	/** Select 88x88 format for generating the DataMatrix barcode */
	public static final int F_88X88 = 18;
	/** Select 96x96 format for generating the DataMatrix barcode */
	public static final int F_96X96 = 19;
	/** Select 104x104 format for generating the DataMatrix barcode */
	public static final int F_104X104 = 20;
	/** Select 120x120 format for generating the DataMatrix barcode */
	public static final int F_120X120 = 21;
	/** Select 132x132 format for generating the DataMatrix barcode */
	public static final int F_132X132 = 22;
	/** Select 144x144 format for generating the DataMatrix barcode */
	public static final int F_144X144 = 23;
	/** Select 8x18 format for generating the DataMatrix barcode */
	public static final int F_8X18 = 24;
	/** Select 8x32 format for generating the DataMatrix barcode */
	public static final int F_8X32 = 25;
	/** Select 12x26 format for generating the DataMatrix barcode */
	public static final int F_12X26 = 26;
	/** Select 12x36 format for generating the DataMatrix barcode */
	public static final int F_12X36 = 27;
	/** Select 16x36 format for generating the DataMatrix barcode */
	public static final int F_16X36 = 28;
	/** Select 16x48 format for generating the DataMatrix barcode */
	public static final int F_16X48 = 29;
	
	/**
	 * Expected to hold an M_ constant, 0–7. setDataMode and the parsers store any int unchecked.
	 */
	private int dataMode;
	/**
	 * Expected to hold an F_ constant. Values 0–23 are square sizes in ascending order from 10x10
	 * to 144x144, and 24–29 are the rectangular sizes from 8x18 to 16x48. Any int is stored
	 * unchecked.
	 */
	private int formatMode;
	private int fnc1Mode;
	private int applicationIndicator;
	/**
	 * fileId, symbolIndex and symbolCount describe a Structured Append set. They default to 0 and
	 * are sent to the encoder whether or not structuredAppend is on.
	 */
	private int fileId;
	private int symbolIndex;
	private int symbolCount;
	private boolean structuredAppend;
	
	/**
	 * Default constructor
	 */
	public DataMatrix() {
		// Defaults are automatic data mode, 10x10 format, no Structured Append, and FNC1 mode and
		// AI both 0.
		super();
		dataMode = M_AUTO;
		formatMode = F_10X10;
		structuredAppend = false;
		symbolCount = 0;
		symbolIndex = 0;
		fileId = 0;
		fnc1Mode = 0;
		applicationIndicator = 0;
	}

	/**
	 * Pass this barcode's settings to the encoder
	 * @param encoder the encoder
	 */	
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);				
		// Symbology 102 selects DataMatrix in the encoder, and the other settings follow it.
		encoder.setSymbology(102);
		encoder.setDataMode(dataMode);
		encoder.setFormatMode(formatMode);		
		encoder.setStructuredAppend(structuredAppend);
		encoder.setSymbolCount(symbolCount);
		encoder.setSymbolIndex(symbolIndex);
		encoder.setFileId(fileId);
		encoder.setFnc1Mode(fnc1Mode);
		encoder.setApplicationIndicator(applicationIndicator);
	}
	
	
	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the arguments:
	 * <li>DATA-MODE</li>
	 * <li>FORMAT-MODE</li>
	 * <li>STRUCTURE-APPEND</li>
	 * <li>SYMBOL-COUNT</li>
	 * <li>SYMBOL-INDEX</li>
	 * <li>FILE-ID</li>
	 * <li>FNC1MODE</li>
	 * <li>AI</li>
	 * 
	 * @param request the HTTP request
	 */
	@Override
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		super.constructBarcodeSettingFromServlet(request);
		// Each key is optional, and an absent key keeps the current value. Keys are read in this
		// order, and the first empty or non-numeric number throws NumberFormatException with the
		// earlier fields already updated.
		if(request.getParameter("DATA-MODE")!=null)
			dataMode = Integer.parseInt(request.getParameter("DATA-MODE"));
		if(request.getParameter("FORMAT-MODE")!=null)
			formatMode = Integer.parseInt(request.getParameter("FORMAT-MODE"));
		// The key is spelled STRUCTURE-APPEND, not STRUCTURED-APPEND.
		if(request.getParameter("STRUCTURE-APPEND")!=null)
			structuredAppend = ParamUtil.convertBoolean(request.getParameter("STRUCTURE-APPEND"), false);
		// SYMBOL-COUNT, SYMBOL-INDEX and FILE-ID are parsed even when STRUCTURE-APPEND is absent
		// or false.
		if(request.getParameter("SYMBOL-COUNT")!=null)
			symbolCount = Integer.parseInt(request.getParameter("SYMBOL-COUNT"));
		if(request.getParameter("SYMBOL-INDEX")!=null)
			symbolIndex = Integer.parseInt(request.getParameter("SYMBOL-INDEX"));
		if(request.getParameter("FILE-ID")!=null)
			fileId = Integer.parseInt(request.getParameter("FILE-ID"));
		if(request.getParameter("FNC1MODE")!=null)
			fnc1Mode = Integer.parseInt(request.getParameter("FNC1MODE"));
		if(request.getParameter("AI")!=null)
			applicationIndicator = Integer.parseInt(request.getParameter("AI"));
	}
	
	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the arguments:
	 * <li>DATA-MODE</li>
	 * <li>FORMAT-MODE</li>
	 * <li>STRUCTURE-APPEND</li>
	 * <li>SYMBOL-COUNT</li>
	 * <li>SYMBOL-INDEX</li>
	 * <li>FILE-ID</li>
	 * <li>FNC1MODE</li>
	 * <li>AI</li>
	 * 
	 * @param properties report properties
	 */
	@Override
	public void constructBarcodeSettingFromIReport(Map properties){
		super.constructBarcodeSettingFromIReport(properties);
		// Values are cast to String, so a value of any other type throws ClassCastException.
		if(properties.get("DATA-MODE")!=null)
			dataMode = Integer.parseInt((String)properties.get("DATA-MODE"));
		if(properties.get("FORMAT-MODE")!=null)
			formatMode = Integer.parseInt((String)properties.get("FORMAT-MODE"));
		// Uses the same keys as the servlet form, including the STRUCTURE-APPEND spelling.
		if(properties.get("STRUCTURE-APPEND")!=null)
			structuredAppend = ParamUtil.convertBoolean((String)properties.get("STRUCTURE-APPEND"), false);
		if(properties.get("SYMBOL-COUNT")!=null)
			symbolCount = Integer.parseInt((String)properties.get("SYMBOL-COUNT"));
		if(properties.get("SYMBOL-INDEX")!=null)
			symbolIndex = Integer.parseInt((String)properties.get("SYMBOL-INDEX"));
		if(properties.get("FILE-ID")!=null)
			fileId = Integer.parseInt((String)properties.get("FILE-ID"));	
		if(properties.get("FNC1MODE")!=null)
			fnc1Mode = Integer.parseInt((String)properties.get("FNC1MODE"));
		if(properties.get("AI")!=null)
			applicationIndicator = Integer.parseInt((String)properties.get("AI"));
	}
	
    /**
     * Retrieves the data mode for generating the DataMatrix barcode. 
     * @return M_AUTO | M_ASCII | M_C40 | M_TEXT | M_X12 | M_EDIFACT | M_BASE256 | M_CUSTOMER
     * @see  #setDataMode(int)
     */
	public int getDataMode() {
		return dataMode;
	}

    /**
     * Set the data mode for generating the DataMatrix barcode. 
     * @param dataMode M_AUTO | M_ASCII | M_C40 | M_TEXT | M_X12 | M_EDIFACT | M_BASE256 | M_CUSTOMER
     * @see  #getDataMode()
     */
	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

    /**
     * Retrieves the file identifier for generating the Structured Append wrapper barcodes. 
     * @return the file identifier
     * @see  #setFileID(int)
     */
	public int getFileID() {
		// The accessor pair is spelled FileID while the field and the parameter key use fileId and
		// FILE-ID.
		return fileId;
	}

    /**
     * Set the file identifier for generating the Structured Append wrapper barcodes. 
     * @param fileID the file identifier
     * @see  #getFileID()
     */
	public void setFileID(int fileID) {
		this.fileId = fileID;
	}

    /**
     * Retrieves the format mode for generating the DataMatrix barcode. 
     * @return F_10X10 | F_12X12 | F_14X14 | F_16X16 | F_18X18 | F_20X20 | F_22X22 | F_24X24 
     * | F_26X26 | F_32X32 | F_36X36 | F_40X40 | F_44X44 | F_48X48 | F_52X52 | F_64X64 
     * | F_72X72 | F_80X80 | F_88X88 | F_96X96 | F_104X104 | F_120X120 | F_132X132 | F_144X144 
     * | F_8X18 | F_8X32 | F_12X26 | F_12X36 | F_16X36 | F_16X48
     * @see  #setFormatMode(int)
     */
	public int getFormatMode() {
		return formatMode;
	}

    /**
     * Set the format mode for generating the DataMatrix barcode. 
     * @param formatMode F_10X10 | F_12X12 | F_14X14 | F_16X16 | F_18X18 | F_20X20 | F_22X22 | F_24X24 
     * | F_26X26 | F_32X32 | F_36X36 | F_40X40 | F_44X44 | F_48X48 | F_52X52 | F_64X64 
     * | F_72X72 | F_80X80 | F_88X88 | F_96X96 | F_104X104 | F_120X120 | F_132X132 | F_144X144 
     * | F_8X18 | F_8X32 | F_12X26 | F_12X36 | F_16X36 | F_16X48
     * @see  #getFormatMode()
     */
	public void setFormatMode(int formatMode) {
		// Any int is stored here; the value only reaches the encoder in configureEncoder.
		this.formatMode = formatMode;
	}

    /** 
     * Determines whether to generate the Structured Append wrapper barcodes or not. 
     * @return true if to generate the Structured Append wrapper barcodes
     * @see #setStructuredAppend(boolean)
     */
	public boolean isStructuredAppend() {
		return structuredAppend;
	}

    /** 
     * Set whether to generate the Structured Append wrapper barcodes or not
     * @param structuredAppend true if to generate the Structured Append wrapper barcodes
     * @see #isStructuredAppend()
     */
	public void setStructuredAppend(boolean structuredAppend) {
		this.structuredAppend = structuredAppend;
	}

    /**
     * Retrieves the symbol count for generating the Structured Append wrapper barcodes. 
     * @return the symbol count
     * @see  #setSymbolCount(int)
     */
	public int getSymbolCount() {
		return symbolCount;
	}

    /**
     * Set the symbol count for generating the Structured Append wrapper barcodes. 
     * @param symbolCount the symbol count
     * @see  #getSymbolCount()
     */
	public void setSymbolCount(int symbolCount) {
		// Nothing ties symbolCount to symbolIndex, so index 5 with count 2 is stored as given.
		this.symbolCount = symbolCount;
	}

    /**
     * Retrieves the index of symbol for generating the Structured Append wrapper barcodes. 
     * @return an integer value. Default is 0.
     * @see  #setSymbolIndex(int)
     */
	public int getSymbolIndex() {
		return symbolIndex;
	}

    /**
     * Set the index of symbol for generating the Structured Append wrapper barcodes. 
     * @param symbolIndex an integer value. Default is 0.
     * @see  #getSymbolIndex()
     */
	public void setSymbolIndex(int symbolIndex) {
		this.symbolIndex = symbolIndex;
	}

	public int getApplicationIndicator() {
		return applicationIndicator;
	}

	public void setApplicationIndicator(int applicationIndicator) {
		this.applicationIndicator = applicationIndicator;
	}

	public int getFnc1Mode() {
		return fnc1Mode;
	}

	public void setFnc1Mode(int fnc1Mode) {
		this.fnc1Mode = fnc1Mode;
	}
	
}
