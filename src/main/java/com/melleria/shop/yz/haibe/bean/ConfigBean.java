package com.melleria.shop.yz.haibe.bean;

/**
 * Reply of config/{key}: one server setting.
 */
public class ConfigBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The setting's key, value and explanation text.
     */
    public static class DataBean {

        private String configKey;
        private String configValue;
        private String description;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public String getDescription() {
            return description;
        }
    }
}
