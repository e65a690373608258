package com.dalmetix.android.v6.api.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.Continuation;

public interface CompromisedApi {
    @POST
    Object multiSummary(@Url String url, @Body MultiSummaryRequest multiSummaryRequest,
            Continuation<? super Map<String, ? extends List<String>>> continuation);
}
