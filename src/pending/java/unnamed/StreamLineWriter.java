/*
 * Line sink that prints each line to either a PrintStream or a PrintWriter, depending on kind.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLineWriter extends LineSink {
  // 0: target is a PrintStream, otherwise a PrintWriter
  public final int kind;
  public final Object target;

  public StreamLineWriter(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void writeLine(String line) {
    // Every kind other than 0 casts to PrintWriter, so a target that doesn't match kind throws
    // ClassCastException.
    switch (kind) {
      case 0: ((PrintStream) target).println((Object) line); break;
      default: ((PrintWriter) target).println((Object) line);
    }
  }
}
