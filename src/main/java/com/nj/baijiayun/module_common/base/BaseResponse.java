package com.nj.baijiayun.module_common.base;

/**
 * The server's envelope: code 200 is success, msg says what went wrong otherwise.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Any other code is a failure, including a missing code, which stays 0.
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
