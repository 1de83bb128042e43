/*
 * getData, getCommentData and getListData differ only in the path segment (data, comment or list)
 * that get appends to DATA_URL. get reads DATA_URL on the calling thread. A new thread for each
 * request then adds the query, connects and parses. The single static main-looper Handler delivers
 * the outcome, and exactly one of backcall and errorBackcall runs for each request.
 */
package cn.lorvaria.daydaybeatboli.webinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import cn.lorvaria.daydaybeatboli.util.StringUtils;

/**
 * Asks the data server that the application's DATA_URL meta-data names with an HTTP GET off the
 * main thread, each {name, value} row of param a query parameter. The parsed JSON, an object or an
 * array, reaches backcall on the main thread; a failure reaches errorBackcall as its exception.
 */
public class DataGeterAsyImpl implements DataGeterAsy {

    /**
     * Created once, when the class loads, and shared by every instance, so all callbacks are
     * queued on the main thread, where the screens touch their views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void getData(String[][] param, GetDataBackcall back, Context context) {
        get("data", param, back, context);
    }

    @Override
    public void getCommentData(String[][] param, GetDataBackcall back, Context context) {
        get("comment", param, back, context);
    }

    @Override
    public void getListData(String[][] param, GetDataBackcall back, Context context) {
        get("list", param, back, context);
    }

    private void get(String path, final String[][] param, final GetDataBackcall back, Context context) {
        final StringBuilder url = new StringBuilder(StringUtils.getMetaValue(context, "DATA_URL")).append(path);
        new Thread() {
            @Override
            public void run() {
                Object result;
                boolean ok = false;
                try {
                    // The first row gets '?' and later rows '&'. Each name and value is
                    // URL-encoded as UTF-8, so a space becomes '+': {{"sid","36800"},{"q","攻略 1"}}
                    // yields ?sid=36800&q=%E6%94%BB%E7%95%A5+1. An empty param array adds no query
                    // at all.
                    for (int i = 0; i < param.length; i++) {
                        url.append(i == 0 ? '?' : '&').append(URLEncoder.encode(param[i][0], "UTF-8"))
                                .append('=').append(URLEncoder.encode(param[i][1], "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                    // Any status other than 200 is turned into an exception before the body is
                    // read, so a 500 response whose body is valid JSON still reaches
                    // errorBackcall.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
                    }
                    // The "\\A" delimiter makes the whole stream one token. An empty body makes
                    // next() throw NoSuchElementException, which the catch below turns into an
                    // error.
                    Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    String text = body.next().trim();
                    body.close();
                    // A leading '[' picks JSONArray and anything else is parsed as an object, so a
                    // body such as "not json" throws JSONException here.
                    result = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
                    // Set only after parsing has succeeded, so a partial failure never counts as
                    // success.
                    ok = true;
                } catch (Exception e) {
                    // Every exception is caught, whether from encoding, connecting or parsing. The
                    // exception object itself becomes the value passed to errorBackcall.
                    result = e;
                }
                // result and ok are assigned in more than one place, so they are copied into final
                // locals that the Runnable can capture.
                final Object answer = result;
                final boolean success = ok;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            back.backcall(answer);
                        } else {
                            back.errorBackcall(answer);
                        }
                    }
                });
            }
        }.start();
    }
}
