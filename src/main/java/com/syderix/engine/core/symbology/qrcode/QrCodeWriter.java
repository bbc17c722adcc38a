package com.syderix.engine.core.symbology.qrcode;

import java.util.Arrays;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.syderix.engine.core.input.EncodingData;

/**
 * Writes QR Code symbols: runs the data-segment encoder, adds the error
 * correction codewords and places them in the module matrix.
 */
public class QrCodeWriter {

	/**
	 * Encode data into a QR Code symbol.
	 *
	 * @param data data with its options (structured append) and settings (FNC1 in first position).
	 * @param segmentMode 0 automatic, 1 alphanumeric, 2 byte, 3 numeric, 4 Kanji.
	 * @param version the version used when the data fits in it, else the smallest larger one that holds it.
	 * @param ecl error correction level: 0 L, 1 M, 2 Q, 3 H.
	 * @param eci ECI value; 3 writes no ECI designator.
	 * @return the modules, [row][column], true for dark.
	 * @throws IllegalArgumentException if the data does not fit in version 40.
	 */
	public static boolean[][] encode(EncodingData data, int segmentMode, int version, int ecl, int eci) {
		// The ZXing enum is ordered L, M, Q, H, so ecl indexes it directly; a value outside 0 to 3
		// throws ArrayIndexOutOfBoundsException.
		ErrorCorrectionLevel level = ErrorCorrectionLevel.values()[ecl];
		MultiModeEncoder encoder;
		Version symbolVersion;
		int dataCodewords;
		// A fresh encoder is built for each version because it is given that version. The search
		// stops at the first version whose data capacity holds the encoded bytes.
		for (;; version++) {
			if (version > 40)
				throw new IllegalArgumentException("Data too long for a QR Code");
			symbolVersion = Version.getVersionForNumber(version);
			dataCodewords = symbolVersion.getTotalCodewords() - symbolVersion.getECBlocksForLevel(level).getTotalECCodewords();
			encoder = new MultiModeEncoder();
			encoder.segmentMode = segmentMode;
			encoder.version = version;
			encoder.eci = eci;
			encoder.encodeSegments(data);
			int[] bytes = encoder.getBytes();
			if (bytes == null || bytes.length <= dataCodewords)
				break;
		}
		// The terminator must be written before addErrorCorrection pads the codewords up to
		// dataCodewords.
		encoder.terminate(dataCodewords);
		int[] codewords = addErrorCorrection(encoder.getBytes(), dataCodewords, symbolVersion.getECBlocksForLevel(level));
		return place(codewords, symbolVersion, level);
	}

	// pads the data codewords, splits them into blocks, adds the Reed-Solomon codewords and interleaves
	private static int[] addErrorCorrection(int[] bytes, int dataCodewords, Version.ECBlocks ecBlocks) {
		// Arrays.copyOf fills with zeros, and the loop overwrites them with alternating 0xEC and
		// 0x11. For example, 3 bytes in 6 codewords end EC 11 EC.
		int[] data = Arrays.copyOf(bytes, dataCodewords);
		for (int i = bytes.length; i < dataCodewords; i++)
			data[i] = (i - bytes.length) % 2 == 0 ? 0xEC : 0x11;

		int ecCodewords = ecBlocks.getECCodewordsPerBlock();
		ReedSolomonEncoder reedSolomon = new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256);
		int[][] blocks = new int[ecBlocks.getNumBlocks()][];
		int block = 0;
		int offset = 0;
		for (Version.ECB ecb : ecBlocks.getECBlocks()) {
			for (int i = 0; i < ecb.getCount(); i++, block++) {
				blocks[block] = new int[ecb.getDataCodewords() + ecCodewords];
				System.arraycopy(data, offset, blocks[block], 0, ecb.getDataCodewords());
				offset += ecb.getDataCodewords();
				// The encoder writes the ecCodewords correction values in place into the tail of
				// each block.
				reedSolomon.encode(blocks[block], ecCodewords);
			}
		}

		// the data codewords of every block in turn, then their error correction codewords
		int[] result = new int[dataCodewords + blocks.length * ecCodewords];
		int count = 0;
		// The bound uses the last block's data length as the longest; the check below skips
		// shorter blocks at their final index.
		for (int i = 0; i < blocks[blocks.length - 1].length - ecCodewords; i++)
			for (int[] codewords : blocks)
				if (i < codewords.length - ecCodewords)
					result[count++] = codewords[i];
		for (int i = 0; i < ecCodewords; i++)
			for (int[] codewords : blocks)
				result[count++] = codewords[codewords.length - ecCodewords + i];
		return result;
	}

	// builds the matrix: function patterns, data, the mask of least penalty, format and version information
	private static boolean[][] place(int[] codewords, Version version, ErrorCorrectionLevel level) {
		// The side is 17 + 4 * version modules: 21 for version 1 and 177 for version 40.
		int size = version.getDimensionForVersion();
		boolean[][] dark = new boolean[size][size];
		boolean[][] function = new boolean[size][size];

		// finder patterns with their separators, alignment patterns, timing patterns
		for (int[] corner : new int[][] {{0, 0}, {size - 7, 0}, {0, size - 7}})
			for (int row = -1; row <= 7; row++)
				for (int column = -1; column <= 7; column++) {
					// ring is the distance from the finder centre. Ring 4 is the light separator,
					// ring 2 is the light band, and the rest is dark. setFunction drops separator
					// cells that fall outside the matrix.
					int ring = Math.max(Math.abs(row - 3), Math.abs(column - 3));
					setFunction(dark, function, corner[0] + row, corner[1] + column, ring != 2 && ring != 4);
				}
		int[] centers = version.getAlignmentPatternCenters();
		for (int row : centers)
			for (int column : centers)
				if (!function[row][column])
					for (int i = -2; i <= 2; i++)
						for (int j = -2; j <= 2; j++)
							setFunction(dark, function, row + i, column + j, Math.max(Math.abs(i), Math.abs(j)) != 1);
		// The timing patterns in row and column 6 run between the finders and are dark on even
		// indexes.
		for (int i = 8; i < size - 8; i++) {
			setFunction(dark, function, 6, i, i % 2 == 0);
			setFunction(dark, function, i, 6, i % 2 == 0);
		}

		// format information areas (written per mask below), the dark module, version information
		for (int i = 0; i < 9; i++)
			function[8][i] = function[i][8] = true;
		for (int i = 0; i < 8; i++)
			function[8][size - 1 - i] = function[size - 1 - i][8] = true;
		// The dark module at (size - 8, 8) is always dark.
		setFunction(dark, function, size - 8, 8, true);
		if (version.getVersionNumber() >= 7) {
			// The 18 bits are the 6-bit version followed by a 12-bit BCH remainder. They are
			// placed in a 3x6 block at the bottom left and in its transpose at the top right.
			int bits = bch(version.getVersionNumber(), 12, 0x1F25);
			for (int i = 0; i < 18; i++) {
				setFunction(dark, function, size - 11 + i % 3, i / 3, (bits >> i & 1) == 1);
				setFunction(dark, function, i / 3, size - 11 + i % 3, (bits >> i & 1) == 1);
			}
		}

		// data bits in two-module columns from the right, upwards and downwards in turn
		int bitIndex = 0;
		// Filling starts at the bottom-right corner and moves upwards.
		int direction = -1;
		int row = size - 1;
		for (int right = size - 1; right > 0; right -= 2) {
			// Column 6 is the vertical timing pattern, so from here on the pairs are (5,4), (3,2)
			// and (1,0).
			if (right == 6)
				right--;
			for (; row >= 0 && row < size; row += direction)
				for (int column = right; column > right - 2; column--)
					if (!function[row][column]) {
						// Modules beyond the last codeword bit stay light before masking.
						dark[row][column] = bitIndex < codewords.length * 8
								&& (codewords[bitIndex / 8] >> (7 - bitIndex % 8) & 1) == 1;
						bitIndex++;
					}
			direction = -direction;
			row += direction;
		}

		boolean[][] best = null;
		int bestPenalty = Integer.MAX_VALUE;
		for (int mask = 0; mask < 8; mask++) {
			// Each mask works on its own copy of the unmasked data; function modules are never
			// flipped.
			boolean[][] masked = new boolean[size][];
			for (int r = 0; r < size; r++) {
				masked[r] = dark[r].clone();
				for (int c = 0; c < size; c++)
					if (!function[r][c] && isMasked(mask, r, c))
						masked[r][c] = !masked[r][c];
			}
			// The 2 level bits and 3 mask bits get a 10-bit BCH remainder, giving 15 bits that are
			// XORed with 0x5412.
			int format = bch(level.getBits() << 3 | mask, 10, 0x537) ^ 0x5412;
			for (int i = 0; i < 15; i++) {
				boolean bit = (format >> i & 1) == 1;
				if (i < 8) {
					// In the first copy, bits 0 to 7 go down column 8 and skip timing row 6, and
					// bits 8 to 14 go left along row 8 and skip column 6. The second copy is split
					// between the bottom-left and top-right edges.
					masked[i < 6 ? i : i + 1][8] = bit;
					masked[8][size - 1 - i] = bit;
				} else {
					masked[8][i < 9 ? 7 : 14 - i] = bit;
					masked[size - 15 + i][8] = bit;
				}
			}
			// Format bits are written before scoring, so they count toward the penalty. The strict
			// < keeps the lowest mask on a tie.
			int penalty = penalty(masked);
			if (penalty < bestPenalty) {
				best = masked;
				bestPenalty = penalty;
			}
		}
		return best;
	}

	private static void setFunction(boolean[][] dark, boolean[][] function, int row, int column, boolean isDark) {
		if (row >= 0 && row < dark.length && column >= 0 && column < dark.length) {
			dark[row][column] = isDark;
			function[row][column] = true;
		}
	}

	// the value followed by the remainder of its BCH code
	private static int bch(int value, int remainderBits, int generator) {
		// The generator includes its top bit, so the XOR keeps the remainder below remainderBits
		// bits. The result is 15 bits for format information and 18 for version information.
		int remainder = value;
		for (int i = 0; i < remainderBits; i++)
			remainder = (remainder << 1) ^ ((remainder >>> (remainderBits - 1)) * generator);
		return value << remainderBits | remainder;
	}

	private static boolean isMasked(int mask, int r, int c) {
		switch (mask) {
		case 0: return (r + c) % 2 == 0;
		case 1: return r % 2 == 0;
		case 2: return c % 3 == 0;
		case 3: return (r + c) % 3 == 0;
		case 4: return (r / 2 + c / 3) % 2 == 0;
		case 5: return r * c % 2 + r * c % 3 == 0;
		case 6: return (r * c % 2 + r * c % 3) % 2 == 0;
		default: return ((r + c) % 2 + r * c % 3) % 2 == 0;
		}
	}

	// the penalty rules of the standard: runs, 2x2 blocks, finder-like patterns, dark proportion
	private static int penalty(boolean[][] matrix) {
		int size = matrix.length;
		boolean[][] columns = new boolean[size][size];
		int penalty = 0;
		int darkCount = 0;
		for (int r = 0; r < size; r++)
			for (int c = 0; c < size; c++) {
				// columns is the transpose, which lets one run scan cover both rows and columns.
				columns[c][r] = matrix[r][c];
				if (matrix[r][c])
					darkCount++;
				// Every 2x2 block of one colour costs 3, including overlapping blocks.
				if (r > 0 && c > 0 && matrix[r][c] == matrix[r - 1][c] && matrix[r][c] == matrix[r][c - 1]
						&& matrix[r][c] == matrix[r - 1][c - 1])
					penalty += 3;
			}
		for (boolean[][] lines : new boolean[][][] {matrix, columns})
			for (boolean[] line : lines)
				for (int i = 0, run = 0; i < size; i++) {
					// A run of 5 costs 3, and each further module costs 1 more, so a run of 7
					// costs 5.
					run = i > 0 && line[i] == line[i - 1] ? run + 1 : 1;
					if (run == 5)
						penalty += 3;
					else if (run > 5)
						penalty++;
					// A dark-light-dark-dark-dark-light-dark pattern with 4 light modules on
					// either side costs 40. Modules past the edge count as light.
					if (i + 6 < size && line[i] && !line[i + 1] && line[i + 2] && line[i + 3] && line[i + 4]
							&& !line[i + 5] && line[i + 6] && (isLight(line, i - 4, i) || isLight(line, i + 7, i + 11)))
						penalty += 40;
				}
		// Each whole 5% step away from half dark costs 10. For 265 dark modules out of 441, the
		// value is 89 * 10 / 441 = 2, which costs 20.
		return penalty + Math.abs(darkCount * 2 - size * size) * 10 / (size * size) * 10;
	}

	private static boolean isLight(boolean[] line, int from, int to) {
		for (int i = Math.max(from, 0); i < Math.min(to, line.length); i++)
			if (line[i])
				return false;
		return true;
	}
}
