package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.DataResponse;
import com.dalmetix.android.v6.api.model.DomainRuleRequest;
import com.dalmetix.android.v6.api.model.DomainRuleResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * Domain rule calls. Creating works on one rule, while update and delete work on many.
 */
public interface DomainRuleApi {
    @POST("/api/domain_rules/")
    Object create(@Body DomainRuleRequest domainRuleRequest, Continuation<? super Response<DomainRuleResponse>> continuation);

    @DELETE("/api/domain_rules/")
    Object delete(@Query("ids") String ids, Continuation<? super Response<Unit>> continuation);

    /**
     * Several rules are patched in one request. Each result comes wrapped in DataResponse.
     */
    @PATCH("/api/domain_rules/")
    Object update(@Body List<DomainRuleRequest> list, Continuation<? super Response<List<DataResponse<DomainRuleResponse>>>> continuation);
}
