/*
 * Wraps the "results" array of a JSON reply as a list of T. equals, hashCode and toString all
 * delegate to that list.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ListResponse<T> {

    @SerializedName("results")
    private final List<T> results;

    public ListResponse(List<? extends T> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        // The cast changes only the static type. The same list object is kept and is what
        // getResults returns.
        this.results = (List<T>) results;
    }

    public final List<T> getResults() {
        return this.results;
    }

    @Override
    public String toString() {
        return "ListResponse(results=" + this.results + ")";
    }

    @Override
    public int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type arguments are not compared, so two wrappers with equal lists are equal whatever T
        // each was built with.
        return (obj instanceof ListResponse) && Intrinsics.areEqual(this.results, ((ListResponse) obj).results);
    }
}
