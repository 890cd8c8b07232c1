package com.galtebex.luzhou.entity;

/**
 * Every answer of the server: code 200 is success, 40001 an illegal token; msg says why a call
 * failed; data is the payload.
 */
public class ResultEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
