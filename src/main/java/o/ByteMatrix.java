/*
 * Holds a fixed-size grid of bytes addressed by column x and row y. It offers setters that narrow
 * int or boolean values to a byte, a bulk fill and a text dump for inspection.
 */
package o;

import java.util.Arrays;

public final class ByteMatrix
{
    /**
     * Stored row-major as grid[y][x], so there are height rows of width bytes each; getArray hands
     * out this same array, so writes through it change the matrix.
     */
    private final byte[][] grid;
    private final int width;
    private final int height;
    
    public ByteMatrix(final int width, final int height) {
        this.grid = new byte[height][width];
        this.width = width;
        this.height = height;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public byte get(final int x, final int y) {
        return this.grid[y][x];
    }
    
    public byte[][] getArray() {
        return this.grid;
    }
    
    /**
     * The cast keeps only the low eight bits, so a value of 257 is stored as 1.
     */
    public void set(final int x, final int y, final int value) {
        this.grid[y][x] = (byte)value;
    }
    
    public void set(final int x, final int y, final boolean value) {
        this.grid[y][x] = (byte)(value ? 1 : 0);
    }
    
    public void fill(final byte b) {
        for (final byte[] row : this.grid) {
            Arrays.fill(row, b);
        }
    }
    
    @Override
    public String toString() {
        // Each cell renders as two characters and each row ends in a newline; the capacity is only
        // a sizing hint.
        final StringBuilder sb = new StringBuilder(this.width * 2 * this.height + 2);
        for (int i = 0; i < this.height; ++i) {
            final byte[] array = this.grid[i];
            for (int j = 0; j < this.width; ++j) {
                final byte b = array[j];
                switch (b) {
                    case 0: {
                        sb.append(" 0");
                        break;
                    }
                    case 1: {
                        sb.append(" 1");
                        break;
                    }
                    // Any byte other than 0 or 1, such as a cell filled with -1, prints as two
                    // spaces.
                    default: {
                        sb.append("  ");
                        break;
                    }
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
