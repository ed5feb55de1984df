/*
 * Plain data holder for the withdrawal configuration: a minimum amount kept as text, a reward
 * value as a double, an explanation text and an int count. Each field has a getter and setter that
 * store values without checks, so any field reads null or zero until it is filled.
 */
package com.melleria.shop.yz.haibe.bean;

/**
 * 海贝提取的配置
 */
public class ExtractConfiguration {

    private String minWithdrawalNum;
    private double rewardStar;
    private String explain;
    private int withdrawalAfterNum;

    public String getMinWithdrawalNum() {
        return minWithdrawalNum;
    }

    public void setMinWithdrawalNum(String minWithdrawalNum) {
        this.minWithdrawalNum = minWithdrawalNum;
    }

    public double getRewardStar() {
        return rewardStar;
    }

    public void setRewardStar(double rewardStar) {
        this.rewardStar = rewardStar;
    }

    public String getExplain() {
        return explain;
    }

    public int getWithdrawalAfterNum() {
        return withdrawalAfterNum;
    }

    public void setWithdrawalAfterNum(int withdrawalAfterNum) {
        this.withdrawalAfterNum = withdrawalAfterNum;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
