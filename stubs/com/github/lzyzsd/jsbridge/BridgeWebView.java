/*
 * Stand-in for the JS bridge web view library (not served by any registry here): a WebView whose
 * page calls registered handlers by name through window.AndroidBridge.send(name, data), and
 * whose handlers of the page are called with callHandler.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "AndroidBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * Called by the page's script; the handler runs on the main thread and its answer goes back
     * to the page's function named name + "Callback".
     */
    @JavascriptInterface
    public void send(String name, String data) {
        BridgeHandler handler = handlers.get(name);
        if (handler != null) {
            post(() -> handler.handler(data, answer -> callHandler(name + "Callback", answer, null)));
        }
    }

    /**
     * The callback gets the JSON-encoded value from evaluateJavascript. In the library it gets the
     * answer that the page's handler sends back.
     */
    public void callHandler(String name, String data, CallBackFunction callback) {
        evaluateJavascript("window." + name + " && window." + name + "(" + JSONObject.quote(data) + ")",
                callback == null ? null : callback::onCallBack);
    }
}
