/*
 * Server response whose nested srp JSON object holds g, hash, k, N and salt. The outer getters
 * read those values through that object.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class SrpInitHttpBean extends ServerResponse {

    public static class SrpHttpBean extends ServerResponse {

        @SerializedName("g")
        public String g;
        @SerializedName("hash")
        public String hash;
        @SerializedName("k")
        public String k;
        @SerializedName("N")
        public String N;
        @SerializedName("salt")
        public String salt;

        /**
         * The constructor is private, so outside this class only reflective parsers such as Gson
         * can create instances.
         */
        private SrpHttpBean() {}
    }

    @SerializedName("srp") private SrpHttpBean srp;

    /**
     * Every getter dereferences srp, so a response without the srp object throws
     * NullPointerException.
     */
    public String getG() {
        return this.srp.g;
    }

    public String getHash() {
        return this.srp.hash;
    }

    public String getK() {
        return this.srp.k;
    }

    public String getN() {
        return this.srp.N;
    }

    public String getSalt() {
        return this.srp.salt;
    }
}
