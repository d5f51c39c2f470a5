/*
 * Logs each call through Android's Log at debug level: before the call moves on it writes the
 * method, URL and, for JSON bodies, the body text; after the answer arrives it writes the status
 * code and URL.
 */
package com.quaderio.microcosmicnews.network.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, URL, body) and the status of its response; changes nothing.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Only bodies whose media subtype is json are read, so multipart and form bodies are
        // logged with an empty body.
        if (request.body() != null && request.body().contentType() != null
                && "json".equals(request.body().contentType().subtype())) {
            Buffer buffer = new Buffer();
            // Copies the body into a separate Buffer; the request object itself is passed on as it
            // was.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, request.method() + " " + request.url() + " " + body);
        // Exceptions from proceed pass straight up, so a failed call logs no second line.
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + request.url());
        return response;
    }
}
