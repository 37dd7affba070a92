package com.ralrivo.zl.framwork.http.model;

/**
 * A reply {code, message, success, timestamp, data} with a single data payload, which may be
 * absent. Java, so Kotlin reads both .data and getData().
 */
public class DataEntity<T> extends BaseEntity {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
