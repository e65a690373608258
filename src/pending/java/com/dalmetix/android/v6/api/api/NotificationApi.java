package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.MarkSeenRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * Notification calls. Delete and mark-seen act on many notifications at once.
 */
public interface NotificationApi {
    @DELETE("/api/notification/")
    Object delete(@Query("ids") String ids, Continuation<? super Response<Unit>> continuation);

    /**
     * Marks many notifications at once by patching the collection path with a list.
     */
    @PATCH("/api/notification/")
    Object markSeenAll(@Body List<MarkSeenRequest> list, Continuation<? super Response<Unit>> continuation);

    /**
     * A POST with no body; the id in the path is all that is sent.
     */
    @POST("/api/notification/{id}/resend/")
    Object resend(@Path("id") String id, Continuation<? super Response<Unit>> continuation);
}
