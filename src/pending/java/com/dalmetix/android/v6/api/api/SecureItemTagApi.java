package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.PostSecureItemTagRequest;
import com.dalmetix.android.v6.api.model.SecureItemTagResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * Creates and deletes secure item tags.
 */
public interface SecureItemTagApi {
    @POST("/api/secure_item_tag/")
    Object createTag(@Body PostSecureItemTagRequest postSecureItemTagRequest, Continuation<? super Response<SecureItemTagResponse>> continuation);

    /**
     * Deletes a tag by its own id, not by the secure item's id.
     */
    @DELETE("/api/secure_item_tag/{id}/")
    Object deleteTag(@Path("id") String id, Continuation<? super Response<Unit>> continuation);
}
