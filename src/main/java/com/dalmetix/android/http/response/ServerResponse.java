package com.dalmetix.android.http.response;

import android.content.Context;

import com.dalmetix.android.http.beans.ErrorJson;
import com.dalmetix.android.http.exception.ApiErrorException;
import com.dalmetix.android.http.exception.ApiId400Exception;
import com.dalmetix.android.http.exception.ApiId412Exception;
import com.dalmetix.android.http.exception.ApiId610Exception;
import com.dalmetix.android.http.exception.ApiId616Exception;
import com.dalmetix.android.http.exception.ApiId620Exception;
import com.dalmetix.android.http.exception.ApiId630Exception;
import com.dalmetix.android.http.exception.ApiId637Exception;
import com.dalmetix.android.http.exception.ServerException;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every v5 answer: the server reports a failure in "error", also on a 2xx answer
 * and in the error body of any other.
 */
public class ServerResponse {

    @SerializedName("error")
    private ErrorJson error;

    public ErrorJson getError() {
        return error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    /**
     * Throws the exception that stands for the reported error id; an unknown id becomes an
     * ApiErrorException with the server's code, id and details.
     */
    public void throwErrorIfNeeded(Context context) throws ServerException {
        if (error == null) {
            return;
        }
        switch (error.getId()) {
            case 400:
                throw new ApiId400Exception(context);
            case 412:
                throw new ApiId412Exception(context);
            case 610:
                throw new ApiId610Exception(error.getInfo());
            case 616:
                throw new ApiId616Exception(error);
            case 620:
                throw new ApiId620Exception(error.getInfo());
            case 630:
                throw new ApiId630Exception(error.getInfo());
            case 637:
                throw new ApiId637Exception(error.getInfo());
            default:
                throw new ApiErrorException(error);
        }
    }
}
