package com.example.barcode.numeric;

import com.syderix.engine.core.input.EncodingData;
import com.syderix.engine.core.model.BarModule;
import com.syderix.engine.core.model.SymbolResult;
import com.syderix.engine.core.symbology.SymbologyWriter;
import com.syderix.engine.core.symbology.text.TextConverter;

/**
 * Writes a numeric bar symbol as a start pattern, then eight bar/space elements per digit, then a
 * stop pattern. Widths are in narrow-module units. Each digit is four bar/space pairs, where a
 * wide bar marks a 1 bit with weights 8, 4, 2, 1, so 9 reads wide, narrow, narrow, wide. Every
 * pair is 3 units wide, so a digit is 12 units.
 */
public class NumericCodeWriter extends SymbologyWriter {
	
	/** Width of a narrow bar. */
	private static int narrowBarWidth = 1;
	
	/** Width of a narrow space. */
	private static int narrowSpaceWidth = 1;
	
	/** Width of a wide bar. */
	private static int wideBarWidth = 2;
	
	/** Width of a wide space. */
	private static int wideSpaceWidth = 2;
	
	/** Number of modules per numeric digit. */
	private static int modulesPerDigit = 8;
	
	/** Character data for the numeric symbol set. */
	private static char digitChars[] = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
	
	/** Pattern for the symbol start. */
	private static int startPattern[] = {wideBarWidth, narrowSpaceWidth};
	
	/** Pattern for the symbol stop. */
	private static int stopPattern[] = {narrowBarWidth, wideSpaceWidth, narrowBarWidth};
	
	/** Patterns for numeric digits. */
	private static int digitPatterns[][] = {
		{ // 0
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth,
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth
		},
		{ // 1
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth,
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth
		},
		{ // 2
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth,
			wideBarWidth, narrowSpaceWidth, narrowBarWidth, wideSpaceWidth
		},
		{ // 3
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth,
			wideBarWidth, narrowSpaceWidth, wideBarWidth, narrowSpaceWidth
		},
		{ // 4
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth,
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth
		},
		{ // 5
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth,
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth
		},
		{ // 6
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth,
			wideBarWidth, narrowSpaceWidth, narrowBarWidth, wideSpaceWidth
		},
		{ // 7
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth,
			wideBarWidth, narrowSpaceWidth, wideBarWidth, narrowSpaceWidth
		},
		{ // 8
			wideBarWidth, narrowSpaceWidth, narrowBarWidth, wideSpaceWidth,
			narrowBarWidth, wideSpaceWidth, narrowBarWidth, wideSpaceWidth
		},
		{ // 9
			wideBarWidth, narrowSpaceWidth, narrowBarWidth, wideSpaceWidth,
			narrowBarWidth, wideSpaceWidth, wideBarWidth, narrowSpaceWidth
		}
	};
	
	
	/**
	 * Construct a numeric code writer.
	 */
	public NumericCodeWriter () {
		symbologyId = 31;
		wideToNarrowRatio = 3.0f;
		marginLeft = defaultMargin;
		marginRight = defaultMargin;
		marginTop = defaultMargin;
		marginBottom = defaultMargin;
		textPlacement = 2;
		textAlignment = 0;
	}
	
	
	/**
	 * Check if a character is valid for a numeric symbol.
	 * 
	 * @param chr character to check.
	 * @return true if character is valid.
	 */
	@Override
	protected boolean isValidChar (int chr) {
		
		return (chr >= '0') && (chr <= '9');
	}
	
	
	/**
	 * Form a numeric value from an entity set.
	 * 
	 * @param entitySet entity set to convert.
	 * @return value of the entity set.
	 */
	@Override
	public final int[] toBits (int entitySet[]) {
		
		return EncodingData.normalize(entitySet);
	}
	
	
	/**
	 * Get raw bytes from an entity set.
	 * 
	 * @param entitySet entity set to convert.
	 * @return byte value array.
	 */
	@Override
	public int[] getRawBytes (EncodingData entitySet) {
		
		return entitySet.getValues(true);
	}
	
	
	/**
	 * Add a check digit to a numeric value.
	 * 
	 * @param digits digits to add to.
	 * @return revised value.
	 */
	@Override
	public int[] addCheckDigit (int digits[]) {
		
		return addCheckDigitMod10 (digits);
	}
	
	
	/**
	 * Add a Modulo 10 check digit to a numeric value.
	 * 
	 * @param digits digits to add to.
	 * @return revised value.
	 */
	protected int[] addCheckDigitMod10 (int digits[]) {
		
		int digitTotal = 0;
		int digitWeight;
		int digitValue;
		int i;
		
		// Weights run from the rightmost digit, 2 then 1 alternately. A non-digit value adds
		// nothing but still takes a weight position. Example "123": 3*2 + 2*1 + 1*2 = 10, check
		// digit 0.
		for(i = 0; i < digits.length; ++i) {
			
			digitValue = digits[digits.length - 1 - i];
			
			if((i % 2) == 0)
				digitWeight = 2;
			
			else
				digitWeight = 1;
			
			if((digitValue >= '0') && (digitValue <= '9')) {
				
				digitValue = (digitValue - '0') * digitWeight;
				
				// A doubled digit of 10 to 18 is replaced by its digit sum, e.g. 7*2 = 14 becomes
				// 5.
				if(digitValue > 9)
					digitValue = (digitValue % 10) + 1;
				
				digitTotal += digitValue;
			}
		}
		
		digitTotal %= 10;
		// The outer modulo turns a total of 0 into check 0 rather than 10. Empty input yields '0'.
		digitTotal = (10 - digitTotal) % 10;
		
		int newDigits[] = new int[digits.length + 1];
		
		newDigits[digits.length] = digitTotal + '0';
		System.arraycopy(digits, 0, newDigits, 0, digits.length);
		
		return newDigits;
	}
	
	
	/**
	 * Add a Modulo 11 check digit to a numeric value.
	 * 
	 * @param digits digits to add to.
	 * @return revised value.
	 */
	protected int[] addCheckDigitMod11 (int digits[]) {
		
		int digitTotal = 0;
		int digitWeight;
		int digitValue;
		int i;
		
		digitWeight = 2;
		
		// Weights 2 to 7 cycle from the rightmost digit, and non-digits still advance the weight.
		// Example "123": 6 + 6 + 4 = 16, 16 % 11 = 5, check 6.
		for(i = 0; i < digits.length; ++i) {
			
			digitValue = digits[digits.length - 1 - i];
			
			if((digitValue >= '0') && (digitValue <= '9'))
				digitTotal += ((digitValue - '0') * digitWeight);
			
			if(++digitWeight > 7)
				digitWeight = 2;
		}
		
		digitTotal %= 11;
		digitTotal = (11 - digitTotal) % 11;
		
		// A check value of 10 is written as the two characters "10", so the array grows by two.
		// Example "6": 12 % 11 = 1, check 10, result "610".
		int newDigits[] = new int[digits.length + 1 + digitTotal / 10];
		
		// For a one-digit check this slot is also the last one, and the next statement overwrites
		// the '0' with the check digit.
		newDigits[digits.length] = digitTotal / 10 + '0';
		newDigits[newDigits.length - 1] = digitTotal % 10 + '0';
		System.arraycopy(digits, 0, newDigits, 0, digits.length);
		
		return newDigits;
	}
	
	
	/**
	 * Encode numeric digits into a bar pattern.
	 * 
	 * @param digits digits for the bar pattern.
	 * @return array of symbols forming bar pattern.
	 */
	@Override
	public final BarModule[] encodeSymbols (int digits[]) {
		
		int i;
		int symbolIndex;
		
		/**
		 * Determine the length of the symbol
		 */
		BarModule[] b = new BarModule[symbolCount(digits)];
		
		// Every element is allocated up front because writePattern only fills existing entries, so
		// the length must equal what the patterns write.
		for(i = 0; i < b.length; ++i)
			b[i] = new BarModule();
		
		/**
		 * Write the start pattern, then the digits.
		 */
		symbolIndex = writePattern(b, 0, startPattern, false);
		
		// Input holds character codes, so '7' selects pattern 7. Each write returns the index just
		// after its last element.
		for(i = 0; i < digits.length; ++i) {
			
			int digit = digits[i] - '0';
			
			if((digit >= 0) | (digit <= 9))
				symbolIndex = writePattern(b, symbolIndex, digitPatterns[digit], false);
		}
		
		/*
		 * Write the stop pattern.
		 */
		writePattern(b, symbolIndex, stopPattern, true);
		
		return b;
	}
	
	
	/**
	 * Determine the symbol count to support the data.
	 * 
	 * @param digits digits to compute from.
	 * @return number of symbols required.
	 */
	private int symbolCount(int digits[]) {
		
		// Example: four digits need 2 + 3 + 4 * 8 = 37 elements.
		return startPattern.length + stopPattern.length +
				(digits.length * modulesPerDigit);
	}
	
	
	/**
	 * Write a pattern to the raster.
	 * 
	 * @param symbol array with raster data.
	 * @param symbolIndex index for symbol array.
	 * @param modulePattern list of the module values to write for a pattern.
	 * @param forceIdle true for the final pattern of the symbol.
	 * @return new symbol index.
	 */
	private int writePattern(BarModule symbol[], int symbolIndex, int modulePattern[],
			boolean forceIdle) {
		
		int i;
		
		/*
		 * Now break down the patterns and add them to the symbol array.
		 * This array will be used when the symbol is rendered. Alternate
		 * the bar and space values as they are passed along.
		 */
		for(i = 0; i < modulePattern.length; ++i) {
			
			// Bar/space alternation restarts with each pattern. Every pattern starts on a bar only
			// because the start pattern and each digit pattern have even length.
			if((i % 2) == 0)
				symbol[symbolIndex].setKind(0);
			
			else
				symbol[symbolIndex].setKind(1);
			
			symbol[symbolIndex].setWidth(modulePattern[i]);
			symbol[symbolIndex++].setGuard(false);
		}
		
		return symbolIndex;
	}
	
	
	/**
	 * Assign code words to symbol characters.
	 * 
	 * @param inputData array of input character set values.
	 * @param createCheck true if a check symbol is to be generated.
	 * @return symbology writer result object.
	 */
	@Override
	public SymbolResult[] toResults (int inputData[], boolean createCheck) {
		
		// The check digit is added before the text is built, so the human-readable text includes
		// it.
		if(createCheck)
			inputData = addCheckDigit(inputData);
		
		SymbolResult results[];
		
		results = new SymbolResult[1];
		
		results[0] = new SymbolResult();
		results[0].text = TextConverter.toText(inputData);
		results[0].format = outputFormat;
		
		return results;
	}
}
