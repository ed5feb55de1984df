/*
 * Carries one user's identity and a set of per-category counts in a single mutable object, read
 * and written field by field through plain getters and setters. No method computes, checks or
 * links any value, so each count is exactly what a caller last stored.
 */
package com.melleria.shop.yz.entity;

/**
 * 每个未读数量对应的通知实体
 */
public class NoticeNum {

    /**
     * This is a primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int userId;
    private String username;
    private String userImage;
    /**
     * Each count from here on is an int that starts at 0 and accepts any value, negative numbers
     * included, because the setters store input as given.
     */
    private int collectionNum;
    private int traceNum;
    private int cardNum;
    private int pendingNum;
    private int paidNum;
    private int shippedNum;
    private int noCommentedNum;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getTraceNum() {
        return traceNum;
    }

    public void setTraceNum(int traceNum) {
        this.traceNum = traceNum;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getPendingNum() {
        return pendingNum;
    }

    public void setPendingNum(int pendingNum) {
        this.pendingNum = pendingNum;
    }

    public int getPaidNum() {
        return paidNum;
    }

    public void setPaidNum(int paidNum) {
        this.paidNum = paidNum;
    }

    public int getShippedNum() {
        return shippedNum;
    }

    public void setShippedNum(int shippedNum) {
        this.shippedNum = shippedNum;
    }

    public int getNoCommentedNum() {
        return noCommentedNum;
    }

    public void setNoCommentedNum(int noCommentedNum) {
        this.noCommentedNum = noCommentedNum;
    }
}
