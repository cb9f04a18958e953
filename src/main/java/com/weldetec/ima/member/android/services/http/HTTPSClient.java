/*
 * Sends a JSON body by POST and returns the status code, the x-timestamp header and the response
 * stream, wrapped in an HttpResponse. Post has createUrlConnection build a connection with
 * timeouts, content headers and device headers. It then writes the body, reads the status, and
 * picks the normal or error stream by that status. getInstance hands out one lazily built shared
 * instance, though the public constructor also allows separate ones.
 */
package com.weldetec.ima.member.android.services.http;

import android.os.Build;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPSClient {
    private final String CONTENT_ENCODING = "UTF-8";
    private final String CONTENT_TYPE = "application/json";

    private static HTTPSClient mAPIInstance;

    public HTTPSClient() {

    }

    /**
     * Only configures the connection; nothing goes over the network until the caller opens the
     * output stream. Both timeouts are 30000 milliseconds, so a stalled connect or read fails
     * after 30 seconds with an IOException. Build.MODEL and Build.VERSION.RELEASE describe the
     * device the app runs on.
     */
    private HttpURLConnection createUrlConnection(String url, String languageCode) throws IOException {
        URL httpsURL = new URL(url);

        HttpURLConnection conn = (HttpURLConnection) httpsURL.openConnection();

        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);

        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);

        conn.addRequestProperty("X-LanguageCode", languageCode);
        conn.setRequestProperty("Content-Type", CONTENT_TYPE);
        conn.setRequestProperty("Accept-Charset", CONTENT_ENCODING);

        conn.addRequestProperty("X-PlatfordId", "2");
        conn.addRequestProperty("X-AppVersion", "1.40.0");
        conn.addRequestProperty("X-PlatformModel", Build.MODEL);
        conn.addRequestProperty("X-PlatformOs", Build.VERSION.RELEASE);

        return conn;
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static HTTPSClient getInstance() {
        if (mAPIInstance == null)
            mAPIInstance = new HTTPSClient();

        return mAPIInstance;
    }


    public HttpResponse Post(String postUrl, String postDataString,String languageCode) throws IOException {

        HttpResponse response = new HttpResponse();

        HttpURLConnection conn = createUrlConnection(postUrl,languageCode);
        // Opening the output stream starts the request, so every header must already be set by
        // createUrlConnection; the body is then encoded with CONTENT_ENCODING.
        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, CONTENT_ENCODING));
        writer.write(postDataString);

        // The body is flushed and both streams closed before getResponseCode, which waits for the
        // server's reply.
        writer.flush();
        writer.close();
        os.close();


        int responseCode = conn.getResponseCode();
        response.setStatusCode(responseCode);

        // Only status 200 counts as success; any other code, including another 2xx such as 201,
        // takes the error stream, which HttpURLConnection may return as null when the server sent
        // no body. The timestamp header is read in both branches, and the stream is handed over
        // unread for the caller to consume.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            response.setEntity(conn.getInputStream());
            response.setTimestamp(conn.getHeaderField("x-timestamp"));
        } else {
            response.setTimestamp(conn.getHeaderField("x-timestamp"));
            response.setEntity(conn.getErrorStream());
        }

        return response;
    }

}
