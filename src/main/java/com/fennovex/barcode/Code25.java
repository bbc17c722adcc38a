package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Code 2 of 5 linear barcode.
 * Component ID: 4
 */
public class Code25 extends AbstractLinear {
	private float n;

	/**
	 * Default constructor
	 */
	public Code25() {
		super();
		// The component ID is 4 while the encoder symbology is 2; the two numbers are not
		// interchangeable.
		barcodeType = 4;
		n = 2;
	}

	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(2);
		encoder.setN(n);
	}

	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the argument:
	 * <li>N</li>
	 * 
	 * @param request the HTTP request
	 */
	@Override
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		super.constructBarcodeSettingFromServlet(request);
		// An empty or non-numeric N throws NumberFormatException. An absent N keeps the current
		// value, 2 by default.
		if(request.getParameter("N")!=null)
			n = Float.parseFloat(request.getParameter("N"));
	}
	
	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the argument:
	 * <li>N</li>
	 * 
	 * @param properties report properties
	 */
	@Override
	public void constructBarcodeSettingFromIReport(Map properties){
		super.constructBarcodeSettingFromIReport(properties);
		if(properties.get("N")!=null)
			n = Float.parseFloat((String)properties.get("N"));
	}
	
	public float getN() {
		return n;
	}
	
	public void setN(float n) {
		this.n = n;
	}
	
}
