/*
 * Immutable record of a transfer: account, label, byte counts, offset, limit, optional start, end
 * and last-update times, and an optional enabled flag. The with methods return new copies and
 * leave the receiver unchanged. Every instance, whichever constructor or method creates it, passes
 * through the full constructor and its kk2 calls.
 */
package unnamed;

public final class TransferProgress {

  public final String accountId;
  public final String label;
  public final long totalBytes;
  public final long sentBytes;
  public final long failedBytes;
  public final long offset;
  public final long limit;
  public final Long startTime, endTime, lastUpdated;
  public final Boolean enabled;

  public TransferProgress(long offset, String accountId, String label) {
    // The short constructor sets all counts and the limit to 0 and leaves all optional values
    // null.
    this(accountId, label, 0, 0, 0, offset, 0, null, null, null, null);
  }

  /**
   * Copies every field but offset, which the full constructor does not pass to any kk2 call.
   */
  public TransferProgress withOffset(long offset) {
    return new TransferProgress(accountId, label, totalBytes, sentBytes, failedBytes, offset, limit, startTime, endTime, lastUpdated, enabled);
  }

  /**
   * Keeps lastUpdated and replaces only the start time, end time and enabled flag.
   */
  public TransferProgress withTimesAndEnabled(Long start, Long end, Boolean enabled) {
    // False is stored as null, so after this method enabled is either null or TRUE; only the full
    // constructor can store FALSE.
    if (enabled != null && !enabled) {
      enabled = null;
    }

    return new TransferProgress(accountId, label, totalBytes, sentBytes, failedBytes, offset, limit, start, end, lastUpdated, enabled);
  }

  public TransferProgress(String accountId, String label, long totalBytes, long sentBytes, long failedBytes, long offset, long limit, Long startTime, Long endTime, Long lastUpdated, Boolean enabled) {
    kk2.r(accountId);
    kk2.r(label);
    // Offset is the only number not passed to these calls, so a negative offset reaches the field
    // unchecked.
    kk2.o(totalBytes >= 0);
    kk2.o(sentBytes >= 0);
    kk2.o(failedBytes >= 0);
    kk2.o(limit >= 0);
    this.accountId = accountId;
    this.label = label;
    this.totalBytes = totalBytes;
    this.sentBytes = sentBytes;
    this.failedBytes = failedBytes;
    this.offset = offset;
    this.limit = limit;
    this.startTime = startTime;
    this.endTime = endTime;
    this.lastUpdated = lastUpdated;
    this.enabled = enabled;
  }
}
