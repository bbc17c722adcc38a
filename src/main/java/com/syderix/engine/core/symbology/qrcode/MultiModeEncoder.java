/*
 * Builds a QR data bit stream for one EncodingData in a shared BitWriter. The stream holds an
 * optional structured-append header, an optional FNC1 header and an ECI designator, then segments
 * of a 4-bit mode indicator, a character count and the encoded characters. With segmentMode 0, the
 * scan methods measure how far the current mode reaches and set currentMode for the next segment;
 * otherwise one forced mode is checked and used. ECI switches at set positions split segments. Set
 * version and eci first, call encodeSegments, then terminate, then getBytes.
 */
package com.syderix.engine.core.symbology.qrcode;

import java.util.ArrayList;

import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.input.EncodingOption;
import com.syderix.engine.core.input.EncodingOptions;

class MultiModeEncoder {
    /**
     * These are the indicator values written to the stream. They differ from the segment mode
     * numbers 1 to 4 used by segmentMode, currentMode and charCountBits, where 1 is alphanumeric
     * and 3 is numeric.
     */
    private final static int modeIndicatorLength = 4;
    private final static int modeEci = 7;
    private final static int modeNumeric = 1;
    private final static int modeAlphanumeric = 2;
    private final static int modeByte = 4;
    private final static int modeKanji = 8;
    private final static int modeStructured = 3;
    private final static int modeFnc1First = 5;
    private final static int modeFnc1Second = 9;
    private final static int modeEnd = 0;

	private BitWriter bits;
	private int [] data;
	// segment modes: 0 automatic, 1 alphanumeric, 2 byte, 3 numeric, 4 kanji
	public int segmentMode;
	private EncodingOptions encoderOptions;
	/**
	 * Selects the count field widths in charCountBits.
	 */
	public int version;
	/**
	 * This is the starting ECI value. Value 3 writes no designator; any other value, including the
	 * default 0, is written.
	 */
	public int eci;

	/**
	 * Segment mode (1 to 4) for the next automatic segment; every scan method writes it, nested
	 * scans included.
	 */
	private int currentMode;
	
	public MultiModeEncoder() {
		bits = new BitWriter();
		segmentMode = modeEnd;
		version = 1;
		reset();
	}
	
	/**
	 * Runs only from the constructor, where segmentMode is still 0, so currentMode starts at 1.
	 */
	private void reset() {
		bits.reset();
		data = null;
		encoderOptions = null;
		
		switch (segmentMode) {
		case 1:
		case 2:
		case 3:
		case 4:
			currentMode = segmentMode;
			break;
		
		default:
			currentMode = 1;
			break;
		}
	}
	
	public int[] getBytes() {
		return bits.toByteArray();
	}
	
	public void encodeSegments(EncodingData value) {
		data = value.getValues(true);
		encoderOptions = value.getOptions();
		if (segmentMode == modeEnd)
			encodeAuto(data, 0, data.length, value);
		else
			encodeWithMode(data, 0, data.length, segmentMode, value);
	}
	
	public void terminate(int maxBytes) {
		// Counts the spare bits in maxBytes bytes. The end indicator is cut short when fewer than
		// 4 bits remain: with maxBytes 2 and 14 bits used, 2 zero bits are written.
		int spaceAvailable = maxBytes * 8 - bits.bitLength();
		if (spaceAvailable >= modeIndicatorLength)
			bits.appendBits(modeEnd, modeIndicatorLength);
		else if (spaceAvailable > 0)
			bits.appendBits(modeEnd, spaceAvailable);
	}
	
	private void encodeWithMode(int[] encodeArray, int encodeIndex, int encodeCount, int mode, EncodingData value) {
		int sectionCount;
		int position;
		int i;
		
		boolean fnc1Enabled = value.getSettings().isFnc1Enabled();
		appendStructuredHeader();
		appendFnc1Header(value);
		int currentEncoding = eci;
		ArrayList<Integer> eciSectionList = new ArrayList<Integer>();
		// option entries that switch the ECI encoding at a position
		ArrayList<EncodingOption> sectionList = encoderOptions.findAll(2753024);
		// An option at position 0 sets the starting encoding, except that value 3 leaves it
		// unchanged; options at later positions become section breaks.
		if (sectionList.size() > 0) {
			for (i = 0; i < sectionList.size(); i++) {
				EncodingOption section = sectionList.get(i);
				position = section.getPosition();
				int localEncoding = section.getValue();
				if (position == 0) {
					if (localEncoding != 3)
						currentEncoding = localEncoding;
				}
				
				if (position > 0)
					eciSectionList.add(position);
			}
		}
		
		// encoding 3 is written without an ECI designator
		if (currentEncoding != 3)
			EciEncoder.writeEci(bits, currentEncoding);

		// a forced mode holds only its own characters
		for (i = encodeIndex; i < encodeIndex + encodeCount; i++)
			if (!(mode == 1 ? AlphanumericEncoder.isAlphanumericChar(encodeArray[i]) : mode == 2 ? ByteEncoder.isByteValue(encodeArray[i])
					: mode == 3 ? NumericEncoder.isNumericChar(encodeArray[i]) : KanjiEncoder.isKanjiChar(encodeArray[i])))
				throw new IllegalArgumentException("Invalid character at position " + i + " for data mode " + mode);

		// Each pass encodes from startCharIndex up to the next ECI break or the end. With 10
		// characters and a break at 4, the first pass writes 4 characters; the second writes the
		// designator and then the other 6.
		position = 0;
		while (position < encodeCount) {
			// sectionCount holds an absolute end index until startCharIndex is subtracted from it
			// below.
			sectionCount = encodeCount;
			
			int startCharIndex = encodeIndex + position;
			
			if (eciSectionList.size() > 0) {
				for (i = 0; i < eciSectionList.size(); i++) {
					int sectionPosition = eciSectionList.get(i);
					
					if (sectionPosition > startCharIndex && sectionPosition < sectionCount)
						sectionCount = sectionPosition;
					else if (sectionPosition == startCharIndex) {
						EciEncoder.writeEci(bits, encoderOptions.findAt(startCharIndex).getValue());
					}
						
				}
			}
			
			sectionCount -= startCharIndex;
			switch (mode) {
				case 1: // alphanumeric
					writeAlphanumericSegment(encodeArray, startCharIndex, sectionCount, fnc1Enabled);
					break;
					
				case 2: // byte
					writeByteSegment(encodeArray, startCharIndex, sectionCount, fnc1Enabled);
					break;

				case 3: // numeric
					writeNumericSegment(encodeArray, startCharIndex, sectionCount);
					break;
				
				case 4: // kanji
					writeKanjiSegment(encodeArray, startCharIndex, sectionCount);
					break;
			}
			position = startCharIndex + sectionCount;
		}
	}
	
	/**
	 * Works like encodeWithMode for the headers and ECI breaks, but picks segments by run
	 * scanning, starting in alphanumeric mode.
	 */
	private void encodeAuto(int[] encodeArray, int encodeIndex, int encodeCount, EncodingData value) {
		int sectionCount;
		int position;
		int i = 0;
		
		boolean fnc1Enabled = value.getSettings().isFnc1Enabled();
		appendStructuredHeader();
		appendFnc1Header(value);

		int currentEncoding = eci;
		ArrayList<Integer> eciSectionList = new ArrayList<Integer>();
		// option entries that switch the ECI encoding at a position
        ArrayList<EncodingOption> sectionList = encoderOptions.findAll(2753024);
        if (sectionList.size() > 0) {
        	for (i = 0; i < sectionList.size(); i++) {
        		EncodingOption section = sectionList.get(i);
        		position = section.getPosition();
        		int localEncoding = section.getValue();
        		if (position == 0) {
        			if (localEncoding != 3)
        				currentEncoding = localEncoding;
        		}
        		
        		if (position > 0)
        			eciSectionList.add(position);
        	}
        }
        
        // encoding 3 is written without an ECI designator
        if (currentEncoding != 3)
        	EciEncoder.writeEci(bits, currentEncoding);
        
        // start in alphanumeric mode
        currentMode = 1;
		position = 0;
		// A scan can return 0 and only change currentMode, so the loop comes back to the same
		// start; this marker stops the designator there from being written twice.
		int eciWrittenAt = -1;
		while (position < encodeCount) {
			// Stays an absolute end index and is passed to the scans as their end bound.
			sectionCount = encodeCount;
			int startCharIndex = encodeIndex + position;
			
			if (eciSectionList.size() > 0) {
				for (i = 0; i < eciSectionList.size(); i++) {
					int sectionPosition = eciSectionList.get(i);
					
					if (sectionPosition > startCharIndex && sectionPosition < sectionCount)
						sectionCount = sectionPosition;
					else if (sectionPosition == startCharIndex && eciWrittenAt != startCharIndex) {
						EciEncoder.writeEci(bits, encoderOptions.findAt(startCharIndex).getValue());
						eciWrittenAt = startCharIndex;
					}
						
				}
			}
			
			int samePartLen = 0;

			switch (currentMode) {
			case 1: // alphanumeric
				samePartLen = scanAlphanumericRun(encodeArray, startCharIndex, sectionCount);
				if (samePartLen > 0)
					writeAlphanumericSegment(encodeArray, startCharIndex, samePartLen, fnc1Enabled);
				break;

			case 2: // byte
				samePartLen = scanByteRun(encodeArray, startCharIndex, sectionCount);
				if (samePartLen > 0)
					writeByteSegment(encodeArray, startCharIndex, samePartLen, fnc1Enabled);
				break;
				
			case 3: // numeric
				samePartLen = scanNumericRun(encodeArray, startCharIndex, sectionCount);
				if (samePartLen > 0)
					writeNumericSegment(encodeArray, startCharIndex, samePartLen);
				break;
			
			case 4: // kanji
				samePartLen = scanKanjiRun(encodeArray, startCharIndex, sectionCount);
				if (samePartLen > 0)
					writeKanjiSegment(encodeArray, startCharIndex, samePartLen);
				break;
			}
			// A zero-length pass leaves position unchanged and retries with the new mode. Input
			// that no mode accepts ends in the exception from scanByteRun.
			position += samePartLen;
		}
	}

	private void appendStructuredHeader() {
        EncodingOption structuredOptions = encoderOptions.getStructuredAppend();
        if (structuredOptions != null) {
            // The option value packs parity in bits 24-31, symbol position in bits 16-23 and
            // symbol count in the low 16 bits; count 3 at position 1 writes 0001 then 0010.
            int symbolPosition = (structuredOptions.getValue() >> 16) & 0xff;
			int symbolCount = structuredOptions.getValue() & 0xffff;
			int parity = (structuredOptions.getValue() >> 24) & 0xff;
	
			bits.appendBits(modeStructured, modeIndicatorLength);
			bits.appendBits(symbolPosition, 4);
			bits.appendBits(symbolCount - 1, 4); // output is 0-15
			bits.appendBits(parity, 8);
		}	
	}

	private void appendFnc1Header(EncodingData value) {
		// Mode 5 goes before the ECI designator and before every segment.
		if (value.getSettings().isFnc1Enabled())
			bits.appendBits(modeFnc1First, modeIndicatorLength);
	}
	
	private void writeAlphanumericSegment(int[] encodeArray, int encodeIndex, int encodeCount, boolean fnc1Enabled) {
		int uncountedChars = 0;
		bits.appendBits(modeAlphanumeric, modeIndicatorLength);
		
		// The count must match what is written. Values that isFunctionChar(value, true) accepts
		// are left out, and each literal '%' counts twice because it is written twice; with FNC1,
		// A%B counts 4.
		if (fnc1Enabled) {
			for (int j = 0; j < encodeCount; j++)
				if (EncodingData.isFunctionChar(encodeArray[encodeIndex + j], true))
					uncountedChars++;
				else if (encodeArray[encodeIndex + j] == '%')
					uncountedChars--; // written as %%
		}
		
		// charCountBits takes segment mode numbers, so 1 here means alphanumeric, which is 9 bits
		// for versions 1 to 9.
		bits.appendBits(encodeCount - uncountedChars, charCountBits(1));

		AlphanumericEncoder.encodeAlphanumeric(encodeArray, encodeIndex, encodeCount, bits, fnc1Enabled);
	}

	private void writeByteSegment(int[] encodeArray, int encodeIndex, int encodeCount, boolean fnc1Enabled) {
		int uncountedChars = 0;

		bits.appendBits(modeByte, modeIndicatorLength);
		
		if (fnc1Enabled) {
			for (int j = 0; j < encodeCount; j++)
				if (EncodingData.isFunctionChar(encodeArray[encodeIndex + j], true))
					uncountedChars++;
		}
		
		bits.appendBits(encodeCount - uncountedChars, charCountBits(2));

		ByteEncoder.encodeBytes(encodeArray, encodeIndex, encodeCount, bits, encoderOptions, fnc1Enabled);
	}
	
	private void writeNumericSegment(int[] encodeArray, int encodeIndex, int encodeCount) {
		bits.appendBits(modeNumeric, modeIndicatorLength);
		bits.appendBits(encodeCount, charCountBits(3));

		NumericEncoder.encodeNumeric(encodeArray, encodeIndex, encodeCount, bits);
	}

	private void writeKanjiSegment(int[] encodeArray, int encodeIndex, int encodeCount) {
		bits.appendBits(modeKanji, modeIndicatorLength);
		bits.appendBits(encodeCount, charCountBits(4));

		KanjiEncoder.encodeKanji(encodeArray, encodeIndex, encodeCount, bits);
	}
	
	/**
	 * Returns the length of the run from start up to the absolute index end that stays
	 * alphanumeric. It stops at a byte value (byte mode), at any other non-alphanumeric value
	 * (Kanji mode), or where a run of more than 13 digits begins (numeric mode). If the run
	 * reaches end, currentMode keeps whatever the last nested scanNumericRun set.
	 */
	private int scanAlphanumericRun(int values[], int start, int end) {
		int runLength;
		int i;
		
		for (i = start; i < end; i++) {
			if (false == AlphanumericEncoder.isAlphanumericChar(values[i])) {
				if (ByteEncoder.isByteValue(values[i])) {
					currentMode = 2;
					break;
				}
				else {
					currentMode = 4;
					break;
				}
			}
			if (NumericEncoder.isNumericChar(values[i])) {
				runLength = scanNumericRun(values, i, end);
				// Runs of 14 or more digits go to numeric mode; shorter digit runs stay in
				// alphanumeric.
				if (runLength > 13) {
					currentMode = 3;
					break;
				}
			}
		}
		
		return i - start;
	}
	
	/**
	 * Works the same way for byte mode. It leaves on a Kanji value, on more than 6 digits, or on
	 * an alphanumeric run longer than 6. A value that is neither byte nor Kanji throws
	 * IllegalArgumentException.
	 */
	private int scanByteRun(int values[], int start, int end) {
		int runLength;
		int	i;

		
		for (i = start; i < end; i++) {
			if (false == ByteEncoder.isByteValue(values[i])) {
				if (false == KanjiEncoder.isKanjiChar(values[i]))
					throw new IllegalArgumentException("Invalid character at position " + i);
				currentMode = 4;
				break;
			}
		
			if (NumericEncoder.isNumericChar(values[i])) {
				runLength = scanNumericRun(values, i, end);
				
				if (runLength > 6) {
					currentMode = 3;
					break;
				}
			}
			else if (AlphanumericEncoder.isAlphanumericChar(values[i])) {
				runLength = scanAlphanumericRun(values, i, end);

				if (runLength > 6) {
					currentMode = 1;
					break;
				}
			}
		}
		
		return i - start;
	}
	
	/**
	 * Counts digits and sets the mode for the first non-digit, preferring alphanumeric, then byte,
	 * then Kanji.
	 */
	private int scanNumericRun(int values[], int start, int end) {
		int i;

		for (i = start; i < end; i++) {
			if (false == NumericEncoder.isNumericChar(values[i])) {
				if (AlphanumericEncoder.isAlphanumericChar(values[i])) {
					currentMode = 1;
					break;
				}
				if (ByteEncoder.isByteValue(values[i])) {
					currentMode = 2;
					break;
				}
				currentMode = 4;
				break;
			}
		}
		
		return i - start;
	}
	
	/**
	 * Counts Kanji values. The first other value switches to alphanumeric if it fits, and to byte
	 * otherwise, where scanByteRun rejects it if it is not a byte value.
	 */
	private int scanKanjiRun(int values[], int start, int end) {
		int i;
		
		for (i = start; i < end; i++) {
			if (false == KanjiEncoder.isKanjiChar(values[i])) {
				if (AlphanumericEncoder.isAlphanumericChar(values[i])) {
					currentMode = 1;
					break;
				}
				currentMode = 2;
				break;
			}
		}
		
		return i - start;
	}
	
	/**
	 * Gives the count field width by segment mode and version range. An unknown mode or a version
	 * outside 1 to 40 returns 0, and appendBits then writes no count bits.
	 */
	private int charCountBits(int mode) {
		int result = 0;
			
		if (version >= 1 && version <= 9) {
			// version 1 - 9
			if (mode == 3) // numeric
				result = 10;
			else if (mode == 1) // alphanumeric
				result = 9;
			else if (mode == 2) // byte
				result = 8;
			else if (mode == 4) // kanji
				result = 8;
		}
		else if (version >= 10 && version <= 26) {
			// version 10 - 26
			if (mode == 3)
				result = 12;
			else if (mode == 1)
				result = 11;
			else if (mode == 2)
				result = 16;
			else if (mode == 4)
				result = 10;
		}
		else if (version >= 27 && version <= 40) {
			// version 27 - 40
			if (mode == 3)
				result = 14;
			else if (mode == 1)
				result = 13;
			else if (mode == 2)
				result = 16;
			else if (mode == 4)
				result = 12;
		}
		
		return result;
	}
}
