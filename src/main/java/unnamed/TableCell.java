/*
 * Grid cell holding its row, column, cell and block numbers plus an index that stays -1 until
 * computeIndex derives it.
 */
package unnamed;

public final class TableCell {
    public final int row;
    public final int column;
    public final int cellIndex;
    public final int blockIndex;
    public int index;

    public TableCell(int row, int column, int cellIndex, int blockIndex) {
        this.index = -1;
        this.row = row;
        this.column = column;
        this.cellIndex = cellIndex;
        this.blockIndex = blockIndex;
    }

    public final boolean matchesColumn(int column) {
        if (column != -1) {
            // Example: column 4 gives (4 % 3) * 3 = 3, matching a cell whose cellIndex is 3; -1
            // never matches.
            final int columnFromBlock = (column % 3) * 3;
            return this.cellIndex == columnFromBlock;
        }
        return false;
    }

    public final void computeIndex() {
        final int thirdRow = blockIndex / 30 * 3;
        // Example: blockIndex 65 and cellIndex 7 give 65 / 30 * 3 = 6 plus 7 / 3 = 2, so index 8,
        // since integer division drops remainders.
        this.index = (cellIndex / 3) + thirdRow;
    }

    @Override
    public final String toString() {
        return index + "|" + blockIndex;
    }
}
