/*
 * Writes one binary image record as four named fields into an encoding context: base address,
 * size, name and uuid. The encoder instance and its field descriptors are static, so one shared
 * encoder serves every record. The uuid is added as UTF-8 bytes, or as null when the record has
 * none. The value must be a BinaryImageRecord, or the cast in encode throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements ObjectEncoder {
    public static final BinaryImageEncoder instance = new BinaryImageEncoder();
    public static final FieldDescriptor baseAddressKey = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ImageRecordBase imageRecord = (ImageRecordBase) value;
        EncodingContext encoderContext = (EncodingContext) context;
        BinaryImageRecord binaryImageRecord = (BinaryImageRecord) imageRecord;
        encoderContext.add(baseAddressKey, binaryImageRecord.baseAddress);
        encoderContext.add(sizeKey, binaryImageRecord.size);
        encoderContext.add(nameKey, binaryImageRecord.name);
        String uuid = binaryImageRecord.uuid;
        byte[] bytes = null;
        if (uuid != null) {
            bytes = uuid.getBytes(CharsetConstants.UTF_8);
        }
        encoderContext.add(uuidKey, bytes);
    }
}
