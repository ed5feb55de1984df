/*
 * A single config value as a string; null when the key is missing.
 */
package com.melleria.shop.yz.entity;

/**
 * 单项基础配置
 */
public class ConfigBean {

    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
