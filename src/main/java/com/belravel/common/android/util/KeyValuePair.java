package com.belravel.common.android.util;

import java.io.Serializable;

/**
 * A label with a value. The key is what lists and spinners show (toString), the value is what
 * the choice stands for.
 */
public class KeyValuePair<V> implements Serializable {

    private static final long serialVersionUID = 1L;

    public String key;
    public V value;

    public KeyValuePair(String key, V value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key;
    }
}
