/*
 * Immutable value pairing a client type with Android client details, with value-based equality,
 * hashing and a readable string form. Instances compare equal when both fields match, and a null
 * client type equals only another null client type.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

public final class ClientInfoValue extends ClientInfoBase {
    public final ClientInfo$ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfoValue(ClientInfo$ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    /**
     * The other object is cast to ClientInfoValue after the ClientInfoBase check, and
     * androidClientInfo is compared with its own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
            ClientInfo$ClientType type = this.clientType;
            if (type == null) {
                if (((ClientInfoValue) clientInfoBase).clientType != null) {
                    return false;
                }
            } else if (!type.equals(((ClientInfoValue) clientInfoBase).clientType)) {
                return false;
            }
            if (!this.androidClientInfo.equals(((ClientInfoValue) clientInfoBase).androidClientInfo)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ClientInfo$ClientType type = this.clientType;
        int i = 0;
        if (type != null) {
            i = type.hashCode();
        }
        // A null client type hashes as 0. The formula then gives (0 ^ 1000003) * 1000003, which
        // overflows int to -721379959 before being XORed with the androidClientInfo hash.
        return ((i ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
