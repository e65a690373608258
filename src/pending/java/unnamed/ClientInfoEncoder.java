/*
 * Writes a client-info value into an encoding context as two named fields, clientType and then
 * androidClientInfo. INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
  public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
  public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY =
      FieldDescriptor.of("androidClientInfo");

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // Both casts throw ClassCastException if the method is called with other types.
    ClientInfoValue clientInfo = (ClientInfoValue) object;
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.add(CLIENT_TYPE_KEY, clientInfo.clientType);
    encodingContext.add(ANDROID_CLIENT_INFO_KEY, clientInfo.androidClientInfo);
  }
}
