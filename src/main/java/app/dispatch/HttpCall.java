package app.dispatch;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import http.HttpRequestBuilder;
import http.JsonRequestBody;

import java.util.Map;

/**
 * One name, two roles: an HTTP request, and the view binding of fragment_show_q_r (ShowQR).
 */
public final class HttpCall {
    public CoordinatorLayout root;
    public Object appBar;
    public View downloadButton;
    public View imageView;
    public View shareButton;
    public View whatsappButton;
    // Request role (OkHttp Request), built from HttpRequestBuilder.
    public String url;
    public String method;
    public JsonRequestBody body;
    public Map<String, String> headers;

    public HttpCall(HttpRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = builder.headers;
    }

    public HttpCall(CoordinatorLayout root, Object appBar, View downloadButton, View imageView, View shareButton,
            View whatsappButton) {
        this.root = root;
        this.appBar = appBar;
        this.downloadButton = downloadButton;
        this.imageView = imageView;
        this.shareButton = shareButton;
        this.whatsappButton = whatsappButton;
    }
}
