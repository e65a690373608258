package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;

/**
 * Holds a passphrase that can be cleared once it is no longer needed.
 */
public final class Passphrase {

    public final char[] chars;
    public final Object lock = new Object();
    public boolean valid = true;

    /**
     * Create a Passphrase from an array of passphrase characters. Leading and
     * trailing whitespace is dropped and the rest is copied into a new array.
     * @param chars passphrase argument characters
     */
    public Passphrase(char[] chars) {
        // An empty or all-whitespace input is stored as null, the same as a null input.
        this.chars = trimTrailingBlanks(chars);
    }

    /**
     * Trims leading and trailing whitespace; returns null when the input is
     * null or nothing is left.
     */
    private static char[] trimTrailingBlanks(char[] chars) {
        char[] trimmed = null;
        if (chars != null) {
            ArrayList<Character> list = new ArrayList<>();
            boolean started = false;
            for (char c : chars) {
                if (started) {
                    list.add(c);
                } else if (!kotlin.text.CharsKt.isWhitespace(c)) {
                    list.add(c);
                    started = true;
                }
            }

            // Stays empty only when list is empty, since any kept character ends the trimmed run
            // at or after itself.
            List kept = EmptyList.INSTANCE;
            ListIterator<Character> iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
                if (!kotlin.text.CharsKt.isWhitespace(iterator.previous())) {
                    // After previous(), nextIndex() is the index of the last non-whitespace
                    // character. For "ab ", that index is 1, so 2 characters are taken.
                    kept = kotlin.collections.CollectionsKt.take(list, iterator.nextIndex() + 1);
                    break;
                }
            }

            if (kept != null) {
                Collection collection = (Collection) kept;
                int size = collection.size();
                char[] array = new char[size];
                int i = 0;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    array[i] = (Character) it.next();
                    i++;
                }
                // A zero-length result leaves trimmed as null.
                if (size != 0) {
                    trimmed = array;
                }
            }
        }

        return trimmed;
    }


    /**
     * Overwrite the passphrase characters with spaces and mark it as cleared.
     */
    public void clear()
    {
        synchronized (lock)
        {
            if (chars != null)
            {
                // Overwrites the stored characters in place. Copies returned earlier by getChars
                // are not touched.
                Arrays.fill(chars, 0, chars.length, ' ');
            }

            // Set even when chars is null, so a cleared empty passphrase also makes getChars
            // throw.
            valid = false;
        }
    }

    /**
     * Return a clone of the passphrase.
     *
     * @return the passphrase as an array of chars.
     * @throws IllegalStateException if the passphrase has been cleared.
     */
    public char[] getChars()
    {
        synchronized (lock)
        {
            char[] v;
            if (!valid)
            {
                throw new IllegalStateException("Passphrase has been cleared.");
            }

            if (chars != null)
            {
                // Returns a copy so that callers cannot change the stored characters.
                v = Arrays.copyOf(chars, chars.length);
            }
            else
            {
                v = null;
            }

            return v;
        }
    }

    /**
     * Whether the passphrase is still valid and holds no characters.
     */
    public boolean isEmpty()
    {
        synchronized (lock)
        {
            // A cleared passphrase is never reported as empty, even when it has no characters.
            return valid && chars == null;
        }
    }

    /**
     * Whether the passphrase has not been cleared.
     */
    public boolean isValid()
    {
        synchronized (lock)
        {
            return valid;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Passphrase))
        {
            return false;
        }

        Passphrase v = (Passphrase)o;

        // getChars throws IllegalStateException when either side has been cleared, so equals
        // throws as well.
        if (getChars() == null && v.getChars() == null)
        {
            return true;
        }

        if (getChars() == null || v.getChars() == null)
        {
            return false;
        }

        char[] lch = getChars();
        char[] rch = v.getChars();

        if (lch == rch)
        {
            return true;
        }

        // constant-time comparison
        int shortestMaterial = Math.min(lch.length, rch.length);

        // A length difference alone makes nonEqual nonzero. The loops visit each character without
        // exiting early.
        int nonEqual = lch.length ^ rch.length;
        for (int i = 0; i != shortestMaterial; i++)
        {
            nonEqual |= lch[i] ^ rch[i];
        }
        // ~c ^ c is all ones for any char, so extra characters in rch set bits while each one is
        // still visited.
        for (int i = shortestMaterial; i < rch.length; i++)
        {
            nonEqual |= ~rch[i] ^ rch[i];
        }

        return nonEqual == 0;
    }

    @Override
    public int hashCode()
    {
        char[] chars = getChars();
        // Follows String.hashCode of the characters, so equal passphrases hash alike. Like
        // getChars, it throws after clear.
        String str = chars != null ? new String(chars) : null;
        return str != null ? str.hashCode() : 0;
    }
}
