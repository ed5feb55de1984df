/* Stand-in for Getui's GTCmdMessage (com.igexin.sdk), written for this project: the result of a
 * command; the action says which (10009 set tag, 10010 bind alias, 10011 unbind alias). */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
