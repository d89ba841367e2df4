/*
 * Holds an immutable key and value with equality by value: two pairs are equal when their keys
 * match and their values match, where two nulls count as a match. hashCode combines both parts in
 * the same way, so pairs work as map keys and set items.
 */
package com.belravel.common.android.util;

import java.io.Serializable;

/**
 * A key with a value (posted on the bus as settings changes, used as filter items).
 */
public class Pair<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return (key == null ? other.key == null : key.equals(other.key))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // For example, a key hash of 2 and a value hash of 5 give 2*31+5 = 67; a null part counts
        // as 0.
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
