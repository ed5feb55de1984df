/*
 * getInstance() returns a new event holding the given id. Six ids from 1 to 6 are defined here,
 * and any other int is accepted without checks.
 */
package com.melleria.shop.yz.haibe.even;

public class MainEvent extends BaseEvent {
    public static MainEvent getInstance(int id) {
        MainEvent mainEvent=new MainEvent();
        mainEvent.setEventId(id);
        return mainEvent;
    }

    public static final int SHOW_DOT=1;
    public static final int HIDE_DOT=2;
    public static final int GET_CID_SUCCESS=3;
    public static final int NOIFICATION=4;
    public static final int LOGOUT=5;
    public static final int BACK=6;

}
