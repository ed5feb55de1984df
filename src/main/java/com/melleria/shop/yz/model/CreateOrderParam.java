/*
 * Assembles the order request body through write-only setters. The nested BuyCommodityInfoBean and
 * ConsumerInfoBean objects become nested JSON objects inside this body when it is serialized.
 */
package com.melleria.shop.yz.model;

import com.google.gson.Gson;
import java.util.List;

/**
 * Request body of order: buyer, note, cards, and either the cart ids or a single commodity,
 * plus the consignee. toString gives the JSON body, for logging.
 */
public class CreateOrderParam {

    private Integer userId;
    private String orderMessage;
    private String buyerNickname;
    private String buyerUsername;
    private List<Integer> cardIds;
    private List<Integer> cartIds;
    private BuyCommodityInfoBean buyCommodityInfo;
    private ConsumerInfoBean consumerInfo;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setBuyerNickname(String buyerNickname) {
        this.buyerNickname = buyerNickname;
    }

    public void setBuyerUsername(String buyerUsername) {
        this.buyerUsername = buyerUsername;
    }

    public void setCardIds(List<Integer> cardIds) {
        this.cardIds = cardIds;
    }

    public void setCartIds(List<Integer> cartIds) {
        this.cartIds = cartIds;
    }

    public void setBuyCommodityInfo(BuyCommodityInfoBean buyCommodityInfo) {
        this.buyCommodityInfo = buyCommodityInfo;
    }

    public void setConsumerInfo(ConsumerInfoBean consumerInfo) {
        this.consumerInfo = consumerInfo;
    }

    @Override
    public String toString() {
        // A new Gson instance serializes every field under its Java name. By Gson's default,
        // fields left null are left out of the string, for example buyCommodityInfo when only
        // cartIds is set.
        return new Gson().toJson(this);
    }
}
