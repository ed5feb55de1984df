/* Stand-in for Getui's UnBindAliasCmdMessage (com.igexin.sdk), written for this project: the result of
 * unbinding an alias: its serial number and result code ("0" = success). */
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private final String sn, code;

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011);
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
