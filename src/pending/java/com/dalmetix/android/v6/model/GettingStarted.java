package com.dalmetix.android.v6.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class GettingStarted {
    @SerializedName("account")
    private final boolean account;
    @SerializedName("password")
    private final boolean password;
    @SerializedName("note")
    private final boolean note;
    @SerializedName("identity")
    private final boolean identity;
    @SerializedName("recovery")
    private final boolean recovery;
    @SerializedName("emergency")
    private final boolean emergency;

    public GettingStarted() {
        // Mask 63 (binary 111111) sets all six bits, so every argument is ignored and the defaults
        // apply: account true, all others false.
        this(false, false, false, false, false, false, 63, null);
    }

    public final boolean getAccount() {
        return this.account;
    }

    public final boolean getEmergency() {
        return this.emergency;
    }

    public final boolean getIdentity() {
        return this.identity;
    }

    public final boolean getNote() {
        return this.note;
    }

    public final boolean getPassword() {
        return this.password;
    }

    public final boolean getRecovery() {
        return this.recovery;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. All six fields
        // feed the hash, matching equals.
        return (((((this.account ? 1231 : 1237) * 31 + (this.password ? 1231 : 1237)) * 31
                + (this.note ? 1231 : 1237)) * 31 + (this.identity ? 1231 : 1237)) * 31
                + (this.recovery ? 1231 : 1237)) * 31 + (this.emergency ? 1231 : 1237);
    }

    public GettingStarted(boolean account, boolean password, boolean note, boolean identity,
                          boolean recovery, boolean emergency) {
        this.account = account;
        this.password = password;
        this.note = note;
        this.identity = identity;
        this.recovery = recovery;
        this.emergency = emergency;
    }

    // Default-argument constructor: a set bit in mask uses the default (account true, the rest false).
    public GettingStarted(boolean account, boolean password, boolean note, boolean identity, boolean recovery,
                          boolean emergency, int mask, DefaultConstructorMarker marker) {
        // Each parameter has one bit, in order: 1 account, 2 password, 4 note, 8 identity, 16
        // recovery, 32 emergency. Example: mask 6 forces password and note to false and keeps the
        // other four as passed.
        this((mask & 1) != 0 ? true : account, (mask & 2) != 0 ? false : password, (mask & 4) != 0 ? false : note,
                (mask & 8) != 0 ? false : identity, (mask & 16) != 0 ? false : recovery,
                (mask & 32) != 0 ? false : emergency);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GettingStarted)) {
            return false;
        }
        GettingStarted gettingStarted = (GettingStarted) other;
        if (this.account != gettingStarted.account) {
            return false;
        }
        if (this.password != gettingStarted.password) {
            return false;
        }
        if (this.note != gettingStarted.note) {
            return false;
        }
        if (this.identity != gettingStarted.identity) {
            return false;
        }
        if (this.recovery != gettingStarted.recovery) {
            return false;
        }
        return this.emergency == gettingStarted.emergency;
    }

    @Override
    public final String toString() {
        return "GettingStarted(account=" + this.account + ", password=" + this.password + ", note=" + this.note + ", identity=" + this.identity + ", recovery=" + this.recovery + ", emergency=" + this.emergency + ")";
    }
}
