/*
 * Gathers the fields of one recharge order in a mutable bean whose getters and setters read and
 * store each field with no validation or conversion. The fields mix concrete types with plain
 * Object slots. The Object ones take values of any runtime type and stay null until set, so
 * callers must check or cast them before use.
 */
package com.melleria.shop.yz.entity;

/**
 * 充值的信息
 */
public class RechargeBean  {

    private String orderNo;
    private String orderMessage;
    private int userId;
    /**
     * Typed as Object, so a reader cannot rely on it being a number or a string. The same holds
     * for paymentDate, updateDate, onbillNo, face, downbillNo, message and callBackUrl below.
     */
    private Object merId;
    /**
     * A primitive long, so an unset creation date reads as 0, while the two later date fields are
     * Object and read as null.
     */
    private long createDate;
    private Object paymentDate;
    private Object updateDate;
    private Object onbillNo;
    private String phone;
    private Object face;
    private int orderType;
    /**
     * The status is free text, and any string, including null, is stored as given.
     */
    private String chargeStatus;
    private Object downbillNo;
    private Object message;
    /**
     * Both amounts are int and hold only whole values, so a caller converting from a fractional
     * amount decides the rounding before calling setPrice or setPayPrice.
     */
    private int price;
    private int payPrice;
    private String productId;
    private Object callBackUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getMerId() {
        return merId;
    }

    public void setMerId(Object merId) {
        this.merId = merId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Object getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Object paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getOnbillNo() {
        return onbillNo;
    }

    public void setOnbillNo(Object onbillNo) {
        this.onbillNo = onbillNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getFace() {
        return face;
    }

    public void setFace(Object face) {
        this.face = face;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public Object getDownbillNo() {
        return downbillNo;
    }

    public void setDownbillNo(Object downbillNo) {
        this.downbillNo = downbillNo;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(Object callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
