package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedPrivateKey;
import unnamed.EncryptedPublicKey;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Both keys are nullable. toString formats the public key and masks the private key rather than
 * printing either one directly, and it skips both calls when a key is null.
 */
@StabilityInferred(parameters = 1)
public final class PatchWorkKeysRequest {
  @SerializedName("work_public_key")
  private final String workPublicKey;

  @SerializedName("work_private_key")
  private final String workPrivateKey;

  /**
   * Forwards both keys unchanged to the private constructor. The marker only distinguishes this
   * signature.
   */
  public PatchWorkKeysRequest(String workPublicKey, String workPrivateKey, DefaultConstructorMarker markerObject) {
    this(workPublicKey, workPrivateKey);
  }

  public String toString() {
    return "PatchWorkKeysRequest(workPublicKey=" + (workPublicKey == null ? "null" : EncryptedPublicKey.format(workPublicKey))
     + ", workPrivateKey=" + (workPrivateKey == null ? "null" : EncryptedPrivateKey.mask(workPrivateKey))
     + ")";
  }

  public int hashCode() {
    // A null key adds 0, so a request with both keys null hashes to 0.
    return (workPublicKey == null ? 0 : workPublicKey.hashCode()) * 31
      + (workPrivateKey == null ? 0 : workPrivateKey.hashCode());
  }

  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PatchWorkKeysRequest)) return false;

    PatchWorkKeysRequest request = (PatchWorkKeysRequest) object;
    // Null on either side is settled before areEqual. Two null keys are equal, and null against a
    // non-null key is not.
    if (!(workPublicKey == null ? request.workPublicKey == null : request.workPublicKey != null && Intrinsics.areEqual(workPublicKey, request.workPublicKey))) return false;
    if (!(workPrivateKey == null ? request.workPrivateKey == null : request.workPrivateKey != null && Intrinsics.areEqual(workPrivateKey, request.workPrivateKey))) return false;
    return true;
  }

  /**
   * Unlike PatchAccountRequest, nothing here is checked for null, so either key may be absent.
   */
  private PatchWorkKeysRequest(
      String workPublicKey, String workPrivateKey
  ) {
    this.workPublicKey = workPublicKey;
    this.workPrivateKey = workPrivateKey;
  }

  // Each set bit in n leaves the matching key at its default of null.
  public PatchWorkKeysRequest(
      String workPublicKey, String workPrivateKey, int n, DefaultConstructorMarker markerObject
  ) { this((n & 0x1) != 0 ? null : workPublicKey, (n & 0x2) != 0 ? null : workPrivateKey, null); }
}
