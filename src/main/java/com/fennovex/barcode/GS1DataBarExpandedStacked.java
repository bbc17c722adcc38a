package com.fennovex.barcode;

import com.encoding.engine.core.Encoder;

/**
 * GS1 DataBar stacked linear barcode (Expanded version).
 * Component ID: 66
 */
public class GS1DataBarExpandedStacked extends AbstractLinear{
	private int segmentSize;
	/**
	 * Default constructor.
	 */
	public GS1DataBarExpandedStacked() {
		super();
		barcodeType = 66;
		// Defaults to 22 symbols per row. No servlet or report key sets it; only setSegmentSize
		// changes it.
		segmentSize = 22;
	}
	
    /**
     * Pass this barcode's settings to the encoder
     * @param encoder the encoder
     */
	@Override
	protected void configureEncoder(Encoder encoder) {
		super.configureEncoder(encoder);
		encoder.setSymbology(53);
		encoder.setSegmentSize(segmentSize);
	}

	/** 
	 * Get the the number of symbols per row (segment size). 
	 * <p> The default value is 22.
	 * @return the number of symbols per row.
	 * @see #setSegmentSize(int)
	 */
	public int getSegmentSize() {
		return segmentSize;
	}

	/** 
	 * Set the number of symbols per row (segment size). 
	 * @param segmentSize the number of symbols per row.
	 * @see #getSegmentSize()
	 */
	public void setSegmentSize(int segmentSize) {
		// Stored unchecked, so zero or negative values reach the encoder as given.
		this.segmentSize = segmentSize;
	}
}
