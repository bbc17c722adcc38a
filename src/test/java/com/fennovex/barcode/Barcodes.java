package com.fennovex.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: draws barcodes as the example does and reads the pictures back.
 */
final class Barcodes {

    private Barcodes() {
    }

    /** Report properties: DATA, then NAME=VALUE settings. */
    static Map<String, String> properties(String data, String... settings) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("DATA", data);
        for (String setting : settings) {
            // The setting is split at the first '=', so a value may itself contain '='. A setting
            // with no '=' makes substring throw StringIndexOutOfBoundsException.
            properties.put(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
        }
        return properties;
    }

    /** Draws the barcode that the factory names, with the settings handed in as a report's property map. */
    static BufferedImage draw(String name, String data, String... settings) {
        AbstractBarcode barcode = BarcodeFactory.createBarcode(name);
        barcode.constructBarcodeSettingFromIReport(properties(data, settings));
        return barcode.drawBarcode();
    }

    /** Decodes a picture with a ZXing reader, trying harder, with the given hints on. */
    static Result decode(BufferedImage image, Reader reader, DecodeHintType... hints) throws ReaderException {
        Map<DecodeHintType, Object> hintMap = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER is always on. Every extra hint is set to TRUE, so only flag hints can be
        // passed.
        hintMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        for (DecodeHintType hint : hints) {
            hintMap.put(hint, Boolean.TRUE);
        }
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image))), hintMap);
    }

    /** Decodes a picture with every ZXing reader. */
    static Result decode(BufferedImage image) throws ReaderException {
        return decode(image, new MultiFormatReader());
    }

    static boolean isDark(BufferedImage image, int x, int y) {
        // Only the low byte (blue) is read, which is enough for black and white drawings.
        return (image.getRGB(x, y) & 0xff) < 128;
    }

    /** The widths of the bars and spaces along a row, from the first bar to the last. */
    static List<Integer> runs(BufferedImage image, int y) {
        List<Integer> runs = new ArrayList<Integer>();
        int x = 0;
        // The light quiet zone before the first bar is skipped.
        while (x < image.getWidth() && !isDark(image, x, y)) {
            x++;
        }
        while (x < image.getWidth()) {
            boolean dark = isDark(image, x, y);
            int start = x;
            while (x < image.getWidth() && isDark(image, x, y) == dark) {
                x++;
            }
            // A light run that reaches the right edge is dropped, so the list starts and ends with
            // a bar.
            if (dark || x < image.getWidth()) {
                runs.add(x - start);
            }
        }
        return runs;
    }

    /** The number of bars along a row. */
    static int bars(BufferedImage image, int y) {
        // Bars and spaces alternate starting with a bar, so 5 runs mean 3 bars.
        return (runs(image, y).size() + 1) / 2;
    }
}
