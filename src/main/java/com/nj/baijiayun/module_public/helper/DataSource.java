/*
 * Supplies a value of type T each time get is called.
 */
package com.nj.baijiayun.module_public.helper;

public interface DataSource<T> {
    T get();
}
