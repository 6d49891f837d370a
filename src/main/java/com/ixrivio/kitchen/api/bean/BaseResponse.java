/*
 * Generic server reply envelope carrying a status code and message, a payload typed by D, paging
 * totals, a token and a maxId. The fields are public and also reached through plain getters and
 * setters, so both paths read and write the same storage.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;

/**
 * 服务器返回 实体
 */
public class BaseResponse<D> implements Serializable {

    public int code;
    public String msg;
    /**
     * Serializing a BaseResponse only succeeds if the concrete D object is Serializable; otherwise
     * writeObject throws NotSerializableException.
     */
    public D data;
    public int pages;//最大页数
    public int total;//总条数
    public String token;
    public int maxId;

    public int getCode() {
        return code;
    }

    public D getData() {
        return data;
    }

    public int getMaxId() {
        return maxId;
    }

    public String getMsg() {
        return msg;
    }

    public int getPages() {
        return pages;
    }

    public String getToken() {
        return token;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
