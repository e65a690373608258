/*
 * Gson type token that records the generic list type for account deserialization.
 */
package com.dalmetix.android.gson;

import com.google.gson.reflect.TypeToken;
import com.dalmetix.android.v6.api.model.ContainerAccountResponse;

import java.util.List;

public final class AccountJsonAdapter$deserialize$type$1 extends TypeToken<List<? extends ContainerAccountResponse>> {}
