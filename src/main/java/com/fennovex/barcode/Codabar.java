package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Codabar linear barcode.
 * Component ID: 0
 */
public class Codabar extends AbstractLinear {	
	/** Default value of start character for Codabar barcode*/
	public static char DEFAULT_START_CHAR = 'A';

	/** Default value of stop character for Codabar barcode*/
	public static char DEFAULT_STOP_CHAR = 'A';

	/**
	 * Start and stop characters are kept to 'A'–'D'. The check is case-sensitive, so 'a' is
	 * replaced by the default.
	 */
	private char startChar;
	private char stopChar;
	/**
	 * Passed to the encoder through setN. It defaults to 2 and is never range-checked.
	 */
	private float n;

	/**
	 * Default constructor
	 */
	public Codabar() {
		super();
		barcodeType = 0;
		// The defaults are copied here without the setter's check.
		startChar = DEFAULT_START_CHAR;
		stopChar = DEFAULT_STOP_CHAR;
		n = 2;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(0);
		// Repeats the setter's check before the value reaches the encoder. An invalid character is
		// also overwritten with the default in the field itself.
		if(startChar != 'A' && startChar != 'B' && startChar != 'C' && startChar != 'D') 
			startChar = DEFAULT_START_CHAR;
		encoder.setStartChar(startChar);
		if(stopChar != 'A' && stopChar != 'B' && stopChar != 'C' && stopChar != 'D') 
			stopChar = DEFAULT_STOP_CHAR;
		encoder.setStopChar(stopChar);
		encoder.setN(n);
	}

	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the arguments:
	 * <li>START-CHAR</li>
	 * <li>STOP-CHAR</li>
	 * <li>N</li>
	 * 
	 * @param request the HTTP request
	 */
	@Override
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		super.constructBarcodeSettingFromServlet(request);
		// Only the first character of START-CHAR or STOP-CHAR is used, e.g. "BX" gives 'B'. An
		// empty value leaves the current character.
		if(request.getParameter("START-CHAR")!=null && request.getParameter("START-CHAR").length()>0)
			setStartChar(request.getParameter("START-CHAR").charAt(0));
		if(request.getParameter("STOP-CHAR")!=null && request.getParameter("STOP-CHAR").length()>0)
			setStopChar(request.getParameter("STOP-CHAR").charAt(0));
		// Unlike the character keys, an empty N is not skipped. Float.parseFloat throws
		// NumberFormatException on "" or any non-numeric text.
		if(request.getParameter("N")!=null)
			n = Float.parseFloat(request.getParameter("N"));			    
	}
	
	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the arguments:
	 * <li>START-CHAR</li>
	 * <li>STOP-CHAR</li>
	 * <li>N</li>
	 * 
	 * @param properties report properties
	 */
	@Override
	public void constructBarcodeSettingFromIReport(Map properties){
		super.constructBarcodeSettingFromIReport(properties);
		// Map values are cast to String, so a value of any other type throws ClassCastException.
		if(properties.get("START-CHAR")!=null && ((String)properties.get("START-CHAR")).length()>0)
			setStartChar(((String)properties.get("START-CHAR")).charAt(0));
		if(properties.get("STOP-CHAR")!=null && ((String)properties.get("STOP-CHAR")).length()>0)
			setStopChar(((String)properties.get("STOP-CHAR")).charAt(0));
		if(properties.get("N")!=null)
			n = Float.parseFloat((String)properties.get("N"));	
	}
	   
    /**
     * Get the <strong>character</strong> that indicates the start of Codabar barcode.
     * <p>The default value of start character for Codabar barcode is DEFAULT_START_CHAR='A'
     * @return the start character of Codabar barcode 
     */
	public char getStartChar() {
		return startChar;
	}
	
    /**
     * Set the <strong>character</strong> that indicates the start of Codabar barcode
     * @param startChar start character. 
     *     Must be one of ('A', 'B', 'C', 'D'). 
     *     Otherwise, it is set to DEFAULT_START_CHAR='A'.
     */
	public void setStartChar(char startChar) {
		// Any character outside 'A'–'D' is stored as DEFAULT_START_CHAR, e.g. 'E' becomes 'A'.
		if(startChar != 'A' && startChar != 'B' && startChar != 'C' && startChar != 'D') 
			startChar = DEFAULT_START_CHAR;
		this.startChar = startChar;
	}

    /**
     * Get the <strong>character</strong> that indicates the stop of Codabar barcode.
     * <p>The default value of stop character for Codabar barcode is DEFAULT_STOP_CHAR='A'    
     * @return the stop character of Codabar barcode
     */
	public char getStopChar() {
		return stopChar;
	}
	
    /**
     * Set the <strong>character</strong> that indicates the stop of Codabar barcode
     * @param stopChar stop character. 
     *     Must be one of ('A', 'B', 'C', 'D'). 
     *     Otherwise, it is set to DEFAULT_STOP_CHAR='A'.
     */
	public void setStopChar(char stopChar) {
		if(stopChar != 'A' && stopChar != 'B' && stopChar != 'C' && stopChar != 'D') 
			stopChar = DEFAULT_STOP_CHAR;
		this.stopChar = stopChar;
	}

	public float getN(){
		return n;
	}
	
	public void setN(float n){
		this.n = n;
	}
}
