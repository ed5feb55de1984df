/*
 * Relays the push SDK's callbacks into the app. A new client id and each non-null transmitted
 * payload are both wrapped by sendMessage and handed to MyApplication.sendMessage. Every
 * transmitted message is acknowledged to the SDK before its payload is examined. The other
 * callbacks are empty, or only log.
 */
package com.melleria.shop.yz.haibe.service;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melleria.shop.yz.MyApplication;

/**
 * Receives the push SDK's callbacks and forwards the client id and each payload to MyApplication
 * as a Message; receivers tell them apart by what (1 = client id, 2 = payload).
 */
public class DigIntentService extends GTIntentService {

    /**
     * Log tag shared by every log call in this service.
     */
    private static final String TAG = "getui";

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // The client id is forwarded as is; this callback adds no check for null or empty values.
        sendMessage(clientid,1);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        msg.getAppid();

        String taskid = msg.getTaskId();

        String messageid = msg.getMessageId();

        byte[] payload = msg.getPayload();


        msg.getPkgName();

        msg.getClientId();


        // Feedback goes out for every transmitted message, including ones whose payload turns out
        // to be null; the task and message ids tie it to that message, and 90001 is passed
        // unchanged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload == null) {
            Log.e(TAG, "  receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset; no charset is named here.
            String data = new String(payload);
            Log.e(TAG, "  receiver payload = " + data);

            // Only non-null payloads reach the application; a null payload is logged and dropped.
            sendMessage(data,2);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Logs the state only; nothing is forwarded for online changes.
        Log.d(TAG,"PushBindPresenterImpl  onReceiveOnlineState -> " + (online?"online":"offline"));

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Message.obtain reuses a pooled Message; what tells the receiver which kind of string obj
     * holds.
     */
    private void sendMessage(String content,int what){
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = content;

        //发出去消息
        MyApplication.sendMessage(msg);
    }

}
