/*
 * Describes a change to one secure item, identified by id, which is the only value a constructor
 * requires; every other field may be null. The one-argument constructor starts a request holding
 * only the id. The setters then fill in the protected and unprotected content, folder, container
 * and favorite flag. hash, account, type and the three dates can be given only at construction.
 * equals, hashCode and toString read all twelve fields, including the mutable ones.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.model.UnprotectedContent;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PatchSecureItemRequest {
  @SerializedName("id")
  private final String id;

  /**
   * protectedContent, hash, folder, unprotectedContent, container and favorite are not final, and
   * all of them except hash have setters below.
   */
  @SerializedName("protected_content")
  private String protectedContent;

  @SerializedName("hash")
  private String hash;

  @SerializedName("folder")
  private String folder;

  @SerializedName("account")
  private final String account;

  /**
   * type and favorite are boxed so that they can hold null, which primitives cannot.
   */
  @SerializedName("type")
  private final Integer type;

  @SerializedName("unprotected_content")
  private UnprotectedContent unprotectedContent;

  @SerializedName("container")
  private String container;

  @SerializedName("favorite")
  private Boolean favorite;

  @SerializedName("deleted")
  private final Date deleted;

  /**
   * deleted, recycled and recycledWas are final and have no setters, so they keep whatever the
   * constructor received.
   */
  @SerializedName("recycled")
  private final Date recycled;

  @SerializedName("recycledWas")
  private final Date recycledWas;

  /**
   * The getters and setters do no validation; any value, including null, is stored and returned as
   * given.
   */
  public final String getContainer() { return container; }

  public final void setContainer(String container) { this.container = container; }

  public final Boolean getFavorite() { return favorite; }

  public final void setFavorite(Boolean favorite) { this.favorite = favorite; }

  public final String getFolder() { return folder; }

  public final String getProtectedContent() { return protectedContent; }

  public final UnprotectedContent getUnprotectedContent() { return unprotectedContent; }

  /** A patch of the item [id] that changes nothing yet; the setters add what changed. */
  public PatchSecureItemRequest(String id) {
    // The full constructor still checks id for null; the other eleven arguments are null here.
    this(id, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final void setFolder(String folder) { this.folder = folder; }

  public final void setProtectedContent(String protectedContent) { this.protectedContent = protectedContent; }

  public final void setUnprotectedContent(UnprotectedContent unprotectedContent) { this.unprotectedContent = unprotectedContent; }

  public String toString() {
    return "PatchSecureItemRequest(id=" + id
     + ", protectedContent=" + protectedContent
     + ", hash=" + hash
     + ", folder=" + folder
     + ", account=" + account
     + ", type=" + type
     + ", unprotectedContent=" + unprotectedContent
     + ", container=" + container
     + ", favorite=" + favorite
     + ", deleted=" + deleted
     + ", recycled=" + recycled
     + ", recycledWas=" + recycledWas
     + ")";
  }

  /**
   * A setter call changes this hash, so an instance must not be mutated while it serves as a key
   * in a hash-based set or map. Only id is hashed without a null guard, because the constructor
   * requires it.
   */
  public int hashCode() {
    int r;
    r = id.hashCode() * 31;
    r = (r + (protectedContent == null ? 0 : protectedContent.hashCode())) * 31;
    r = (r + (hash == null ? 0 : hash.hashCode())) * 31;
    r = (r + (folder == null ? 0 : folder.hashCode())) * 31;
    r = (r + (account == null ? 0 : account.hashCode())) * 31;
    r = (r + (type == null ? 0 : type.hashCode())) * 31;
    r = (r + (unprotectedContent == null ? 0 : unprotectedContent.hashCode())) * 31;
    r = (r + (container == null ? 0 : container.hashCode())) * 31;
    r = (r + (favorite == null ? 0 : favorite.hashCode())) * 31;
    r = (r + (deleted == null ? 0 : deleted.hashCode())) * 31;
    r = (r + (recycled == null ? 0 : recycled.hashCode())) * 31;
    return r + (recycledWas == null ? 0 : recycledWas.hashCode());
  }

  /**
   * Compares the twelve fields in the same order as hashCode and stops at the first difference.
   * Two requests with the same id but different folders are unequal.
   */
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PatchSecureItemRequest)) return false;

    PatchSecureItemRequest request = (PatchSecureItemRequest) object;
    if (!Intrinsics.areEqual(id, request.id)) return false;
    if (!Intrinsics.areEqual(protectedContent, request.protectedContent)) return false;
    if (!Intrinsics.areEqual(hash, request.hash)) return false;
    if (!Intrinsics.areEqual(folder, request.folder)) return false;
    if (!Intrinsics.areEqual(account, request.account)) return false;
    if (!Intrinsics.areEqual(type, request.type)) return false;
    if (!Intrinsics.areEqual(unprotectedContent, request.unprotectedContent)) return false;
    if (!Intrinsics.areEqual(container, request.container)) return false;
    if (!Intrinsics.areEqual(favorite, request.favorite)) return false;
    if (!Intrinsics.areEqual(deleted, request.deleted)) return false;
    if (!Intrinsics.areEqual(recycled, request.recycled)) return false;
    if (!Intrinsics.areEqual(recycledWas, request.recycledWas)) return false;
    return true;
  }

  public PatchSecureItemRequest(
      String id, String protectedContent, String hash,
      String folder, String account, Integer type, UnprotectedContent unprotectedContent,
      String container, Boolean favorite, Date deleted, Date recycled,
      Date recycledWas
  ) {
    // Only id is checked; the remaining eleven values are stored as given.
    Intrinsics.checkNotNullParameter(id, "id");

    this.id = id;
    this.protectedContent = protectedContent;
    this.hash = hash;
    this.folder = folder;
    this.account = account;
    this.type = type;
    this.unprotectedContent = unprotectedContent;
    this.container = container;
    this.favorite = favorite;
    this.deleted = deleted;
    this.recycled = recycled;
    this.recycledWas = recycledWas;
  }

  // Each set bit in n leaves the matching parameter at its default of null.
  public PatchSecureItemRequest(
      String id, String protectedContent, String hash, String folder,
      String account, Integer type, UnprotectedContent unprotectedContent, String container,
      Boolean favorite, Date deleted, Date recycled, Date recycledWas, int n,
      DefaultConstructorMarker markerObject
  ) {
    // id is always passed through because no bit covers it, and bits 0x2 to 0x800 match the eleven
    // other parameters in order. For example, n = 0x102 is 0x100 plus 0x2, which nulls
    // protectedContent and favorite and keeps the rest.
    this(id, (n & 0x2) != 0 ? null : protectedContent, (n & 0x4) != 0 ? null : hash, (n & 0x8) != 0 ? null : folder, (n & 0x10) != 0 ? null : account, (n & 0x20) != 0 ? null : type, (n & 0x40) != 0 ? null : unprotectedContent, (n & 0x80) != 0 ? null : container, (n & 0x100) != 0 ? null : favorite, (n & 0x200) != 0 ? null : deleted, (n & 0x400) != 0 ? null : recycled, (n & 0x800) != 0 ? null : recycledWas);
  }
}
