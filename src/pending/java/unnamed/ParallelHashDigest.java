package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

/**
 * ParallelHash: input is split into fixed-size blocks, each block is hashed on its own and
 * the block hashes are fed into a second digest that produces the output.
 */
public final class ParallelHashDigest
            implements xy4, qs0 {

    public static final byte[] PARALLEL_HASH_NAME = org.bouncycastle.util.Strings.e("ParallelHash");

    // digest over the block hashes that produces the final output
    public final nz digest;
    // digest applied to each input block
    public final nz outerDigest;

    public final int blockSize;
    public final int byteBlockSize;
    public final int outputBytes;
    public final byte[] buffer;
    public final byte[] intermediateBuffer;
    public final CryptoServicePurpose purpose;

    public boolean flushPending;
    public int blockCount;
    public int bufferPos;

    /**
     * @param blockSizeBits Bit block size (*2 for digest size).
     * @param outputBits number of bits to output
     */
    public ParallelHashDigest(int blockSizeBits, int outputBits) {
        // Only the final digest carries the ParallelHash name. The per-block digest gets empty
        // customisation.
        this.digest = new nz(blockSizeBits, PARALLEL_HASH_NAME, null);
        this.outerDigest = new nz(blockSizeBits, new byte[0], new byte[0]);

        this.blockSize = blockSizeBits;
        // The input block size is always 128 bytes, whatever blockSizeBits is.
        this.byteBlockSize = 128;
        // Rounded up to whole bytes, so 257 bits become 33 bytes.
        this.outputBytes = (outputBits + 7) / 8;
        this.buffer = new byte[128];
        // holds one block hash of 2 * blockSizeBits bits
        this.intermediateBuffer = new byte[blockSizeBits * 2 / 8];
        this.purpose = CryptoServicePurpose.ANY;

        c25.v(blockSizeBits, this);
        nj0.a();
        reset();
    }

    public ParallelHashDigest(ParallelHashDigest p) {
        digest = new nz(p.digest);
        outerDigest = new nz(p.outerDigest);

        blockSize = p.blockSize;
        byteBlockSize = p.byteBlockSize;
        outputBytes = p.outputBytes;
        buffer = c22.e(p.buffer);
        intermediateBuffer = c22.e(p.intermediateBuffer);
        purpose = p.purpose;
        flushPending = p.flushPending;
        blockCount = p.blockCount;
        bufferPos = p.bufferPos;

        c25.v(blockSize, this);
        nj0.a();
    }

    /**
     * Flushes any partial block as one more block, then appends the block count and the output
     * length in bits. For example, 32 output bytes are encoded as 256.
     */
    public final void finalizeBlock(int outputLength) {
        if (bufferPos != 0) {
            // Compute hash for the pending partial block
            outerDigest.d(0, bufferPos, buffer);
            outerDigest.c(0, intermediateBuffer.length, intermediateBuffer);
            digest.d(0, intermediateBuffer.length, intermediateBuffer);
            blockCount++; // increment block count
            bufferPos = 0; // reset buffer for next partial block
        }

        byte[] blockCounter = bb0.l0(blockCount);
        byte[] outputLen = bb0.l0(outputLength * 8);

        // Append block counter and output length to the output
        digest.d(0, blockCounter.length, blockCounter);
        digest.d(0, outputLen.length, outputLen);

        flushPending = false;
    }

    @Override
    public final int c(int offset, int len, byte[] out) {
        // flushPending is set by reset and cleared by finalizeBlock, so finalization runs once per
        // message.
        if (flushPending) {
            finalizeBlock(outputBytes);
        }
        // Do the final operation on the main digest where output length is customisable
        int ret = digest.c(offset, len, out);

        // Resetting after output leaves the instance ready for a new message.
        reset();
        return ret;
    }

    @Override
    public final int doFinal(byte[] out, int offset) {
        if (flushPending) {
            finalizeBlock(outputBytes);
        }
        // Do the final operation on the main digest where output length is customisable
        int ret = digest.c(offset, outputBytes, out);

        reset();
        return ret;
    }

    @Override
    public final String getAlgorithmName() {
        return "ParallelHash" + digest.getAlgorithmName().substring(6);
    }

    @Override
    public final int getByteLength() {
        return digest.getByteLength();
    }

    /**
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    @Override
    public final int getDigestSize() {
        return outputBytes;
    }

    @Override
    public final void reset() {
        digest.reset();

        // The encoded block size is fed into every fresh message, so it always precedes the first
        // block hash.
        c22.d(buffer);

        byte[] blockSize = bb0.a0(byteBlockSize);
        digest.d(0, blockSize.length, blockSize);

        blockCount = 0;
        bufferPos = 0;

        flushPending = true;
    }

    @Override
    public final void update(byte in) {
        // No bounds check is needed, because the buffer is hashed and emptied as soon as it fills.
        buffer[bufferPos++] = in;
        if (bufferPos == buffer.length) {
            // compute hash
            outerDigest.d(0, bufferPos, buffer);
            outerDigest.c(0, intermediateBuffer.length, intermediateBuffer);
            digest.d(0, intermediateBuffer.length, intermediateBuffer);
            blockCount++;
            bufferPos = 0; // reset buffer
        }
    }

    @Override
    public final void update(byte[] in, int pos, int len) {
        // A negative length is treated as empty input.
        len = Math.max(0, len);

        int stateOff = 0;

        //
        // fill the current word
        //
        if (bufferPos != 0) {
            while (stateOff < len && bufferPos != buffer.length) {
                buffer[bufferPos++] = in[stateOff + pos];
                stateOff++;
            }
            if (bufferPos == buffer.length) {
                // compute hash
                outerDigest.d(0, bufferPos, buffer);
                outerDigest.c(0, intermediateBuffer.length, intermediateBuffer);
                digest.d(0, intermediateBuffer.length, intermediateBuffer);
                blockCount++;
                bufferPos = 0; // reset buffer
            }
        }
        //
        // process whole words.
        //
        int blockSize = byteBlockSize;
        // Whole blocks are hashed straight from the input. When len is under 128, inputLimit is
        // negative and this loop is skipped.
        int inputLimit = len - blockSize;
        while (stateOff <= inputLimit) {

            // compute hash
            outerDigest.d(pos + stateOff, blockSize, in);
            outerDigest.c(0, intermediateBuffer.length, intermediateBuffer);
            digest.d(0, intermediateBuffer.length, intermediateBuffer);
            blockCount++;

            stateOff += blockSize;
        }

        //
        // load in the remainder.
        //
        while (stateOff < len) {
            update(in[stateOff + pos]);
            stateOff++;
        }
    }

}
