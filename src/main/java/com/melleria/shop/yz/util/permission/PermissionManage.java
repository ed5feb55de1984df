/*
 * Requests runtime permissions through a builder whose code and permissions are kept on the
 * instance until send(), then sorts the Activity's result arrays into granted and denied lists for
 * a PermissionListener. Static checks tell whether every permission is already granted and whether
 * a denial was final. The caller passes the same request code back when routing the result.
 */
package com.melleria.shop.yz.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查，with(activity).requestCode(c).permission(...).send() 申请，
 * 结果由 Activity 的 onRequestPermissionsResult 转给 onRequestPermissionsResult(..., listener)。
 */
public class PermissionManage {
    private final Context context;
    /**
     * Stays 0 when requestCode() is not called.
     */
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionManage(Context context) {
        this.context = context;
    }

    public static PermissionManage with(Context context) {
        return new PermissionManage(context);
    }

    public PermissionManage requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionManage permission(String... permissions) {
        // The array is kept as passed, replacing any earlier call's permissions.
        this.permissions = permissions;
        return this;
    }

    /**
     * Shows the system request; context must be an Activity.
     */
    public void send() {
        // A context that is not an Activity fails this cast; the answer goes to that Activity's
        // callback, not to this object.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; with no permissions given the method
            // returns true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions was denied with "don't ask again".
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            // Meaningful only right after a denial: before the first request this flag is also
            // false, so the method would report true.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    /**
     * Reports the granted permissions to onSucceed and the denied ones to onFailed, each only when
     * not empty.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs stop at the shorter array; empty arrays, as from a cancelled request, call neither
        // callback.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // When both lists are non-empty, onSucceed runs before onFailed.
        if (!granted.isEmpty()) listener.onSucceed(requestCode, granted);
        if (!denied.isEmpty()) listener.onFailed(requestCode, denied);
    }
}
