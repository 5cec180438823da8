/*
 * Keeps values in an ArrayList and a HashMap at the same time, so each value can be reached by its
 * position or by the key it reports through ArrayHashMapValue.getKey. Every add and remove updates
 * both structures inside one lock, so they always hold the same set of values. Values with a null
 * key are never stored, and a key that is already present makes a later add a silent no-op, so the
 * first value stored under a key wins. Lookups by an unknown key or an out-of-range index return
 * null instead of throwing.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 结合数组和哈希表的优点
 *
 * 1、实现查询、删除、添加操作；
 *
 * 2、具备数组的索引功能, 具备Map根据key查询的功能；
 *
 * 便于集合模型对象管理，比如地理模型可以通过 ID 直接搜索并操作该模型；也可以通过索引直接索引模型
 */

public class ArrayHashMap<K, V extends ArrayHashMap.ArrayHashMapValue<K>> {

    /**
     * 元素必须是唯一的, 推荐在对象模型定义一个 UUID 来标识这个对象模型
     */
    public interface ArrayHashMapValue<K> {
        K getKey();
    }

    /**
     * Holds the values in insertion or explicit-index order; every value here has its key in
     * cachedMap.
     */
    private final ArrayList<V> cachedArray = new ArrayList<>();
    /**
     * Maps each key to the same instance held in cachedArray, giving constant-time lookup by key.
     */
    private final HashMap<K, V> cachedMap = new HashMap<>();
    /**
     * Java monitors are reentrant, so nested calls such as add calling add(index) or containsKey
     * take this lock again without blocking themselves.
     */
    private final Object lock = new Object();

    public void add(V value) {
        synchronized (lock) {
            add(cachedArray.size(), value);
        }
    }

    public void add(int index, V value) {
        synchronized (lock) {
            // A null value, a null key, or an index outside 0..size is ignored rather than thrown;
            // index == size appends.
            if (value == null || value.getKey() == null) return;
            if (index < 0 || index > cachedArray.size()) return;

            // A duplicate key is dropped, so the earlier value stays in place.
            if (containsKey(value.getKey())) return;

            cachedArray.add(index, value);
            cachedMap.put(value.getKey(), value);
        }
    }

    public void addAll(List<V> list) {
        synchronized (lock) {
            addAll(cachedArray.size(), list);
        }
    }

    public void addAll(int index, List<V> list) {
        synchronized (lock) {
            if (list == null || list.isEmpty()) return;
            if (index < 0 || index > cachedArray.size()) return;

            // index moves forward only for inserted values, keeping the list's order: inserting
            // [a, b] at 1 into [x, y] gives [x, a, b, y].
            for (int i = 0; i < list.size(); i++) {
                V value = list.get(i);
                if (value == null || value.getKey() == null) continue;
                // Checks the map after each insert, so a key repeated inside the list itself is
                // also added only once.
                if (cachedMap.containsKey(value.getKey())) continue;

                cachedArray.add(index, value);
                cachedMap.put(value.getKey(), value);
                index++;
            }
        }
    }

    public void addAll(ArrayHashMap<K, V> map) {
        synchronized (lock) {
            addAll(cachedArray.size(), map);
        }
    }

    public void addAll(int index, ArrayHashMap<K, V> map) {
        // Takes no lock of its own: getAll copies the other map's array under that map's lock,
        // then the list overload takes this lock.
        if (map == null || map.isEmpty()) return;
        addAll(index, map.getAll());
    }

    public void clear() {
        synchronized (lock) {
            cachedArray.clear();
            // Also shrinks the backing array's capacity back to zero.
            cachedArray.trimToSize();

            cachedMap.clear();
        }
    }

    public boolean containsKey(K key) {
        if (key == null) return false;
        synchronized (lock) {
            return cachedMap.containsKey(key);
        }
    }

    public boolean containsValue(V value) {
        if (value == null) return false;
        return containsKey(value.getKey());
    }

    public V first() {
        return get(0);
    }

    public V get(int index) {
        synchronized (lock) {
            if (index < 0 || index >= cachedArray.size()) return null;

            return cachedArray.get(index);
        }
    }

    public V get(K key) {
        if (key == null) return null;
        synchronized (lock) {
            return cachedMap.get(key);
        }
    }

    public ArrayList<V> getAll() {
        synchronized (lock) {
            return new ArrayList<>(cachedArray);
        }
    }

    public int indexOf(V value) {
        // Rejects by key first; the position is then found with equals on the value, not with the
        // key.
        if (!containsValue(value)) return -1;

        synchronized (lock) {
            return cachedArray.indexOf(value);
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return cachedArray.isEmpty();
        }
    }

    public Iterator<V> iterator() {
        // Iterates the internal list directly, unlike getAll, which returns a copy.
        return cachedArray.iterator();
    }

    public V last() {
        synchronized (lock) {
            // On an empty map size - 1 is -1, which get turns into null.
            return get(cachedArray.size() - 1);
        }
    }

    public V remove(K key) {
        if (key == null) return null;
        synchronized (lock) {
            // Removes by key from the map, then drops the stored instance from the array with
            // remove(Object).
            ArrayHashMapValue value = cachedMap.remove(key);
            if (value == null) return null;
            cachedArray.remove(value);
            return (V) value;
        }
    }

    public V remove(int index) {
        synchronized (lock) {
            if (index < 0 || index >= cachedArray.size()) return null;
            // Positional removal goes the other way: array first, then the value's key from the
            // map.
            ArrayHashMapValue value = cachedArray.remove(index);
            if (value == null) return null;
            cachedMap.remove(value.getKey());
            return (V) value;
        }
    }

    public V remove(V value) {
        if (value == null) return null;
        return remove(value.getKey());
    }

    public ArrayList<V> removeAll(List<V> list) {
        // Returns null both for null or empty input and when nothing was removed; otherwise the
        // removed values in input order.
        if (list == null || list.isEmpty()) return null;
        synchronized (lock) {
            ArrayList<V> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                V value = remove(list.get(i));
                if (value == null) continue;
                result.add(value);
            }
            return result.isEmpty() ? null : result;
        }
    }

    public ArrayList<V> removeAll(ArrayHashMap<K, V> map) {
        if (map == null || map.isEmpty()) return null;
        return removeAll(map.getAll());
    }

    public int size() {
        synchronized (lock) {
            return cachedArray.size();
        }
    }

}
