/*
 * Presents the inclusive integer range min..max as a DataSource, mapping index i to the value min
 * + i.
 */
package datasource;

/**
 * 整数区间数据源
 */
public class RangeDataSource implements DataSource {

    private static final int DEFAULT_MIN = 0;
    public static final int DEFAULT_MAX = 9;

    private int min;
    private int max;

    public RangeDataSource() {
        this(DEFAULT_MIN, DEFAULT_MAX);
    }

    public RangeDataSource(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int size() {
        // The count is inclusive; the default 0..9 gives 10.
        return max - min + 1;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes return 0; with min 3, index 2 returns 5.
        return index >= 0 && index < size() ? min + index : 0;
    }

    @Override
    public int indexOf(Object item) {
        try {
            // A null or non-Integer item makes the cast throw, and -1 is returned; item 7 with min
            // 3 gives 4.
            return (int) item - min;
        } catch (Exception e) {
        }
        return -1;
    }
}
