/*
 * Builds the evaluate request body. One CommentParam per order carries a list of
 * CommodityEvaluatesBean, and each of those has its own list of EvaluateImageParamsBean urls.
 * Setters fill it, and only star and content can be read back through getters.
 */
package com.melleria.shop.yz.model;

import java.util.List;

/**
 * Request body of evaluate/add: the order, the user and one evaluation per commodity.
 */
public class CommentParam {

    private String orderNo;
    private Integer userId;
    private List<CommodityEvaluatesBean> commodityEvaluates;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setCommodityEvaluates(List<CommodityEvaluatesBean> commodityEvaluates) {
        this.commodityEvaluates = commodityEvaluates;
    }

    /**
     * Evaluation of one ordered commodity: stars, text and images.
     */
    public static class CommodityEvaluatesBean {

        private Integer id;
        /**
         * star is a primitive, so an evaluation whose setStar was never called holds 0, while an
         * unset id stays null.
         */
        private int star;
        private String content;
        private List<EvaluateImageParamsBean> evaluateImageParams;

        public void setId(Integer id) {
            this.id = id;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEvaluateImageParams(List<EvaluateImageParamsBean> evaluateImageParams) {
            this.evaluateImageParams = evaluateImageParams;
        }

        /**
         * Url of one uploaded image.
         */
        public static class EvaluateImageParamsBean {

            /**
             * url is set only by the constructor and has no setter or getter, so each image bean
             * is fixed once built.
             */
            private String url;

            public EvaluateImageParamsBean(String url) {
                this.url = url;
            }
        }
    }
}
