package com.dalmetix.android.v6.model

import com.dalmetix.android.v6.database.model.SecureItemV6
import com.google.gson.annotations.SerializedName

/** One item of a v6 backup file: the item with the names of its tags. */
class SecureItemReducer(
    @SerializedName("secure_item") val secureItem: SecureItemV6,
    @SerializedName("tags") val tags: List<String>?,
)
