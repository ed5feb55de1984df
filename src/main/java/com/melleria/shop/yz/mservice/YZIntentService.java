/*
 * Receives callbacks from the com.igexin push SDK and routes three of them onward. Transparent
 * message payloads are decoded to a String and passed to MyApplication.sendMessage inside a
 * Message with what 0. A new client id is broadcast with action bind.service and the extra
 * clientid. Tag and alias command results are turned from a numeric code into a string resource
 * and only logged. The remaining callbacks just write a log line, and the service keeps no state
 * between calls.
 */
package com.melleria.shop.yz.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.R;

public class YZIntentService extends GTIntentService {

    private static final String TAG = "YZIntentService";

    /**
     * Kept public and argument-free because Android creates service instances itself through such
     * a constructor.
     */
    public YZIntentService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "YZIntentService: 启动");
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.e(TAG, "onReceiveServicePid: " + i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message without a payload is dropped here, so nothing reaches the application handler
        // for it.
        if (msg.getPayload() != null) {
            // No charset is named, so the byte array is decoded with the platform default charset.
            String data = new String(msg.getPayload());
            Log.e(TAG, "onReceiveMessageData ------------------------------------> data = " + data);
            // This callback is the only caller of sendMessage here, and it uses what 0 for every
            // payload.
            sendMessage(data, 0);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        Message.obtain().obj = clientid;
        Intent intent = new Intent();
        intent.putExtra("clientid", clientid);
        // Any receiver registered for the bind.service action reads the id from the clientid
        // extra.
        intent.setAction("bind.service");
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.e(TAG, "onReceiveOnlineState: ");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e(TAG, "onReceiveCommandResult: ");
        // Any action other than the three below ends with only the log line above.
        int action = gtCmdMessage.getAction();
        // 10009: set tag result, 10010: bind alias result, 10011: unbind alias result
        if (action == 10009) {
            // Each cast depends on the SDK delivering the subclass that matches the action; a
            // mismatch would throw ClassCastException.
            setTagResult((SetTagCmdMessage) gtCmdMessage);
        } else if (action == 10010) {
            bindAliasResult((BindAliasCmdMessage) gtCmdMessage);
        } else if (action == 10011) {
            unbindAliasResult((UnBindAliasCmdMessage) gtCmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageArrived: ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageClicked: ");
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        // Starts as the unknown-exception text, so a code not listed below, for example 20007,
        // still resolves to a message.
        int text = R.string.add_tag_unknown_exception;
        // The code arrives as a String; Integer.valueOf throws NumberFormatException for null or
        // non-numeric text, and this method does not catch it.
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;
            case 20001:
                text = R.string.add_tag_error_count;
                break;
            case 20002:
                text = R.string.add_tag_error_frequency;
                break;
            case 20003:
                text = R.string.add_tag_error_repeat;
                break;
            case 20004:
                text = R.string.add_tag_error_unbind;
                break;
            case 20005:
                // 20005 is spelled out but gives the same resource as the default.
                text = R.string.add_tag_unknown_exception;
                break;
            case 20006:
                text = R.string.add_tag_error_null;
                break;
            case 20008:
                text = R.string.add_tag_error_not_online;
                break;
            case 20009:
                text = R.string.add_tag_error_black_list;
                break;
            case 20010:
                text = R.string.add_tag_error_exceed;
                break;
            default:
                break;
        }
        // getString resolves the resource id through this service's Context; the text is only
        // logged at debug level and is not shown to the user.
        Log.d(TAG, "PushBindPresenterImpl  settag result sn = " + sn + ", code = " + code + ", text = " + getString(text));
    }

    private void bindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
        // Follows the same mapping pattern as setTagResult but over the 30000 range; 30004 is
        // absent, so it falls to the unknown-exception default.
        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        Log.d(TAG, "PushBindPresenterImpl  bindAlias result sn = " + sn + ", code = " + code + ", text = " + getString(text));
    }

    private void unbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();
        // Mirrors bindAliasResult code for code, picking the unbind variant of each message.
        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        Log.d(TAG, "PushBindPresenterImpl  unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getString(text));
    }

    private void sendMessage(String data, int what) {
        // Message.obtain reuses a pooled instance instead of allocating a new one each time.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        // Delivery and handling are left to MyApplication.sendMessage; this service keeps no
        // reference to the message afterwards.
        MyApplication.sendMessage(msg);
    }
}
