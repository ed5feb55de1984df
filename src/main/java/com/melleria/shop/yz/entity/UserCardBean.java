/*
 * Holds one user card record with the same field names as UserCard, through getters and setters
 * that store values unchanged and check nothing. It differs in types: face and salePrice are int,
 * so they keep whole values only, and lockOrderNo and getType are Object and take any value. It
 * also has no msg field.
 */
package com.melleria.shop.yz.entity;

public class UserCardBean {

    private int id;
    private int userId;
    private int cardTypeId;
    private String cardTypeName;
    private String cardNo;
    /**
     * This is an int, unlike the double in UserCard, so copying from there needs an explicit cast
     * that drops any fractional part; for example, 49.9 becomes 49.
     */
    private int face;
    private int salePrice;
    private int faceId;
    /**
     * balance stays double even though face and salePrice are int, so a balance such as 12.5 fits
     * here while a face of 12.5 does not.
     */
    private double balance;
    private long overTimeDate;
    private long createDate;
    private String status;
    private long usedDate;
    private String phone;
    /**
     * specialCard, topicId and leftTime are Object and start null, so code reading them must check
     * the runtime type before casting.
     */
    private Object specialCard;
    private Object topicId;
    private Object leftTime;
    /**
     * The boolean defaults to false, while lockOrderNo below is Object and lockDate is a long
     * defaulting to 0; the three are set independently.
     */
    private boolean payLock;
    private Object lockOrderNo;
    private long lockDate;
    /**
     * This is Object here but String in UserCard, so a value copied from UserCard fits, while
     * copying it back needs a cast or conversion.
     */
    private Object getType;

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

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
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

    public Object getLockOrderNo() {
        return lockOrderNo;
    }

    public void setLockOrderNo(Object lockOrderNo) {
        this.lockOrderNo = lockOrderNo;
    }

    public long getLockDate() {
        return lockDate;
    }

    public void setLockDate(long lockDate) {
        this.lockDate = lockDate;
    }

    public Object getGetType() {
        return getType;
    }

    public void setGetType(Object getType) {
        this.getType = getType;
    }
}
