package com.nj.baijiayun.module_public.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * One dispatcher per data type; the data it last received is its source until it is cleared.
 */
public class DataDispatcher<T> implements DataReceiver<T> {
    private static final Map<Class<?>, DataDispatcher<?>> DISPATCHERS = new HashMap<>();
    private DataSource<T> source;

    /**
     * Synchronized so that two threads asking for a new type get the same dispatcher.
     */
    public static synchronized <T> DataReceiver<T> of(Class<T> type) {
        if (!DISPATCHERS.containsKey(type)) {
            DISPATCHERS.put(type, new DataDispatcher<T>());
        }
        return (DataReceiver<T>) DISPATCHERS.get(type);
    }

    public void setSource(DataSource<T> source) {
        this.source = source;
    }

    @Override
    public void receive(Object data) {
        // Each call replaces the source. The cast is unchecked, so the data is not tested against
        // T here.
        setSource(() -> (T) data);
    }
}
