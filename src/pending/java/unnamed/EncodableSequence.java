/*
 * Writes a sequence of elements, held in the inherited array a, through a CodedWriter. It makes a
 * tag call, writes the content length, then writes each element into the writer's sub-writer. The
 * content length is summed once and cached in cachedLength, which getContentLength, i and l all
 * share. p and q both return this same object.
 */
package unnamed;

public final class EncodableSequence extends r0 {
    /**
     * -1 marks the length as not yet computed. It is never reset, so the elements must not change
     * after the first length or write call.
     */
    public int cachedLength = -1;

    public EncodableSequence(b0[] elements) {
        super(elements);
        this.cachedLength = -1;
    }

    public EncodableSequence(b0[] elements, int option) {
        // Constructors taking option skip the explicit reset, but the field initializer has
        // already set -1.
        super(elements, option);
    }

    public EncodableSequence(c0 vector) {
        super(vector);
        this.cachedLength = -1;
    }

    public EncodableSequence(c0 vector, int option) {
        super(vector);
    }

    public EncodableSequence() {}

    public EncodableSequence(i0 source) {
        super(source);
    }

    @Override
    public final FieldSet A() {
        return new FieldSequence(this.a);
    }

    // Sum of the encoded lengths of all elements, computed once and cached
    public final int getContentLength() {
        int contentLength = this.cachedLength;
        if(contentLength < 0) {
            b0[] elements = this.a;
            int length = elements.length;
            contentLength = 0;
            for(int index = 0; index < length; ++index) {
                contentLength += elements[index].b().p().l(true);
            }
            this.cachedLength = contentLength;
        }
        return contentLength;
    }

    @Override
    public final void i(CodedWriter writer, boolean tagged) {
        writer.V(48, tagged);
        SubWriter subWriter = writer.n();
        b0[] elements = this.a;
        int length = elements.length;
        // Small sequences are converted once and reused for both the length and the encoding
        if(this.cachedLength < 0 && length <= 16) {
            o0[] primitives = new o0[length];
            int contentLength = 0;
            for(int index = 0; index < length; ++index) {
                o0 primitive = elements[index].b().p();
                primitives[index] = primitive;
                contentLength += primitive.l(true);
            }
            this.cachedLength = contentLength;
            // The length is written before the elements, which is why it must be known first.
            writer.K(contentLength);
            for(int index = 0; index < length; ++index) {
                primitives[index].i(subWriter, true);
            }
            return;
        }
        // Larger sequences, or ones whose length is already cached, convert each element again
        // while writing instead of holding an array.
        writer.K(this.getContentLength());
        for(int index = 0; index < length; ++index) {
            elements[index].b().p().i(subWriter, true);
        }
    }

    @Override
    public final int l(boolean tagged) {
        // Goes through getContentLength, so calling l before i fills the cache for later writes.
        return CodedWriter.v(this.getContentLength(), tagged);
    }

    @Override
    public final o0 p() {
        return this;
    }

    @Override
    public final o0 q() {
        return this;
    }

    @Override
    public final SessionSource x() {
        return new SessionHelper(vn.w(this.r()));
    }

    @Override
    public final ElementsIterator y() {
        return new ElementsIterator(this, 0);
    }

    @Override
    public final m0 z() {
        return new vk0(Asn1ByteParser.s(this.s()), 0);
    }
}
