/*
 * Process-wide singleton buffer: producers append entries from any thread, and flush serialises a
 * snapshot to JSON and posts it asynchronously with Retrofit. Nothing is sent until setApiUrl has
 * supplied a host, so entries added before connect wait in memory.
 */
package com.brarotro.webrtc.sdk.impl.log;

import com.brarotro.webrtc.sdk.logging.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.LogSubmitCallback;

/**
 * Collects the SDK's remote log entries and submits them in one batch on flush, to the log
 * endpoint of the API the gateway named on connect. The buffer is cleared once the batch is
 * answered or has failed for good (LogSubmitCallback).
 */
public class LogService {
    public static final Logger LOGGER = Logger.getLogger(LogService.class.getName());
    public static final LogService shared = new LogService();

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    interface LogApi {
        /**
         * Relative path, resolved against the base URL built in flush so that it lands under the
         * API host.
         */
        @POST("webrtc/1/log")
        Call<ResponseBody> submit(@Body RequestBody logs);
    }

    /**
     * A public synchronized list: iteration and other compound steps must hold its lock, as flush
     * does.
     */
    public final List<LogEvent> logEvents = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private volatile String apiUrl;

    private LogService() {
    }

    /**
     * The API host the logs go to; until it is set (on connect), flush keeps the entries.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void addLog(LogEvent logEvent) {
        logEvents.add(logEvent);
    }

    public void flush() {
        String url = apiUrl;
        String body;
        synchronized (logEvents) {
            // With an empty buffer or no host yet, nothing is sent and the entries stay.
            if (logEvents.isEmpty() || url == null) {
                return;
            }
            // A copy is serialised under the list's lock so concurrent addLog calls cannot change
            // it during iteration.
            body = gson.toJson(new ArrayList<>(logEvents));
        }
        String baseUrl = (url.startsWith("http") ? url : "https://" + url) + (url.endsWith("/") ? "" : "/");
        // A new Retrofit instance is built on every flush, so each flush uses the current host.
        LogApi api = new Retrofit.Builder().baseUrl(baseUrl).build().create(LogApi.class);
        // enqueue returns at once; the callback receives this service.
        api.submit(RequestBody.create(body, JSON)).enqueue(new LogSubmitCallback(this));
    }

    public String getErrorResponse(Response<?> response) {
        // try-with-resources closes the error body after reading it; with no body, or if reading
        // fails, the HTTP status code is returned as text, for example "500".
        try (ResponseBody errorBody = response.errorBody()) {
            return errorBody != null ? errorBody.string() : String.valueOf(response.code());
        } catch (IOException e) {
            return String.valueOf(response.code());
        }
    }
}
