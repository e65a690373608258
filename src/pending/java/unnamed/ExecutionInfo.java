/*
 * Holds an execution record made of threads, exception, app-exit info, signal and binaries.
 * equals, hashCode and toString work field by field.
 */
package unnamed;

import java.util.List;

public final class ExecutionInfo extends ExecutionBase {
  public final List threads;
  public final ExceptionInfo exception;
  public final AppExitInfo appExitInfo;
  public final SignalInfo signal;
  public final List binaries;

  public ExecutionInfo(
      List threads, ExceptionInfo exception, AppExitInfo appExitInfo, SignalInfo signal, List binaries) {
    this.threads = threads;
    this.exception = exception;
    this.appExitInfo = appExitInfo;
    this.signal = signal;
    this.binaries = binaries;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ExecutionBase)) {
      return false;
    }
    ExecutionBase other = (ExecutionBase) obj;
    List list = this.threads;
    // threads, exception and appExitInfo may be null and are compared in a null-safe way. signal
    // and binaries are dereferenced directly, so both must be non-null.
    if (list == null ? ((ExecutionInfo) other).threads == null : list.equals(((ExecutionInfo) other).threads)) {
      ExceptionInfo exceptionInfo = this.exception;
      if (exceptionInfo == null
          ? ((ExecutionInfo) other).exception == null
          : exceptionInfo.equals(((ExecutionInfo) other).exception)) {
        AppExitInfo exitInfo = this.appExitInfo;
        if (exitInfo == null
            ? ((ExecutionInfo) other).appExitInfo == null
            : exitInfo.equals(((ExecutionInfo) other).appExitInfo)) {
          ExecutionInfo execution = (ExecutionInfo) other;
          SignalInfo otherSignal = execution.signal;
          if (this.signal.equals(otherSignal)
              && this.binaries.equals(execution.binaries)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    List list = this.threads;
    int i = 0;
    // Starting from 1000003, each field's hash is XORed in and the total multiplied by 1000003. A
    // null field counts as 0, and int overflow wraps around. The last field, binaries, is XORed in
    // without a final multiply. hashCode uses the same five fields as equals, so equal objects
    // give equal hashes.
    int hashCode =
        ((list == null ?
        0 : list.hashCode()) ^ 1000003)
            * 1000003;
    ExceptionInfo exceptionInfo = this.exception;
    int hashCode2 =
        (hashCode ^ (exceptionInfo == null ? 0 : exceptionInfo.hashCode()))
            * 1000003;
    AppExitInfo exitInfo = this.appExitInfo;
    if (exitInfo != null) {
      i = exitInfo.hashCode();
    }
    return (((((hashCode2 ^ i) * 1000003)
        ^ this.signal.hashCode())
        * 1000003)
        ^ this.binaries.hashCode());
  }

  @Override
  public final String toString() {
    // Prints the fields in declaration order under the name Execution.
    return "Execution{threads="
        + this.threads
        + ", exception="
        + this.exception
        + ", appExitInfo="
        + this.appExitInfo
        + ", signal="
        + this.signal
        + ", binaries="
        + this.binaries
        + "}";
  }
}
