/*
 * Stateless encoder that writes a rollout assignment as two named fields, the rollout id and the
 * variant id, into an encoding context. A single shared instance and the two field keys are
 * created once.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder2 implements ObjectEncoder {
    public static final RolloutAssignmentEncoder2 INSTANCE = new RolloutAssignmentEncoder2();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.a("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.a("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        RolloutAssignmentImpl rolloutAssignmentImpl = (RolloutAssignmentImpl) rolloutAssignment;
        encodingContext.add(ROLLOUT_ID_KEY, rolloutAssignmentImpl.rolloutId);
        encodingContext.add(VARIANT_ID_KEY, rolloutAssignmentImpl.variantId);
    }
}
