/*
 * Adapts a byte source into a character source by pairing it with a charset; toString reports, for
 * example, "src.asCharSource(UTF-8)".
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteSourceCharSource extends CharacterSource {
   public final Charset charset;
   public final ByteDataSource source;

   public ByteSourceCharSource(ByteDataSource source, Charset charset) {
      this.source = source;
      // getClass throws NullPointerException on a null charset, before any field is set.
      charset.getClass();
      this.charset = charset;
   }

   @Override
   public String toString() {
      return this.source.toString() + ".asCharSource(" + this.charset + ")";
   }
}
