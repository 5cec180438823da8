/*
 * Exposes a List through the raw DataSource interface, so getItem returns Object and indexOf takes
 * Object.
 */
package datasource;

import java.util.List;

/**
 * 列表数据源
 *
 * @param <T>
 */
public class ListDataSource<T> implements DataSource {

    public static final int DEFAULT_COUNT = 4;

    private List<T> items;

    private int limit;

    public ListDataSource(List<T> items) {
        this(items, DEFAULT_COUNT);
    }

    public ListDataSource(List<T> items, int limit) {
        this.items = items;
        this.limit = limit;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= items.size()) {
            // An out-of-range index yields an empty string instead of an exception; for example,
            // index 5 on a 3-item list returns "".
            return "";
        } else {
            return items.get(index);
        }
    }

    @Override
    public int indexOf(Object item) {
        // Uses List.indexOf, so it returns -1 when the item is absent.
        return items.indexOf(item);
    }
}
