package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;
import com.fennovex.barcode.servlet.ParamUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Code39 linear barcode 
 * Component ID: 2
 */
public class Code39 extends AbstractLinear {
	private boolean extension;
	/**
	 * i and n default to 1 and 2 and are forwarded through setI and setN without range checks.
	 */
	private float i;
	private float n;
	private boolean showStartStopInText;

	/**
	 * Default constructor
	 */
	public Code39() {
		super();
		barcodeType = 2;
		extension = false;
		i = 1f;
		n = 2;
		// The text shows the start and stop characters by default.
		showStartStopInText = true;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		// Extension selects symbology 4; plain Code39 uses 3.
		if(extension) 
			encoder.setSymbology(4);
		else 
			encoder.setSymbology(3);
		encoder.setI(i);
		encoder.setN(n);
		encoder.setShowStartStopInText(showStartStopInText);	
	}

	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the arguments:
	 * <li>EXTENSION</li>
	 * <li>I</li>
	 * <li>N</li>
	 * <li>SHOW-START-STOP-IN-TEXT</li>
	 * 
	 * @param request the HTTP request
	 */
	@Override
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		super.constructBarcodeSettingFromServlet(request);
		// ParamUtil.convertBoolean is only called when the parameter is present, so an absent key
		// leaves the field unchanged.
		if(request.getParameter("EXTENSION")!=null)
			extension = ParamUtil.convertBoolean(request.getParameter("EXTENSION"), false);
		if(request.getParameter("I")!=null)
			i = Float.parseFloat(request.getParameter("I"));
		if(request.getParameter("N")!=null)
			n = Float.parseFloat(request.getParameter("N"));	
		if(request.getParameter("SHOW-START-STOP-IN-TEXT")!=null)
			showStartStopInText = ParamUtil.convertBoolean(request.getParameter("SHOW-START-STOP-IN-TEXT"), true);	
	}

	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the arguments:
	 * <li>EXTENSION</li>
	 * <li>I</li>
	 * <li>N</li>
	 * <li>SHOW-START-STOP-IN-TEXT</li>
	 * 
	 * @param properties report properties
	 */
	@Override
	public void constructBarcodeSettingFromIReport(Map properties){
		super.constructBarcodeSettingFromIReport(properties);
		// Property values are cast to String, so any other type throws ClassCastException.
		if(properties.get("EXTENSION")!=null)
			extension = ParamUtil.convertBoolean((String)properties.get("EXTENSION"), false);
		if(properties.get("I")!=null)
			i = Float.parseFloat((String)properties.get("I"));
		if(properties.get("N")!=null)
			n = Float.parseFloat((String)properties.get("N"));	
		if(properties.get("SHOW-START-STOP-IN-TEXT")!=null)
			showStartStopInText = ParamUtil.convertBoolean((String)properties.get("SHOW-START-STOP-IN-TEXT"), true);	
	}
	
    /** 
     * Determines whether to encode barcode data with Code39 extension or not. 
     * @return true if encode barcode data with Code39 Extension. false if only encode barcode data with Code39.
     * @see #setExtension(boolean)
     */
	public boolean isExtension() {
		return extension;
	}

    /** 
     * Set whether to encode barcode data with Code39 extension
     * @param extension true if encode barcode data with Code39 Extension. false if only encode barcode data with Code39.
     * @see #isExtension()
     */
	public void setExtension(boolean extension) {
		this.extension = extension;
	}

    /** 
     * Get the I value for Code 39 barcode. 
     * <p>The default value is 1.0
     * @return the I value for Code 39 barcode.
     * @see #setI(float)
     */
	public float getI() {
		return i;
	}

    /** 
     * Set the I value for Code 39 barcode. 
     * @param i the I value for Code 39 barcode.
     * @see #getI()
     */
	public void setI(float i) {
		this.i = i;
	}

    /** 
     * Get the N value for Code 39 barcode. 
     * <p>The default value is 2.0
     * @return the N value for Code 39 barcode.
     * @see #setN(float)
     */
	public float getN() {
		return n;
	}

    /** 
     * Set the N value for Code 39 barcode. 
     * @param n the N value for Code 39 barcode.
     * @see #getN()
     */
	public void setN(float n) {
		this.n = n;
	}

    /** 
     * Determines whether or not to show the start and stop characters in the barcode text
     * @return true if shows the start and stop characters in the barcode text
     */
	public boolean isShowStartStopInText() {
		return showStartStopInText;
	}

    /** 
     * Set whether or not to show the start and stop characters in the barcode text
     * @param showStartStopInText true if shows the start and stop characters in the barcode text
     */
	public void setShowStartStopInText(boolean showStartStopInText) {
		this.showStartStopInText = showStartStopInText;
	}
	
}
