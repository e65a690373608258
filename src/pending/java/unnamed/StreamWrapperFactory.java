/*
 * Wraps streams with keyset-based encryption. Input streams become a decrypting stream over a
 * markable source, configured with the keyset and a copy of the header. Output streams are handed
 * to the wrapper held by the keyset's entry.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public final class StreamWrapperFactory implements StreamWrapper {
    public KeysetHandle keyProvider;

    @Override
    public final InputStream wrapInputStream(InputStream stream, byte[] headerDataBuffer) {
        DecryptingStream decryptingStream = new DecryptingStream();
        decryptingStream.started = false;
        decryptingStream.decrypted = null;
        decryptingStream.keyset = this.keyProvider;
        // The source must support mark so the decrypting stream can reset to the start, so streams
        // without mark support get a buffered wrapper. The Integer.MAX_VALUE limit keeps the mark
        // valid however much is read.
        if (stream.markSupported()) {
            decryptingStream.source = stream;
        } else {
            decryptingStream.source = new BufferedInputStream(stream);
        }
        decryptingStream.source.mark(Integer.MAX_VALUE);
        // The header is cloned, so later changes to the caller's array do not reach this stream.
        decryptingStream.header = (byte[]) headerDataBuffer.clone();
        return decryptingStream;
    }

    @Override
    public final OutputStream wrapOutputStream(FileOutputStream stream, byte[] arAad) throws IOException, GeneralSecurityException {
        StreamWrapper primitiveWrapper = ((StreamWrapper) ((KeysetEntry) this.keyProvider.entry).wrapper);
        return primitiveWrapper.wrapOutputStream(stream, arAad);
    }
}
