/*
 * Represents one card held by a user, with its type, number, amounts, dates, status, lock details
 * and a message field, all read and written through plain accessors that store values unchanged.
 * It matches UserCardBean field for field except for four differences. Here face and salePrice are
 * double, lockOrderNo and getType are String rather than Object, and there is an extra msg field.
 * Code moving data between the two classes needs casts or conversions for those fields.
 */
package com.melleria.shop.yz.entity;

/**
 * 某用户的某卡实体
 */

public class UserCard {

    private int id;
    private int userId;
    private int cardTypeId;
    private String cardTypeName;
    private String cardNo;
    private double face;
    private double salePrice;
    private int faceId;
    /**
     * balance is a double independent of face and salePrice, and no method deducts from it or
     * compares it with face.
     */
    private double balance;
    /**
     * Dates are primitive long, so an unset date reads as 0 rather than null; leftTime, by
     * contrast, is Object and reads as null.
     */
    private long overTimeDate;
    private long createDate;
    private String status;
    private long usedDate;
    private String phone;
    private Object specialCard;
    private Object topicId;
    private Object leftTime;
    /**
     * payLock, lockOrderNo and lockDate are set separately, so nothing here keeps them consistent.
     * A card can read as unlocked while still holding an order number or lock date.
     */
    private boolean payLock;
    private String lockOrderNo;
    private long lockDate;
    /**
     * A field named getType gives accessors named getGetType and setGetType under the usual bean
     * naming.
     */
    private String getType;

    /**
     * Only this class has msg; it stands apart from the card fields and starts null.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getFace() {
        return face;
    }

    public void setFace(double face) {
        this.face = face;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getOverTimeDate() {
        return overTimeDate;
    }

    public void setOverTimeDate(long overTimeDate) {
        this.overTimeDate = overTimeDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(long usedDate) {
        this.usedDate = usedDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getSpecialCard() {
        return specialCard;
    }

    public void setSpecialCard(Object specialCard) {
        this.specialCard = specialCard;
    }

    public Object getTopicId() {
        return topicId;
    }

    public void setTopicId(Object topicId) {
        this.topicId = topicId;
    }

    public Object getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(Object leftTime) {
        this.leftTime = leftTime;
    }

    public boolean isPayLock() {
        return payLock;
    }

    public void setPayLock(boolean payLock) {
        this.payLock = payLock;
    }

    public String getLockOrderNo() {
        return lockOrderNo;
    }

    public void setLockOrderNo(String lockOrderNo) {
        this.lockOrderNo = lockOrderNo;
    }

    public long getLockDate() {
        return lockDate;
    }

    public void setLockDate(long lockDate) {
        this.lockDate = lockDate;
    }

    public String getGetType() {
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }
}
