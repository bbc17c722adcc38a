/*
 * Creates a new barcode object from either a name or a numeric type code. The int overload turns
 * the number into text and reuses the string lookup, so both paths share one table. Matching trims
 * whitespace and ignores case, and each successful call builds a fresh instance. Null, unknown
 * names and unlisted codes such as 14 return null rather than throwing.
 */
package com.fennovex.barcode;

/**
 * BarcodeFactory provides a static method to create a barcode object.
 */
public class BarcodeFactory {
	/**
	 * Create a barcode object based on its barcode type.
	 * @param type barcode type
	 * @return a barcode object.
	 */
	public static AbstractBarcode createBarcode(int type){
		// String concatenation gives the decimal text, so 12 becomes "12" and matches Code128,
		// while -1 becomes "-1", matches nothing and yields null.
		return createBarcode(""+type);
	}
	
	/**
	 * Create a barcode object based on its barcode name.
	 * @param name barcode name
	 * @return a barcode object.
	 */
	public static AbstractBarcode createBarcode(String name){
		// Null is rejected before trim, which would otherwise throw.
		if(name==null) return null;
		// Trimming lets " ean13 " match EAN13; case is ignored by the comparisons below.
		name = name.trim();
		// Each check accepts the name or its code, compared as text, so "07" or "+7" will not
		// match "7".
		if(name.equalsIgnoreCase("Codabar") || name.equalsIgnoreCase("0"))return new Codabar();
		if(name.equalsIgnoreCase("Code11") || name.equalsIgnoreCase("1"))return new Code11();
		if(name.equalsIgnoreCase("Code39") || name.equalsIgnoreCase("2"))return new Code39();
		if(name.equalsIgnoreCase("Code93") || name.equalsIgnoreCase("3"))return new Code93();
		if(name.equalsIgnoreCase("Code25") || name.equalsIgnoreCase("4"))return new Code25();
		if(name.equalsIgnoreCase("Interleaved25") || name.equalsIgnoreCase("5"))return new Interleaved25();
		if(name.equalsIgnoreCase("Identcode") || name.equalsIgnoreCase("6"))return new Identcode();
		if(name.equalsIgnoreCase("Leitcode") || name.equalsIgnoreCase("7"))return new Leitcode();
		if(name.equalsIgnoreCase("Onecode") || name.equalsIgnoreCase("8"))return new Onecode();
		if(name.equalsIgnoreCase("Planet") || name.equalsIgnoreCase("9"))return new Planet();
		if(name.equalsIgnoreCase("POSTNET") || name.equalsIgnoreCase("10"))return new Postnet();
		if(name.equalsIgnoreCase("RM4SCC") || name.equalsIgnoreCase("11"))return new RM4SCC();
		if(name.equalsIgnoreCase("Code128") || name.equalsIgnoreCase("12"))return new Code128();
		if(name.equalsIgnoreCase("EAN128") || name.equalsIgnoreCase("13"))return new EAN128();
		// No entry uses 14, so "14" falls through every check and returns null.
		if(name.equalsIgnoreCase("ITF14") || name.equalsIgnoreCase("15"))return new ITF14();
		if(name.equalsIgnoreCase("MSI") || name.equalsIgnoreCase("16"))return new MSI();
		if(name.equalsIgnoreCase("EAN8") || name.equalsIgnoreCase("17"))return new EAN8();
		if(name.equalsIgnoreCase("EAN13") || name.equalsIgnoreCase("18"))return new EAN13();
		if(name.equalsIgnoreCase("UPCA") || name.equalsIgnoreCase("19"))return new UPCA();
		if(name.equalsIgnoreCase("UPCE") || name.equalsIgnoreCase("20"))return new UPCE();
		if(name.equalsIgnoreCase("ISBN") || name.equalsIgnoreCase("21"))return new ISBN();
		if(name.equalsIgnoreCase("ISSN") || name.equalsIgnoreCase("22"))return new ISSN();
		// The GS1 DataBar variants take codes 60 to 66.
		if(name.equalsIgnoreCase("GS1DataBar") || name.equalsIgnoreCase("60"))return new GS1DataBar();
		if(name.equalsIgnoreCase("GS1DataBarTruncated") || name.equalsIgnoreCase("61"))return new GS1DataBarTruncated();
		if(name.equalsIgnoreCase("GS1DataBarStacked") || name.equalsIgnoreCase("62"))return new GS1DataBarStacked();
		if(name.equalsIgnoreCase("GS1DataBarStackedOmnidirectional") || name.equalsIgnoreCase("63"))return new GS1DataBarStackedOmnidirectional();
		if(name.equalsIgnoreCase("GS1DataBarLimited") || name.equalsIgnoreCase("64"))return new GS1DataBarLimited();
		if(name.equalsIgnoreCase("GS1DataBarExpanded") || name.equalsIgnoreCase("65"))return new GS1DataBarExpanded();
		if(name.equalsIgnoreCase("GS1DataBarExpandedStacked") || name.equalsIgnoreCase("66"))return new GS1DataBarExpandedStacked();
		
		// Two-dimensional types use codes 100 to 102.
		if(name.equalsIgnoreCase("DataMatrix") || name.equalsIgnoreCase("100"))return new DataMatrix();
		if(name.equalsIgnoreCase("PDF417") || name.equalsIgnoreCase("101"))return new PDF417();
		if(name.equalsIgnoreCase("QRCode") || name.equalsIgnoreCase("102"))return new QRCode();
		
		// Reached for any unmatched input, so callers must check for null.
		return null;
	}
}
