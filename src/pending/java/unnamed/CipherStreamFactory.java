package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CipherStreamFactory implements CipherStreamProvider {
    public final int variant;
    public final BlockCipherWrapper cipher;
    public final StreamParams params;
    public final byte[] iv;
    public final int offset;
    public final int length;
    public final byte[] header;

    public CipherStreamFactory(BlockCipherWrapper cipher, StreamParams params, byte[] iv, int fileMode, int offset, int length, byte[] header, int variant) {
        this.variant = variant;
        this.cipher = cipher;
        this.params = params;
        this.iv = iv;
        this.offset = offset;
        this.length = length;
        this.header = header;
    }

    @Override
    public int getBlockSize() {
        return cipher.getUnderlyingCipher().getBlockSize();
    }

    @Override
    public ProxyHolder getStreamType() {
        return new ProxyHolder(7);
    }

    @Override
    public InputStream wrapStream(final InputStream source) {
        try {
            return new CipherInputStream(variant == 0, source, cipher, params, iv, offset, length, header);
        } catch (IOException ex) {
            throw new IllegalStateException(ErrorMessages.append(ex, new StringBuilder("unable to open stream: ")), ex);
        }
    }

}
