/*
 * Draws QR Code symbols through the report-property helper with X=3 put first, decodes them with
 * ZXing's QR reader, and recovers the version from the picture width. Some tests call
 * QrCodeWriter.encode directly and decode the returned module matrix with ZXing's Decoder. This
 * lets options such as ECI switches be attached to the EncodingData.
 */
package com.fennovex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.Decoder;
import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.input.EncodingOption;
import com.syderix.engine.core.symbology.qrcode.QrCodeWriter;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class QRCodeTest {

    private static Result decode(String data, String... settings) throws Exception {
        return Barcodes.decode(draw(data, settings), new QRCodeReader());
    }

    private static BufferedImage draw(String data, String... settings) {
        String[] withModuleWidth = new String[settings.length + 1];
        // X=3 goes first, so an X among the caller's settings would replace it, because the
        // property map keeps the last value for each key.
        System.arraycopy(settings, 0, withModuleWidth, 1, settings.length);
        withModuleWidth[0] = "X=3";
        return Barcodes.draw("QRCode", data, withModuleWidth);
    }

    /** The version of a drawn symbol from its width: 17 + 4 * version modules and the quiet zones of 4. */
    private static int version(BufferedImage image) {
        // Dividing by 3 undoes X=3. For version 2: 25 modules plus 8 of quiet zone give 99 pixels,
        // 33 modules, and (33 - 8 - 17) / 4 = 2.
        return (image.getWidth() / 3 - 8 - 17) / 4;
    }

    @Test
    public void eachDataModeDecodes() throws Exception {
        // Each case pairs the data with a DATA-MODE. Mode 0 leaves the choice to the encoder, and
        // the mixed string needs several kinds of segment.
        String[][] cases = {
            {"0123456789", "0"}, {"HELLO WORLD 123", "0"}, {"Hello, world!", "0"}, {"漢字", "0"},
            {"Hello 漢字 12345678901234567890 $%*+-./:", "0"},
            {"0123456789", "3"}, {"HELLO WORLD 123", "1"}, {"0123456789", "2"}, {"漢字", "4"},
            {"ABC", "5"}, {"HELLO.", "1"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], decode(c[0], "DATA-MODE=" + c[1]).getText());
        }
        assertTrue(decode("0123456789", "DATA-MODE=2").getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS));
        // Forced byte mode must report byte segments, while automatic mode must not put these
        // digits in a byte segment.
        assertFalse(decode("0123456789").getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS));
        // 40 digits fit version 1 as numbers, not as alphanumeric characters
        String digits = "0123456789012345678901234567890123456789";
        // Numeric mode needs 4 + 10 + 13 * 10 + 4 = 148 bits for 40 digits, while alphanumeric
        // needs 4 + 9 + 20 * 11 = 233.
        assertEquals(1, version(draw(digits, "DATA-MODE=3")));
        assertEquals(2, version(draw(digits, "DATA-MODE=1")));
        // a forced mode refuses a character that it cannot hold
        String[][] refused = {{"12A", "3"}, {"HELLo", "1"}, {"漢字a", "4"}, {"A漢", "2"}};
        for (String[] c : refused) {
            try {
                draw(c[0], "DATA-MODE=" + c[1]);
                fail(c[0]);
            } catch (IllegalArgumentException e) {
                // Every refused string puts its bad character last, so the message must name the
                // last position, counted from zero.
                assertEquals("Invalid character at position " + (c[0].length() - 1) + " for data mode " + c[1],
                        e.getMessage());
            }
        }
    }

    /** Data with ECI switches at positions, as option type 2753024 carries them. */
    private static EncodingData withEciSwitches(String data, int... positionsAndValues) {
        // The ints come in pairs, a position and a value, and each pair is added as one option.
        EncodingData values = new EncodingData(data);
        for (int i = 0; i < positionsAndValues.length; i += 2) {
            values.getOptions().add(new EncodingOption(2753024, positionsAndValues[i], positionsAndValues[i + 1]));
        }
        return values;
    }

    @Test
    public void eciSwitchesInTheDataAreEachWrittenOnceWhereTheyStand() throws Exception {
        // ISO-8859-7 (ECI 9) from position 1, ISO-8859-1 (ECI 3) from position 3: 0xC1 reads as Greek Alpha, then A acute
        for (int mode : new int[] {0, 2}) {
            // The arguments after the data are the mode, version 1, level 0 and ECI 3. Version 1
            // is only a start, since encode steps up until the codewords fit.
            boolean[][] matrix = QrCodeWriter.encode(withEciSwitches("a\u00C1b\u00C1", 1, 9, 3, 3), mode, 1, 0, 3);
            assertEquals("a\u0391b\u00C1", new Decoder().decode(matrix).getText());
        }
        // alphanumeric "AB", ECI 26, 13 bytes: 152 bits fill version 1-L; the ECI written twice would not fit
        boolean[][] matrix = QrCodeWriter.encode(withEciSwitches("ABabcdefghijklm", 2, 26), 0, 1, 0, 3);
        // 21 modules a side is 17 + 4 * 1, version 1, so the encoder did not have to step up.
        assertEquals(21, matrix.length);
        assertEquals("ABabcdefghijklm", new Decoder().decode(matrix).getText());
    }

    @Test
    public void errorCorrectionLevelAndVersionFollowTheSettings() throws Exception {
        String[] levels = {"L", "M", "Q", "H"};
        for (int ecl = 0; ecl < levels.length; ecl++) {
            // VERSION=5 is used at every level because this short text fits it each time, so only
            // the level changes.
            Result result = decode("HELLO WORLD 123", "ECL=" + ecl, "VERSION=5");
            assertEquals(levels[ecl], result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
            assertEquals(5, version(draw("HELLO WORLD 123", "ECL=" + ecl, "VERSION=5")));
        }
        StringBuilder text = new StringBuilder();
        // The sentence is 33 characters long, so exactly ten copies make 330.
        while (text.length() < 330) {
            text.append("The version grows with the data. ");
        }
        // 330 bytes with the mode and count: 333 codewords, more than version 16-Q holds (325)
        assertEquals(text.toString(), decode(text.toString(), "ECL=2", "DATA-MODE=2").getText());
        assertEquals(17, version(draw(text.toString(), "ECL=2", "DATA-MODE=2")));
        // version 40-L holds 7089 digits
        while (text.length() < 330 + 7200) {
            text.append("0123456789");
        }
        try {
            draw(text.substring(330), "DATA-MODE=3");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Data too long for a QR Code", e.getMessage());
        }
    }

    @Test
    public void structuredAppendEciAndFnc1ReachTheReader() throws Exception {
        Result part = decode("HELLO", "STRUCTURE-APPEND=yes", "SYMBOL-INDEX=1", "SYMBOL-COUNT=3", "PARITY=77");
        assertEquals("HELLO", part.getText());
        // 0x12 holds SYMBOL-INDEX 1 in the high nibble and SYMBOL-COUNT minus one, 2, in the low
        // nibble.
        assertEquals(0x12, part.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE));
        assertEquals(77, part.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_PARITY));
        Result eci = decode("abc", "ECI=26");
        assertEquals("abc", eci.getText());
        // ]Q2 marks a symbol that carries an ECI designator. ECI=3 writes none, so it gives ]Q1.
        assertEquals("]Q2", eci.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        assertEquals("]Q1", decode("abc", "ECI=3").getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        Result gs1 = decode("0109501101530003", "FNC1MODE=1");
        assertEquals("0109501101530003", gs1.getText());
        // ]Q3 marks FNC1 in the first position.
        assertEquals("]Q3", gs1.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        // under FNC1 an alphanumeric '%' is written as %% and counted twice
        assertEquals("AB%CD", decode("AB%CD", "FNC1MODE=1").getText());
    }
}
