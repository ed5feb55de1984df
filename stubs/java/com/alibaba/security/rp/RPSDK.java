/* Stand-in for Alibaba's real-person verification SDK RPSDK (com.alibaba.security.rp), written for
 * this project: start() reports to the listener on the main thread, after it returns: AUDIT_PASS for a
 * non-empty verification token, AUDIT_NOT (verification could not start) otherwise. */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
    }

    public interface RPCompletedListener {
        /** code: "1" passed, "-1" not verified. */
        void onAuditResult(AUDIT audit, String code);
    }

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        boolean pass = !TextUtils.isEmpty(token);
        new Handler((context != null ? context : appContext).getMainLooper()).post(() ->
                listener.onAuditResult(pass ? AUDIT.AUDIT_PASS : AUDIT.AUDIT_NOT, pass ? "1" : "-1"));
    }
}
