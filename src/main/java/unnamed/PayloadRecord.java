/*
 * Bundles a byte payload with its type and source strings, an optional parts list, and integer
 * offset, length and flags. The three-argument constructor sets no parts, offset and length of -1,
 * and flags of 0. startOffset, endOffset and extra start null and can be set later.
 */
package unnamed;

import java.util.ArrayList;

public final class PayloadRecord {
   public final byte[] data;
   public final String type;
   public final ArrayList parts;
   public final String source;
   public Integer startOffset;
   public Integer endOffset;
   public Object extra;
   public final int length;
   public final int offset;
   public final int flags;

   public PayloadRecord(String type, String source, byte[] data) {
      this(data, type, null, source, -1, -1, 0);
   }

   public PayloadRecord(byte[] data, String type, ArrayList parts, String source, int offset, int length, int flags) {
      this.data = data;
      this.type = type;
      this.parts = parts;
      this.source = source;
      this.length = length;
      this.offset = offset;
      this.flags = flags;
   }
}
