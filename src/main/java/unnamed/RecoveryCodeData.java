/*
 * Immutable value pairing a recovery code with its QR image; both must be non-null, and equality
 * and hashing use both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class RecoveryCodeData {
    public final String recoveryCode;
    public final ImageBitmap qrBitmap;

    public RecoveryCodeData(String recoveryCode, ImageBitmap qrBitmap) {
        // A null argument fails here with an exception naming the parameter, so neither field is
        // ever null.
        Intrinsics.checkNotNullParameter(recoveryCode, "recoveryCode");
        Intrinsics.checkNotNullParameter(qrBitmap, "qrBitmap");
        this.recoveryCode = recoveryCode;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoveryCodeData)) {
            return false;
        }
        RecoveryCodeData that = (RecoveryCodeData) other;
        String str = that.recoveryCode;
        if (!Intrinsics.areEqual(this.recoveryCode, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrBitmap, that.qrBitmap)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 31 times the code's hash plus the bitmap's hash. For a code hashing to 2 and a bitmap
        // hashing to 5, the result is 67. Two objects that are equal by equals get the same value.
        return this.qrBitmap.hashCode() + (this.recoveryCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as Data(recoveryCode=ABC, qrBitmap=...), which includes the recovery
        // code itself.
        StringBuilder sb = new StringBuilder("Data(recoveryCode=");
        sb.append(this.recoveryCode);
        sb.append(", qrBitmap=");
        sb.append(this.qrBitmap);
        sb.append(")");
        return sb.toString();
    }
}
