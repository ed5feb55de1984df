package com.melleria.shop.yz.model;

/**
 * Request body of user/notice: switch one notice type (1 news, 2 order, 3 card) on or off
 * for the user.
 */
public class SettingNoticParam {

    private boolean open;
    private int type;
    private Integer id;

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
