package com.weldevel.mvvmsmart.http;

/**
 * The backend's answer envelope: code 200 is success; data holds a single result, rows a page of
 * a list with total the size of the whole list.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private T rows;
    private int total;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
