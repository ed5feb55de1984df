package com.melleria.shop.yz.model;

import java.util.List;

/**
 * Request body of clear/customer/check/: merchant, amount and the cards to pay with.
 */
public class CheckParam {

    private Integer merchantId;
    private String price;
    private List<Integer> cardIds;

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCardIds(List<Integer> cardIds) {
        this.cardIds = cardIds;
    }
}
