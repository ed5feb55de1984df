/* Stand-in for Getui's BindAliasCmdMessage (com.igexin.sdk), written for this project: the result of
 * binding an alias: its serial number and result code ("0" = success). */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    private final String sn, code;

    public BindAliasCmdMessage(String sn, String code) {
        super(10010);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
