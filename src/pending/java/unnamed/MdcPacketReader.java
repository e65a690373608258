/*
 * Reads the start of an encrypted OpenPGP data packet and, when integrity checking is requested,
 * later checks the packet's trailing digest. checkPrefix opens the decrypting stream. With its
 * flag set, it first preloads 22 bytes into a LookAheadStream and routes every byte read through
 * an IntegrityDigest; it then reads one block of prefix and two check bytes. verifyIntegrity needs
 * checkPrefix to have run with the flag set, because it uses buffer and cipher. It drains the
 * input, puts the held bytes back in order and compares the digest with them.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.openpgp.PGPException;

public abstract class MdcPacketReader {
    public IntegrityDigest cipher;
    public final DataPacket packet;
    public InputStream input;
    public LookAheadStream buffer;

    public MdcPacketReader(DataPacket packet) {
        this.packet = packet;
    }

    public final boolean checkPrefix(boolean z, CipherStreamProvider provider, PacketInputStream packetInput) throws IOException {
        InputStream decrypted = provider.openStream(packetInput);
        this.input = new PacketInputStream(decrypted);
        if (z) {
            InputStream inputStream = this.input;
            LookAheadStream lookAheadStream = new LookAheadStream();
            // The 22 bytes are pulled eagerly, so a stream shorter than that fails here with
            // EOFException before the prefix is read.
            lookAheadStream.lookAhead = new int[22];
            lookAheadStream.readBuffer = new byte[8192];
            for (int i = 0; i != lookAheadStream.lookAhead.length; i++) {
                int[] lookAhead = lookAheadStream.lookAhead;
                int value = inputStream.read();
                lookAhead[i] = value;
                if (value < 0) {
                    throw new EOFException();
                }
            }
            lookAheadStream.position = 0;
            lookAheadStream.source = inputStream;
            this.buffer = lookAheadStream;
            this.cipher = provider.createIntegrityDigest();
            // From here on, input reads from the look-ahead buffer and also writes to the digest's
            // output stream.
            this.input = new CopyingInputStream(this.buffer, this.cipher.outputStream());
        }
        // The two bytes after the prefix are compared with the prefix's last two. With a block
        // size of 16, check1 and check2 must equal prefix[14] and prefix[15].
        int blockSize = provider.getBlockSize();

        byte[] prefix = new byte[blockSize];
        int index = 0;
        while (index != blockSize) {
            int value = this.input.read();
            if (value < 0) {
                throw new EOFException("unexpected end of stream.");
            }
            prefix[index] = (byte) value;
            index++;
        }
        int check1 = this.input.read();
        int check2 = this.input.read();
        if (check1 < 0 || check2 < 0) {
            throw new EOFException("unexpected end of stream.");
        }
        // True when neither the repeated bytes nor the zero marker match.
        if (!((prefix[blockSize - 2] == ((byte) check1) && prefix[blockSize - 1] == ((byte) check2)) ? true : check1 == 0 && check2 == 0)) {
            return true;
        }
        return false;
    }

    public final boolean verifyIntegrity() throws IOException, PGPException {
        // Checked first, so a packet without integrity protection fails before any reading.
        if (!(this.packet instanceof IntegrityProtectedPacket)) {
            throw new PGPException("data not integrity protected.");
        }
        // Reads to the end, so every remaining byte goes through input and therefore into the
        // digest.
        do {
        } while (this.input.read() >= 0);

        LookAheadStream lookAheadStream = this.buffer;

        // Unroll the circular look-ahead buffer into reading order.
        int[] lookAhead = lookAheadStream.lookAhead;
        int[] ordered = new int[lookAhead.length];
        // With 22 slots and position 5, slots 5 to 21 fill ordered[0..16], and slots 0 to 4 then
        // fill ordered[17..21].
        int i = lookAheadStream.position;
        int i2 = 0;
        while (i != lookAhead.length) {
            ordered[i2] = lookAhead[i];
            i++;
            i2++;
        }

        int i3 = 0;
        while (i3 != lookAheadStream.position) {
            ordered[i2] = lookAhead[i3];
            i3++;
            i2++;
        }

        OutputStream digestStream = this.cipher.outputStream();
        // The first two held bytes are hashed as well. Only the remaining bytes form the expected
        // digest, so digest.length + 2 must not exceed the 22 entries.
        digestStream.write((byte) ordered[0]);
        digestStream.write((byte) ordered[1]);
        byte[] digest = this.cipher.digest();
        byte[] expected = new byte[digest.length];
        int index = 0;
        while (index != expected.length) {
            expected[index] = (byte) ordered[index + 2];
            index++;
        }

        return ArrayUtils.bytesEqual(digest, expected);
    }
}
