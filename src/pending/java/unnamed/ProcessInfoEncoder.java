/*
 * Encodes process details as four named fields: the process name as an object, pid and importance
 * as ints, and the default-process flag as a boolean.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
  public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
  public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
  public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
  public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
  public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // A value or context of another type fails the cast with ClassCastException. INSTANCE is the
    // shared encoder.
    ProcessDetailsValue details = (ProcessDetailsValue) object;
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.add(PROCESS_NAME_KEY, details.processName);
    encodingContext.addInt(PID_KEY, details.pid);
    encodingContext.addInt(IMPORTANCE_KEY, details.importance);
    encodingContext.addBoolean(DEFAULT_PROCESS_KEY, details.defaultProcess);
  }
}
