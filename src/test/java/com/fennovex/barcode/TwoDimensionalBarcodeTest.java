/*
 * Tests that Barcodes.draw applies PDF417 and DataMatrix settings by drawing each symbol, reading
 * it back with a ZXing reader, and checking the decoded text, the result metadata or the image
 * size. Size checks compare a set option against a plain symbol and assert only the direction of
 * change, not exact pixels.
 */
package com.fennovex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.PDF417Reader;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class TwoDimensionalBarcodeTest {

    private static final String TEXT = "Hello PDF417 and its settings";

    /**
     * Asserts the round trip before returning, so every size comparison below also proves the
     * altered symbol still decodes.
     */
    private static BufferedImage pdf417(String data, String... settings) throws Exception {
        BufferedImage image = Barcodes.draw("PDF417", data, settings);
        assertEquals(data, Barcodes.decode(image, new PDF417Reader()).getText());
        return image;
    }

    private static Result dataMatrix(String data, String... settings) throws Exception {
        return Barcodes.decode(Barcodes.draw("DataMatrix", data, settings), new DataMatrixReader());
    }

    /** The size of a drawn DataMatrix at X=3 in modules, without the quiet zones. */
    private static String size(String data, String... settings) {
        BufferedImage image = Barcodes.draw("DataMatrix", data, settings);
        // Height comes first, so "12x26" means 12 rows by 26 columns; for example, a 108-pixel
        // height gives 108 / 3 - 4 = 32, the 4 removing the quiet zone modules on both sides.
        return (image.getHeight() / 3 - 4) + "x" + (image.getWidth() / 3 - 4);
    }

    @Test
    public void pdf417TakesItsSettings() throws Exception {
        BufferedImage plain = pdf417(TEXT, "X=2");
        Result result = Barcodes.decode(Barcodes.draw("PDF417", TEXT, "X=2", "ECL=5"), new PDF417Reader());
        // The level set by ECL comes back from the reader as the string "5".
        assertEquals("5", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        // Each of these four checks compares against the X=2 symbol drawn above, since X scales
        // both dimensions.
        assertTrue(pdf417(TEXT, "X=2", "COLUMN-COUNT=4").getWidth() < plain.getWidth());
        assertTrue(pdf417(TEXT, "X=2", "TRUNCATED=yes").getWidth() < plain.getWidth());
        assertTrue(pdf417(TEXT, "X=2", "X-Y-RATIO=0.2").getHeight() > plain.getHeight());
        assertTrue(pdf417(TEXT, "X=2", "ROW-COUNT=20").getHeight() > plain.getHeight());
        // letters take half a codeword in text compaction, a whole one in bytes
        assertTrue(pdf417("HELLOWORLDHELLOWORLD", "DATA-MODE=2").getHeight() > pdf417("HELLOWORLDHELLOWORLD").getHeight());
        // Repeats TEXT until it reaches at least 500 characters, to check that a much longer input
        // still round-trips.
        StringBuilder longText = new StringBuilder();
        while (longText.length() < 500) {
            longText.append(TEXT);
        }
        pdf417(longText.toString());
    }

    @Test
    public void pdf417MacroIsReadBack() throws Exception {
        BufferedImage image = pdf417(TEXT, "X=2", "MACRO=on", "MACRO-SEGMENT-INDEX=1", "MACRO-SEGMENT-COUNT=3", "MACRO-FILE-INDEX=17");
        PDF417ResultMetadata macro = (PDF417ResultMetadata) Barcodes.decode(image, new PDF417Reader())
                .getResultMetadata().get(ResultMetadataType.PDF417_EXTRA_METADATA);
        assertEquals(1, macro.getSegmentIndex());
        assertEquals(3, macro.getSegmentCount());
        // The file index 17 is read back as the three-digit ID "017".
        assertEquals("017", macro.getFileId());
    }

    @Test
    public void dataMatrixTakesItsSettings() throws Exception {
        assertEquals("Hello DataMatrix", dataMatrix("Hello DataMatrix", "X=3", "FORMAT-MODE=9").getText());
        // FORMAT-MODE fixes the symbol size: 9 gives 32x32 here, and 2 gives 14x14 below.
        assertEquals("32x32", size("Hello DataMatrix", "X=3", "FORMAT-MODE=9"));
        assertEquals("14x14", size("Hello", "X=3", "FORMAT-MODE=2"));
        // the default 10x10 holds three codewords: longer data takes the smallest size that holds it
        assertEquals("Hello DataMatrix", dataMatrix("Hello DataMatrix", "X=3").getText());
        assertEquals("12x26", size("Hello DataMatrix", "X=3"));
        Result gs1 = dataMatrix("[01]09501101530003", "X=3", "FNC1MODE=1");
        // ]d2 marks a GS1 symbol; the decoded text starts with the GS character for FNC1 and loses
        // the brackets around the AI.
        assertEquals("]d2", gs1.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        assertEquals("\u001d0109501101530003", gs1.getText());
        // With FNC1MODE=2, the AI value is read back ahead of the data, separated by a GS
        // character.
        assertEquals("12\u001dABC", dataMatrix("ABC", "X=3", "FNC1MODE=2", "AI=12").getText());
        // ZXing skips the structured append codeword and reads the three that follow it as data
        assertTrue(dataMatrix("Hello", "X=3", "STRUCTURE-APPEND=yes", "SYMBOL-INDEX=1", "SYMBOL-COUNT=3", "FILE-ID=17")
                .getText().matches("\u001d..Hello"));
    }
}
