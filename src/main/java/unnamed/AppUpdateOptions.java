/*
 * Immutable pair of an int update type and a boolean deletion flag; two instances are equal only
 * when both fields match, and hashCode mixes the same two fields, so equal objects always hash
 * alike.
 */
package unnamed;

public final class AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int i, boolean z) {
        this.appUpdateType = i;
        this.allowAssetPackDeletion = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppUpdateOptions)) {
            return false;
        }
        AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
        if (this.appUpdateType != appUpdateOptions.appUpdateType || this.allowAssetPackDeletion != appUpdateOptions.allowAssetPackDeletion) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.appUpdateType;
        // The int is XORed with 1000003 and multiplied by it, then XORed with 1231 when the flag
        // is true or 1237 when false, the same pair Boolean.hashCode uses; the multiplication may
        // overflow and wrap.
        return ((i ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppUpdateOptions{appUpdateType=");
        sb.append(this.appUpdateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(this.allowAssetPackDeletion);
        sb.append("}");
        return sb.toString();
    }
}
