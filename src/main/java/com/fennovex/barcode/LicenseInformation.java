package com.fennovex.barcode;

/**
 * Holds license information about the Barcode library.
 *
 */
public class LicenseInformation {

    /**
     * Product version.
     */
    public static final String Version = "8.1.0.30308";

    /**
     * Name of the company that wrote this product.
     */
    public static final String Company = "Sample Vendor Corp";

    /**
     * Product name.
     */
    public static final String Product = "Java Barcode";

    /**
     * Company website.
     */
    public static final String CompanyWebsite = "http://www.vendor.example";

    /**
     * Product website.
     */
    public static final String ProductWebsite = "http://www.vendor.example/products/java_barcode/";

    /**
     * Product description.
     */
    public static final String ProductDescription = "Java Barcode: a barcode generator Java library.";

}
