/*
 * Callback for one value, taken as an Object whatever T is.
 */
package com.nj.baijiayun.module_public.helper;

public interface DataReceiver<T> {
    void receive(Object data);
}
