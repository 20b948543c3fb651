package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WebView JS bridge library, which no registry serves: only the members this
 * project calls. callHandler runs the page's handler registered as window.WVJBHandlers[name],
 * called with (data, respond); the page's answer comes back through the "WVJBNative" interface
 * and reaches the callback on the main thread as a string.
 */
public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    private final Map<Integer, WVJBResponseCallback<Object>> callbacks = new HashMap<>();
    private int lastCallId;

    @SuppressLint("AddJavascriptInterface")
    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new NativeSide(), "WVJBNative");
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String handlerName, Object data, WVJBResponseCallback<T> callback) {
        int id = ++lastCallId;
        if (callback != null) {
            callbacks.put(id, (WVJBResponseCallback<Object>) callback);
        }
        String argument = data == null ? "null" : JSONObject.quote(data.toString());
        evaluateJavascript("(function(){var h=window.WVJBHandlers&&window.WVJBHandlers["
                + JSONObject.quote(handlerName) + "];if(h)h(" + argument
                + ",function(r){WVJBNative.respond(" + id + ",String(r));});})()", null);
    }

    /** The page's side of the bridge. */
    public class NativeSide {
        @JavascriptInterface
        public void respond(int callId, String answer) {
            new Handler(Looper.getMainLooper()).post(() -> {
                WVJBResponseCallback<Object> callback = callbacks.remove(callId);
                if (callback != null) {
                    callback.onResult(answer);
                }
            });
        }
    }
}
