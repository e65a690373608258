package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import unnamed.JsonName;

/**
 * Response whose SRP parameters are nested under "srp".
 */
public class SrpInitHttpBean extends ServerResponse {

    public static class SrpHttpBean extends ServerResponse {

        @JsonName("g")
        public String g;
        @JsonName("hash")
        public String hash;
        @JsonName("k")
        public String k;
        @JsonName("N")
        public String N;
        @JsonName("salt")
        public String salt;

        /**
         * Private, so no other class can construct it; instances come from the JSON reader.
         */
        private SrpHttpBean() {}
    }

    @JsonName("srp") private SrpHttpBean srp;

    /**
     * These getters read srp without a null check, so a response lacking "srp" throws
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
