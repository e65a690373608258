/*
 * Encodes a rollout entry as four named fields, written in the order variant, parameter key,
 * parameter value, template version, through a stateless shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_VARIANT_DESCRIPTOR = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY_DESCRIPTOR = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_DESCRIPTOR = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION_DESCRIPTOR = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must be a RolloutEntryData, since the fields are read through that cast;
        // anything else fails with ClassCastException.
        RolloutEntry entry = (RolloutEntry) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.add(ROLLOUT_VARIANT_DESCRIPTOR, ((RolloutEntryData) entry).rolloutVariant);
        FieldDescriptor fieldDescriptor = PARAMETER_KEY_DESCRIPTOR;
        RolloutEntryData entryData = (RolloutEntryData) entry;
        encodingContext.add(fieldDescriptor, entryData.parameterKey);
        encodingContext.add(PARAMETER_VALUE_DESCRIPTOR, entryData.parameterValue);
        // Only the template version is written with addLong; the other three go through the
        // generic add.
        encodingContext.addLong(TEMPLATE_VERSION_DESCRIPTOR, entryData.templateVersion);
    }
}
