/*
 * Serializes ProcessDetails for Firebase's encoder framework. Four named fields, processName, pid,
 * importance and defaultProcess, are written through a shared singleton encoder whose field
 * descriptors are static constants.
 */
package unnamed;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.ProcessDetails;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder<ProcessDetails> {
  public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
  public static final FieldDescriptor PROCESS_NAME_DESCRIPTOR = FieldDescriptor.of("processName");
  public static final FieldDescriptor PID_DESCRIPTOR = FieldDescriptor.of("pid");
  public static final FieldDescriptor IMPORTANCE_DESCRIPTOR = FieldDescriptor.of("importance");
  public static final FieldDescriptor DEFAULT_PROCESS_DESCRIPTOR =
      FieldDescriptor.of("defaultProcess");

  /**
   * Adds the fields in a fixed order, taking each value from the matching getter on the
   * ProcessDetails. Any IOException from the context propagates to the caller.
   */
  @Override
  public void encode(ProcessDetails o, ObjectEncoderContext objectEncoderContext)
      throws IOException {
    objectEncoderContext.add(PROCESS_NAME_DESCRIPTOR, o.getProcessName());
    objectEncoderContext.add(PID_DESCRIPTOR, o.getPid());
    objectEncoderContext.add(IMPORTANCE_DESCRIPTOR, o.getImportance());
    objectEncoderContext.add(DEFAULT_PROCESS_DESCRIPTOR, o.isDefaultProcess());
  }
}
