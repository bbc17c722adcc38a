package com.fennovex.barcode;

/**
 * Base class of the linear barcodes.
 */
public abstract class AbstractLinear extends AbstractBarcode {
}
