/*
 * Packs several unrelated roles into one class, each using the shared fields count, state, primary
 * and secondary with its own types. Constructors with classId 1 and 5 set up a counter-based
 * digest KDF and an HMAC with a 64-byte block; classId 3 holds barcode codeword columns. The
 * default constructor sets up a lazily started camera handler thread, and the five-argument
 * constructor serves curve copying and billing-override callbacks. Only toString checks classId;
 * calling a method from another role fails with ClassCastException when it casts a field.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzej;

import java.util.Formatter;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import org.bouncycastle.crypto.OutputLengthException;

public final class HmacKdfGenerator implements ByteDerivation, DigestByteDerivation, MessageAuthenticator, zzej
{
    public static HmacKdfGenerator sharedInstance;
    
    /**
     * toString switches on this value: 3 prints the codeword table, and any other value falls back
     * to Object.toString.
     */
    public final int classId;
    /**
     * Per role: the digest or MAC size, the column count, the coordinate system for copy, the code
     * passed to the reporter in zzb, or a gate that must be positive before startThread opens the
     * thread.
     */
    public int count;
    /**
     * Per role: the lock object, HMAC outer pad, KDF otherInfo, bounding region, curve to clone,
     * or billing reporter.
     */
    public Object state;
    public Object primary;
    public Object secondary;
    
    public HmacKdfGenerator(final int classId) {
        this.classId = classId;
    }
    
    /**
     * Thread role: the fresh lock object guards start, post and stop, and count 0 makes
     * startThread throw until count becomes positive.
     */
    public HmacKdfGenerator() {
        this.classId = 0;
        this.count = 0;
        this.state = new Object();
    }
    
    public HmacKdfGenerator(final int count, final int classId, final Object state, final Object primary, final Object secondary) {
        this.classId = classId;
        this.state = state;
        this.count = count;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * KDF role: sharedSecret and otherInfo are set later by init(KeyDerivationParameters), which
     * must run before generateBytes.
     */
    public HmacKdfGenerator(final HasByteLength digest) {
        this.classId = 1;
        this.primary = digest;
        this.count = digest.getDigestSize();
    }
    
    /**
     * HMAC role: both pads are 64 bytes whatever the digest, and init must run before update or
     * doFinal.
     */
    public HmacKdfGenerator(final HashEngine digest) {
        this.classId = 5;
        final byte[] innerPad = new byte[64];
        this.secondary = innerPad;
        this.state = new byte[64];
        this.primary = digest;
        this.count = digest.getDigestSize();
    }
    
    /**
     * Barcode role: there are columnCount plus two column slots, and toString reads the first and
     * last slots as reference columns.
     */
    public HmacKdfGenerator(final CodewordInfo metadata, final BoundingRegion boundingRegion) {
        this.classId = 3;
        this.primary = metadata;
        final int columnCount = metadata.columnCount;
        this.count = columnCount;
        this.state = boundingRegion;
        this.secondary = new DialogRequest[columnCount + 2];
    }
    
    /**
     * Writes the four bytes high byte first into array[0..3], so 1 becomes 00 00 00 01 and 258
     * becomes 00 00 01 02.
     */
    public static void writeBigEndianInt(final int value, final byte[] array) {
        array[0] = (byte)(value >>> 24);
        array[1] = (byte)(value >>> 16);
        array[2] = (byte)(value >>> 8);
        array[3] = (byte)value;
    }
    
    // Drops codewords whose row numbers do not fit the expected row sequence.
    public void filterCandidates(final DialogRequest column) {
        if (column == null) {
            return;
        }
        final RowIndicatorColumn indicatorColumn = (RowIndicatorColumn)column;
        final CodewordInfo[] codewords = (CodewordInfo[])indicatorColumn.codewords;
        // Each codeword's row number is recomputed before any comparison reads it.
        for (int length = codewords.length, i = 0; i < length; ++i) {
            final CodewordInfo codeword = codewords[i];
            if (codeword != null) {
                codeword.updateRowNumber();
            }
        }
        final CodewordInfo metadata = (CodewordInfo)this.primary;
        indicatorColumn.removeIncorrectCodewords(codewords, metadata);
        final BoundingRegion region = (BoundingRegion)indicatorColumn.boundingRegion;
        ImagePoint top;
        // A left indicator column is bounded by the region's left corners, a right one by its
        // right corners.
        if (indicatorColumn.isLeft) {
            top = region.topLeft;
        }
        else {
            top = region.topRight;
        }
        ImagePoint bottom;
        if (indicatorColumn.isLeft) {
            bottom = region.bottomLeft;
        }
        else {
            bottom = region.bottomRight;
        }
        // Only codeword slots from the top row index up to, but not including, the bottom row
        // index are examined.
        final int firstRow = indicatorColumn.codewordIndexForRow((int)top.y);
        final int lastRow = indicatorColumn.codewordIndexForRow((int)bottom.y);
        // Starting at -1 makes a first codeword with row 0 count as the expected next row.
        int barcodeRow = -1;
        int maxRowHeight = 1;
        int currentRowHeight = 0;
        for (int j = firstRow; j < lastRow; ++j) {
            final CodewordInfo codeword = codewords[j];
            if (codeword != null) {
                final int rowNumber = codeword.rowNumber;
                final int rowDifference = rowNumber - barcodeRow;
                if (rowDifference == 0) {
                    ++currentRowHeight;
                }
                else {
                    // A step of exactly one row is accepted; the height of the row just finished
                    // updates maxRowHeight.
                    if (rowDifference == 1) {
                        maxRowHeight = Math.max(maxRowHeight, currentRowHeight);
                        barcodeRow = codeword.rowNumber;
                    }
                    else {
                        // Codewords that go back up, pass the barcode's row count, or jump more
                        // rows than slots seen so far are dropped.
                        if (rowDifference < 0 || rowNumber >= metadata.rowNumber || rowDifference > j) {
                            codewords[j] = null;
                            continue;
                        }
                        // A genuine jump should leave empty slots behind. With a jump of 2 rows
                        // and maxRowHeight 4, the 4 previous slots are checked, and any codeword
                        // found there drops this one. If checkedRows reaches j, the codeword is
                        // dropped at once.
                        int checkedRows = rowDifference;
                        if (maxRowHeight > 2) {
                            checkedRows = rowDifference * (maxRowHeight - 2);
                        }
                        boolean closePreviousCodewordFound = checkedRows >= j;
                        int offset = 1;
                        while (offset <= checkedRows && !closePreviousCodewordFound) {
                            closePreviousCodewordFound = (codewords[j - offset] != null);
                            ++offset;
                        }
                        if (closePreviousCodewordFound) {
                            codewords[j] = null;
                            continue;
                        }
                        barcodeRow = codeword.rowNumber;
                    }
                    currentRowHeight = 1;
                }
            }
        }
    }
    
    public void startThread() {
        // Holding the lock means concurrent callers create at most one HandlerThread and Handler.
        synchronized (this.state) {
            if (this.primary == null) {
                if (this.count <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                this.secondary = new HandlerThread("CameraThread");
                ((HandlerThread)this.secondary).start();
                this.primary = new Handler(((HandlerThread)this.secondary).getLooper());
            }
        }
    }
    
    public Curve copy() {
        // The clone must be a new instance distinct from the source; coordinate system,
        // endomorphism and multiplier are then set on it while its lock is held.
        if (!((Curve)this.state).supportsCoordinateSystem(this.count)) {
            throw new IllegalStateException("unsupported coordinate system");
        }
        final Curve curve = ((Curve)this.state).cloneCurve();
        if (curve == (Curve)this.state) {
            throw new IllegalStateException("implementation returned current curve");
        }
        synchronized (curve) {
            curve.coordinateSystem = this.count;
            curve.endomorphism = (LatticeReducer)this.primary;
            curve.multiplier = (CompositeExceptions)this.secondary;
            return curve;
        }
    }
    
    /**
     * Finishes the inner hash, then hashes outerPad followed by that inner hash into array. reset
     * then restores the inner-pad state so the same key can MAC the next message.
     */
    @Override
    public int doFinal(final byte[] array, final int offset) {
        final int macSize = this.count;
        final byte[] innerHash = new byte[macSize];
        final HashEngine digest = (HashEngine)this.primary;
        digest.doFinal(innerHash, 0);
        final byte[] outerPad = (byte[])this.state;
        digest.update(outerPad, 0, outerPad.length);
        digest.update(innerHash, 0, macSize);
        final int doFinal = digest.doFinal(array, 0);
        this.reset();
        return doFinal;
    }
    
    /**
     * Starts the thread if needed; the nested lock on the same object is reentrant.
     */
    public void postTask(final Runnable runnable) {
        synchronized (this.state) {
            this.startThread();
            ((Handler)this.primary).post(runnable);
        }
    }
    
    /**
     * Clearing both fields lets a later startThread create a new thread.
     */
    public void stopThread() {
        synchronized (this.state) {
            ((HandlerThread)this.secondary).quit();
            this.secondary = null;
            this.primary = null;
        }
    }
    
    /**
     * Each block is the digest of a 4-byte big-endian counter, sharedSecret and otherInfo, with
     * the counter starting at 1. With a 32-byte digest and length 80, the loop writes blocks 1 and
     * 2 and stops because 2 >= 80/32. Block 3 then supplies the last 16 bytes. When length is at
     * most the digest size, only block 1 is used, and it is truncated.
     */
    @Override
    public int generateBytes(final byte[] array, final int offset, final int length) {
        if (length <= 0) {
            throw new IllegalArgumentException("len must be > 0");
        }
        if (array.length - length < 0) {
            throw new OutputLengthException("output buffer too small");
        }
        final int digestSize = this.count;
        final byte[] block = new byte[digestSize];
        final byte[] counterBytes = new byte[4];
        final Digest digest = (HasByteLength)this.primary;
        // Resetting first keeps leftover input from a previous use out of block 1.
        digest.reset();
        int counter = 1;
        int outputOffset = 0;
        if (length > digestSize) {
            while (true) {
                writeBigEndianInt(counter, counterBytes);
                digest.update(counterBytes, 0, 4);
                final byte[] sharedSecret = (byte[])this.secondary;
                digest.update(sharedSecret, 0, sharedSecret.length);
                final byte[] otherInfo = (byte[])this.state;
                digest.update(otherInfo, 0, otherInfo.length);
                digest.doFinal(block, 0);
                System.arraycopy(block, 0, array, outputOffset, digestSize);
                outputOffset += digestSize;
                final int nextCounter = counter + 1;
                if (counter >= length / digestSize) {
                    counter = nextCounter;
                    break;
                }
                counter = nextCounter;
            }
        }
        if (outputOffset < length) {
            writeBigEndianInt(counter, counterBytes);
            digest.update(counterBytes, 0, 4);
            final byte[] sharedSecret = (byte[])this.secondary;
            digest.update(sharedSecret, 0, sharedSecret.length);
            final byte[] otherInfo = (byte[])this.state;
            digest.update(otherInfo, 0, otherInfo.length);
            digest.doFinal(block, 0);
            System.arraycopy(block, 0, array, outputOffset, length - outputOffset);
        }
        return length;
    }
    
    @Override
    public String getAlgorithmName() {
        return ((HashEngine)this.primary).getAlgorithmName() + "/HMAC";
    }
    
    @Override
    public int getMacSize() {
        return this.count;
    }
    
    /**
     * Keys longer than 64 bytes are hashed first, and the digest-size result is zero-filled to 64
     * bytes; shorter keys are copied and zero-padded. A 20-byte key fills bytes 0 to 19 and leaves
     * 20 to 63 zero. The inner pad is XORed with 0x36 and a fresh outer-pad copy with 0x5C, the
     * standard HMAC pad bytes. The inner pad is then fed to the digest so later updates follow it.
     */
    @Override
    public void init(final KeyParameters keyParameters) {
        final HashEngine digest = (HashEngine)this.primary;
        digest.reset();
        final byte[] key = ((StreamParams)keyParameters).key;
        final int length = key.length;
        final byte[] innerPad = (byte[])this.secondary;
        if (length > 64) {
            digest.update(key, 0, key.length);
            digest.doFinal(innerPad, 0);
            for (int i = this.count; i < innerPad.length; ++i) {
                innerPad[i] = 0;
            }
        }
        else {
            System.arraycopy(key, 0, innerPad, 0, key.length);
            for (int j = key.length; j < innerPad.length; ++j) {
                innerPad[j] = 0;
            }
        }
        final byte[] outerPad = new byte[innerPad.length];
        this.state = outerPad;
        System.arraycopy(innerPad, 0, outerPad, 0, innerPad.length);
        for (int k = 0; k < innerPad.length; ++k) {
            innerPad[k] ^= 0x36;
        }
        for (int l = 0; l < ((byte[])this.state).length; ++l) {
            final byte[] pad = (byte[])this.state;
            pad[l] ^= 0x5C;
        }
        digest.update(innerPad, 0, innerPad.length);
    }
    
    @Override
    public void reset() {
        final HashEngine digest = (HashEngine)this.primary;
        digest.reset();
        final byte[] innerPad = (byte[])this.secondary;
        digest.update(innerPad, 0, innerPad.length);
    }
    
    @Override
    public String toString() {
        switch (this.classId) {
            // Prints one line per codeword index of the reference column, taken from slot 0, or
            // the last slot if slot 0 is empty. Each cell shows row|value, or blanks for a missing
            // column or codeword, as in CW   5: followed by the cells.
            case 3: {
                final DialogRequest[] columns = (DialogRequest[])this.secondary;
                DialogRequest column;
                if ((column = columns[0]) == null) {
                    column = columns[this.count + 1];
                }
                try (final Formatter formatter = new Formatter()) {
                    for (int i = 0; i < ((CodewordInfo[])column.codewords).length; ++i) {
                        formatter.format("CW %3d:", i);
                        for (int columnTotal = this.count + 2, columnIndex = 0; columnIndex < columnTotal; ++columnIndex) {
                            final DialogRequest currentColumn = columns[columnIndex];
                            if (currentColumn == null) {
                                formatter.format("    |   ", new Object[0]);
                            }
                            else {
                                final CodewordInfo codeword = ((CodewordInfo[])currentColumn.codewords)[i];
                                if (codeword == null) {
                                    formatter.format("    |   ", new Object[0]);
                                }
                                else {
                                    formatter.format(" %3d|%3d", codeword.rowNumber, codeword.value);
                                }
                            }
                        }
                        formatter.format("%n", new Object[0]);
                    }
                    return formatter.toString();
                }
            }
            default: {
                return super.toString();
            }
        }
    }
    
    /**
     * After init, bytes fed here are hashed after the inner pad.
     */
    @Override
    public void update(final byte b) {
        ((HashEngine)this.primary).update(b);
    }
    
    @Override
    public void update(final byte[] array, final int offset, final int length) {
        ((HashEngine)this.primary).update(array, offset, length);
    }
    
    /**
     * Timeouts and other errors are reported under different codes, and then the fallback Runnable
     * in secondary runs either way.
     */
    @Override
    public void zza(final Throwable t) {
        if (t instanceof TimeoutException) {
            ((BillingReporter)this.state).report(114, 28, BillingResults.overrideFailure);
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", t);
        }
        else {
            ((BillingReporter)this.state).report(107, 28, BillingResults.overrideFailure);
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", t);
        }
        ((Runnable)this.secondary).run();
    }
    
    /**
     * A positive value is reported and passed to the Consumer, and the fallback is skipped. Zero
     * or a negative value runs the fallback instead, and a null value fails on unboxing.
     */
    @Override
    public void zzb(final Object o) {
        final Integer value = (Integer)o;
        if (value > 0) {
            final BillingReporter reporter = (BillingReporter)this.state;
            // getClass throws NullPointerException early if no reporter was supplied.
            reporter.getClass();
            final BillingOutcome outcome = BillingResults.create(value, "Billing override value was set by a license tester.");
            reporter.report(105, this.count, outcome);
            ((Consumer)this.primary).accept(outcome);
            return;
        }
        ((Runnable)this.secondary).run();
    }
    
    /**
     * Only ConcatKdfParameters is accepted; any other type throws IllegalArgumentException before
     * any field changes.
     */
    @Override
    public void init(final KeyDerivationParameters keyDerivationParameters) {
        if (keyDerivationParameters instanceof ConcatKdfParameters) {
            final ConcatKdfParameters parameters = (ConcatKdfParameters)keyDerivationParameters;
            this.secondary = parameters.sharedSecret;
            this.state = parameters.otherInfo;
            return;
        }
        throw new IllegalArgumentException("KDF parameters required for generator");
    }
}
