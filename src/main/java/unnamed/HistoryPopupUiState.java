/*
 * Immutable holder for one History value with value semantics. Two states are equal when their
 * history fields are equal or both null. The hash is the history's hash, or 0 for null, so equal
 * states hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dalmetix.android.v6.ui.history.items.History;

public final class HistoryPopupUiState {
  public final History history;

  public HistoryPopupUiState(History history) {
    super();
    this.history = history;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof HistoryPopupUiState)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.history, ((HistoryPopupUiState)other).history)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    History history = this.history;
    return history == null ? 0 : history.hashCode();
  }

  @Override
  public final String toString() {
    return "HistoryPopupUiState(history=" + this.history + ")";
  }
}
