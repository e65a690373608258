package com.dalmetix.android.http.gravatar;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Fetches an image (a Gravatar or a site icon) by its full URL. */
public interface ImageApi {
    @GET
    Call<ResponseBody> download(@Url String url);
}
