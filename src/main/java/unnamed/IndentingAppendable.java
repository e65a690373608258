/*
 * Forwards text to another Appendable and puts two spaces before each line. The indent is written
 * lazily at the start of the first write after a newline, so a trailing newline leaves no dangling
 * spaces. A null sequence is treated as empty.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
   public final Appendable out;
   public boolean atLineStart = true;

   public IndentingAppendable(Appendable out) {
      this.out = out;
   }

   @Override
   public final Appendable append(char c) throws IOException {
      if (this.atLineStart) {
         this.atLineStart = false;
         this.out.append("  ");
      }

      this.atLineStart = c == '\n';
      this.out.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence csq) throws IOException {
      if (csq == null) {
         csq = "";
      }

      return this.append(csq, 0, csq.length());
   }

   @Override
   public final Appendable append(CharSequence csq, int start, int end) throws IOException {
      if (csq == null) {
         csq = "";
      }

      if (this.atLineStart) {
         this.atLineStart = false;
         this.out.append("  ");
      }

      // Only the last character of the range decides, so a newline inside a longer range does not
      // indent the text after it. An empty range leaves the flag false.
      this.atLineStart = end > start && csq.charAt(end - 1) == '\n';
      this.out.append(csq, start, end);
      return this;
   }
}
