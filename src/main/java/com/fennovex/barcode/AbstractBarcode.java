package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

import java.awt.image.BufferedImage;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Base class of all barcodes: holds the data and the module width, and draws the barcode.
 */
public abstract class AbstractBarcode {
	/** Barcode type (component ID). */
	protected int barcodeType;
	/** Data to encode. */
	protected String data;
	/** Width of the narrowest module in pixels. */
	protected float moduleWidth;

	/**
	 * Default constructor
	 */
	public AbstractBarcode() {
		// Without X the narrowest module is one pixel wide.
		moduleWidth = 1;
	}

	/**
	 * Pass this barcode's settings to the encoder
	 * @param encoder the encoder
	 */
	protected void configureEncoder(Encoder encoder) {
		// Any setting not passed here keeps the encoder's default.
		encoder.setData(data);
		encoder.setModuleWidth(moduleWidth);
	}

	/**
	 * Construct the barcode from a HTTP servlet.
	 * <p> Supports the arguments:
	 * <li>DATA</li>
	 * <li>X</li>
	 * 
	 * @param request the HTTP request
	 */
	public void constructBarcodeSettingFromServlet(HttpServletRequest request){
		// A missing parameter keeps the current value; a non-numeric X throws
		// NumberFormatException.
		if(request.getParameter("DATA")!=null)
			data = request.getParameter("DATA");
		if(request.getParameter("X")!=null)
			moduleWidth = Float.parseFloat(request.getParameter("X"));
	}

	/**
	 * Construct the barcode from a IReport.
	 * <p> Supports the arguments:
	 * <li>DATA</li>
	 * <li>X</li>
	 * 
	 * @param properties report properties
	 */
	public void constructBarcodeSettingFromIReport(Map properties){
		// Values must be Strings; a DATA or X of another type throws ClassCastException.
		if(properties.get("DATA")!=null)
			data = (String)properties.get("DATA");
		if(properties.get("X")!=null)
			moduleWidth = Float.parseFloat((String)properties.get("X"));
	}

	/**
	 * Draw the barcode.
	 * @return the barcode image
	 */
	public BufferedImage drawBarcode() {
		// A new encoder is made for each draw, so the image reflects the settings at the time of
		// the call.
		Encoder encoder = new Encoder();
		configureEncoder(encoder);
		return encoder.encode();
	}

	/**
	 * Get the data to encode.
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * Set the data to encode.
	 * @param data the data
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Get the width of the narrowest module in pixels.
	 * <p>The default value is 1.0
	 * @return the module width
	 */
	public float getModuleWidth() {
		return moduleWidth;
	}

	/**
	 * Set the width of the narrowest module in pixels.
	 * @param moduleWidth the module width
	 */
	public void setModuleWidth(float moduleWidth) {
		this.moduleWidth = moduleWidth;
	}
}
