package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;

/**
 * Energy shop reply; only its item type is used, by BuyEnergyDialog.
 */
public class EngrgyBean {

    /**
     * Page of energy items.
     */
    public static class DataBean {

        /**
         * An energy item: name, energy amount and price; passed as the "data" extra.
         */
        public static class ContentBean implements Serializable {

            private String name;
            private String strength;
            private String price;

            public String getName() {
                return name;
            }

            public String getStrength() {
                return strength;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
