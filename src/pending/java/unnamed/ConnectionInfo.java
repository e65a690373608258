/*
 * Value object pairing a network type with a mobile subtype, either of which may be null. equals
 * and hashCode both use these two fields null-safely, so equal objects hash alike. toString prints
 * them in NetworkConnectionInfo form.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class ConnectionInfo extends ConnectionInfoBase {
    public final NetworkConnectionInfo$NetworkType networkType;
    public final NetworkConnectionInfo$MobileSubtype mobileSubtype;

    public ConnectionInfo(NetworkConnectionInfo$NetworkType networkType, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean networkTypeEquals;
        NetworkConnectionInfo$MobileSubtype otherSubtype;
        // result starts true and is cleared on a type or networkType mismatch; the subtype
        // branches return directly.
        boolean result = true;
        if(obj == this) {
            return true;
        }

        if(!(obj instanceof ConnectionInfoBase)) {
            result = false;
        }
        else {
            ConnectionInfoBase connectionInfo = (ConnectionInfoBase)obj;
            NetworkConnectionInfo$NetworkType networkType = this.networkType;
            // Two null network types count as equal, and a null field never has equals called on
            // it.
            if(networkType == null) {
                networkTypeEquals = ((ConnectionInfo)connectionInfo).networkType == null;
            }
            else {
                networkTypeEquals = networkType.equals(((ConnectionInfo)connectionInfo).networkType);
            }
            if(networkTypeEquals) {
                NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
                // Two null subtypes count as equal; one null and one set count as unequal.
                if(mobileSubtype == null) {
                    otherSubtype = ((ConnectionInfo)connectionInfo).mobileSubtype;
                }
                else {
                    return mobileSubtype.equals(((ConnectionInfo)connectionInfo).mobileSubtype);
                }
                if(otherSubtype == null) {
                    return result;
                }
                return false;
            }
            else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfo$NetworkType networkType = this.networkType;
        int subtypeHash = 0;
        // The network type hash is mixed with 1000003 by xor and multiply, then xored with the
        // subtype hash, and int overflow wraps. With both fields null the result is 1000003 *
        // 1000003 truncated to int.
        int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
        if(mobileSubtype != null) {
            subtypeHash = mobileSubtype.hashCode();
        }
        return hash ^ subtypeHash;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
