/* Stand-in for Getui's PushManager (com.igexin.sdk), written for this project: keeps the registered
 * services (the last registration wins), gives the install a client id (a UUID kept in its own
 * preferences) through the intent service's onReceiveClientId, keeps push on or off, and lets the
 * push host hand the intent service a transparent message (deliverTransmitMessage). */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context app;
    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;
    private GTIntentService receiver;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        app = context.getApplicationContext();
        return app.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
    }

    public void initialize(Context context, Class<? extends Service> service) {
        boolean first = pushService == null;
        prefs(context);
        pushService = service;
        if (first) deliverClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        prefs(context);
        if (receiver != null) receiver.onDestroy();
        receiver = null;
        intentService = service;
        if (pushService != null) deliverClientId();
    }

    /** Null until initialize has been called. */
    public String getClientid(Context context) {
        SharedPreferences p = prefs(context);
        if (pushService == null) return null;
        if (!p.contains("cid")) p.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).apply();
        return p.getString("cid", null);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("on", false).apply();
    }

    /** Reports a message's receipt; with no push server here it is logged. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback " + actionId + " for task " + taskId + ", message " + messageId);
        return true;
    }

    /**
     * The push host's entry: hands a transparent message to the registered intent service on the main
     * thread. False, and nothing delivered, before initialize and registration or while push is off.
     */
    public boolean deliverTransmitMessage(byte[] payload) {
        if (pushService == null || intentService == null || !prefs(app).getBoolean("on", true)) return false;
        String cid = getClientid(app), pkg = app.getPackageName();
        GTTransmitMessage message = new GTTransmitMessage(appId(), cid, pkg, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), payload);
        main.post(() -> receiver().onReceiveMessageData(app, message));
        return true;
    }

    /** The Getui app id the manifest declares as meta-data PUSH_APPID, if any. */
    private String appId() {
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void deliverClientId() {
        if (intentService == null) return;
        String cid = getClientid(app);
        main.post(() -> {
            receiver().onReceiveServicePid(app, Process.myPid());
            receiver().onReceiveClientId(app, cid);
        });
    }

    private GTIntentService receiver() {
        if (receiver == null) {
            try {
                receiver = intentService.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            receiver.attach(app);
            receiver.onCreate();
        }
        return receiver;
    }
}
