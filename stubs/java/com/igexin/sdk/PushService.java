/* Stand-in for Getui's PushService (com.igexin.sdk), written for this project: the push connection
 * service the app subclasses and hands to PushManager.initialize. No push server is reached, so it
 * has nothing to run. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
