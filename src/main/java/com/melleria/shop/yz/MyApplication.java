/*
 * Starts process-wide services when the app launches and turns push messages into system
 * notifications or EventBus events. onCreate stores the singleton, initialises Bugly, registers
 * the WeChat API and creates one static DemoHandler, so sendMessage works only after onCreate. The
 * handler passes payloads to sendNotification, which parses them into ReceiveMessage and either
 * posts a notification or forwards the raw text through postHaibe. A static block installs the
 * default SmartRefreshLayout header and footer.
 */
package com.melleria.shop.yz;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.entity.ReceiveMessage;
import com.melleria.shop.yz.haibe.even.MainEvent;
import com.melleria.shop.yz.ui.activity.OrderDetailsActivity;
import com.melleria.shop.yz.ui.activity.PaySuccessActivity;
import com.melleria.shop.yz.util.TextHelp;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Set in onCreate; sendNotification uses it as the Context for intents, resources and the
     * notification service.
     */
    private static MyApplication instance;;
    /**
     * Created on the main thread in onCreate, so the no-argument Handler binds to the main looper
     * and push messages are handled there whatever thread sent them.
     */
    private static DemoHandler handler;

    public static final String USER_ACCOUNT = "user_account";
    public static final String IDN = "ysxy";//不做修改
    public static final String USER_ACCESS_TOKEN = "USER_ACC_TOKEN";
    //用户id
    public static final String USER_ID = "userId";
    //用户令牌
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String CID = "cid";
    //用户clientId
    public static final String CLIENT_ID = "clientid";
    public static final String CONFIG_WORK = "strength_work_auth";
    public static final String CONFIG_SIGN = "strength_work_sign";
    public static final String CONFIG_INVITING = "invite_reward_star";
    public static final String CONFIG_NOTICE = "config_notice";
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // The API object is not kept; registering the app id is its only effect here.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Only the first onCreate creates the handler; the static field keeps it for the life of
        // the process.
        if (handler == null) {
            handler = new DemoHandler();
        }
    }

    public static void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    /**
     * what == 0 (YZIntentService) or 2 (DigIntentService): obj's string form is a push JSON payload;
     * what == 1: haibe's client id, handed to haibe's MainActivity. Every other code is just logged.
     */
    public static class DemoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "what: "+msg.what);
            switch (msg.what) {
                case 0:
                case 2:
                    // Code 2 marks the payload as coming through haibe's service, which lets
                    // sendNotification forward it in its default branch.
                    sendNotification(msg.obj.toString(), msg.what == 2);
                    break;
                case 1:
                    postHaibe(MainEvent.GET_CID_SUCCESS, msg.obj);
                    break;
            }
        }
    }
    /**
     * Parses the payload into ReceiveMessage. Types 26 and 22 get a tap target. Any other type
     * still shows a notification, with empty content and no tap action, unless it came through
     * haibe's service while haibe's MainActivity is open: that one notifies by haibe's types.
     */
    private static void sendNotification(String obj, boolean fromHaibe) {
        ReceiveMessage message = null;
        String title = "";
        String content = "";
        // A null or empty payload leaves message null, so the method returns before building
        // anything.
        if(!TextHelp.isNull(obj)) {
            Gson gson = new Gson();
            message = gson.fromJson(obj, ReceiveMessage.class);
            title = TextHelp.getString(message.getTitle());
        }
        if(message == null)
            return;
        Intent intent = new Intent();
        // NEW_TASK is needed because the activity is started from the application context, outside
        // any activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = null;
        switch (message.getPushMsgType()) {
            case 26:// 系统消息=支付成功

                // Example: body "Paid" and id 42 give content "Paid 42"; the id also travels as
                // the orderNo extra.
                content = message.getMsgBody()+" "+message.getId();
                intent.putExtra("orderNo",message.getId());
                intent.setClass(getInstance(),PaySuccessActivity.class);
                // Both branches use request code R.string.app_name with FLAG_CANCEL_CURRENT, so
                // each new pending intent cancels the previous one and only the latest tap target
                // stays valid.
                pendingIntent = PendingIntent.getActivity(getInstance(), R.string.app_name, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            case 22:// 系统消息=订单详情

                // Uses the topic rather than the body: topic "Shipped" and id 42 give "Shipped
                // 42".
                content = message.getMsgTopic()+" "+message.getId();
                intent.putExtra("orderNo",message.getId());
                intent.setClass(getInstance(),OrderDetailsActivity.class);
                pendingIntent = PendingIntent.getActivity(getInstance(), R.string.app_name, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            default:
                // When this test fails, control leaves the switch with empty content and a null
                // pending intent, so a plain notification still follows.
                if (fromHaibe && EventBus.getDefault().hasSubscriberForEvent(MainEvent.class)) {
                    postHaibe(MainEvent.NOIFICATION, obj);
                    return;
                }
        }
        Log.d(TAG, "sendNotification: title:"+title+"          content:"+content);
        NotificationManager nm = (NotificationManager) getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // From Oreo on, the notification posts on channel "subscribe" and auto-cancels on tap; the
        // older branch sets a ticker instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(getInstance(),"subscribe")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getInstance().getResources(), R.drawable.icon))
                    .setAutoCancel(true);
            if(pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getInstance())
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getInstance().getResources(), R.drawable.icon))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(title);
            if(pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            notification = builder.build();
        }
        if(notification != null) {
            // Fixed id 1: each push replaces the notification shown before rather than adding
            // another.
            nm.notify(1, notification);
        }
    }

    /** Posts a haibe MainEvent (client id or push payload) to haibe's MainActivity. */
    private static void postHaibe(int id, Object data) {
        // The event from MainEvent.getInstance carries the client id or payload as data when
        // posted on the default EventBus.
        MainEvent event = MainEvent.getInstance(id);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    static {
        // Runs once when the class loads, so every SmartRefreshLayout that sets no header or
        // footer of its own gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a header is made, applying these two color resources as the
                // layout's primary colors.
                layout.setPrimaryColorsId(R.color.transparent, R.color.text_color_50000000);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
