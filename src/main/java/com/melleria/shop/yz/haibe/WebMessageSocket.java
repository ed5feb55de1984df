/*
 * Wraps one WebSocket connection that sends the user's credentials as handshake headers and relays
 * its events to a single OnSocketListener. connect() builds a fresh socket and opens it in the
 * background. The library then calls the on* overrides, which pass text, connect, error and
 * disconnect events on only while the mConnecting flag is set. disconnect() clears that flag,
 * detaches this adapter and closes the socket, so late callbacks from the old socket are dropped.
 * sendMessage() writes text only while the flag is set.
 */
package com.melleria.shop.yz.haibe;

import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.melleria.shop.yz.util.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebMessageSocket extends WebSocketAdapter {


    private static final String TAG = "WebMessageSocket";
    private WebSocket mWebSocket;

    /**
     * Set from the moment connect() starts until disconnect() runs, not only while the socket is
     * open. A connect error or a server-side close leaves it set, so connect() returns early until
     * disconnect() is called.
     */
    private AtomicBoolean mConnecting = new AtomicBoolean(false);
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int PING_TIMEOUT = 10000;

    /**
     * web socket url
     */
    private String mAddress;
    private String username;
    private String password;
    private String token;
    OnSocketListener onSocketListener;
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    /**
     * Gates most log output, but disconnect() and onConnectError() log whatever its value.
     */
    boolean showLog=true;

    public WebMessageSocket(String serverAddress,String username,String password,String token) {
        mAddress = serverAddress;
        this.username=username;
        this.password=password;
        this.token=token;
    }

    public synchronized boolean isConnecting() {
        return mConnecting.get();
    }

    public synchronized void connect() {
        if(showLog){
            LogUtil.e(TAG,"connect "+mAddress+","+username);
        }
        // A second call while a connection is pending or open is ignored, so at most one socket is
        // created per connect/disconnect cycle.
        if (mConnecting.get())return;
        mConnecting.set(true);
        try {
            mWebSocket = createWebSocket();//创建一个新的连接
            mWebSocket.connectAsynchronously();//异步连接
        } catch (Exception e) {
            Log.e(TAG, "连接异常", e);
            // Clearing the flag after a failed setup lets a later connect() try again.
            mConnecting.set(false);
        }
    }

    public synchronized void disconnect(){
        LogUtil.e(TAG,"disconnect");
        // Returns early when no connect() is active, which also keeps the calls below from running
        // on a null mWebSocket.
        if (!mConnecting.get()) return;
        mConnecting.set(false);
        // Detaching this adapter before closing means callbacks raised by the close do not reach
        // the listener; the cleared flag blocks any that still arrive.
        mWebSocket.removeListener(this);
        mWebSocket.flush();
        mWebSocket.disconnect();
        mWebSocket = null;
    }

    /**
     * 发送文本消息
     * @param message
     */
    public void sendMessage(String message) {
        if (isConnecting()) {
            if(showLog){
                Log.d(TAG, "sendMessage " + message);
            }
            // Reads the field once into a local because disconnect() may null it on another thread
            // between the flag check and the send.
            WebSocket webSocket = mWebSocket;
            if (webSocket == null) return;
            webSocket.sendText(message);
        }
    }

    private WebSocket createWebSocket() throws IOException {
        // The timeout and ping interval are in milliseconds (5 s and 10 s). The three headers go
        // out with the opening handshake request. Registering this adapter here is what routes the
        // library's callbacks into the overrides below.
        return new WebSocketFactory()
                .setConnectionTimeout(CONNECT_TIMEOUT)
                .createSocket(mAddress)
                .addHeader("username", username)
                .addHeader("password", password)
                .addHeader("token", token)
                .setMissingCloseFrameAllowed(false/* missingCloseFrameAllowed */)
                .setPingInterval(PING_TIMEOUT)
                .addListener(this);
    }


    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        super.onTextMessage(websocket, text);
        if (isConnecting()) {
            if(showLog){
                Log.d(TAG, "onTextMessage: 接收的消息"+text);
            }
            if(onSocketListener!=null){
                onSocketListener.onTextMessage(text);
            }
        }
    }
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        super.onConnected(websocket, headers);
        if (isConnecting()) {
            if(showLog){
                Log.e(TAG, "onConnected: 连接成功");
            }
            if(onSocketListener!=null){
                onSocketListener.onConnected();
            }
        }
    }
    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        super.onConnectError(websocket, exception);
        if (isConnecting()) {
            Log.e(TAG, "onConnectError: 连接失败");
            if(onSocketListener!=null){
                onSocketListener.onConnectError();
            }
        }

    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        if (isConnecting()) {
            if(showLog){
                Log.e(TAG, "onDisconnected: 断开连接");
            }
            if(onSocketListener!=null){
                onSocketListener.onDisconnected();
            }
        }
    }

    public void setOnSocketListener(OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    public interface OnSocketListener {
        void onTextMessage(String message);

        void onConnected();

        void onDisconnected();

        void onConnectError();

        void onOffline();
    }
}
