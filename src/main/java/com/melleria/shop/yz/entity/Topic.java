/*
 * Models a topic with its name, image, text, type, pricing values, timing values, status, product
 * count and a list of attached card entries. Every field is reached through a plain getter and
 * setter that store input unchanged. No method checks that discount, fullLimite and reduce fit
 * together, or that the online and offline times are ordered. The nested TopicCardList type
 * describes one entry of topicCardList.
 */
package com.melleria.shop.yz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专题
 */
public class Topic  {

    /**
     * 主键ID
     */
    private int id;
    /**
     * 专题名
     */
    private String topicName;
    /**
     * 专题介绍图片
     */
    private String topicImageUrl;
    /**
     * 专题介绍
     */
    private String topicIntroduce;
    /**
     * 专题类型
     */
    private String topicType;
    /**
     * 折扣
     */
    private double discount;
    /**
     * 满减 如满多少
     */
    private double fullLimite;
    /**
     * 满减 减多少
     */
    private double reduce;
    /**
     * 创建时间
     */
    private long createDate;
    /**
     * 专题上架时间
     */
    private long topicOnLineDate;
    /**
     * 专题下架时间
     */
    private long topicOffLineDate;
    /**
     * 是否可使用礼品卡
     */
    private boolean topicCardIf;
    /**
     * 专题状态
     */
    private String topicStatus;
    /**
     * 专题关联商品数量
     */
    private int commodityQuantity;

    /**
     * Starts null, not empty, until setTopicCardList is called, and the setter keeps the caller's
     * list reference.
     */
    private List<TopicCardList> topicCardList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }

    public String getTopicIntroduce() {
        return topicIntroduce;
    }

    public void setTopicIntroduce(String topicIntroduce) {
        this.topicIntroduce = topicIntroduce;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * The value is stored as given with no range check, and nothing in this class applies it to a
     * price.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFullLimite() {
        return fullLimite;
    }

    /**
     * fullLimite and reduce have independent setters, so nothing stops reduce from exceeding
     * fullLimite or either value from being negative.
     */
    public void setFullLimite(double fullLimite) {
        this.fullLimite = fullLimite;
    }

    public double getReduce() {
        return reduce;
    }

    public void setReduce(double reduce) {
        this.reduce = reduce;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getTopicOnLineDate() {
        return topicOnLineDate;
    }

    public void setTopicOnLineDate(long topicOnLineDate) {
        this.topicOnLineDate = topicOnLineDate;
    }

    public long getTopicOffLineDate() {
        return topicOffLineDate;
    }

    public void setTopicOffLineDate(long topicOffLineDate) {
        this.topicOffLineDate = topicOffLineDate;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see a property named topicCardIf, which
     * defaults to false.
     */
    public boolean isTopicCardIf() {
        return topicCardIf;
    }

    public void setTopicCardIf(boolean topicCardIf) {
        this.topicCardIf = topicCardIf;
    }

    public String getTopicStatus() {
        return topicStatus;
    }

    public void setTopicStatus(String topicStatus) {
        this.topicStatus = topicStatus;
    }

    public int getCommodityQuantity() {
        return commodityQuantity;
    }

    public void setCommodityQuantity(int commodityQuantity) {
        this.commodityQuantity = commodityQuantity;
    }

    public List<TopicCardList> getTopicCardList() {
        return topicCardList;
    }

    public void setTopicCardList(List<TopicCardList> topicCardList) {
        this.topicCardList = topicCardList;
    }

    /**
     * A non-static inner class with package-private access, so each instance must be created
     * through an enclosing Topic instance, and only code in this package can name the type. This
     * class alone, not Topic, implements Serializable.
     */
    class TopicCardList implements Serializable {
        /**
         * Holds its own id, separate from the enclosing topic's id, plus a card type id and name
         * that are set independently with no check that they match.
         */
        private int id;
        private String cardTypeName;
        private int cardTypeId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public int getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(int cardTypeId) {
            this.cardTypeId = cardTypeId;
        }
    }


}
