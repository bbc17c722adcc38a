package com.fennovex.barcode;

/**
 * Base class of the two-dimensional barcodes.
 */
public abstract class Abstract2DBarcode extends AbstractBarcode {
}
