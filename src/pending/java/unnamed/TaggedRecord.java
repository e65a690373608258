/*
 * An i0 that holds a g0 version (0 when built from parts), an int tagNumber and an ItemList. b
 * encodes the three in that order into an EncodableSequence, and the r0 constructor reads them
 * back from positions 0, 1 and 2.
 */
package unnamed;

public final class TaggedRecord extends i0
{
    public final g0 version;
    public final int tagNumber;
    public final ItemList items;

    public TaggedRecord(final int tagNumber, final ItemList items) {
        this.version = new g0(0L);
        this.tagNumber = tagNumber;
        this.items = items;
    }

    /**
     * Returns the same object for a TaggedRecord, converts any other non-null value through r0.u,
     * and returns null for null.
     */
    public static TaggedRecord getInstance(final Object o) {
        if (o instanceof TaggedRecord) {
            return (TaggedRecord)o;
        }
        if (o != null) {
            return new TaggedRecord(r0.u(o));
        }
        return null;
    }

    @Override
    public final o0 b() {
        final c0 vector = new c0((byte) 0, 0);
        vector.b(this.version);
        vector.b(new g0(this.tagNumber));
        vector.b(this.items);
        final EncodableSequence sequence = new EncodableSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
    
    public TaggedRecord(final r0 sequence) {
        this.version = g0.r(sequence.v(0));
        this.tagNumber = g0.r(sequence.v(1)).y();
        this.items = ItemList.fromObject(sequence.v(2));
    }
}
