package datasource;

/**
 * 数据源接口
 *
 * @param <T>
 */
public interface DataSource<T> {

    /**
     * Number of items; valid indexes run from 0 to size() minus 1.
     */
    int size();
    T getItem(int index);

    int indexOf(T item);

}
