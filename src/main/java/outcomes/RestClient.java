/*
 * Sends a JSON body to baseUrl plus a path and reports the result to a ResponseHandler. post and
 * put differ only in the thread: post starts a new thread, so its handler is called off the
 * caller's thread, while put blocks its caller until send returns.
 */
package outcomes;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON over HTTP to the push API. baseUrl is a setting; POST runs on its own thread, PUT on the
 * caller's.
 */
public final class RestClient {
    public static String baseUrl = "https://push.example/api/v1/";

    private RestClient() {
    }

    public static void post(final String path, final JSONObject json, final ResponseHandler handler) {
        new Thread(() -> send("POST", path, json, handler), "OS_REST_ASYNC_POST").start();
    }

    public static void put(String path, JSONObject json, ResponseHandler handler) {
        send("PUT", path, json, handler);
    }

    static void send(String method, String path, JSONObject json, ResponseHandler handler) {
        try {
            // baseUrl is read for each request, so changing it affects only later calls; path is
            // appended as is.
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Writing the body before getResponseCode is what sends the request;
            // try-with-resources closes the stream first.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // For error statuses the body is on the error stream, which may be null, hence the
            // check below.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder body = new StringBuilder();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                // Lines are joined with no separator, so line breaks in the body are dropped.
                for (String line; (line = reader.readLine()) != null; ) {
                    body.append(line);
                }
            }
            // For example 201 is a success, while 302 or 404 reach onFailure with their status and
            // body.
            if (status < 300) {
                handler.onSuccess(body.toString());
            } else {
                handler.onFailure(status, body.toString(), null);
            }
        } catch (IOException e) {
            // Only IOException is caught; status 0 with a null body marks that no response
            // arrived.
            handler.onFailure(0, null, e);
        }
    }
}
