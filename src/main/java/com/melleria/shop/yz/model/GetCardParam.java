/*
 * Carries the three values of a card request, a card type id, a face value and a user id, through
 * plain getters and setters; any field never set keeps the Java default of 0 or 0.0.
 */
package com.melleria.shop.yz.model;

public class GetCardParam {

    private int cardTypeId;
    private double face;
    private int userId;

    @Override
    public String toString() { return "GetCardParam{" + "cardTypeId=" + cardTypeId + ", face=" + face + ", userId=" + userId + '}'; }

    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public double getFace() {
        return face;
    }

    public void setFace(double face) {
        this.face = face;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
