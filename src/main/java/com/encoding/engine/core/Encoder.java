package com.encoding.engine.core;

import com.example.barcode.numeric.NumericCodeWriter;
import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.input.EncodingOption;
import com.syderix.engine.core.input.EncodingOptions;
import com.syderix.engine.core.model.BarModule;
import com.syderix.engine.core.symbology.qrcode.QrCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import uk.org.okapibarcode.backend.Codabar;
import uk.org.okapibarcode.backend.Code11;
import uk.org.okapibarcode.backend.Code128;
import uk.org.okapibarcode.backend.Code2Of5;
import uk.org.okapibarcode.backend.Code2Of5.ToFMode;
import uk.org.okapibarcode.backend.Code3Of9;
import uk.org.okapibarcode.backend.Code3Of9Extended;
import uk.org.okapibarcode.backend.Code93;
import uk.org.okapibarcode.backend.Composite;
import uk.org.okapibarcode.backend.DataBar14;
import uk.org.okapibarcode.backend.DataBarExpanded;
import uk.org.okapibarcode.backend.DataBarLimited;
import uk.org.okapibarcode.backend.DataMatrix;
import uk.org.okapibarcode.backend.Ean;
import uk.org.okapibarcode.backend.OkapiInputException;
import uk.org.okapibarcode.backend.Pdf417;
import uk.org.okapibarcode.backend.Postnet;
import uk.org.okapibarcode.backend.RoyalMail4State;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.backend.Upc;
import uk.org.okapibarcode.backend.UspsOneCode;
import uk.org.okapibarcode.output.Java2DRenderer;

/**
 * The barcode encoder: takes the settings of a barcode and draws the symbol
 * that its symbology number names. MSI and QR Code are encoded by the
 * project's own writers, every other symbology by Okapi Barcode.
 */
public class Encoder {
	/** Quiet zone of the linear symbols in modules. */
	private static final int LINEAR_QUIET_ZONE = 10;
	/** Quiet zone of PDF417 and DataMatrix in modules. */
	private static final int MATRIX_QUIET_ZONE = 2;
	/** Quiet zone of QR Code in modules. */
	private static final int QR_QUIET_ZONE = 4;
	/** Bar height of MSI in modules. */
	private static final int MSI_BAR_HEIGHT = 40;
	/** Font size of the MSI text in modules. */
	private static final int MSI_FONT_SIZE = 8;

	private int symbology;
	private String data;
	private float moduleWidth = 1;
	private char startChar = 'A';
	private char stopChar = 'A';
	private float n = 2;
	private float interCharacterGap = 1;
	private boolean showStartStopInText = true;
	private int fnc1Mode;
	private int applicationIndicator;
	private int segmentSize = 22;
	private boolean composite;
	private int dataMode;
	private int formatMode;
	private boolean structuredAppend;
	private int symbolCount;
	private int symbolIndex;
	private int fileId;
	private int itf14Option;
	private float bearerBarHorizontal;
	private float bearerBarVertical;
	private int upceNumberSystem;
	private int ecl;
	private int rowCount;
	private int columnCount;
	private boolean truncated;
	private boolean macro;
	private int macroSegmentIndex;
	private int macroSegmentCount;
	private int macroFileIndex;
	private float rowHeight;
	private int parity;
	private int version = 1;
	private int eci = 3;

	/**
	 * Draw the symbol: black on white, each module moduleWidth pixels, with
	 * the quiet zone of the symbology and the human-readable text where the
	 * symbology prints one.
	 *
	 * @return the image of the symbol
	 * @throws RuntimeException with the encoder's message if the data is invalid
	 */
	public BufferedImage encode() {
		// MSI (31 to 35) and QR Code (103) return their own images, so the quiet zone and the
		// ITF-14 bearer bars below never apply to them.
		if (symbology >= 31 && symbology <= 35)
			return drawMsi();
		if (symbology == 103)
			return drawQrCode();
		Symbol symbol = createSymbol();
		// Numbers from 101 up are PDF417 and DataMatrix; every lower number is linear.
		int quietZone = symbology >= 101 ? MATRIX_QUIET_ZONE : LINEAR_QUIET_ZONE;
		symbol.setQuietZoneHorizontal(quietZone);
		symbol.setQuietZoneVertical(quietZone);
		// Sizes round up to whole pixels: 95 modules at moduleWidth 1.5 give 143 pixels.
		BufferedImage image = blankImage(pixels(symbol.getWidth()), pixels(symbol.getHeight()));
		Graphics2D g = image.createGraphics();
		new Java2DRenderer(g, moduleWidth, uk.org.okapibarcode.graphics.Color.WHITE,
				uk.org.okapibarcode.graphics.Color.BLACK).render(symbol);
		g.dispose();
		// Bearer bars depend only on itf14Option, not on the symbology, and they enlarge the
		// image.
		return itf14Option == 1 ? drawBearerBars(image) : image;
	}

	/**
	 * Create the Okapi symbol of the symbology, encoded.
	 */
	private Symbol createSymbol() {
		switch (symbology) {
		case 0:
			Codabar codabar = new Codabar();
			codabar.setModuleWidthRatio(n);
			// Start and stop characters wrap the data: with the defaults, "1234" becomes "A1234A".
			return encoded(codabar, startChar + data + stopChar);
		case 1:
			return encoded(new Code11(), data);
		case 2:
			return encoded(code2Of5(ToFMode.INDUSTRIAL), data);
		case 3:
			Code3Of9 code39 = new Code3Of9() {
				@Override
				protected void encode() {
					super.encode();
					// Marking the gaps as width 3 lets getModuleWidth below give them the
					// inter-character gap i instead of the narrow or wide width.
					pattern[0] = markGaps(pattern[0]);
					// With showStartStopInText, "ABC" prints as "*ABC*".
					readable = code39Text(content);
				}

				@Override
				protected double getModuleWidth(int width) {
					return width == 3 ? interCharacterGap : super.getModuleWidth(width);
				}
			};
			code39.setModuleWidthRatio(n);
			return encoded(code39, data);
		case 4:
			Code3Of9Extended code39Extended = new Code3Of9Extended() {
				@Override
				protected void encode() {
					super.encode();
					// Same gap marking and text as Code 39 above.
					pattern[0] = markGaps(pattern[0]);
					readable = code39Text(content);
				}

				@Override
				protected double getModuleWidth(int width) {
					return width == 3 ? interCharacterGap : super.getModuleWidth(width);
				}
			};
			code39Extended.setModuleWidthRatio(n);
			return encoded(code39Extended, data);
		case 5:
			return encoded(new Code93(), data);
		case 7: case 8: case 9:
			// EAN-8 takes 7 digits; eanUpc drops an eighth, the check digit, and the encoder
			// computes its own.
			return eanUpc(new Ean(Ean.Mode.EAN8), 7, mainPart());
		case 10: case 11: case 12:
			return eanUpc(new Ean(Ean.Mode.EAN13), 12, mainPart());
		case 13: case 46: case 14:
			// An ISBN becomes an EAN-13 body: "0-306-40615-2" gives "978" + "030640615" =
			// "978030640615".
			return eanUpc(new Ean(Ean.Mode.EAN13), 12, toEan13("978", 9, ""));
		case 15: case 16: case 47:
			// An ISSN becomes an EAN-13 body: "0317-8471" gives "977" + "0317847" + "00" =
			// "977031784700".
			return eanUpc(new Ean(Ean.Mode.EAN13), 12, toEan13("977", 7, "00"));
		case 18:
			// Fourteen ITF-14 digits lose their check digit, because this mode appends one.
			return encoded(code2Of5(ToFMode.INTERLEAVED_WITH_CHECK_DIGIT), data.length() == 14 ? data.substring(0, 13) : data);
		case 19:
			return encoded(code2Of5(ToFMode.INTERLEAVED), data);
		case 20:
			return encoded(code2Of5(ToFMode.DP_IDENTCODE), data);
		case 21:
			return encoded(code2Of5(ToFMode.DP_LEITCODE), data);
		case 22: case 23: case 24: case 25: case 26:
			// The array is indexed by symbology - 22, so its order must follow the labels 22 to
			// 26; 26 is the GS1 variant of the automatic choice.
			Code128.CodeSet[] codeSets = {Code128.CodeSet.ABC, Code128.CodeSet.A, Code128.CodeSet.B, Code128.CodeSet.C, Code128.CodeSet.ABC};
			Code128 code128 = new Code128(codeSets[symbology - 22]);
			return gs1(code128, symbology == 26);
		case 36:
			return encoded(new UspsOneCode(), data);
		case 37:
			return encoded(new Postnet(Postnet.Mode.PLANET), data);
		case 38:
			return encoded(new Postnet(Postnet.Mode.POSTNET), data);
		case 39:
			return encoded(new RoyalMail4State(), data);
		case 40: case 41: case 42:
			return eanUpc(new Upc(Upc.Mode.UPCA), 11, mainPart());
		case 43: case 44: case 45:
			String upce = mainPart();
			// Six digits get the number system digit in front: system 0 and "123456" give
			// "0123456".
			return eanUpc(new Upc(Upc.Mode.UPCE), 7, upce.length() == 6 ? upceNumberSystem + upce : upce);
		case 48:
			return encoded(new DataBar14(DataBar14.Mode.LINEAR), data);
		case 49:
			return encoded(new DataBar14(DataBar14.Mode.STACKED), data);
		case 50:
			return encoded(new DataBar14(DataBar14.Mode.OMNI), data);
		case 51:
			if (!composite)
				return encoded(new DataBarLimited(), data);
			Composite limitedComposite = new Composite();
			limitedComposite.setSymbology(Composite.LinearEncoding.DATABAR_LIMITED);
			int separator = data.indexOf('|');
			// The data reads "linear|composite". Without '|' the linear part is empty and all of
			// the data goes to the composite part.
			limitedComposite.setLinearContent(data.substring(0, Math.max(separator, 0)));
			return encoded(limitedComposite, data.substring(separator + 1));
		case 52: case 53:
			DataBarExpanded expanded = new DataBarExpanded();
			expanded.setDataType(Symbol.DataType.GS1);
			expanded.setStacked(symbology == 53);
			// segmentSize / 2 is clamped to 1..10: the default 22 gives 10, and 6 gives 3.
			expanded.setPreferredColumns(Math.max(1, Math.min(10, segmentSize / 2)));
			return encoded(expanded, data);
		case 101:
			return createPdf417();
		case 102:
			DataMatrix dataMatrix = new DataMatrix();
			if (structuredAppend) {
				dataMatrix.setStructuredAppendPosition(symbolIndex + 1);
				dataMatrix.setStructuredAppendTotal(symbolCount);
				dataMatrix.setStructuredAppendFileId(fileId);
			}
			// formatMode counts from 0 and the preferred size from 1; size 0 is the automatic
			// choice that the fallback below uses.
			dataMatrix.setPreferredSize(formatMode + 1);
			try {
				return gs1(dataMatrix, false);
			} catch (OkapiInputException e) {
				// the data does not fit in the format: take the smallest size that holds it
				dataMatrix.setPreferredSize(0);
				return gs1(dataMatrix, false);
			}
		default:
			throw new IllegalArgumentException("Unknown symbology: " + symbology);
		}
	}

	/**
	 * Encode a Code 128 or DataMatrix symbol: GS1 data for EAN128 and fnc1Mode 1,
	 * FNC1 after the two-digit application indicator for fnc1Mode 2.
	 */
	private Symbol gs1(Symbol symbol, boolean gs1) {
		if (gs1 || fnc1Mode == 1)
			symbol.setDataType(Symbol.DataType.GS1);
		// For fnc1Mode 2 the indicator is padded to two digits: 5 and "ABC" give "05\<FNC1>ABC".
		return encoded(symbol, fnc1Mode == 2 ? String.format("%02d", applicationIndicator) + "\\<FNC1>" + data : data);
	}

	/**
	 * Create a PDF417 symbol with rowCount rows, or more when the data needs them.
	 */
	private Symbol createPdf417() {
		Pdf417 pdf417 = new Pdf417(truncated ? Pdf417.Mode.TRUNCATED : Pdf417.Mode.NORMAL);
		pdf417.setPreferredEccLevel(ecl);
		pdf417.setDataColumns(columnCount);
		pdf417.setForceByteCompaction(dataMode == 2);
		// Row height goes from pixels to modules, at least 1: 3 pixels at moduleWidth 2 give 2.
		pdf417.setBarHeight(Math.max(1, Math.round(rowHeight / moduleWidth)));
		if (macro) {
			pdf417.setStructuredAppendPosition(macroSegmentIndex + 1);
			pdf417.setStructuredAppendTotal(macroSegmentCount);
			pdf417.setStructuredAppendIncludeSegmentCount(true);
			// The file id is padded to three digits: 7 gives "007".
			pdf417.setStructuredAppendFileId(String.format("%03d", macroFileIndex));
		}
		// The first encoding finds the rows the data needs. rowCount applies only when it is
		// larger, and setting the content again encodes with it.
		encoded(pdf417, data);
		if (pdf417.getRows() < rowCount) {
			pdf417.setRows(rowCount);
			pdf417.setContent(data);
		}
		return pdf417;
	}

	private Code2Of5 code2Of5(ToFMode mode) {
		Code2Of5 code2Of5 = new Code2Of5(mode);
		code2Of5.setModuleWidthRatio(n);
		return code2Of5;
	}

	private static Symbol encoded(Symbol symbol, String content) {
		symbol.setContent(content);
		return symbol;
	}

	/**
	 * Encode an EAN or UPC symbol: the main part without a given check digit,
	 * then the add-on of the data.
	 */
	private Symbol eanUpc(Symbol symbol, int length, String main) {
		// One digit beyond the body length counts as a given check digit and is dropped, so the
		// encoder adds its own.
		if (main.length() == length + 1)
			main = main.substring(0, length);
		int plus = data.indexOf('+');
		// The add-on keeps its '+': "5901234123457+12" gives "590123412345+12".
		return encoded(symbol, plus < 0 ? main : main + data.substring(plus));
	}

	/**
	 * The data before the add-on, without '-'.
	 */
	private String mainPart() {
		int plus = data.indexOf('+');
		// Hyphens are removed only from the part before '+'.
		return (plus < 0 ? data : data.substring(0, plus)).replace("-", "");
	}

	/**
	 * An ISBN or ISSN of digits or digits + 1 characters as EAN-13 data:
	 * prefix, its first digits, suffix. Other data stays as it is.
	 */
	private String toEan13(String prefix, int digits, String suffix) {
		String main = mainPart();
		// Other lengths, such as a full EAN-13, pass through unchanged.
		if (main.length() == digits || main.length() == digits + 1)
			return prefix + main.substring(0, digits) + suffix;
		return main;
	}

	/**
	 * Mark the inter-character gaps (every tenth element) of a Code 39 pattern as 3.
	 */
	private static String markGaps(String pattern) {
		StringBuilder marked = new StringBuilder(pattern);
		// Gaps sit at 9, 19, 29 and so on; the bound leaves the last nine elements unchanged.
		for (int i = 9; i < pattern.length() - 9; i += 10)
			marked.setCharAt(i, '3');
		return marked.toString();
	}

	private String code39Text(String content) {
		return showStartStopInText ? "*" + content + "*" : content;
	}

	/**
	 * Frame an image with the ITF-14 bearer bars.
	 */
	private BufferedImage drawBearerBars(BufferedImage symbol) {
		// Thicknesses round to whole pixels, and the image grows by twice each.
		int vertical = Math.round(bearerBarVertical);
		int horizontal = Math.round(bearerBarHorizontal);
		BufferedImage image = new BufferedImage(symbol.getWidth() + 2 * vertical, symbol.getHeight() + 2 * horizontal,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// The symbol sits inside the frame, so the bars cover only the added border. The top and
		// bottom bars span the full width, corners included.
		g.drawImage(symbol, vertical, horizontal, null);
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, image.getWidth(), horizontal);
		g.fillRect(0, image.getHeight() - horizontal, image.getWidth(), horizontal);
		g.fillRect(0, 0, vertical, image.getHeight());
		g.fillRect(image.getWidth() - vertical, 0, vertical, image.getHeight());
		g.dispose();
		return image;
	}

	/**
	 * Draw MSI with the project's NumericCodeWriter: the bars inside the
	 * writer's margins, the digits with their check digits under the bars.
	 */
	private BufferedImage drawMsi() {
		NumericCodeWriter writer = createMsiWriter();
		EncodingData values = new EncodingData(data);
		BarModule[] modules = writer.encode(values, true);
		// The text is built from the values without function characters.
		String text = writer.toResults(values.getValues(false), true)[0].text;
		// Width in modules is both margins plus every bar and space. Height stacks the top margin,
		// the bars, the text band and the bottom margin.
		int width = writer.marginLeft + writer.marginRight;
		for (BarModule module : modules)
			width += module.getWidth();
		BufferedImage image = blankImage(pixels(width),
				pixels(writer.marginTop + MSI_BAR_HEIGHT + MSI_FONT_SIZE + writer.marginBottom));
		Graphics2D g = image.createGraphics();
		g.setColor(Color.BLACK);
		float x = writer.marginLeft * moduleWidth;
		for (BarModule module : modules) {
			// Only bars (kind 0) are painted. Spaces stay the white background but still advance
			// x.
			if (module.getKind() == 0)
				g.fill(new Rectangle2D.Float(x, writer.marginTop * moduleWidth, module.getWidth() * moduleWidth,
						MSI_BAR_HEIGHT * moduleWidth));
			x += module.getWidth() * moduleWidth;
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, pixels(MSI_FONT_SIZE)));
		// The text is centred, and its baseline sits at the bottom of the text band.
		g.drawString(text, (image.getWidth() - g.getFontMetrics().stringWidth(text)) / 2f,
				(writer.marginTop + MSI_BAR_HEIGHT + MSI_FONT_SIZE) * moduleWidth);
		g.dispose();
		return image;
	}

	/**
	 * The MSI writer of the symbology: mod 10 (31, 32), mod 11 (33),
	 * mod 10 twice (34), mod 11 then mod 10 (35).
	 */
	private NumericCodeWriter createMsiWriter() {
		switch (symbology) {
		case 33:
			return new NumericCodeWriter() {
				@Override
				public int[] addCheckDigit(int digits[]) {
					return addCheckDigitMod11(digits);
				}
			};
		case 34:
			return new NumericCodeWriter() {
				@Override
				public int[] addCheckDigit(int digits[]) {
					// The second mod 10 digit is computed over the digits including the first one.
					return addCheckDigitMod10(addCheckDigitMod10(digits));
				}
			};
		case 35:
			return new NumericCodeWriter() {
				@Override
				public int[] addCheckDigit(int digits[]) {
					// The mod 10 digit covers the digits plus the mod 11 digit.
					return addCheckDigitMod10(addCheckDigitMod11(digits));
				}
			};
		default:
			return new NumericCodeWriter();
		}
	}

	/**
	 * Draw QR Code with the project's QR writer, with a quiet zone of 4 modules.
	 */
	private BufferedImage drawQrCode() {
		EncodingData values = new EncodingData(data);
		if (structuredAppend)
			values.getOptions().add(new EncodingOption(EncodingOptions.STRUCTURED_APPEND, 0,
					(parity << 24) | (symbolIndex << 16) | symbolCount));
		values.getSettings().setFnc1Enabled(fnc1Mode == 1);
		// data mode 5 (customer) is left to the automatic choice;
		// ECI_UNSPECIFIED (-1) writes no designator, as 3 does
		boolean[][] matrix = QrCodeWriter.encode(values, dataMode == 5 ? 0 : dataMode, version, ecl,
				eci < 0 ? 3 : eci);
		// The matrix is square; version 1, with 21 modules, gives 29 modules once the quiet zone
		// is added.
		BufferedImage image = blankImage(pixels(matrix.length + 2 * QR_QUIET_ZONE),
				pixels(matrix.length + 2 * QR_QUIET_ZONE));
		Graphics2D g = image.createGraphics();
		g.setColor(Color.BLACK);
		for (int row = 0; row < matrix.length; row++)
			for (int column = 0; column < matrix.length; column++)
				if (matrix[row][column])
					g.fill(new Rectangle2D.Float((column + QR_QUIET_ZONE) * moduleWidth,
							(row + QR_QUIET_ZONE) * moduleWidth, moduleWidth, moduleWidth));
		g.dispose();
		return image;
	}

	private int pixels(int modules) {
		// Rounding always goes up, so no fractional module is cut off.
		return (int) Math.ceil(modules * moduleWidth);
	}

	private static BufferedImage blankImage(int width, int height) {
		// A new TYPE_INT_RGB image starts black, so it is painted white first.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return image;
	}

	/** @param symbology the symbology number */
	public void setSymbology(int symbology) {
		this.symbology = symbology;
	}

	/** @param data the data to encode */
	public void setData(String data) {
		this.data = data;
	}

	/** @param moduleWidth the width of the narrowest module in pixels */
	public void setModuleWidth(float moduleWidth) {
		this.moduleWidth = moduleWidth;
	}

	/** @param startChar the Codabar start character */
	public void setStartChar(char startChar) {
		this.startChar = startChar;
	}

	/** @param stopChar the Codabar stop character */
	public void setStopChar(char stopChar) {
		this.stopChar = stopChar;
	}

	/** @param n the ratio of wide to narrow modules */
	public void setN(float n) {
		this.n = n;
	}

	/** @param i the Code 39 inter-character gap in modules */
	public void setI(float i) {
		this.interCharacterGap = i;
	}

	/** @param showStartStopInText true to show the Code 39 start and stop characters in the text */
	public void setShowStartStopInText(boolean showStartStopInText) {
		this.showStartStopInText = showStartStopInText;
	}

	/** @param fnc1Mode 1 for GS1 data (FNC1 in first position), 2 for FNC1 after the application indicator */
	public void setFnc1Mode(int fnc1Mode) {
		this.fnc1Mode = fnc1Mode;
	}

	/** @param applicationIndicator the two-digit application indicator of fnc1Mode 2 */
	public void setApplicationIndicator(int applicationIndicator) {
		this.applicationIndicator = applicationIndicator;
	}

	/** @param segmentSize the GS1 DataBar Expanded Stacked segments per row */
	public void setSegmentSize(int segmentSize) {
		this.segmentSize = segmentSize;
	}

	/** @param composite true for a GS1 DataBar Limited composite symbol */
	public void setComposite(boolean composite) {
		this.composite = composite;
	}

	/** @param dataMode the compaction mode of PDF417, DataMatrix or QR Code */
	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

	/** @param formatMode the DataMatrix size used when the data fits in it */
	public void setFormatMode(int formatMode) {
		this.formatMode = formatMode;
	}

	/** @param structuredAppend true for a symbol of a structured append sequence */
	public void setStructuredAppend(boolean structuredAppend) {
		this.structuredAppend = structuredAppend;
	}

	/** @param symbolCount the number of symbols of the structured append sequence */
	public void setSymbolCount(int symbolCount) {
		this.symbolCount = symbolCount;
	}

	/** @param symbolIndex the position of the symbol in the sequence, from 0 */
	public void setSymbolIndex(int symbolIndex) {
		this.symbolIndex = symbolIndex;
	}

	/** @param fileId the DataMatrix structured append file id */
	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	/** @param itf14Option 1 to draw the ITF-14 bearer bars */
	public void setItf14Option(int itf14Option) {
		this.itf14Option = itf14Option;
	}

	/** @param bearerBarHorizontal the thickness of the top and bottom bearer bars in pixels */
	public void setBearerBarHorizontal(float bearerBarHorizontal) {
		this.bearerBarHorizontal = bearerBarHorizontal;
	}

	/** @param bearerBarVertical the thickness of the left and right bearer bars in pixels */
	public void setBearerBarVertical(float bearerBarVertical) {
		this.bearerBarVertical = bearerBarVertical;
	}

	/** @param upceNumberSystem the UPC-E number system digit put before six digits */
	public void setUpceNumberSystem(int upceNumberSystem) {
		this.upceNumberSystem = upceNumberSystem;
	}

	/** @param ecl the error correction level */
	public void setEcl(int ecl) {
		this.ecl = ecl;
	}

	/** @param rowCount the PDF417 rows used when the data fits in them */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/** @param columnCount the PDF417 data columns */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	/** @param truncated true for truncated PDF417 */
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	/** @param macro true for a Macro PDF417 segment */
	public void setMacro(boolean macro) {
		this.macro = macro;
	}

	/** @param macroSegmentIndex the Macro PDF417 segment index, from 0 */
	public void setMacroSegmentIndex(int macroSegmentIndex) {
		this.macroSegmentIndex = macroSegmentIndex;
	}

	/** @param macroSegmentCount the number of Macro PDF417 segments */
	public void setMacroSegmentCount(int macroSegmentCount) {
		this.macroSegmentCount = macroSegmentCount;
	}

	/** @param macroFileIndex the Macro PDF417 file id */
	public void setMacroFileIndex(int macroFileIndex) {
		this.macroFileIndex = macroFileIndex;
	}

	/** @param rowHeight the PDF417 row height in pixels */
	public void setRowHeight(float rowHeight) {
		this.rowHeight = rowHeight;
	}

	/** @param parity the QR Code structured append parity */
	public void setParity(int parity) {
		this.parity = parity;
	}

	/** @param version the QR Code version used when the data fits in it */
	public void setVersion(int version) {
		this.version = version;
	}

	/** @param eci the QR Code ECI value (3 writes no designator) */
	public void setEci(int eci) {
		this.eci = eci;
	}
}
