/* Stand-in for Getui's SetTagCmdMessage (com.igexin.sdk), written for this project: the result of
 * setting a tag: its serial number and result code ("0" = success). */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private final String sn, code;

    public SetTagCmdMessage(String sn, String code) {
        super(10009);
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
