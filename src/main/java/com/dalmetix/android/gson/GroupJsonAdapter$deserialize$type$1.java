/*
 * Gson type token that records the generic list type for group deserialization.
 */
package com.dalmetix.android.gson;

import com.google.gson.reflect.TypeToken;
import com.dalmetix.android.v6.api.model.ContainerGroupResponse;

import java.util.List;

public final class GroupJsonAdapter$deserialize$type$1 extends TypeToken<List<? extends ContainerGroupResponse>> {}
