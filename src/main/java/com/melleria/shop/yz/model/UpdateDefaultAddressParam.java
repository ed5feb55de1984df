package com.melleria.shop.yz.model;

/**
 * Request body of receiverAddress/updateDefaultAddress: the address and its default flag.
 */
public class UpdateDefaultAddressParam {

    private int id;
    private boolean defaultAddress;

    public void setId(int id) {
        this.id = id;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
