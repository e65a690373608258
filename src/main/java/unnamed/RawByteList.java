/*
 * Extends the raw List contract with ByteString appends, indexed raw access, the underlying
 * element list, and a view typed as RawByteList.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.List;

public interface RawByteList extends List {
    void addByteString(ByteString byteString);

    Object getRaw(int i);

    List getUnderlyingElements();

    RawByteList getUnmodifiableView();
}
