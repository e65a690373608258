package unnamed;
import io.reactivex.disposables.Disposable;

/**
 * Open-addressing hash set with linear probing. Table length must be a power of two, because mask
 * is length - 1. The constructor leaves table null, so table, mask and threshold must be set
 * before the first add. Null cannot be stored, since null marks an empty slot.
 */
public final class ObjectHashSet {
    public int mask;
    public int size;
    public final int mode;
    public int threshold;
    public Object[] table;

    public ObjectHashSet(final int mode) {
        this.mode = mode;
    }

    public void addEntry(final Disposable link) {
        final Object[] table = this.table;
        final int mask = this.mask;
        // Multiplying by the odd constant spreads the hash bits. The xor below folds the high half
        // into the low bits that the mask keeps, e.g. mask 15 keeps only the bottom four bits.
        final int hash = link.hashCode() * -1640531527;
        int slot = (hash ^ hash >>> 16) & mask;
        Object current = table[slot];
        // linear probing: stop at an empty slot, or return if the element is already present
        while (current != null) {
            if (current.equals(link)) {
                return;
            }
            slot = slot + 1 & mask;
            current = table[slot];
        }
        table[slot] = link;
        int size = this.size + 1;
        this.size = size;
        // Growing once size reaches threshold (three quarters of the length) always leaves empty
        // slots, so every probe loop finds null and ends.
        if (size >= this.threshold) {
            // double the table and reinsert every element
            final Object[] oldTable = this.table;
            final int oldLength = oldTable.length;
            final int newLength = oldLength << 1;
            final int newMask = newLength - 1;
            final Object[] newTable = new Object[newLength];
            // Scans the old table downward from its end, counting down the elements still to move.
            // This relies on size matching the number of non-null slots; otherwise the
            // null-skipping loop runs below index 0.
            int index = oldLength;
            int remaining;
            while (true) {
                remaining = size - 1;
                if (size == 0) {
                    break;
                }
                --index;
                Object element = oldTable[index];
                while (element == null) {
                    --index;
                    element = oldTable[index];
                }
                final int elementHash = element.hashCode() * -1640531527;
                int newSlot = (elementHash ^ elementHash >>> 16) & newMask;
                // Elements are already distinct, so reinsertion only looks for a free slot and
                // needs no equals check.
                if (newTable[newSlot] != null) {
                    do {
                        newSlot = (newSlot + 1 & newMask);
                    } while (newTable[newSlot] != null);
                }
                newTable[newSlot] = oldTable[index];
                size = remaining;
            }
            this.mask = newMask;
            // For example, length 32 gives threshold 24.
            this.threshold = (int) (newLength * 0.75f);
            this.table = newTable;
        }
    }

    // Removes the entry at the given slot and shifts later entries of the probe chain back into the gap.
    public final void backShiftDelete(int slot, final int mask, final Object[] table) {
        switch (this.mode) {
            case 0:
                this.size--;
                while (true) {
                    int next = slot + 1;
                    while (true) {
                        next &= mask;
                        final Object element = table[next];
                        if (element == null) {
                            table[slot] = null;
                            return;
                        }
                        final int hash = element.hashCode() * -1640531527;
                        final int home = (hash ^ hash >>> 16) & mask;
                        // The element at next may fill the gap only if its home slot lies outside
                        // the cyclic range (slot, next]. Otherwise it would end up before its home
                        // and lookups would miss it. The two arms handle probes that wrap past the
                        // end of the table.
                        if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
                            table[slot] = element;
                            slot = next;
                            break;
                        }
                        next++;
                    }
                }
            default:
                this.size--;
                while (true) {
                    final int gap = slot;
                    slot = gap + 1;
                    while (true) {
                        slot &= mask;
                        final Object element = table[slot];
                        if (element == null) {
                            table[gap] = null;
                            return;
                        }
                        final int hash = element.hashCode() * -1640531527;
                        final int home = (hash ^ hash >>> 16) & mask;
                        if (gap <= slot ? gap >= home || home > slot : gap >= home && home > slot) {
                            table[gap] = element;
                            break;
                        }
                        slot++;
                    }
                }
        }
    }

    /**
     * Same insertion and growth as addEntry, for any non-null element.
     */
    public void add(final Object o) {
        final Object[] table = this.table;
        final int mask = this.mask;
        final int hash = o.hashCode() * -1640531527;
        int slot = (hash ^ hash >>> 16) & mask;
        Object current = table[slot];
        // linear probing: stop at an empty slot, or return if the element is already present
        while (current != null) {
            if (current.equals(o)) {
                return;
            }
            slot = slot + 1 & mask;
            current = table[slot];
        }
        table[slot] = o;
        int size = this.size + 1;
        this.size = size;
        if (size >= this.threshold) {
            // double the table and reinsert every element
            final Object[] oldTable = this.table;
            final int oldLength = oldTable.length;
            final int newLength = oldLength << 1;
            final int newMask = newLength - 1;
            final Object[] newTable = new Object[newLength];
            int index = oldLength;
            int remaining;
            while (true) {
                remaining = size - 1;
                if (size == 0) {
                    break;
                }
                --index;
                Object element = oldTable[index];
                while (element == null) {
                    --index;
                    element = oldTable[index];
                }
                final int elementHash = element.hashCode() * -1640531527;
                int newSlot = (elementHash ^ elementHash >>> 16) & newMask;
                if (newTable[newSlot] != null) {
                    do {
                        newSlot = (newSlot + 1 & newMask);
                    } while (newTable[newSlot] != null);
                }
                newTable[newSlot] = oldTable[index];
                size = remaining;
            }
            this.mask = newMask;
            this.threshold = (int) (newLength * 0.75f);
            this.table = newTable;
        }
    }
}
