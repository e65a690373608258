/*
 * Bundles unrelated behaviors behind many interfaces, with the int kind fixed at construction
 * picking a branch in e, t and toString. It covers file deletion and renaming, cipher suite lookup
 * in the shared v50.d registry, fixed-length encoding and decoding of two big integers bounded by
 * n, window inset padding and map or set factories.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.internal.LinkedTreeMap;
import com.dalmetix.android.ui.barcode.vision.BarcodeCaptureActivity;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class MixedUtilities implements EventLogger, z90, om0, ResultCallback2, zs, zu4, ey, ServiceNamed, z02 {

    /**
     * These hold kinds 1 to 9; among them only kinds 3 and 4 change a result in the switches
     * shown, and the rest take the default branches.
     */
    public static final MixedUtilities ONE = new MixedUtilities(1);
    public static final MixedUtilities TWO = new MixedUtilities(2);
    public static final MixedUtilities THREE = new MixedUtilities(3);
    public static final MixedUtilities FOUR = new MixedUtilities(4);
    public static final MixedUtilities FIVE = new MixedUtilities(5);
    public static final MixedUtilities SIX = new MixedUtilities(6);
    public static final MixedUtilities SEVEN = new MixedUtilities(7);
    public static final MixedUtilities EIGHT = new MixedUtilities(8);
    public static final MixedUtilities NINE = new MixedUtilities(9);
    public final int kind;

    public MixedUtilities(int i) {
        kind = i;
    }

    /**
     * Creates a new entry for {@code javaName} and stores it in the shared registry.
     */
    public static final v50 register(MixedUtilities owner, String javaName) {
        // Storing under the name replaces any entry already there, so the newest entry wins.
        v50 entry = new v50(javaName);
        LinkedHashMap registry = v50.d;
        registry.put(javaName, entry);
        return entry;
    }

    public static ug buildFromCode(int code) {
        HasByteLength length = AppComponentHolder.j(code);
        vs builder = new vs(0);
        builder.c = length;
        return new ug(code, builder, 1);
    }

    @Override
    public Object apply(Object t) {
        AtomicLong counter = (AtomicLong) t;
        return counter.get();
    }

    @Override
    public BigInteger[] b(BigInteger n, byte[] signature) {
        // rsSize is the byte length of one value, and the input must hold exactly two, r then s.
        // For example, if nt.h(n) gives 32, a 64-byte input splits into bytes 0 to 31 for r and 32
        // to 63 for s.
        int rsSize = nt.h(n);
        int rsLen = rsSize * 2;

        if (signature.length != rsLen) {
            throw new IllegalArgumentException("Encoding has incorrect length");
        }

        byte[] rEnc = c22.q(0, rsSize, signature);
        // Signum argument 1 reads the bytes as an unsigned big-endian magnitude; a value equal to
        // or above n is rejected below.
        BigInteger r = new BigInteger(1, rEnc);

        if (r.signum() < 0 || r.compareTo(n) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }

        byte[] rEnc2 = c22.q(rsSize, rsSize + rsSize, signature);
        BigInteger s = new BigInteger(1, rEnc2);

        if (s.signum() < 0 || s.compareTo(n) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }

        return new BigInteger[]{r, s};
    }

    /**
     * Deletes the file. Throws if it could not be deleted and still exists.
     */
    public void deleteFile(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");

        // Throws only if the file is still there after a failed delete, so deleting a file that is
        // already gone succeeds.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    @Override
    public byte[] copyFrom(byte[] start, int offset, int end) {
        // The third argument is the result length, not an end index: copyFrom(a, 2, 3) returns
        // a[2], a[3] and a[4].
        byte[] bytes = new byte[end];
        System.arraycopy(start, offset, bytes, 0, end);
        return bytes;
    }

    @Override
    public WindowInsetsCompat d(View view, WindowInsetsCompat insets, av4 initialState) {
        // The insets are added onto initialState, with a as start, b as top, c as end and d as
        // bottom, and the totals become relative padding; top stays as passed.
        initialState.d += insets.getSystemWindowInsetBottom();
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        // In right-to-left layout the start side is on the right, so the right inset goes to start
        // and the left inset to end.
        initialState.a += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        initialState.c += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        ViewCompat.setPaddingRelative(
                view,
                initialState.a, initialState.b, initialState.c, initialState.d
        );
        return insets;
    }

    @Override
    public Object e(j91 c) {
        // Kind 4 asks the container for the Executor qualified by nb2, any other kind for the one
        // qualified by ep4; both are wrapped by ax4.C.
        switch (kind) {
            case 4:
                Object obj = c.f(new h93(nb2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ax4.C((Executor) obj);
            default:
                Object obj2 = c.f(new h93(ep4.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ax4.C((Executor) obj2);
        }
    }

    /**
     * Recursively delete everything in {@code directory}.
     */
    public void deleteRecursively(File directory) throws IOException {
        // listFiles gives null for a path that is not a directory or cannot be listed, and that
        // becomes an IOException.
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // Subdirectories are emptied first because delete needs an empty directory; the top
            // directory itself is kept, and the first failure stops the walk.
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }

    /**
     * Returns true if {@code file} exists on the file system.
     */
    public boolean fileExists(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file.exists();
    }

    public synchronized v50 getCipherSuite(String javaName) {
        v50 entry;
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap registry = v50.d;
        entry = (v50) registry.get(javaName);
        if (entry == null) {
            // Look the name up again with the TLS_/SSL_ prefix swapped
            String tlsPrefix = "TLS_";
            String sslPrefix = "SSL_";
            String alternateName = javaName;
            if (dd4.b0(javaName, tlsPrefix, false)) {
                // Both prefixes are four characters long, so substring(4) keeps the rest: SSL_X
                // becomes TLS_X and the reverse.
                String substring = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                alternateName = sslPrefix.concat(substring);
            } else if (dd4.b0(javaName, sslPrefix, false)) {
                String substring2 = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                alternateName = tlsPrefix.concat(substring2);
            }
            // An entry found under the other prefix is reused, otherwise a new one is made; either
            // way it is cached under the requested name so the next lookup finds it directly.
            entry = (v50) registry.get(alternateName);
            if (entry == null) {
                entry = new v50(javaName);
            }
            registry.put(javaName, entry);
        }
        return entry;
    }

    public boolean isTlsMarker() {
        return this instanceof RoundedEdgeShape;
    }

    public void applyTo(float width, float height, float cornerSize, x24 path) {
        path.d(width, 0.0f);
    }

    @Override
    public byte[] l(BigInteger n, BigInteger r, BigInteger s) {
        int rsSize = nt.h(n);
        int rsLen = rsSize * 2;
        // The output is two fixed-width big-endian slots of rsSize bytes, r then s, each
        // left-padded with zeros.
        byte[] signature = new byte[rsLen];

        if (r.signum() < 0 || r.compareTo(n) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }

        byte[] bs = r.toByteArray();
        // toByteArray may add a leading sign byte or return fewer bytes than rsSize. With rsSize
        // 32, a 33-byte array gives bsOff 1 and copies 32 bytes to offset 0; a 30-byte array gives
        // bsOff 0, two zero bytes, then the 30 bytes at offset 2.
        int bsOff = Math.max(0, bs.length - rsSize);
        int bsLen = bs.length - bsOff;

        Arrays.fill(signature, 0, rsSize - bsLen, (byte) 0);
        System.arraycopy(bs, bsOff, signature, rsSize - bsLen, bsLen);

        if (s.signum() < 0 || s.compareTo(n) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }

        byte[] bs2 = s.toByteArray();
        int bs2Off = Math.max(0, bs2.length - rsSize);
        int bs2Len = bs2.length - bs2Off;

        Arrays.fill(signature, rsSize, rsLen - bs2Len, (byte) 0);
        System.arraycopy(bs2, bs2Off, signature, rsLen - bs2Len, bs2Len);

        return signature;
    }

    @Override
    public void m(kg output, byte[] bytes) {
        mw4 writer = (mw4) output;
        writer.a(0, bytes);
    }

    public void logError(String tag, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.println(6, tag, msg);
        if (th != null) {
            Log.println(6, tag, Log.getStackTraceString(th));
        }
    }

    /**
     * Rename {@code from} to {@code to}, deleting {@code to} first.
     */
    public void renameFile(File from, File to) throws IOException {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");

        // The target is removed through deleteFile, so a missing target is fine, but one that
        // cannot be removed throws before any rename is tried.
        deleteFile(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }

    @Override
    public Object t() {
        // Kind 20 gives an empty TreeSet, 21 an empty ConcurrentSkipListMap, and any other kind an
        // empty LinkedTreeMap.
        switch (kind) {
            case 20:
                return new TreeSet();

            case 21:
                return new ConcurrentSkipListMap();

            default:
                return new LinkedTreeMap();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return "FileSystem.SYSTEM";
            default:
                return super.toString();
        }
    }

    public MixedUtilities(BarcodeCaptureActivity activity) {
        // The activity is not kept; the instance only takes kind 13, which falls to the default
        // branch in every switch shown.
        kind = 13;
    }
}
