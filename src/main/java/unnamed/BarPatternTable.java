/*
 * Precomputes, once at class load, a table giving for each entry of the PDF417 symbol table the
 * widths of its eight alternating bar and space runs, read from the lowest bits upward.
 */
package unnamed;

import com.google.zxing.pdf417.PDF417Common;

import java.lang.reflect.Array;

public abstract class BarPatternTable {
    /**
     * One row per symbol-table entry and eight columns per row, allocated before the static block
     * below fills it.
     */
    public static final float[][] symbolWidths = (float[][]) Array.newInstance(float.class, PDF417Common.SYMBOL_TABLE.length, 8);

    // Splits each symbol into its eight bar/space runs, stored from the last run backwards
    // as fractions of the 17-module symbol width.
    static {
        float scaledWidth;
        int i = 0;
        while (true) {
            int[] symbolTable = PDF417Common.SYMBOL_TABLE;
            if (i >= symbolTable.length) {
                break;
            }
            int symbol = symbolTable[i];
            // Seeds the run comparison with the lowest bit, so the first run counts from bit zero.
            int currentBit = symbol & 1;
            int column = 0;
            scaledWidth = 0.0f;
            while (column < 8) {
                float width = 0.0f;
                int bit;
                // Counts consecutive low bits equal to currentBit, shifting each off; e.g. low
                // bits 0111 with currentBit 1 give width 3, stored as 3/17, about 0.176.
                while (true) {
                    bit = symbol & 1;
                    if (bit != currentBit) {
                        break;
                    }
                    width += 1.0f;
                    symbol >>= 1;
                }
                scaledWidth = width / 17.0f;
                // Reversed index: the run read first, from the lowest bits, lands in column 7.
                symbolWidths[i][7 - column] = scaledWidth;
                column++;
                // The bit that ended this run starts the next one, so runs alternate.
                currentBit = bit;
            }
            i++;
        }
    }
}
