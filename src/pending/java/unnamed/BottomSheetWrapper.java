/*
 * Wraps one untyped value whose real type is set by the constructor or argument used, and offers
 * many unrelated operations, most of which cast that value to the type they need. These include a
 * themed menu bottom sheet, a 32-byte address with fixed word offsets, a 128-long block, a
 * protobuf CodedOutputStream writer, a latch released by task callbacks, a pool deque, a guarded
 * set, and adapters over resolvers, files, security providers and views. Nothing checks which kind
 * is held, so each method must be paired with a constructor or value that matches it; a mismatch
 * throws ClassCastException. The int constructor picks the held type from a few codes, and the
 * Context constructor builds and styles the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.gson.JsonIOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.mikepenz.iconics.IconicsDrawable;

import de.mrapp.android.bottomsheet.model.Item;
import de.mrapp.android.bottomsheet.view.DraggableView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class BottomSheetWrapper
        implements KeyParser, OnApplyWindowInsetsListener, ArrayFunction, Resettable, ValueHolder, TaskContinuation, FontApplier, CancelListener, ServiceNamed, FailureListener, ResourceConverter, ThumbnailLookup, CipherOperation, LayoutMetrics, ItemClickListener {

    public static volatile BottomSheetWrapper instance;

    public static final BasicMessageInfoSource defaultFactory = new BasicMessageInfoSource(1);

    /**
     * The single column, the file path, that query() asks for.
     */
    public static final String[] dataProjection = {"_data"};

    /**
     * The object every typed method casts. It is set only by a constructor, and the empty
     * constructor leaves it null.
     */
    public Object value;

    public BottomSheetWrapper() {
    }

    /**
     * Builds the menu sheet (MenuBottomSheet, on the bottom-sheet library) from the theme's
     * bottomSheetTheme attribute and applies each styled attribute the theme sets. Attributes the
     * theme leaves unset keep the sheet's own defaults.
     */
    public BottomSheetWrapper(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(de.mrapp.android.bottomsheet.R.attr.bottomSheetTheme, typedValue, true);
        int resourceId = typedValue.resourceId;
        // A resourceId of 0 means the theme does not define bottomSheetTheme, so the library's
        // light style is used instead.
        if (resourceId == 0) {
            resourceId = de.mrapp.android.bottomsheet.R.style.BottomSheet_Light;
        }
        MenuBottomSheet sheet = new MenuBottomSheet(context, resourceId);
        this.value = sheet;
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, which
        // follows.
        sheet.requestWindowFeature(1);
        sheet.setCanceledOnTouchOutside(true);
        sheet.setCancelable(true);
        // The content view is a FrameLayout that carries the platform content id and fills the
        // window; -1 is MATCH_PARENT for both width and height.
        View contentView = new FrameLayout(sheet.getContext());
        contentView.setId(android.R.id.content);
        sheet.setContentView(contentView, new ViewGroup.LayoutParams(-1, -1));
        TypedArray typedArray = sheet.getContext().getTheme().obtainStyledAttributes(resourceId,
                new int[]{de.mrapp.android.bottomsheet.R.attr.bottomSheetBackground});
        // The background attribute may be a color or a drawable reference. A color is tried first,
        // and the reference is looked up only when no color was read.
        int color = typedArray.getColor(0, -1);
        if (color != -1) {
            sheet.setBackgroundColor(color);
        } else {
            int resourceId2 = typedArray.getResourceId(0, 0);
            if (resourceId2 != 0) {
                sheet.setBackground(resourceId2);
            }
        }
        // The TypedArray goes back to the shared pool here and must not be read after this.
        typedArray.recycle();
        int titleColor = themeColor(sheet, resourceId, de.mrapp.android.bottomsheet.R.attr.bottomSheetTitleColor);
        if (titleColor != -1) {
            sheet.setTitleColor(titleColor);
        }
        int itemColor = themeColor(sheet, resourceId, de.mrapp.android.bottomsheet.R.attr.bottomSheetItemColor);
        if (itemColor != -1) {
            sheet.setItemColor(itemColor);
        }
        int dividerColor = themeColor(sheet, resourceId, de.mrapp.android.bottomsheet.R.attr.bottomSheetDividerColor);
        if (dividerColor != -1) {
            sheet.setDividerColor(dividerColor);
        }
        // With base and pbase both 1, "50%" and "0.5" both give 0.5; -1 marks the attribute as
        // unset. The sheet rejects values outside 0..1.
        float dimAmount = themeFraction(sheet, resourceId, de.mrapp.android.bottomsheet.R.attr.bottomSheetDimAmount);
        if (dimAmount != -1.0f) {
            sheet.setDimAmount(dimAmount);
        }
        float dragSensitivity = themeFraction(sheet, resourceId, de.mrapp.android.bottomsheet.R.attr.bottomSheetDragSensitivity);
        if (dragSensitivity != -1.0f) {
            sheet.setDragSensitivity(dragSensitivity);
        }
    }

    /**
     * Reads one color attribute from the given style through a fresh TypedArray and returns -1
     * when the style does not set it.
     */
    private static int themeColor(MenuBottomSheet sheet, int style, int attr) {
        TypedArray typedArray = sheet.getContext().getTheme().obtainStyledAttributes(style, new int[]{attr});
        int color = typedArray.getColor(0, -1);
        typedArray.recycle();
        return color;
    }

    /**
     * Same pattern as themeColor, but reads a fraction, with the base values and -1 default
     * described at the call site.
     */
    private static float themeFraction(MenuBottomSheet sheet, int style, int attr) {
        TypedArray typedArray = sheet.getContext().getTheme().obtainStyledAttributes(style, new int[]{attr});
        float fraction = typedArray.getFraction(0, 1, 1, -1.0f);
        typedArray.recycle();
        return fraction;
    }

    /** A menu entry: its id (the click listener's), title and optional icon. */
    public void addItem(int id, String title, IconicsDrawable icon) {
        ((MenuBottomSheet) value).addItem(id, title, icon);
    }

    /**
     * Copies the source's 32-byte address into a new array so the two wrappers do not share state.
     * The source must hold a byte[] of at most 32 bytes, or arraycopy throws.
     */
    public BottomSheetWrapper(BottomSheetWrapper sha256Duplicate) {
        byte[] digest;
        value = digest = new byte[32];

        byte[] copiableDigest = (byte[]) sha256Duplicate.value;
        System.arraycopy(copiableDigest, 0, digest, 0, copiableDigest.length);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Stores the bottom, left and right system insets on the owner, then asks it to apply
        // them. The insets are returned unconsumed, so listeners further along still see them.
        OwnerHolder owner = (OwnerHolder) value;
        owner.bottomInset = insets.getSystemWindowInsetBottom();
        owner.leftInset = insets.getSystemWindowInsetLeft();
        owner.rightInset = insets.getSystemWindowInsetRight();
        owner.applyInsets();
        return insets;
    }

    /**
     * Chooses the held type from a code: 1 a composite message-info source, 5 a 128-long block for
     * xorBlocks, 3 a zeroed 32-byte address, 11 an empty deque pool, 17 a one-count latch, and any
     * other code a HashSet.
     */
    public BottomSheetWrapper(int sqr) {
        switch (sqr) {
            case 1: {
                MessageInfoSource fl;
                try {
                    // Reflection loads the descriptor-based factory only if it is on the
                    // classpath. Any failure, such as a missing class or method, falls back to
                    // defaultFactory.
                    Class<?> cl = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    fl = (MessageInfoSource) cl.getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    fl = defaultFactory;
                }
                // The shared basic source is listed first and the loaded or fallback factory
                // second.
                MessageInfoSource[] factories = new MessageInfoSource[]{
                        BasicMessageInfoSource.sharedInstance,
                        fl
                };
                CompositeInfoSource f = new CompositeInfoSource();
                f.factories = factories;
                Charset charset = ProtoCharsets.defaultCharset;
                value = f;
                break;
            }
            case 5:
                value = new long[128];
                break;
            case 3:
                value = new byte[32];
                break;
            case 11: {
                char[] chars = HashCombiner.charTable;
                value = new ArrayDeque(0);
                break;
            }
            case 17:
                // With a count of 1, the first call to onCanceled, onSuccess or onFailure releases
                // every waiter, and later calls do nothing more.
                value = new CountDownLatch(1);
                break;
            default:
                value = new HashSet();
        }
    }

    /**
     * Element-wise XOR of two 128-long blocks into result. All three must hold a long[] of at
     * least 128 entries, as code 5 makes. Each index is read before it is written, so result may
     * be the same object as left or right.
     */
    public static void xorBlocks(BottomSheetWrapper result, BottomSheetWrapper left, BottomSheetWrapper right) {
        long[] ar = (long[]) left.value;
        long[] br = (long[]) right.value;
        for (int i = 0; i < 128; i = i + 1) {
            ((long[]) result.value)[i] = ar[i] ^ br[i];
        }
    }

    /**
     * Writes wire type 0 (varint) and then one byte, 1 or 0, which is the whole varint for a
     * boolean.
     */
    public void writeBool(int fieldNumber, boolean fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 0);
        codedOutputStream.write((byte) (fieldValue ? 1 : 0));
    }

    /**
     * Wire type 2: the byte count goes out as a varint before the bytes themselves, so a reader
     * knows where the field ends.
     */
    public void writeBytes(int fieldNumber, ByteString bs) throws IOException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 2);
        codedOutputStream.writeUInt32NoTag(bs.size());
        bs.writeTo(codedOutputStream);
    }

    /**
     * The raw IEEE bits are written as fixed 64, so NaN payloads are kept as they are.
     */
    public void writeDouble(int fieldNumber, double fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        long v = Double.doubleToRawLongBits(fieldValue);
        codedOutputStream.writeFixed64(fieldNumber, v);
    }

    /**
     * Uses int32 varint encoding, so a negative value is sign-extended and takes ten bytes.
     */
    public void writeInt32(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 0);
        codedOutputStream.writeInt32NoTag(fieldValue);
    }

    public void writeFixed32(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeFixed32(fieldNumber, fieldValue);
    }

    public void writeFixed64(int fieldNumber, long value) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.value;
        codedOutputStream.writeFixed64(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        int v = Float.floatToRawIntBits(fieldValue);
        codedOutputStream.writeFixed32(fieldNumber, v);
    }

    /**
     * A group is wrapped between a start-group tag (wire type 3) and an end-group tag (wire type
     * 4) with the same field number. The schema writes the fields in between through the stream's
     * wrapper.
     */
    public void writeGroup(int fieldNumber, Object fieldValue, SerializationSchema schema) throws IOException {
        LiteMessage message = (LiteMessage) fieldValue;
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 3);
        schema.writeTo(message, codedOutputStream.wrapper);
        codedOutputStream.writeTag(fieldNumber, 4);
    }

    /**
     * Writes number as a prefixed integer. Values below prefixLimit take one byte. Otherwise
     * prefixLimit is written, then the remainder in 7-bit groups, low group first, with the high
     * bit set on every byte except the last. Example with limit 31: 5 gives [5]; 40 gives [31, 9];
     * 300 gives [31, 141, 2], because 269 = 2·128 + 13.
     */
    public void writeLengthDelimitedRaw(int number, int prefixLimit) {
        BufferSink sink = (BufferSink) value;
        if (number < prefixLimit) {
            sink.writeByte(number);
            return;
        }
        sink.writeByte(prefixLimit);

        int remaining = number - prefixLimit;
        while (remaining >= 128) {
            sink.writeByte(remaining & 127 | 128);
            remaining >>>= 7;
        }
        sink.writeByte(remaining);
    }

    /**
     * Enums are written as int32 varints, so negative enum numbers take ten bytes.
     */
    public void writeEnum(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 0);
        codedOutputStream.writeInt32NoTag(fieldValue);
    }

    public void writeUInt64(int fieldNumber, long fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeUInt64(fieldNumber, fieldValue);
    }

    /**
     * The length prefix comes from getSerializedSize before any field is written, so it must equal
     * what schema.writeTo then produces, or the output cannot be parsed.
     */
    public void writeMessage(int fieldNumber, Object message, SerializationSchema schema) throws IOException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        LiteMessage liteMessage = (LiteMessage) message;
        codedOutputStream.writeTag(fieldNumber, 2);
        BaseLiteMessage abstractMessageLite = (BaseLiteMessage) liteMessage;
        codedOutputStream.writeUInt32NoTag(abstractMessageLite.getSerializedSize(schema));
        schema.writeTo(liteMessage, codedOutputStream.wrapper);
    }

    public void writeSFixed32(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeFixed32(fieldNumber, fieldValue);
    }

    public void writeSFixed64(int fieldNumber, long fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeFixed64(fieldNumber, fieldValue);
    }

    /**
     * ZigZag encoding maps small magnitudes of either sign to small varints: -1 gives (-2) ^ (-1)
     * = 1, 1 gives 2, and -2 gives 3.
     */
    public void writeSInt32(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 0);
        codedOutputStream.writeUInt32NoTag(fieldValue << 1 ^ fieldValue >> 31);
    }

    /**
     * The 64-bit form of the same ZigZag mapping, with an arithmetic shift of 63 instead of 31.
     */
    public void writeSInt64(int fieldNumber, long fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeUInt64(fieldNumber, fieldValue << 1 ^ fieldValue >> 63);
    }

    public void writeUInt32(int fieldNumber, int fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeTag(fieldNumber, 0);
        codedOutputStream.writeUInt32NoTag(fieldValue);
    }

    /**
     * An int64 is the same varint as the unsigned bits of the long, so negative values take ten
     * bytes.
     */
    public void writeInt64(int fieldNumber, long fieldValue) throws CodedOutputStream.OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) value;
        codedOutputStream.writeUInt64(fieldNumber, fieldValue);
    }

    /**
     * Unpacks exactly two arguments for the held PairFunction. Other lengths throw
     * IllegalArgumentException, and a non-array throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        Object[] args = (Object[]) obj;
        if (args.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
        }
        Object first = args[0];
        Object second = args[1];

        return ((PairFunction) value).apply(first, second);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void onReset() {
    }

    /**
     * Stores the value as given. Its type must match whichever method is called later.
     */
    public BottomSheetWrapper(Object value) {
        this.value = value;
    }

    @Override
    public KeyMaterial readKey(ByteArrayInputStream stream) {
        GroupParameters parameters = (GroupParameters) this.value;
        // Reads the modulus size rounded up to whole bytes: 2048 bits gives 256 bytes and 2049
        // bits gives 257. Short input is handled by StreamReader.readFully.
        int length = (parameters.modulus.bitLength() + 7) / 8;
        byte[] encoded = new byte[length];
        StreamReader.readFully(stream, encoded, 0, length);
        // Signum 1 reads the bytes as an unsigned big-endian number, so a set top bit does not
        // make the key negative.
        return new GroupPublicKey(new BigInteger(1, encoded), parameters);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.value;
        // Width and height both come from the same button measurement, so the params are square.
        return new ViewGroup.LayoutParams(button.h(), button.h());
    }

    @Override
    public TaskResult then(Object settings) {
        TaskResult task;
        // With no settings, a warning is logged and an already-resolved null task is returned, so
        // nothing is sent.
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = TaskUtils.forResult(null);
        } else {
            CrashContinuation continuation = (CrashContinuation) this.value;
            TaskResult analyticsTask = CrashlyticsController.a(continuation.controller);
            CrashlyticsController controller = continuation.controller;
            // Otherwise two tasks from the controller are passed together to TaskUtils.whenAll,
            // and its result is returned.
            task = TaskUtils.whenAll((List) Arrays.asList(new BaseTask[]{analyticsTask, controller.m.y(null, controller.e.a)}));
        }
        return task;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) value).h();
    }

    @Override
    public int getPaddingEnd() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.value;
        // Half the difference between the two button measurements. Start and end get the same
        // value, so 56 and 24 give 16 on each side.
        return (button.h() - button.j) / 2;
    }

    @Override
    public int getPaddingStart() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.value;
        return (button.h() - button.j) / 2;
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) value).h();
    }

    /**
     * Reads the word at offset 20, the one setKeyPairAddress writes.
     */
    public int getKeyPairAddress() {
        return BytePacker.readInt(20, (byte[]) value);
    }

    @Override
    public void applyFont(Typeface typeface) {
        CollapsingTextHelper textHelper = (CollapsingTextHelper) this.value;
        // i(false) runs only when o reports true for the new typeface.
        if (textHelper.o(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    public Set getUnmodifiableSet() {
        // The set's lock is held only while the view is made. The returned view reads the live
        // set, so later reads through it are not under that lock.
        synchronized ((HashSet) value) {
            return Collections.unmodifiableSet((HashSet) value);
        }
    }

    @Override
    public ResourceHandle transcode(ResourceHandle resource, DecodeOptions options) {
        // A null resource gives null; any other resource is wrapped with the held Resources.
        return resource == null ? null : new LazyDrawableResource((Resources) value, resource);
    }

    public void notifyPreviewFailed() {
        // The open check and the message send both happen under the session's lock. When the
        // session is not open, the failure is dropped.
        synchronized (((CameraSession) this.value).lock) {
            CameraSession session = (CameraSession) this.value;
            if (session.open) {
                ((Handler) session.readyHandler).obtainMessage(ResourceIds.zxing_preview_failed).sendToTarget();
            }
        }
    }

    public void onResult(ResultStatus status, List items) {
        kotlinx.coroutines.c deferred = (DeferredValue) this.value;
        // Both arguments are checked for null before they are paired and handed to the deferred
        // value.
        NullChecks.checkNotNull(status);
        NullChecks.checkNotNull(items);
        deferred.R(new StatusWithItems(status, items));
    }

    @Override
    public Object getEngine(String algorithm) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> providers = new ArrayList<>();
        // Providers are tried in this fixed order, and any that are not installed are skipped.
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        // Remember the first failure so it can be reported if no provider works.
        Exception firstError = null;
        for (Provider provider : providers) {
            try {
                // The first provider that yields an engine wins, and the rest are not tried.
                return ((EngineProvider) value).getInstance(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when every installed provider failed or none was installed; in the second case
        // the cause is null.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Looks up a thumbnail row for the video whose id is the URI's last path segment, and returns
     * only its _data path column.
     */
    @Override
    public Cursor query(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        Uri thumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = dataProjection;
        return ((ContentResolver) value).query(thumbnailsUri, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream stream = null;
        JSONObject settings = null;
        try {
            File settingsFile = (File) this.value;
            // A missing file is not an error: it is logged at verbose level and null is returned.
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                stream = new FileInputStream(settingsFile);
                settings = new JSONObject(IoUtils.readString(stream));
            }
        } catch (Exception e) {
            // A read or JSON parse failure is logged and also gives null, so callers must treat
            // null as no cached settings.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when stream was never opened.
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    public synchronized void recycle(PooledEntry entry) {
        // Clearing key and value before pooling stops an idle entry from keeping them reachable.
        // The method is synchronized on this wrapper.
        entry.key = null;
        entry.value = null;
        ((ArrayDeque) value).offer(entry);
    }

    public void setKeyPairAddress(int address) {
        BytePacker.writeInt(address, 20, (byte[]) value);
    }

    @Override
    public Object construct() {
        Type type = (Type) this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // Needs a parameterized type whose first argument is a concrete class. For example,
        // EnumSet<Color> gives an empty set of Color, while a raw EnumSet or a wildcard argument
        // throws JsonIOException.
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    public void setLayerAddress(int layer) {
        // The 32-byte address holds words at fixed offsets: layer 0, tree 8 (eight bytes), type
        // 16, key pair 20, chain 24, hash 28.
        BytePacker.writeInt(layer, 0, (byte[]) value);
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) value).countDown();
    }

    public void setTreeAddress(long tree) {
        // The tree value spans eight bytes, offsets 8 through 15.
        BytePacker.writeLong((byte[]) value, 8, tree);
    }

    public void setChainAddress(int chain) {
        BytePacker.writeInt(chain, 24, (byte[]) value);
    }

    public void setHashAddress(int hash) {
        BytePacker.writeInt(hash, 28, (byte[]) value);
    }

    /** Sets the type word and zeroes every byte after it. */
    public void setTypeAndClear(int type) {
        byte[] address = (byte[]) this.value;
        BytePacker.writeInt(type, 16, address);
        // Bytes 20 to 31 hold the key-pair, chain and hash words, so a new type starts with all
        // three zeroed.
        Arrays.fill(address, 20, address.length, (byte) 0);
    }

}
