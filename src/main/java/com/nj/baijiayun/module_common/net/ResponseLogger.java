/*
 * Logs each response as its method, URL, an arrow and its status code, through Logger's debug
 * output.
 */
package com.nj.baijiayun.module_common.net;

import com.nj.baijiayun.logger.core.Logger;

import okhttp3.Response;

public class ResponseLogger {
    public static void log(Response response) {
        Logger.log(response.request().method() + " " + response.request().url() + " -> " + response.code());
    }
}
