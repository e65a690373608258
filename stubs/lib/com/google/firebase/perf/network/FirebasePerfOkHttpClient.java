/*
 * Stands in for Firebase Performance Monitoring's com.google.firebase.perf.network.FirebasePerfOkHttpClient
 * (com.google.firebase:firebase-perf), which times OkHttp calls for Google's servers: here the call is
 * simply made, untimed.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
