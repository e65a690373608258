package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedPrivateKey;
import unnamed.EncryptedString;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Both values are required and never null. toString sends each one through a mask call instead of
 * printing it directly.
 */
@StabilityInferred(parameters = 1)
public final class PatchAccountRequest {
  @SerializedName("recovery_key")
  private final String recoveryKey;

  @SerializedName("recovery_phrase")
  private final String recoveryPhrase;

  /**
   * The only public way to build an instance. It forwards to the private constructor, which
   * rejects null for both values.
   */
  public PatchAccountRequest(String recoveryKey, String recoveryPhrase, DefaultConstructorMarker marker) {
    this(recoveryKey, recoveryPhrase);
  }

  public String toString() {
    return "PatchAccountRequest(recoveryKey=" + EncryptedPrivateKey.mask(recoveryKey)
     + ", recoveryPhrase=" + EncryptedString.mask(recoveryPhrase)
     + ")";
  }

  public int hashCode() {
    // No null guards are needed because the constructor has already rejected null for both fields.
    return recoveryKey.hashCode() * 31 + recoveryPhrase.hashCode();
  }

  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PatchAccountRequest)) return false;

    PatchAccountRequest request = (PatchAccountRequest) object;
    if (!Intrinsics.areEqual(recoveryKey, request.recoveryKey)) return false;
    if (!Intrinsics.areEqual(recoveryPhrase, request.recoveryPhrase)) return false;
    return true;
  }

  private PatchAccountRequest(String recoveryKey, String recoveryPhrase) {
    Intrinsics.checkNotNullParameter(recoveryKey, "recoveryKey");
    Intrinsics.checkNotNullParameter(recoveryPhrase, "recoveryPhrase");

    this.recoveryKey = recoveryKey;
    this.recoveryPhrase = recoveryPhrase;
  }
}
