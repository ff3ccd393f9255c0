/*
 * Holds a record response: a status code, a balance, a count, an integer type and a list of
 * entries whose fields are all strings. The class only stores and returns values. It does no
 * parsing, checking or totalling, so nothing here keeps count in step with the size of data.
 */
package com.fensaro.edc.module.bank.record;

import java.util.List;

public class RecordBean {

    private int code;
    /**
     * A double, unlike the per-entry amounts, which are strings; it stays 0.0 if never set.
     */
    private double balance;
    private int count;
    /**
     * This int type is separate from the String type of each DataBean entry, and either one can be
     * set without the other.
     */
    private int type;
    /**
     * Null until setData is called, so check it before iterating; the getter returns the stored
     * list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public double getBalance() {
        return balance;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the record list. Every field is a String that defaults to null, including
     * amounts such as used and after, so any arithmetic needs the caller to parse them first.
     */
    public static class DataBean {

        private String used_type;
        private String type;
        private String used;
        private String after;
        private String created_at;
        private String name;
        private String numbers;
        private String avatar;
        private String wx_avatar;
        private String remarks;
        private String txhash;

        public String getUsed_type() {
            return used_type;
        }

        public String getType() {
            return type;
        }

        public String getUsed() {
            return used;
        }

        public String getAfter() {
            return after;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getName() {
            return name;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWx_avatar() {
            return wx_avatar;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTxhash() {
            return txhash;
        }

        public void setUsed_type(String used_type) {
            this.used_type = used_type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setWx_avatar(String wx_avatar) {
            this.wx_avatar = wx_avatar;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTxhash(String txhash) {
            this.txhash = txhash;
        }
    }
}
