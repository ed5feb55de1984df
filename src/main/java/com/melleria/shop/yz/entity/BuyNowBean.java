/*
 * Holds the amounts and cart lines of an immediate purchase as a plain mutable bean. Each private
 * field has a getter and setter that read or store it directly, with no checks, derived values or
 * links between fields.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

public class BuyNowBean {

    private double priceTotal;
    private double pricePaid;
    /**
     * Declared as Object, unlike the double amounts, so it accepts a value of any type and stays
     * null until set.
     */
    private Object freight;
    private double total;
    private List<Cart.DataBean> cartRespDtoList;
    private List<Cart.DataBean.CartTopicBean> cartTopic;

    public double getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public double getPricePaid() {
        return pricePaid;
    }

    public void setPricePaid(double pricePaid) {
        this.pricePaid = pricePaid;
    }

    public Object getFreight() {
        return freight;
    }

    public void setFreight(Object freight) {
        this.freight = freight;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<Cart.DataBean> getCartRespDtoList() {
        return cartRespDtoList;
    }

    /**
     * The setter keeps the caller's list reference, so later edits to that list show through the
     * getter.
     */
    public void setCartRespDtoList(List<Cart.DataBean> cartRespDtoList) {
        this.cartRespDtoList = cartRespDtoList;
    }

    public List<Cart.DataBean.CartTopicBean> getCartTopic() {
        return cartTopic;
    }

    public void setCartTopic(List<Cart.DataBean.CartTopicBean> cartTopic) {
        this.cartTopic = cartTopic;
    }


}
