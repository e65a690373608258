/*
 * Immutable message with a type, an action and a SocketMessageData body, which Gson maps from the
 * JSON keys type, action and data. Each constructor argument is passed through
 * checkNotNullParameter before it is stored. equals compares the three fields in declaration order
 * and stops at the first mismatch, and hashCode and toString draw on the same three fields.
 */
package com.dalmetix.android.v6.socket.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class SocketMessage {

    @SerializedName("type") private final String type;
    @SerializedName("action") private final String action;
    @SerializedName("data") private final SocketMessageData data;

    public SocketMessage(String type2, String action2, SocketMessageData socketMessageData) {
        Intrinsics.checkNotNullParameter(type2, "type");
        Intrinsics.checkNotNullParameter(action2, "action");
        Intrinsics.checkNotNullParameter(socketMessageData, "data");
        this.type = type2;
        this.action = action2;
        this.data = socketMessageData;
    }

    public final SocketMessageData getData() {
        return this.data;
    }

    @Override
    public final int hashCode() {
        // The hash of data is added to a value that hashString derives from the hash of type times
        // 31, the multiplier 31 and action, so all three fields feed the result that goes with
        // equals.
        return this.data.hashCode() + VectorPathHelper.hashString(this.type.hashCode() * 31, 31, this.action);
    }

    @Override
    public final String toString() {
        String str = this.type;
        String str2 = this.action;
        SocketMessageData socketMessageData = this.data;
        // startBuilder receives the label pieces and both strings, and then data and the closing
        // parenthesis are appended.
        return MessageBuilder.startBuilder("SocketMessage(type=", str, ", action=", str2, ", data=").append(socketMessageData).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocketMessage)) {
            return false;
        }
        SocketMessage socketMessage = (SocketMessage) obj;
        if (!Intrinsics.areEqual(this.type, socketMessage.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, socketMessage.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, socketMessage.data)) {
            return false;
        }
        return true;
    }
}
