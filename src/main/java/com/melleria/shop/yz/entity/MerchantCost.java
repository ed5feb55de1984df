/*
 * Mutable, Serializable result of a merchant payment: merchant details, order fields, price,
 * status, time, user and the list of bills it produced. Every field has a setter, so the object
 * can be built locally as well as parsed. merchantId, orderNo, orderName, price and userId have no
 * getter and can only be written.
 */
package com.melleria.shop.yz.entity;

import com.melleria.shop.yz.base.CostListBean;
import java.io.Serializable;
import java.util.List;

/**
 * 商户核销（支付）结果
 */
public class MerchantCost implements Serializable {

    private int merchantId;
    private String merchantName;
    private String merchantAddress;
    private String logo;
    private String orderNo;
    private String orderName;
    /**
     * The price is a string, like the amounts in CostListBean.
     */
    private String price;
    private String status;
    private long createDate;
    private int userId;
    /**
     * setCostList stores the given reference without copying, so later changes to that list show
     * here.
     */
    private List<CostListBean> costList;

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * A long that stays zero until set or parsed.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<CostListBean> getCostList() {
        return costList;
    }

    public void setCostList(List<CostListBean> costList) {
        this.costList = costList;
    }
}
