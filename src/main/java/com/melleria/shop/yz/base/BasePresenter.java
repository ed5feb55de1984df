/*
 * Base for network presenters: it sends an OkHttp request and delivers the outcome to abstract
 * hooks on the main thread. A subclass fills a Request.Builder and calls build, which adds the
 * Authorization header when addToken() is true and enqueues the call; callback runs on OkHttp's
 * thread, maps the reply to a Message code and sends it to mHandler, which calls onRequestSuccess,
 * onRequestFlied or onRequestError. Token and user id are kept through SPUtils under
 * MyApplication's keys, and logout clears both. Setting isCallBack to false keeps every hook from
 * being called.
 */
package com.melleria.shop.yz.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.other.MainEvent;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter<T> {
    public final String TAG = "yz."+this.getClass().getSimpleName();
    /**
     * SUCCESS and LOGOUT match the server codes 0 and -100 checked in onResponse.
     */
    public static final int SUCCESS = 0;  // 请求成功
    public static final int LOGOUT = -100;  // 退出登录
    public static final String ON_LOGOUT = "登录失效";
    public static final String ON_ERROR = "网络错误";
    public static final int INVALID_TOKEN=-101; // Token失效
    public static final String ERROR = "网络错误"; // 网络请求错误
    public static final String TOKEN_KEY = "Authorization";
    public boolean isNext;

    public final Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    public final MediaType getMediaType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    //执行回调
    public boolean isCallBack = true;

    public void setToken(String token) {
        SPUtils.put(getContext(), MyApplication.ACCESS_TOKEN, token);
    }

    /**
     * Appends each entry as key=value& after a "?": url "list" with page=1 gives "list?page=1&"; a
     * null url becomes "" and null params give just "list?". Entries follow the map's iteration
     * order and are appended as given.
     */
    public String getJoinUrl(String url, Map<String, String> params) {
        url = TextHelp.isNull(url) ? "" : url;
        String s = url + "?";
        if (params == null) {
            return s;
        } else {
            for (String key : params.keySet()) {
                s += key + "=" + params.get(key) + "&";
            }
            return s;
        }
    }

    public int tag = 0;
    //地址
    public String url = "";

    protected abstract boolean addToken();

    public String getToken() {
        // An empty stored token yields "bearer " rather than an empty string, so the result is
        // never empty.
        if (TextUtils.isEmpty((String) SPUtils.get(getContext(), MyApplication.ACCESS_TOKEN, ""))) {
            Log.e(TAG, "setToken  key: " + MyApplication.ACCESS_TOKEN + "   value: null");
            return "bearer ";
        }
        String token = "bearer " + SPUtils.get(getContext(), MyApplication.ACCESS_TOKEN, "");
        Log.e(TAG, "setToken  key: " + MyApplication.ACCESS_TOKEN + "   value: set");
        return token;
    }

    public void setUserId(Integer user_id) {
        SPUtils.put(getContext(), MyApplication.USER_ID, user_id);
    }

    public Integer getUserId() {
        // Defaults to -1 when no user id is stored.
        int user_id = (Integer) SPUtils.get(getContext(), MyApplication.USER_ID, -1);
        LogUtil.e("token for userId: " + user_id);
        return user_id;
    }

    public String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /** The reply read as cls, or null when it is empty or not JSON of that shape. */
    public static <B> B fromJson(String json, Class<B> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void log(String msg) {
        LogUtil.d(TAG, msg);
    }

    public void build(Request.Builder builder) {
        // getToken is called once for the check and again for the header value.
        if (addToken() && !TextHelp.isNull(getToken()))
            builder.addHeader(TOKEN_KEY, getToken());
        Request request = builder.build();
        // A new OkHttpClient is built for each request.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(callback);
    }


    public void logout() {
        // Resets the id to -1 and the token to empty, the state BaseFragment.isLogin reads as
        // logged out, then posts MainEvent with LOGOUT (-100).
        setUserId(-1);
        setToken("");
        EventBus.getDefault().post(MainEvent.getInstance(LOGOUT));
    }

    okhttp3.Callback callback = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // 链接服务器失败
            Log.d(TAG, "onFailure: ");
            e.printStackTrace();
            // With isCallBack false the failure is only logged; otherwise code 4 reaches the
            // handler's default branch and onRequestError(null).
            if (isCallBack) {
                Message message = new Message();
                message.what = 4;
                mHandler.sendMessage(message);
            }
            LogUtil.e("error url:" + call.request().url());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // 链接服务器成功
            String results = response.body().string();
            String url = response.request().url().toString();
            Log.e(TAG, "onResponse: " + results);
            Log.e(TAG, "url: "+url);
            // The body was read once as a string above, since an OkHttp body can be consumed only
            // once.
            if (isCallBack) {
                Message message = new Message();
                try {
                    // Any status but 200 is reported as code 3 with ON_ERROR, without looking at
                    // the body.
                    if(response.code() != 200) {
                        mHandler.obtainMessage(3, ON_ERROR).sendToTarget();
                    } else {
                        // Example: a 200 body with code 0 sends code 1 with the whole JSON string,
                        // code -100 sends 2 with the server message, and code 5 sends 3 with its
                        // message.
                        BaseResult result = new Gson().fromJson(results, BaseResult.class);
                        switch (result.getCode()) {
                            case 0:
                                LogUtil.e(url+" \n <---success-----> \n" + results);
                                message.what = 1;
                                message.obj = results;
                                break;
                            case -100:
                                message.what = 2;
                                message.obj = result.getMessage();
                                break;
                            default:
                                message.what = 3;
                                message.obj = result.getMessage();
                                LogUtil.e(url+" \n <---error-----> \n" + results);
                                break;
                        }
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed JSON, or a body that parses to null, lands here and reports code 3
                    // with a data-error text.
                    mHandler.obtainMessage(3, "数据错误").sendToTarget();
                }
            }
        }
    };
    /**
     * Bound to the main looper so every hook runs on the UI thread, whichever thread callback ran
     * on.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 成功 200
                    onRequestSuccess(msg.obj.toString());
                    break;
                case 2:// 登出，随后按错误处理
                    logout();
                case 3:// 错误
                    // The code passed is always -1; a missing message falls back to ON_ERROR.
                    onRequestFlied(-1, msg.obj == null ? ON_ERROR : msg.obj.toString());
                    break;
                default:// 异常
                    onRequestError(null);
                    break;
            }
        }
    };

    protected abstract void onRequestError(Exception e);

    protected abstract void onRequestFlied(int code, String result);

    protected abstract void onRequestAfter(int what);

    protected abstract void onRequestSuccess(String result);
}
