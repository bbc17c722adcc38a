/*
 * Reads MSI pictures back from their run widths instead of a library reader. It checks the check
 * digits that each CHECKSUM-TYPE appends, and that a letter is refused.
 */
package com.fennovex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MSITest {

    /** Reads the digits back from the bars: start 2-1, four bits a digit (1-2 is 0, 2-1 is 1), stop 1-2-1. */
    private static String readBars(BufferedImage image) {
        // The runs are taken as module counts, 1 or 2, so the default drawing must use one pixel
        // per module, and row 20 must cross the bars.
        List<Integer> runs = Barcodes.runs(image, 20);
        assertEquals(Arrays.asList(2, 1), runs.subList(0, 2));
        assertEquals(Arrays.asList(1, 2, 1), runs.subList(runs.size() - 3, runs.size()));
        StringBuilder digits = new StringBuilder();
        // Each digit spans eight runs, a bar and a space for each of four bits. The loop stops
        // before the three stop runs.
        for (int i = 2; i < runs.size() - 3; i += 8) {
            int digit = 0;
            for (int bit = 0; bit < 8; bit += 2) {
                assertEquals(3, runs.get(i + bit) + runs.get(i + bit + 1));
                // Bits are read most significant first, and a bar 2 wide is a one. For example,
                // runs 2,1,1,2,1,2,2,1 give 1001, the digit 9.
                digit = digit * 2 + (runs.get(i + bit) == 2 ? 1 : 0);
            }
            digits.append(digit);
        }
        return digits.toString();
    }

    @Test
    public void eachChecksumTypeAddsItsCheckDigits() {
        String[] expected = {"12345674", "12345674", "12345674", "123456741", "123456741"};
        for (int type = 0; type < expected.length; type++) {
            assertEquals(expected[type], readBars(Barcodes.draw("MSI", "1234567", "CHECKSUM-TYPE=" + type)));
        }
        assertEquals("67", readBars(Barcodes.draw("MSI", "6", "CHECKSUM-TYPE=1")));
        // a mod 11 check value of 10 is written as the digits 1 and 0
        assertEquals("610", readBars(Barcodes.draw("MSI", "6", "CHECKSUM-TYPE=2")));
        assertEquals("6106", readBars(Barcodes.draw("MSI", "6", "CHECKSUM-TYPE=4")));
    }

    @Test
    public void aLetterIsRefused() {
        try {
            Barcodes.draw("MSI", "12A");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid character: 'A'", e.getMessage());
        }
    }
}
