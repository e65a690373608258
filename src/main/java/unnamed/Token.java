package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Remembers the value an editor started from, under a key, so the editor can tell whether what is
 * on screen now differs from it (and ask before dropping the changes). The value survives a
 * recreated screen through the saved-state Bundle. An unset start value counts as empty.
 */
public final class Token {
    public final String key;
    public final int flags;
    public Object original;

    public Token(String key, int flags) {
        this.key = key;
        this.flags = flags;
    }

    public void setOriginal(Object value) {
        original = value instanceof Collection ? new ArrayList<>((Collection<?>) value) : value;
    }

    public boolean hasChanged(Object current) {
        Object start = original;
        if (current instanceof Collection) {
            Collection<?> now = (Collection<?>) current;
            Collection<?> before = start instanceof Collection ? (Collection<?>) start : new ArrayList<>();
            return now.size() != before.size() || !before.containsAll(now);
        }
        if (start == null && current instanceof CharSequence) {
            return ((CharSequence) current).length() != 0;
        }
        return !Objects.equals(start, current);
    }

    public void saveState(Bundle outState) {
        Object value = original;
        if (value == null) {
            outState.remove(key);
        } else if (value instanceof Parcelable) {
            outState.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Collection) {
            outState.putSerializable(key, new ArrayList<>((Collection<?>) value));
        } else if (value instanceof Serializable) {
            outState.putSerializable(key, (Serializable) value);
        }
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null && savedState.containsKey(key)) {
            original = savedState.get(key);
        }
    }
}
