/*
 * WorkManager worker that probes connectivity with one HTTP request and reports through output
 * Data: status 200 gives success with is_connected true, any other status gives success with
 * is_connected false, and an IOException gives failure carrying the message under "error".
 */
package com.gk.stylishqr.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

public class CheckInternet extends Worker {

    public CheckInternet(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            // openConnection only prepares the request; nothing is sent until connect().
            HttpURLConnection connection = (HttpURLConnection) new URL("https://www.google.com/").openConnection();
            connection.setRequestProperty("User-Agent", "test");
            connection.setRequestProperty("Connection", "close");
            // A network that stalls ends the connect or read step with an IOException after 15 s.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            connection.disconnect();
            // Redirects are followed by default, so a redirect that ends in 200 also counts as
            // connected.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                LinkedHashMap values = new LinkedHashMap<>();
                values.put("is_connected", Boolean.TRUE);
                Data outputData = new Data(values);
                Data.toByteArrayInternalV1(outputData);
                return new Result.Success(outputData);
            }
        } catch (IOException e) {
            LinkedHashMap values = new LinkedHashMap<>();
            values.put("error", e.getMessage());
            Data outputData = new Data(values);
            Data.toByteArrayInternalV1(outputData);
            return new Result.Failure(outputData);
        }
        // Reached for every status other than 200, such as 204 or 503.
        LinkedHashMap values = new LinkedHashMap<>();
        values.put("is_connected", Boolean.FALSE);
        Data outputData = new Data(values);
        Data.toByteArrayInternalV1(outputData);
        return new Result.Success(outputData);
    }
}
