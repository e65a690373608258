/*
 * Bundles five container values for a patch call, each of which may be null because no constructor
 * checks them. equals, hashCode and toString are defined over all five. The masked constructor
 * nulls any chosen subset by bit, and the no-argument constructor uses it to build an instance
 * with every field null.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.SerializableAsNull;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class PatchContainerRequest {
  @SerializedName("id")
  private final String id;

  @SerializedName("friendly_name")
  private final String friendlyName;

  @SerializedName("deleted")
  private final String deleted;

  @SerializedName("color")
  private final String color;

  @SerializableAsNull
  @SerializedName("expiration")
  private final String expiration;

  /**
   * 31 is 0x1F, which sets all five mask bits, so every field ends up null whatever is passed.
   */
  public PatchContainerRequest() { this(null, null, null, null, null, 31, null); }

  public String toString() {
    return "PatchContainerRequest(id=" + id
     + ", friendlyName=" + friendlyName
     + ", deleted=" + deleted
     + ", color=" + color
     + ", expiration=" + expiration
     + ")";
  }

  /**
   * Each step adds a field's hash (0 when null), then multiplies by 31. An instance with every
   * field null hashes to 0, and one whose only set field is a color hashing to 7 gives 7 * 31 =
   * 217.
   */
  public int hashCode() {
    int r;
    r = (id == null ? 0 : id.hashCode()) * 31;
    r = (r + (friendlyName == null ? 0 : friendlyName.hashCode())) * 31;
    r = (r + (deleted == null ? 0 : deleted.hashCode())) * 31;
    r = (r + (color == null ? 0 : color.hashCode())) * 31;
    return r + (expiration == null ? 0 : expiration.hashCode());
  }

  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PatchContainerRequest)) return false;

    PatchContainerRequest request = (PatchContainerRequest) object;
    if (!Intrinsics.areEqual(id, request.id)) return false;
    if (!Intrinsics.areEqual(friendlyName, request.friendlyName)) return false;
    if (!Intrinsics.areEqual(deleted, request.deleted)) return false;
    if (!Intrinsics.areEqual(color, request.color)) return false;
    if (!Intrinsics.areEqual(expiration, request.expiration)) return false;
    return true;
  }

  /**
   * Stores the five values as given, with no null checks.
   */
  public PatchContainerRequest(
      String id, String friendlyName, String deleted, String color,
      String expiration
  ) {
    this.id = id;
    this.friendlyName = friendlyName;
    this.deleted = deleted;
    this.color = color;
    this.expiration = expiration;
  }

  // Each set bit in n leaves the matching parameter at its default of null.
  public PatchContainerRequest(
      String id, String friendlyName, String deleted, String color,
      String expiration, int n, DefaultConstructorMarker markerObject
  ) {
    // For example, n = 0x6 nulls friendlyName and deleted and keeps id, color and expiration.
    this((n & 0x1) != 0 ? null : id, (n & 0x2) != 0 ? null : friendlyName, (n & 0x4) != 0 ? null : deleted, (n & 0x8) != 0 ? null : color, (n & 0x10) != 0 ? null : expiration);
  }
}
