package com.fennovex.barcode;

/**
 * Base class of the two-height postal barcodes.
 */
public abstract class Abstract2StackedCode extends AbstractLinear {
}
