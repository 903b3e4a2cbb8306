/*
 * Stand-in for the JS bridge library's answer channel (library not served here).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
