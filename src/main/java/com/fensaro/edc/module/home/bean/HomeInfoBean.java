/*
 * Holds a response with a status code, some totals and a list of entries. Of the totals, sum is a
 * String, balance is a double, and count and applycount are ints. Each entry pairs an int id with
 * string fields for owner and college ids, name, mark, logo, block data, score, state and
 * timestamps. Values are only stored and returned, and nothing links the counts to the list or
 * converts between the string and numeric fields.
 */
package com.fensaro.edc.module.home.bean;

import java.util.List;

public class HomeInfoBean {

    private int code;
    /**
     * Stored as a String while balance is a double, so the two cannot be compared until the caller
     * parses sum; they default to null and 0.0 respectively.
     */
    private String sum;
    private double balance;
    private int count;
    /**
     * Kept apart from count and from the size of data, and nothing here updates one when another
     * changes.
     */
    private int applycount;
    /**
     * Null until setData is called; getData returns the same list object, so changes made through
     * it show in this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getSum() {
        return sum;
    }

    public double getBalance() {
        return balance;
    }

    public int getCount() {
        return count;
    }

    public int getApplycount() {
        return applycount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setApplycount(int applycount) {
        this.applycount = applycount;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only numeric field of an entry, and it is 0 until set; every other field here is a
         * String that stays null until set.
         */
        private int id;
        private String user_id;
        private String college_id;
        private String name;
        private String mark;
        private String small_logo;
        private String txhash;
        /**
         * Held as a String, so sorting by it as text would place 9 after 10; parse it before
         * comparing.
         */
        private String block_number;
        private String leave;
        private String score;
        private String state;
        private String created_at;
        private String updated_at;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCollege_id() {
            return college_id;
        }

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public String getTxhash() {
            return txhash;
        }

        public String getBlock_number() {
            return block_number;
        }

        public String getLeave() {
            return leave;
        }

        public String getScore() {
            return score;
        }

        public String getState() {
            return state;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setCollege_id(String college_id) {
            this.college_id = college_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSmall_logo(String small_logo) {
            this.small_logo = small_logo;
        }

        public void setTxhash(String txhash) {
            this.txhash = txhash;
        }

        public void setBlock_number(String block_number) {
            this.block_number = block_number;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
