/*
 * Immutable value holder for application execution data, with equality, hashing and a string form
 * computed from all seven fields. Every field except execution and uiOrientation may be null, and
 * two nulls count as equal. equals and hashCode read the same fields in the same order, so equal
 * objects hash the same.
 */
package unnamed;

import java.util.List;

public final class ApplicationData extends ApplicationDataBase {
  /**
   * Dereferenced with no null check in equals and hashCode, so it must be non-null for those to
   * work.
   */
  public final ExecutionInfo execution;
  public final List customAttributes;
  public final List internalKeys;
  public final Boolean background;
  public final ProcessInfo currentProcessDetails;
  public final List appProcessDetails;
  public final int uiOrientation;

  public ApplicationData(
      ExecutionInfo execution,
      List customAttributes,
      List internalKeys,
      Boolean background,
      ProcessInfo currentProcessDetails,
      List appProcessDetails,
      int uiOrientation) {
    this.execution = execution;
    this.customAttributes = customAttributes;
    this.internalKeys = internalKeys;
    this.background = background;
    this.currentProcessDetails = currentProcessDetails;
    this.appProcessDetails = appProcessDetails;
    this.uiOrientation = uiOrientation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApplicationDataBase) {
      // The instanceof test is against ApplicationDataBase but the cast is to ApplicationData.
      ApplicationData that = (ApplicationData) o;
      return this.execution.equals(that.execution)
          && (this.customAttributes == null
              ? that.customAttributes == null
              : this.customAttributes.equals(that.customAttributes))
          && (this.internalKeys == null
              ? that.internalKeys == null
              : this.internalKeys.equals(that.internalKeys))
          && (this.background == null
              ? that.background == null
              : this.background.equals(that.background))
          && (this.currentProcessDetails == null
              ? that.currentProcessDetails == null
              : this.currentProcessDetails.equals(that.currentProcessDetails))
          && (this.appProcessDetails == null
              ? that.appProcessDetails == null
              : this.appProcessDetails.equals(that.appProcessDetails))
          && this.uiOrientation == that.uiOrientation;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over each field with 1000003, where a null field contributes 0, so field
    // order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.execution.hashCode();
    h$ *= 1000003;
    h$ ^= (customAttributes == null) ? 0 : customAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (internalKeys == null) ? 0 : internalKeys.hashCode();
    h$ *= 1000003;
    h$ ^= (background == null) ? 0 : background.hashCode();
    h$ *= 1000003;
    h$ ^= (currentProcessDetails == null) ? 0 : currentProcessDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (appProcessDetails == null) ? 0 : appProcessDetails.hashCode();
    h$ *= 1000003;
    // The int is XORed in directly, so orientations 0 and 1 differ only in the low bit of the
    // final hash.
    h$ ^= uiOrientation;
    return h$;
  }

  @Override
  public String toString() {
    return "Application{"
        + "execution=" + execution
        + ", customAttributes=" + customAttributes
        + ", internalKeys=" + internalKeys
        + ", background=" + background
        + ", currentProcessDetails=" + currentProcessDetails
        + ", appProcessDetails=" + appProcessDetails
        + ", uiOrientation=" + uiOrientation
        + "}";
  }
}
