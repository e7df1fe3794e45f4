/*
 * Sends a platform request and returns the reply as JSON. send encodes the request's parameters
 * with encodeParams and rewrites its URL with getPlatformUrl. It then POSTs the body over
 * HttpURLConnection, reads the whole reply and parses it, disconnecting in every case.
 * getPlatformUrl and encodeParams are also used by UrlUtil to build page addresses, so a host
 * override moves requests and pages together.
 */
package com.dorvolin.sdk.net;

import com.dorvolin.sdk.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 发送平台请求：参数以表单（UTF-8）POST 到请求地址，返回应答的 JSON
 */
public class RequestSender {

    /**
     * When set (for example http://127.0.0.1:8080), replaces the scheme and host of every platform
     * address.
     */
    public static final String HOST_PROPERTY = "dorvolin.host";

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    public static JSONObject send(BaseRequest request) throws IOException, JSONException {
        // Encoded before any connection opens, so an encoding error never leaves a connection
        // behind.
        byte[] body = encodeParams(request.getParams()).getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(getPlatformUrl(request.getRequestUrl())).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            // HttpURLConnection throws IOException here for an HTTP error status, so only
            // successful replies are parsed.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // A body that is not a JSON object throws JSONException, which LoginManager reports as
            // -1.
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            // Runs even when writing, reading or parsing throws.
            conn.disconnect();
        }
    }

    /**
     * The platform address, on the host that {@link #HOST_PROPERTY} names when it is set.
     */
    public static String getPlatformUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        return host + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }

    /**
     * Form-encodes the parameters in UTF-8; a null value is sent empty.
     */
    public static String encodeParams(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // '&' only between pairs; an empty map yields an empty string.
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            // URLEncoder writes spaces as '+'; for example, key "a b" with a null value becomes
            // "a+b=". Pair order follows the map's iteration order.
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }
}
