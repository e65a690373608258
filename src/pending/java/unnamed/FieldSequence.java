/*
 * Writes an ordered list of fields as a length-prefixed block. The length is the sum of each
 * field's tagged size, computed once and cached in cachedSize. writeTo emits a header flag, then
 * that length, then every field through the writer's sink. The single-array constructor starts the
 * cache at -1, and nothing resets it, so the size reflects the fields as they were when it was
 * first computed.
 */
package unnamed;

public final class FieldSequence extends FieldSet {
   // Cached content length; negative while not yet computed.
   public int cachedSize;

   public FieldSequence(b0[] fields) {
      super(false, fields);
      this.cachedSize = -1;
   }

   @Override
   public final o0 asSized() {
      return this;
   }

   public final int computeSize() {
      if (this.cachedSize < 0) {
         int size = 0;

         for(b0 field : this.fields) {
            o0 o = field.toPrimitive().asSized();
            size += o.sizeWithTag(true);
         }

         this.cachedSize = size;
      }

      return this.cachedSize;
   }

   @Override
   public final void writeTo(CodedWriter out, boolean includeTag) {
      out.writeBoolean(49, includeTag);
      final FieldSink sink = out.sink();
      final b0[] fields = this.fields;
      final int length = fields.length;
      // With no cached size and at most 16 fields, each field is converted once and the result is
      // reused for both the size and the write. Otherwise the size comes from computeSize, and
      // each field is converted again while writing.
      if (this.cachedSize < 0 && length <= 16) {
         final o0[] items = new o0[length];
         int size = 0;

         for(int i = 0; i < length; ++i) {
            o0 o = fields[i].toPrimitive().asSized();
            items[i] = o;
            size += o.sizeWithTag(true);
         }

         this.cachedSize = size;
         out.writeLength(size);

         for(int i = 0; i < length; ++i) {
            sink.write(items[i]);
         }
      } else {
         out.writeLength(this.computeSize());

         for(int i = 0; i < length; ++i) {
            sink.write(fields[i].toPrimitive());
         }
      }
   }

   public FieldSequence() {
   }

   public FieldSequence(c0 vector, boolean convert) {
      super(vector, convert);
   }

   public FieldSequence(b0[] required, b0[] optional) {
      super(required, optional);
   }

   @Override
   public final int sizeWithTag(boolean includeTag) {
      // The block's length prefix is derived from the cached content size.
      return CodedWriter.computeLength(this.computeSize(), includeTag);
   }
}
