/*
 * Draws each linear and postal symbology through the report-property helper and checks the result
 * in one of three ways: by decoding it with ZXing, by counting bars and run widths along one pixel
 * row, or by comparing image widths between two settings. assertRefused expects drawing to throw a
 * runtime exception with an exact message.
 */
package com.fennovex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.oned.Code39Reader;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class LinearBarcodeTest {

    private static void assertDecodes(String expected, BufferedImage image) throws Exception {
        // The Codabar start/end hint makes the reader keep the start and stop letters in the
        // decoded text, which the Codabar assertions compare against.
        assertEquals(expected, Barcodes.decode(image, new MultiFormatReader(),
                DecodeHintType.RETURN_CODABAR_START_END).getText());
    }

    private static void assertRefused(String message, String name, String data, String... settings) {
        try {
            Barcodes.draw(name, data, settings);
            // fail throws an AssertionError, which is not a RuntimeException, so it escapes the
            // catch below and the test fails whenever drawing succeeds.
            fail(name + " drew " + data);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /** The horizontal extent of the dark pixels in rows from y0 to y1. */
    private static int inkSpan(BufferedImage image, int y0, int y1) {
        // left starts past the last column and right at zero. A band with no dark pixel at all
        // therefore returns minus the image width.
        int left = image.getWidth();
        int right = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (Barcodes.isDark(image, x, y)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right - left;
    }

    @Test
    public void codabarTakesItsStartAndStopCharactersAndRatio() throws Exception {
        assertDecodes("B123456C", Barcodes.draw("Codabar", "123456", "START-CHAR=B", "STOP-CHAR=C"));
        // START-CHAR=Z, with no stop character set, must still decode with A at both ends.
        assertDecodes("A123456A", Barcodes.draw("Codabar", "123456", "START-CHAR=Z"));
        // Raising N to 3 must make the Codabar picture wider than the default one.
        assertTrue(Barcodes.draw("Codabar", "123456", "N=3").getWidth() > Barcodes.draw("Codabar", "123456").getWidth());
    }

    @Test
    public void code39TakesItsExtensionGapRatioAndText() throws Exception {
        BufferedImage plain = Barcodes.draw("Code39", "HELLO");
        assertDecodes("HELLO", plain);
        // seven characters with the start and stop: six gaps of two more modules, three wide elements each one more
        assertEquals(plain.getWidth() + 6 * 2, Barcodes.draw("Code39", "HELLO", "I=3").getWidth());
        assertEquals(plain.getWidth() + 7 * 3, Barcodes.draw("Code39", "HELLO", "N=3").getWidth());
        // Code39Reader(false, true) reads with no check digit and in extended mode, so the
        // lower-case letters drawn with EXTENSION=yes come back as they went in.
        assertEquals("Hello", Barcodes.decode(Barcodes.draw("Code39", "Hello", "EXTENSION=yes"),
                new Code39Reader(false, true)).getText());
        // Without EXTENSION, lower-case letters are refused with this message.
        assertRefused("Invalid characters in input data", "Code39", "Hello");
        // Rows from textTop down are treated as the text line, and rows 10 to textTop as the bars,
        // so the two spans below tell text ink from bar ink.
        int textTop = 10 + 40;
        BufferedImage withoutStars = Barcodes.draw("Code39", "HELLO", "SHOW-START-STOP-IN-TEXT=no");
        // Leaving out the start and stop characters must narrow only the text. The bar band keeps
        // the same horizontal span.
        assertTrue(inkSpan(plain, textTop, plain.getHeight()) > inkSpan(withoutStars, textTop, plain.getHeight()));
        assertEquals(inkSpan(plain, 10, textTop), inkSpan(withoutStars, 10, textTop));
    }

    @Test
    public void code93AndCode11Draw() throws Exception {
        assertDecodes("HELLO93", Barcodes.draw("Code93", "HELLO93"));
        // start, five characters, two check characters, stop: three bars each
        assertEquals(9 * 3, Barcodes.bars(Barcodes.draw("Code11", "123-4"), 20));
    }

    @Test
    public void twoOfFiveCodesTakeTheirRatio() throws Exception {
        assertDecodes("12345678901234", Barcodes.draw("Interleaved25", "12345678901234"));
        // Identcode takes 11 digits and Leitcode 13, and each gets one check digit, so they read
        // back as 12 and 14 digits.
        assertDecodes("123456789016", Barcodes.draw("Identcode", "12345678901"));
        assertDecodes("12345678901236", Barcodes.draw("Leitcode", "1234567890123"));
        for (String name : new String[] {"Code25", "Interleaved25", "Identcode", "Leitcode", "ITF14"}) {
            // The name is the assertion message, so a variant that fails is named in the report.
            assertTrue(name, Barcodes.draw(name, "12345678901", "N=3").getWidth() > Barcodes.draw(name, "12345678901").getWidth());
        }
    }

    @Test
    public void itf14DrawsBearerBarsOfTheSetWidths() throws Exception {
        BufferedImage image = Barcodes.draw("ITF14", "1234567890123", "X=2", "BEARER-BAR-HORI=5", "BEARER-BAR-VERT=3");
        // The 13 digits gain a check digit, here 1, and read back as 14.
        assertDecodes("12345678901231", image);
        int middle = image.getHeight() / 2;
        // At mid height the first run must be 6 pixels wide: a BEARER-BAR-VERT of 3 multiplied by
        // the X of 2.
        assertEquals(6, Barcodes.runs(image, middle).get(0).intValue());
        // At mid width, row 9 must be dark and row 10 light, marking where the top horizontal
        // bearer bar ends.
        assertTrue(Barcodes.isDark(image, image.getWidth() / 2, 9));
        assertFalse(Barcodes.isDark(image, image.getWidth() / 2, 10));
    }

    @Test
    public void code128TakesItsCodeSetAndFnc1Mode() throws Exception {
        int[] widths = new int[4];
        for (int codeSet = 0; codeSet < 4; codeSet++) {
            BufferedImage image = Barcodes.draw("Code128", "123456", "CODE-SET=" + codeSet);
            assertDecodes("123456", image);
            widths[codeSet] = image.getWidth();
        }
        // Code set 0 must give the same width as code set 3, and code set 2 a wider one, so the
        // chosen set changes how the digits are encoded.
        assertEquals(widths[0], widths[3]);
        assertTrue(widths[2] > widths[3]);
        // Lower-case letters under CODE-SET=1 are refused with a message naming code set A.
        assertRefused("Unable to encode the specified data using only code set A", "Code128", "hello", "CODE-SET=1");
        Result gs1 = Barcodes.decode(Barcodes.draw("Code128", "[01]09501101530003", "FNC1MODE=1"));
        // ]C1 is the symbology identifier for a Code 128 symbol that begins with FNC1. FNC1MODE=1
        // with bracketed identifiers must therefore give GS1 data.
        assertEquals("]C1", gs1.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        // With FNC1MODE=2 and AI=12, the reader, assuming GS1, must return 12, a group separator
        // character, and then ABC.
        assertEquals("12\u001dABC", Barcodes.decode(Barcodes.draw("Code128", "ABC", "FNC1MODE=2", "AI=12"),
                new MultiFormatReader(), DecodeHintType.ASSUME_GS1).getText());
        // The brackets are not written. The decoded text is the identifiers and their data run
        // together.
        assertDecodes("010950110153000317140704", Barcodes.draw("EAN128", "[01]09501101530003[17]140704"));
    }

    @Test
    public void eanAndUpcCodesDrawTheirAddOns() throws Exception {
        // Each row holds the name, the input, the expected main digits with the check digit, and
        // the expected add-on, or null for none. Hyphenated ISBN and ISSN input must read back as
        // 13 digits led by 978 and 977.
        String[][] cases = {
            {"EAN8", "1234567", "12345670", null}, {"EAN8", "1234567+12", "12345670", "12"},
            {"EAN13", "5901234123457+12", "5901234123457", "12"}, {"EAN13", "590123412345+12345", "5901234123457", "12345"},
            {"UPCA", "01234567890", "012345678905", null}, {"UPCA", "012345678905+12345", "012345678905", "12345"},
            {"UPCE", "123456+12", "01234565", "12"}, {"UPCE", "0123456", "01234565", null},
            {"ISBN", "0-306-40615-2+12345", "9780306406157", "12345"}, {"ISBN", "978030640615", "9780306406157", null},
            {"ISSN", "0317-8471+12", "9770317847001", "12"}, {"ISSN", "977031784700", "9770317847001", null},
        };
        for (String[] c : cases) {
            Result result = Barcodes.decode(Barcodes.draw(c[0], c[1]));
            // The input is the message, so the failing case is named. A null expectation demands
            // that no add-on metadata was reported.
            assertEquals(c[1], c[2], result.getText());
            assertEquals(c[1], c[3], result.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
        }
        // UPCE-NUMBER=1 must make 1 the leading digit of the eight decoded digits, in place of 0.
        assertDecodes("11234562", Barcodes.draw("UPCE", "123456", "UPCE-NUMBER=1"));
        assertRefused("Invalid characters in input data", "EAN13", "59012341234A");
    }

    @Test
    public void gs1DataBarCodesDraw() throws Exception {
        for (String name : new String[] {"GS1DataBar", "GS1DataBarTruncated", "GS1DataBarStacked", "GS1DataBarStackedOmnidirectional"}) {
            // All four variants must read as RSS_14, ZXing's format name for them, and give back
            // the 13 digits plus a computed check digit.
            assertEquals(name, BarcodeFormat.RSS_14, Barcodes.decode(Barcodes.draw(name, "0950110153000")).getBarcodeFormat());
            assertDecodes("09501101530003", Barcodes.draw(name, "0950110153000"));
        }
        String data = "[01]98898765432106[3202]012345[15]991231";
        assertDecodes("(01)98898765432106(3202)012345(15)991231", Barcodes.draw("GS1DataBarExpanded", data));
        // Built directly rather than through the helper, so that its segment size can be changed
        // between two drawings of the same object.
        GS1DataBarExpandedStacked stacked = new GS1DataBarExpandedStacked();
        stacked.setData(data);
        BufferedImage wide = stacked.drawBarcode();
        stacked.setSegmentSize(4);
        BufferedImage narrow = stacked.drawBarcode();
        assertDecodes("(01)98898765432106(3202)012345(15)991231", narrow);
        // A segment size of 4 must give a narrower and taller picture than the default.
        assertTrue(narrow.getWidth() < wide.getWidth() && narrow.getHeight() > wide.getHeight());
        GS1DataBarLimited limited = new GS1DataBarLimited();
        limited.setData("0950110153000|[21]ABC");
        limited.setComposite(true);
        // the 2D component stands above the 47-module linear symbol
        BufferedImage composite = limited.drawBarcode();
        // Only the height is compared: the composite picture of the same linear data must be
        // taller than the plain one.
        assertTrue(composite.getHeight() > Barcodes.draw("GS1DataBarLimited", "0950110153000").getHeight());
    }

    @Test
    public void postalCodesDrawTheirBars() {
        // five bars a digit and the check digit, between two frame bars
        BufferedImage postnet = Barcodes.draw("Postnet", "12345");
        // Counted near the bottom, the row must show 32 bars: six digits of five bars, plus the
        // two frame bars.
        assertEquals(6 * 5 + 2, Barcodes.bars(postnet, postnet.getHeight() - 11));
        BufferedImage planet = Barcodes.draw("Planet", "12345678901");
        // Eleven digits plus the check digit make 12, times five is 60, and the two frame bars
        // bring the total to 62.
        assertEquals(12 * 5 + 2, Barcodes.bars(planet, planet.getHeight() - 11));
        BufferedImage onecode = Barcodes.draw("Onecode", "01234567094987654321-01234567891");
        // Mid height is used here, and 65 bars must cross it.
        assertEquals(65, Barcodes.bars(onecode, onecode.getHeight() / 2));
        // four bars a character and the check character, a start and a stop bar
        BufferedImage rm4scc = Barcodes.draw("RM4SCC", "SN34RD1A");
        // Eight characters plus the check character give 9 groups of four, 36 bars, and the start
        // and stop bars make 38.
        assertEquals(9 * 4 + 2, Barcodes.bars(rm4scc, rm4scc.getHeight() / 2));
        // Forty digits exceed what Postnet accepts and are refused with a length message.
        assertRefused("Input data too long", "Postnet", "1234567890123456789012345678901234567890");
    }
}
