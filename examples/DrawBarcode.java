/*
 * Reads a barcode name or number, the data and an output path from the command line, applies them
 * and any NAME=VALUE pairs as settings, and writes the drawn barcode as a PNG. It exits with
 * status 2 on bad usage or an unknown barcode, and 1 when setting up or drawing throws.
 */
import com.fennovex.barcode.AbstractBarcode;
import com.fennovex.barcode.BarcodeFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Draws a barcode into a PNG file:
 * DrawBarcode NAME-OR-NUMBER DATA FILE.png [NAME=VALUE ...]
 * The settings are handed to constructBarcodeSettingFromIReport.
 */
public class DrawBarcode {

    public static void main(String[] args) throws Exception {
        // With fewer than three arguments the factory is skipped, so null covers both wrong usage
        // and an unknown name.
        AbstractBarcode barcode = args.length < 3 ? null : BarcodeFactory.createBarcode(args[0]);
        if (barcode == null) {
            System.err.println("usage: DrawBarcode NAME-OR-NUMBER DATA FILE.png [NAME=VALUE ...]"
                    + (args.length < 3 ? "" : "\nunknown barcode: " + args[0]));
            System.exit(2);
        }
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("DATA", args[1]);
        for (int i = 3; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            // The split is at the first '=', so "X=2=3" maps X to "2=3"; a later pair, even
            // DATA=..., replaces an earlier value.
            settings.put(args[i].substring(0, equals), args[i].substring(equals + 1));
        }
        try {
            barcode.constructBarcodeSettingFromIReport(settings);
            ImageIO.write(barcode.drawBarcode(), "png", new File(args[2]));
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
