/*
 * Plain data holder for a user name, a total balance, an int count and a total working time. Each
 * field is reached through an unchecked getter and setter.
 */
package com.melleria.shop.yz.haibe.bean;

public class WSBean{
    private String username;//用户名
    /**
     * Kept as a String, so it may be null and must be parsed before any arithmetic.
     */
    private String totalBalance;//总余额
    private int lastOutStar;
    private int totalWkTime;//累计工作时间

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public int getLastOutStar() {
        return lastOutStar;
    }

    public void setLastOutStar(int lastOutStar) {
        this.lastOutStar = lastOutStar;
    }

    public int getTotalWkTime() {
        return totalWkTime;
    }

    public void setTotalWkTime(int totalWkTime) {
        this.totalWkTime = totalWkTime;
    }
}
