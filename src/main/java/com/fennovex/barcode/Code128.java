package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Barcode Code128 implementation.
 * Component ID: 12
 */
public class Code128 extends AbstractLinear {
	/** Automatically select code sets for generating the Code128 barcode. */
	public static final int SET_AUTO = 0;
	/** Select SET A for generating the Code128 barcode */
	public static final int SET_A = 1;
	/** Select SET B for generating the Code128 barcode */
	public static final int SET_B = 2;
	/** Select SET C for generating the Code128 barcode */
	public static final int SET_C = 3;

	/**
	 * Holds one of SET_AUTO to SET_C, but the setter and parsers store any int.
	 */
	private int codeSet;
	private int fnc1Mode;
	private int applicationIndicator; 
	
	/**
	 * Default constructor
	 */
	public Code128() {
		super();
		barcodeType = 12;
		codeSet = SET_AUTO;
		fnc1Mode = 0;
		applicationIndicator = 0;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// The code sets map to symbologies 22–25 in order. Any codeSet outside 0–3 is encoded as
		// 22, the same as SET_AUTO.
		if(codeSet == SET_AUTO)
			encoder.setSymbology(22);
		else if(codeSet == SET_A)
			encoder.setSymbology(23);
		else if(codeSet == SET_B)
			encoder.setSymbology(24);
		else if(codeSet == SET_C)
			encoder.setSymbology(25);
		else
			encoder.setSymbology(22);
		// fnc1Mode and applicationIndicator are passed through unchecked.
		encoder.setFnc1Mode(fnc1Mode);
		encoder.setApplicationIndicator(applicationIndicator);
	}
	
	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the arguments:
	 * <li>CODE-SET</li>
	 * <li>FNC1MODE</li>
	 * <li>AI</li>
	 * 
	 * @param request the HTTP request
	 */
	@Override
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		super.constructBarcodeSettingFromServlet(request);
		// Each key is optional, and an absent key keeps the current value. Integer.parseInt throws
		// NumberFormatException on empty or non-numeric text, and settings read before it stay
		// changed.
		if(request.getParameter("CODE-SET")!=null)
			codeSet = Integer.parseInt(request.getParameter("CODE-SET"));
		if(request.getParameter("FNC1MODE")!=null)
			fnc1Mode = Integer.parseInt(request.getParameter("FNC1MODE"));
		if(request.getParameter("AI")!=null)
			applicationIndicator = Integer.parseInt(request.getParameter("AI"));
	}

	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the arguments:
	 * <li>CODE-SET</li>
	 * <li>FNC1MODE</li>
	 * <li>AI</li>
	 * 
	 * @param properties report properties
	 */
	@Override
	public void constructBarcodeSettingFromIReport(Map properties){
		super.constructBarcodeSettingFromIReport(properties);
		// Values must be Strings; other types throw ClassCastException.
		if(properties.get("CODE-SET")!=null)
			codeSet = Integer.parseInt((String)properties.get("CODE-SET"));
		if(properties.get("FNC1MODE")!=null)
			fnc1Mode = Integer.parseInt((String)properties.get("FNC1MODE"));
		if(properties.get("AI")!=null)
			applicationIndicator = Integer.parseInt((String)properties.get("AI"));
	}
	
    /**
     * Retrieves the code set for generating the Code128 barcode. 
     * @return Code128.SET_AUTO or Code128.SET_A or Code128.SET_B or Code128.SET_C  
     * @see  #setCodeSet(int)
     */
	public int getCodeSet() {
		return codeSet;
	}

    /**
     * Set the code set for generating the Code128 barcode. 
     * @param codeSet Code128.SET_AUTO or Code128.SET_A or Code128.SET_B or Code128.SET_C
     * @see  #getCodeSet()
     */
	public void setCodeSet(int codeSet) {
		this.codeSet = codeSet;
	}

	public int getApplicationIndicator() {
		return applicationIndicator;
	}

	public void setApplicationIndicator(int indicator) {
		this.applicationIndicator = indicator;
	}

	public int getFnc1Mode() {
		return fnc1Mode;
	}

	public void setFnc1Mode(int fnc1Mode) {
		this.fnc1Mode = fnc1Mode;
	}
	
}
