/*
 * Immutable, Gson-annotated allowlist tree: the top object holds, under JSON key apps, a list of
 * PrivilegedAllowlistType entries, each pairing a type string with a PrivilegedAllowlistApp. An
 * app holds a package name (key package_name) and a list of PrivilegedAllowlistSignature entries.
 * Each signature is a build string plus a string read from cert_fingerprint_sha256 into the field
 * sha256. Every class compares field by field in equals, hashes those same fields (a two-field
 * class as first × 31 + second) and nests child output in toString, so comparing two allowlists
 * walks the whole tree. No class declares a getter.
 */
package com.dalmetix.android.ui.credentials.data;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Strings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PrivilegedAllowlist {

    /**
     * Non-null list kept as passed; its order counts in equals and hashCode, so the same entries
     * in another order do not compare equal.
     */
    @SerializedName("apps")
    private final List<PrivilegedAllowlistType> apps;

    public PrivilegedAllowlist(final List<PrivilegedAllowlistType> apps) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        this.apps = apps;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivilegedAllowlist)) {
            return false;
        }
        final PrivilegedAllowlist other = (PrivilegedAllowlist) o;
        if (!Intrinsics.areEqual(this.apps, other.apps)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the list hash, which combines each entry's hashCode in order; an empty apps
     * list hashes to 1.
     */
    @Override
    public final int hashCode() {
        return this.apps.hashCode();
    }

    @Override
    public final String toString() {
        return "PrivilegedAllowlist(apps=" + this.apps + ")";
    }

    @StabilityInferred(parameters = 0)
    public static final class PrivilegedAllowlistApp {

        /**
         * Matched exactly by equals; the stored package name is not normalized in any way.
         */
        @SerializedName("package_name")
        private final String packageName;

        /**
         * Order-sensitive: two apps with the same signatures in a different order are unequal.
         */
        @SerializedName("signatures")
        private final List<PrivilegedAllowlistSignature> signatures;

        /**
         * Both arguments pass through Intrinsics.checkNotNullParameter, and signatures is kept as passed, not copied.
         */
        public PrivilegedAllowlistApp(
                final String packageName,
                final List<PrivilegedAllowlistSignature> signatures
        ) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(signatures, "signatures");
            this.packageName = packageName;
            this.signatures = signatures;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PrivilegedAllowlistApp)) {
                return false;
            }
            final PrivilegedAllowlistApp other = (PrivilegedAllowlistApp) o;
            if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.signatures, other.signatures)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: packageName "a" (97) with an empty signatures list (hash 1) gives 97 × 31 +
            // 1 = 3008.
            return this.signatures.hashCode() + (this.packageName.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PrivilegedAllowlistApp(packageName=" + this.packageName + ", signatures=" + this.signatures + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class PrivilegedAllowlistSignature {

        @SerializedName("build")
        private final String build;

        /**
         * The Java name differs from the JSON key; equals compares the string exactly, so the same
         * value written in another letter case makes two signatures unequal.
         */
        @SerializedName("cert_fingerprint_sha256")
        private final String sha256;

        public PrivilegedAllowlistSignature(final String build, final String sha256) {
            Intrinsics.checkNotNullParameter(build, "build");
            Intrinsics.checkNotNullParameter(sha256, "sha256");
            this.build = build;
            this.sha256 = sha256;
        }

        @Override
        public final String toString() {
            return Strings.concat("PrivilegedAllowlistSignature(build=", this.build, ", sha256=", this.sha256, ")");
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PrivilegedAllowlistSignature)) {
                return false;
            }
            final PrivilegedAllowlistSignature other = (PrivilegedAllowlistSignature) o;
            if (!Intrinsics.areEqual(this.build, other.build)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sha256, other.sha256)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: build "a" (97) and sha256 "b" (98) give 97 × 31 + 98 = 3105, the same
            // formula that the app and type entries use.
            return this.sha256.hashCode() + (this.build.hashCode() * 31);
        }
    }

    /**
     * type and info both pass through Intrinsics.checkNotNullParameter, so each entry always carries a
     * PrivilegedAllowlistApp.
     */
    @StabilityInferred(parameters = 0)
    public static final class PrivilegedAllowlistType {

        @SerializedName("type")
        private final String type;

        @SerializedName("info")
        private final PrivilegedAllowlistApp info;

        /**
         * Stores both arguments unchanged; info is kept by reference, so the entry shares it with
         * whoever built it.
         */
        public PrivilegedAllowlistType(final String type, final PrivilegedAllowlistApp info) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(info, "info");
            this.type = type;
            this.info = info;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PrivilegedAllowlistType)) {
                return false;
            }
            final PrivilegedAllowlistType other = (PrivilegedAllowlistType) o;
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.info, other.info)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Adds info.hashCode(), which itself covers the package name and every signature, so a
            // changed signature feeds into this entry's hash.
            return this.info.hashCode() + (this.type.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // Nests the toString of info, which in turn prints the signatures list, so one entry's
            // text shows its whole subtree.
            return "PrivilegedAllowlistType(type=" + this.type + ", info=" + this.info + ")";
        }
    }
}
