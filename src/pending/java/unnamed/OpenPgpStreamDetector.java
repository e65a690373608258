/*
 * Sniffs the start of a stream to tell whether it holds OpenPGP data, while leaving the stream
 * readable from its first byte. The constructor peeks up to 16384 bytes through mark and reset. It
 * sets armored when the first non-whitespace bytes are the armor header. Otherwise it parses the
 * first binary packet header and a few leading body fields, and sets validPacket when the tag and
 * those fields hold known values. Callers read the two flags after construction; at most one is
 * true.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import org.pgpainless.algorithm.CompressionAlgorithm;
import org.pgpainless.algorithm.HashAlgorithm;
import org.pgpainless.algorithm.PublicKeyAlgorithm;
import org.pgpainless.algorithm.SignatureType;
import org.pgpainless.algorithm.StreamEncoding;
import org.pgpainless.algorithm.SymmetricKeyAlgorithm;

public final class OpenPgpStreamDetector extends BufferedInputStream {
    /**
     * Must match at the first non-whitespace byte, trailing space included.
     */
    public static final byte[] armorHeader = "-----BEGIN PGP ".getBytes(Charset.forName("UTF8"));

    public final byte[] buffer;
    /**
     * Bytes returned by the probe read, or -1 when the stream was empty.
     */
    public final int length;
    public boolean validPacket;
    public boolean armored;

    public OpenPgpStreamDetector(ByteArrayInputStream cipherIn) {
        super(cipherIn, 16384);
        try {
            // The readlimit equals the probe size, so reset stays valid and the caller later reads
            // the peeked bytes again.
            this.mark(16384);
            this.buffer = new byte[16384];
            this.length = this.read(this.buffer);
            this.reset();
            // Only the first non-whitespace byte is tested: a full match returns as armored, while
            // a mismatch or too little room leaves the loop for the binary checks.
            if (this.length != -1) {
                label67:
                for(int i = 0; i < this.length; ++i) {
                    if (!Character.isWhitespace(this.buffer[i])) {
                        if (armorHeader.length + i > this.buffer.length) {
                            break;
                        }

                        for(int j = 0; j < armorHeader.length; ++j) {
                            if (this.buffer[i + j] != armorHeader[j]) {
                                break label67;
                            }
                        }

                        this.armored = true;
                        return;
                    }
                }
            }

            // A stream over just the bytes read makes a short header end in -1 rather than in the
            // zero padding of buffer.
            if (this.length != -1) {
                ByteArrayInputStream in = new ByteArrayInputStream(this.buffer, 0, this.length);
                int hdr = in.read();
                // Bit 7 marks a packet header; a text byte below 0x80 leaves both flags false.
                if (hdr >= 0 && (hdr & 128) != 0) {
                    int msgType;
                    int bodyLength;
                    if ((hdr & 64) != 0) {
                        // new packet format
                        msgType = hdr & 63;
                        bodyLength = in.read();
                        // For length octet b: below 192 it is the length itself; 192 to 223 take
                        // one more octet, e.g. 0xC5 0x10 gives (5 << 8) + 16 + 192 = 1488; 224 to
                        // 254 give 1 << (b & 31); 255 reads four octets big-endian.
                        if (bodyLength >= 192) {
                            if (bodyLength <= 223) {
                                bodyLength = (bodyLength - 192 << 8) + in.read() + 192;
                            } else if (bodyLength != 255) {
                                bodyLength = 1 << (bodyLength & 31);
                            } else {
                                bodyLength = in.read() << 24 | in.read() << 16 | in.read() << 8 | in.read();
                            }
                        }
                    } else {
                        // old packet format
                        msgType = (hdr & 63) >> 2;
                        // Old format keeps the tag in bits 5 to 2 and the length type in bits 1 to
                        // 0, with type 3 taken as length 0; e.g. 0x85 gives tag 1 with two length
                        // octets.
                        switch(hdr & 3) {
                            case 0:
                                bodyLength = in.read();
                                break;
                            case 1:
                                bodyLength = in.read() << 8 | in.read();
                                break;
                            case 2:
                                bodyLength = in.read() << 24 | in.read() << 16 | in.read() << 8 | in.read();
                                break;
                            case 3:
                                bodyLength = 0;
                                break;
                            default:
                                return;
                        }
                    }

                    // Negative only when a read hit end of data (-1) or a four-octet length has
                    // its top bit set; either way the input is rejected.
                    if (bodyLength < 0) {
                        return;
                    }

                    // The switch values are OpenPGP packet tags; each checks its first body fields
                    // against the pgpainless algorithm and type tables.
                    PgpInputStream pin = new PgpInputStream(in);
                    switch(msgType) {
                        case 0:
                            return;
                        case 1: {
                            // Public-key encrypted session key: version 1 to 5, eight skipped
                            // bytes, then a known public-key algorithm.
                            int ktag = pin.read();
                            if (ktag > 0 && ktag <= 5) {
                                for(int i = 0; i < 8; ++i) {
                                    pin.read();
                                }

                                int alg = pin.read();
                                if (null == PublicKeyAlgorithm.fromId(alg)) {
                                    return;
                                }

                                this.validPacket = true;
                                return;
                            }

                            return;
                        }
                        case 2: {
                            // Signature: versions 2 and 3 carry one byte before the type, while
                            // versions 4 and 5 start with it; an unknown type ends in the caught
                            // IllegalArgumentException.
                            int ktag = pin.read();
                            int sig;
                            switch (ktag) {
                                case 2:
                                case 3:
                                    pin.read();
                                    sig = pin.read();
                                    break;
                                case 4:
                                case 5:
                                    sig = pin.read();
                                    break;
                                default:
                                    return;
                            }

                            try {
                                SignatureType.valueOf(sig);
                            } catch (IllegalArgumentException e) {
                                return;
                            }
                            this.validPacket = true;
                            return;
                        }
                        case 3: {
                            // Symmetric-key session key: version 4 and a known symmetric
                            // algorithm.
                            int tmp = pin.read();
                            if (tmp != 4) {
                                return;
                            }

                            tmp = pin.read();
                            if (null == SymmetricKeyAlgorithm.fromId(tmp)) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        case 4: {
                            // One-pass signature: version 3, then a known signature type, hash
                            // algorithm and public-key algorithm.
                            int tmp = pin.read();
                            if(tmp != 3) {
                                return;
                            }

                            int code = pin.read();

                            try {
                                SignatureType.valueOf(code);
                            } catch (IllegalArgumentException e) {
                                return;
                            }

                            tmp = pin.read();
                            if (null == HashAlgorithm.fromId(tmp)) {
                                return;
                            }

                            tmp = pin.read();
                            if (null == PublicKeyAlgorithm.fromId(tmp)) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        case 5:
                        case 6:
                        case 7:
                        case 14: {
                            // Key packets: a version and four skipped bytes, two more bytes for
                            // version 3, then versions 3 to 5 with a known public-key algorithm.
                            int ktag = pin.read();

                            for(int i = 0; i < 4; ++i) {
                                pin.read();
                            }

                            if (ktag == 3) {
                                // read from the packet buffer
                                int valid = pin.read() << 8 | pin.read();
                                // Negative only at end of data, e.g. -1 << 8 | 7 = -249 and 3 << 8
                                // | -1 = -1.
                                if (valid < 0) {
                                    return;
                                }
                            }

                            if (ktag != 3 && ktag != 4 && ktag != 5) {
                                return;
                            }

                            int alg = pin.read();
                            if (null == PublicKeyAlgorithm.fromId(alg)) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        case 8: {
                            int comp = pin.read();
                            if (null == CompressionAlgorithm.fromId(comp)) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        // Tag 9 has no plain fields to check, so the tag alone counts.
                        case 9:
                            this.validPacket = true;
                            return;
                        case 10: {
                            // Marker packet: the three body bytes must equal the fixed marker.
                            byte[] tmpArr = new byte[3];
                            pin.readFully(tmpArr, 0, tmpArr.length);
                            if (tmpArr[0] == 80 && tmpArr[1] == 71 && tmpArr[2] == 80) {
                                this.validPacket = true;
                            }
                            return;
                        }
                        case 11: {
                            int encoding = pin.read();
                            if (null == StreamEncoding.fromCode(encoding)) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        // Tags 12, 13 and 17 are accepted without content checks by the flag set
                        // after the switch.
                        case 12:
                        case 13:
                        case 17:
                            break;
                        case 18: {
                            int version = pin.read();
                            if (version != 1) {
                                return;
                            }

                            this.validPacket = true;
                            return;
                        }
                        case 19: {
                            // The 20-byte body is read but not inspected.
                            byte[] modDat = new byte[20];
                            pin.readFully(modDat, 0, modDat.length);
                            this.validPacket = true;
                            return;
                        }
                        // Tags 60 to 63 and, below, unlisted ones such as 15 and 16 are not
                        // accepted.
                        case 60:
                        case 61:
                        case 62:
                        case 63:
                            return;
                        default:
                            this.validPacket = false;
                            return;
                    }

                    this.validPacket = true;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including IOException from read or reset, reaches the caller unchanged
            // instead of leaving both flags false.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions of read and reset without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
