/*
 * Gson model whose single field takes the JSON "statements" array as a list of untyped objects.
 */
package com.dalmetix.android.ui.autofill.core.dal.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DalStatements {
    @SerializedName("statements")
    public List<Object> statements;
}
