/*
 * Checks that settings given as report properties or as servlet request parameters reach the drawn
 * barcode. It also checks that the factory maps names and numbers to barcode classes, and that the
 * boolean parameter parser reads its words. Each drawing is decoded back through the ZXing-based
 * helper, and widths are compared rather than pixels.
 */
package com.fennovex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennovex.barcode.servlet.ParamUtil;

import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class BarcodeSettingsTest {

    /** A request whose parameters are the report properties of the same settings. */
    private static HttpServletRequest request(final Map<String, String> parameters) {
        // The proxy answers only getParameter, looking the name up in the map. Every other request
        // method returns null, so only values read through getParameter carry any settings.
        return (HttpServletRequest) Proxy.newProxyInstance(BarcodeSettingsTest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> method.getName().equals("getParameter") ? parameters.get(args[0]) : null);
    }

    @Test
    public void code128IsDrawnAndTheModuleWidthScalesIt() throws Exception {
        BufferedImage single = Barcodes.draw("Code128", "Hello 123");
        BufferedImage twice = Barcodes.draw("Code128", "Hello 123", "X=2");
        assertEquals("Hello 123", Barcodes.decode(single).getText());
        assertEquals("Hello 123", Barcodes.decode(twice).getText());
        // The entire image width, not just the bar area, must come out exactly twice as wide under
        // X=2.
        assertEquals(2 * single.getWidth(), twice.getWidth());
    }

    @Test
    public void settingsFromAServletRequestReachTheBarcode() throws Exception {
        // Number 12 must give a Code128 barcode, since its picture has to match the width of one
        // drawn by that name with the same settings.
        AbstractBarcode barcode = BarcodeFactory.createBarcode(12);
        barcode.constructBarcodeSettingFromServlet(request(Barcodes.properties("123456", "X=2", "CODE-SET=3")));
        BufferedImage image = barcode.drawBarcode();
        assertEquals("123456", Barcodes.decode(image).getText());
        assertEquals(Barcodes.draw("Code128", "123456", "X=2", "CODE-SET=3").getWidth(), image.getWidth());
        // CODE-SET=3 must give a narrower symbol for these six digits than CODE-SET=2, so the code
        // set also takes effect through the request path.
        assertTrue(image.getWidth() < Barcodes.draw("Code128", "123456", "X=2", "CODE-SET=2").getWidth());
    }

    @Test
    public void factoryCreatesEachListedBarcodeByNameAndNumber() {
        String[] names = {"Codabar", "Code11", "Code39", "Code93", "Code25", "Interleaved25", "Identcode", "Leitcode",
            "Onecode", "Planet", "Postnet", "RM4SCC", "Code128", "EAN128", "ITF14", "MSI", "EAN8", "EAN13", "UPCA",
            "UPCE", "ISBN", "ISSN", "GS1DataBar", "GS1DataBarExpandedStacked", "DataMatrix", "PDF417", "QRCode"};
        for (String name : names) {
            // Case is ignored on both sides: the factory gets the lower-case name, and the class's
            // simple name is compared upper-cased.
            assertEquals(name.toUpperCase(), BarcodeFactory.createBarcode(name.toLowerCase()).getClass().getSimpleName().toUpperCase());
        }
        assertTrue(BarcodeFactory.createBarcode(102) instanceof QRCode);
        // An unknown name yields null rather than an exception.
        assertNull(BarcodeFactory.createBarcode("Code49"));
    }

    @Test
    public void convertBooleanReadsWordsInAnyCaseElseTheDefault() {
        for (String yes : new String[] {"true", "YES", "On", "1"}) {
            assertTrue(ParamUtil.convertBoolean(yes, false));
        }
        for (String no : new String[] {"False", "no", "OFF", "0"}) {
            assertFalse(ParamUtil.convertBoolean(no, true));
        }
        // A word in neither the true set nor the false set, and also null, falls back to the given
        // default.
        assertTrue(ParamUtil.convertBoolean("maybe", true));
        assertFalse(ParamUtil.convertBoolean(null, false));
    }
}
