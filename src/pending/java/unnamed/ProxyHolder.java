/*
 * One class backs many unrelated interfaces by holding a single delegate object and casting it to
 * whatever each method needs: Skein MAC, SHA-1, a 512-bit table multiplier, X25519 agreement,
 * stream-to-file copying, phone-number regex checks, billing callbacks, window insets, latch
 * signalling and analytics sessions. The constructor used fixes the delegate's type and the
 * variant, so only the methods matching that type may be called; any other cast throws
 * ClassCastException. init, buildTable and setProducts can replace the delegate. For Skein, init
 * must precede update and doFinal; for the multiplier, buildTable must precede processBlock.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.collection.ArraySet;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.i18n.phonenumbers.Phonemetadata$PhoneNumberDesc;
import com.mikepenz.materialize.view.ScrimInsetsFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptySet;

public final class ProxyHolder implements DataEncoder, OnApplyWindowInsetsListener, DigestCalculator, MacAlgorithm, SplitStrategy, ItemPredicate, TableMultiplier, BlockCipherProcessor, RawAgreement, SuccessListener, FailureListener, CanceledListener, ActivityResultCallback, zzv, ValueSupplier
{
    /**
     * Chooses the branch in init and logEvent; the (int, int) constructor always records 11, the
     * Skein MAC case.
     */
    public final int variant;
    /**
     * Each method casts this to the type it expects, so a method that does not match the
     * constructor used fails with ClassCastException.
     */
    public Object delegate;

    /**
     * Both arguments go to the SkeinEngine, while the variant is fixed at 11 so that init takes
     * its Skein branch.
     */
    public ProxyHolder(int variant, int i)
    {
        this.variant = 11;
        this.delegate = new SkeinEngine(variant, i);
    }

    /**
     * A null key-access token is rejected; otherwise the ByteArrayWrapper.copyFrom(data) result
     * becomes the delegate with variant 9.
     */
    public static ProxyHolder create(byte[] data, MixedUtilities keyAccess)
    {
        if (keyAccess == null)
        {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new ProxyHolder(ByteArrayWrapper.copyFrom(data), 9);
    }

    /**
     * The returned stream's digest field is this holder's Sha1Digest (variant 7), so it shares
     * state with digest().
     */
    @Override
    public OutputStream asOutputStream()
    {
        Sha1Digest owner = (Sha1Digest) this.delegate;
        DigestingOutputStream result = new DigestingOutputStream(1);
        result.digest = owner;
        return result;
    }

    @Override
    public Iterator findMatches(com.google.common.base.h consumer, String input)
    {
        PatternMatcher impl = ((com.google.common.base.b)this.delegate).matcher(input);
        return new PatternSplitIterator(consumer, input, impl);
    }

    /**
     * Selected view holders are added to the ArraySet delegate as a side effect; both branches
     * return false.
     */
    @Override
    public boolean collectItem(ItemAdapter adaptyFlexibleAdapter, ViewHolderBase2 flexibleViewHolder, int i)
    {
        Intrinsics.checkNotNullParameter(adaptyFlexibleAdapter, "lastParentAdapter");
        Intrinsics.checkNotNullParameter(flexibleViewHolder, "item");
        if (!flexibleViewHolder.isSelected()) {
            return false;
        }
        ((ArraySet)this.delegate).add(flexibleViewHolder);
        return false;
    }

    @Override
    public byte[] digest()
    {
        // Finalises into a fresh 20-byte array, the SHA-1 output length, from offset 0.
        Sha1Digest sha1 = (Sha1Digest)this.delegate;
        byte[] out = new byte[20];
        sha1.doFinal(out, 0);
        return out;
    }

    @Override
    public int doFinal(byte[] digest, int i)
    {
        SkeinEngine engine = (SkeinEngine)this.delegate;
        return engine.doFinal(digest, i);
    }

    // Multiplies the block in place using the precomputed table.
    @Override
    public void processBlock(long[] longs)
    {
        // Horner evaluation over the block's 64 bytes, most significant first: start from the
        // table entry for byte 63 (top byte of word 7), then for each lower byte shift the product
        // up 8 bits and add that byte's entry.
        long[] product = new long[8];
        DateParser.copyLongs(((long[][])this.delegate)[(int)(longs[7] >>> 56) & 0xff], product);
        for (int i = 62; i >= 0; i--)
        {
            long l0 = product[0];
            long l1 = product[1];
            long l2 = product[2];
            long l3 = product[3];
            long l4 = product[4];
            long l5 = product[5];
            long l6 = product[6];
            long l7 = product[7];
            // The byte shifted out of word 7 is folded into word 0 at bits 0, 2, 5 and 8, the
            // byte-wide form of the 0x125 reduction buildTable applies one bit at a time.
            long top = l7 >>> 56;
            product[0] = l0 << 8 ^ top ^ top << 2 ^ top << 5 ^ top << 8;
            product[1] = l1 << 8 | l0 >>> 56;
            product[2] = l2 << 8 | l1 >>> 56;
            product[3] = l3 << 8 | l2 >>> 56;
            product[4] = l4 << 8 | l3 >>> 56;
            product[5] = l5 << 8 | l4 >>> 56;
            product[6] = l6 << 8 | l5 >>> 56;
            product[7] = l7 << 8 | l6 >>> 56;
            // Byte i sits in word i >>> 3 at bit offset (i & 7) * 8; i = 62 reads word 7 at shift
            // 48, i = 8 reads word 1 at shift 0. XOR serves as addition.
            DateParser.xorLongs(((long[][])this.delegate)[(int)(longs[i >>> 3] >>> ((i & 7) << 3)) & 0xff], product, product);
        }
        // The caller's array is overwritten only at the end because the loop keeps reading the
        // input block.
        DateParser.copyLongs(product, longs);
    }

    // X25519 scalar multiplication of the peer's public key with the private key.
    @Override
    public void calculateAgreement(KeyParameters publicKey, byte[] out, int outOff)
    {
        Curve25519PrivateKey kVar = (Curve25519PrivateKey)this.delegate;
        Curve25519PublicKey pIn = (Curve25519PublicKey)publicKey;
        byte[] bytes = new byte[32];
        pIn.encode(0, bytes);
        int[] scalar = new int[8];
        // Packs the private key into eight little-endian 32-bit words; for n = 1, bytes 4 to 7
        // form scalar[1]. The top byte needs no 0xFF mask since shifting by 24 discards its
        // sign-extended bits.
        for (int n = 0; n < 8; n++)
        {
            int n4 = n * 4;
            byte[] key = kVar.privateKey;
            int low = key[n4] & 0xFF | (key[n4 + 1] & 0xFF) << 8;
            scalar[n] = (key[n4 + 2] & 0xFF) << 16 | low | key[n4 + 3] << 24;
        }
        // Clamping clears the three lowest bits and bit 255, and sets bit 254 (bit 30 of word 7).
        scalar[0] &= -8;
        scalar[7] &= Integer.MAX_VALUE;
        scalar[7] |= 1073741824;
        int[] x1 = new int[10];
        // The peer's encoded coordinate is decoded as two 16-byte halves into limbs 0 to 4 and 5
        // to 9 of a ten-limb field element.
        DateParser.decode(0, 0, bytes, x1);
        DateParser.decode(16, 5, bytes, x1);
        x1[9] &= 16777215;
        int[] x2 = new int[10];
        DateParser.copyInts(0, 0, x1, x2);
        int[] z2 = new int[10];
        z2[0] = 1;
        int[] x3 = new int[10];
        x3[0] = 1;
        int[] z3 = new int[10];
        int[] t1 = new int[10];
        int[] t2 = new int[10];
        // bit is decremented before each read, so the first key bit read is 253; bit 254 needs no
        // read because clamping always sets it.
        int bit = 254;
        int swap = 1;
        while (true)
        {
            // One combined differential addition and doubling of the two ladder points per pass,
            // with t1 and t2 as scratch.
            DateParser.addSubtract(x3, z3, t1, x3);
            DateParser.addSubtract(x2, z2, z3, x2);
            DateParser.multiply(t1, x2, t1);
            DateParser.multiply(x3, z3, x3);
            DateParser.square(z3, z3);
            DateParser.square(x2, x2);
            DateParser.subtract(z3, x2, t2);
            DateParser.multiplyA24(t2, z2);
            DateParser.add(z2, x2, z2);
            DateParser.multiply(z2, t2, z2);
            DateParser.multiply(x2, z3, x2);
            DateParser.addSubtract(t1, x3, x3, z3);
            DateParser.square(x3, x3);
            DateParser.square(z3, z3);
            DateParser.multiply(z3, x1, z3);
            bit--;
            // The swap flag is this key bit XOR the previous one, so the points change places only
            // when consecutive bits differ; previous 1 and current 0 give doSwap = 1.
            int keyBit = scalar[bit >>> 5] >>> (bit & 0x1f) & 1;
            int doSwap = swap ^ keyBit;
            DateParser.conditionalSwap(x2, x3, doSwap);
            DateParser.conditionalSwap(z2, z3, doSwap);
            // At bit 2 the ladder has stepped through bits 254 to 3; bit 2 is cleared, so doSwap
            // equals swap and this last swap restores the points' order.
            if (bit < 3)
            {
                // the three lowest scalar bits are cleared, so only doublings remain
                for (int n = 0; n < 3; n++)
                {
                    int[] t3 = new int[10];
                    int[] t4 = new int[10];
                    DateParser.addSubtract(x2, z2, t3, t4);
                    DateParser.square(t3, t3);
                    DateParser.square(t4, t4);
                    DateParser.multiply(t3, t4, x2);
                    DateParser.subtract(t3, t4, t3);
                    DateParser.multiplyA24(t3, z2);
                    DateParser.add(z2, t4, z2);
                    DateParser.multiply(z2, t3, z2);
                }
                // Inverting z2 and multiplying converts the projective result to x2 / z2, which is
                // normalised before encoding.
                DateParser.invert(z2, z2);
                DateParser.multiply(x2, z2, x2);
                DateParser.normalize(x2);
                DateParser.encode(0, outOff, out, x2);
                DateParser.encode(5, outOff + 16, out, x2);
                // All 32 output bytes are ORed without an early exit, so an all-zero result is
                // detected and rejected.
                int bits = 0;
                for (int n = 0; n < 32; n++)
                {
                    bits |= out[outOff + n];
                }
                if (bits == 0)
                {
                    throw new IllegalStateException("X25519 agreement failed");
                }
                return;
            }
            swap = keyBit;
        }
    }

    @Override
    public String getAlgorithmName()
    {
        SkeinEngine engine = (SkeinEngine)this.delegate;
        StringBuilder name = new StringBuilder();
        // Both sizes are in bits: a 64-byte block with 64-byte output gives Skein-MAC-512-512.
        name.append("Skein-MAC-" + engine.threefish.blockSizeBytes * 8 + "-" + engine.outputSizeBytes * 8);
        return name.toString();
    }

    @Override
    public int getMacSize()
    {
        // Returns bytes, not bits as in the algorithm name.
        SkeinEngine engine = (SkeinEngine)this.delegate;
        return engine.outputSizeBytes;
    }

    @Override
    public boolean writeStreamToFile(Object inputStream, File resource, EncodeOptions options)
    {
        // Copies through a 64 KiB buffer borrowed from the pool delegate; the input stream is left
        // open.
        InputStream stream = (InputStream)inputStream;
        ArrayBufferPool ensureBytesPool = (ArrayBufferPool)this.delegate;
        byte[] bArray = (byte[])ensureBytesPool.get(byte[].class, 65536);
        boolean result = false;
        OutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream(resource);
            int read;
            while ((read = stream.read(bArray)) != -1)
            {
                fileOutputStream.write(bArray, 0, read);
            }
            // Closing inside the try makes a failing close count as failure; only then does result
            // become true.
            fileOutputStream.close();
            result = true;
        }
        catch (IOException e)
        {
            // Level 3 is debug; the failure is logged only when that level is enabled for the tag,
            // and false is returned instead of throwing.
            if (Log.isLoggable("StreamEncoder", 3))
            {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        }
        finally
        {
            // Covers the path where writing failed; on success this repeats the close, and its
            // exception is ignored.
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException iOException)
                {
                }
            }
            // The buffer goes back to the pool whether the copy succeeded or failed.
            ensureBytesPool.put(bArray);
        }
        return result;
    }

    @Override
    public void init(KeyParameters d)
    {
        switch (this.variant) {
            case 11: {
                SkeinParams params;
                if (d instanceof SkeinParams) {
                    params = (SkeinParams) d;
                } else {
                    // A StreamParams key is wrapped under entry 0, the slot checked below; a null
                    // key is rejected.
                    if (!(d instanceof StreamParams)) {
                        throw new IllegalArgumentException(TextUtil.concat("Invalid parameter passed to Skein MAC init - ", d));
                    }
                    Hashtable hashtable = new Hashtable();
                    byte[] keyBytes = ((StreamParams) d).key;
                    if (keyBytes == null) {
                        throw new IllegalArgumentException("Parameter value must not be null.");
                    }
                    hashtable.put(0, keyBytes);
                    params = new SkeinParams();
                    params.params = hashtable;
                }
                if ((byte[]) params.params.get(0) == null) {
                    throw new IllegalArgumentException("Skein MAC requires a key parameter.");
                }
                final SkeinEngine engine = (SkeinEngine) this.delegate;
                engine.init(params);
                return;
            }
            default:
                // A d that is not a Curve25519PrivateKey throws ClassCastException before
                // assignment; calculateAgreement reads this value.
                this.delegate = (Curve25519PrivateKey)d;
                // fails when no services constraints are registered
                ((ServicesConstraints)CryptoRegistry.servicesConstraints.get()).getClass();
                return;
        }
    }

    /**
     * onSuccess and onError count down the same latch, so with the count-one latch of variant 20
     * whichever call comes first releases waiters and later countdowns do nothing.
     */
    @Override
    public void signalDone()
    {
        ((CountDownLatch)this.delegate).countDown();
    }

    // Builds the multiplication table for the given key, unless it is already built for it.
    @Override
    public void buildTable(long[] longs)
    {
        long[][] g = (long[][])this.delegate;
        if (g == null)
        {
            g = new long[256][8];
            this.delegate = g;
        }
        else
        {
            // Entry 1 holds the previous key, so an identical key (all eight XOR differences OR to
            // zero) skips the rebuild.
            long[] e = g[1];
            if ((longs[0] ^ e[0] | longs[1] ^ e[1] | longs[2] ^ e[2] | longs[3] ^ e[3] | longs[4] ^ e[4] | longs[5] ^ e[5]
                    | longs[6] ^ e[6] | longs[7] ^ e[7]) == 0L)
            {
                return;
            }
        }
        long[][] delegate2 = (long[][]) this.delegate;
        // Entry 0 stays zero and each other entry n becomes the key multiplied by n, treating n's
        // bits as a polynomial.
        DateParser.copyLongs(longs, delegate2[1]);
        int n = 2;
        while (n < 256)
        {
            delegate2 = (long[][]) this.delegate;
            // Even entries double their half-index entry: n = 6 shifts entry 3 left one bit across
            // the words, XORing 0x125 into word 0 if bit 511 falls out; entry 7 is then entry 6
            // XOR entry 1.
            long[] src = delegate2[n >> 1];
            long[] dst = delegate2[n];
            long l8 = src[0];
            long l9 = src[1];
            long l10 = src[2];
            long l11 = src[3];
            long l12 = src[4];
            long l13 = src[5];
            long l14 = src[6];
            long l15 = src[7];
            dst[0] = l8 << 1 ^ l15 >> 63 & 0x125L;
            dst[1] = l9 << 1 | l8 >>> 63;
            dst[2] = l10 << 1 | l9 >>> 63;
            dst[3] = l11 << 1 | l10 >>> 63;
            dst[4] = l12 << 1 | l11 >>> 63;
            dst[5] = l13 << 1 | l12 >>> 63;
            dst[6] = l14 << 1 | l13 >>> 63;
            dst[7] = l15 << 1 | l14 >>> 63;
            DateParser.xorLongs(dst, delegate2[1], delegate2[n + 1]);
            n += 2;
        }
    }

    @Override
    public int getBlockSize()
    {
        return 32;
    }

    public Boolean readSessionsEnabled()
    {
        // The Bundle comes from the Context constructor; null rather than false marks an absent
        // key, which lets callers tell unset from disabled.
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public boolean matchesNationalNumber(CharSequence charSequence, Phonemetadata$PhoneNumberDesc phonemetadata$PhoneNumberDesc)
    {
        boolean lookingAt;
        String str = phonemetadata$PhoneNumberDesc.getNationalNumberPattern();
        boolean z = str.length() == 0;
        lookingAt = false;
        if (z) {
            return false;
        } else {
            // lookingAt rejects inputs whose prefix fails; otherwise matches decides, so true
            // means the whole input matched the cached pattern.
            Pattern compiledPattern = ((com.google.i18n.phonenumbers.internal.RegexCache) this.delegate).getPatternForRegex(str);
            Matcher nationalNumber = compiledPattern.matcher(charSequence);
            if (!nationalNumber.lookingAt()) {
                return lookingAt;
            }
            return nationalNumber.matches();
        }
    }

    public void setProducts(ArrayList list)
    {
        if (list.isEmpty())
        {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Distinct product types other than play_pass_subs are gathered; subs with play_pass_subs
        // passes, while inapp with subs throws.
        HashSet hashSet = new HashSet();
        for (StringPair m : (ArrayList<StringPair>) list)
        {
            if (!"play_pass_subs".equals(m.second))
            {
                Object z = m.second;
                hashSet.add(z);
            }
        }
        if (hashSet.size() > 1)
        {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.delegate = zzco.zzk(list);
    }

    @Override
    public void onActivityResult(Object result)
    {
        ActivityResult activityResult = (ActivityResult) result;
        // The delegate is the launching activity, finished after the result is forwarded and
        // logged.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        Intent data = activityResult.getData();
        int number = zze.zzf(data, "ProxyBillingActivityV2").a;
        // number goes to the receiver, if set, with the Intent's extras, or null extras when there
        // is no Intent.
        ResultReceiver resultReceiver = proxyBillingActivityV2.e;
        if (resultReceiver != null)
        {
            Bundle extras = null;
            if (data != null) {
                extras = data.getExtras();
            }
            resultReceiver.send(number, extras);
        }
        // Logged unless the result was RESULT_OK (-1) and the response code is 0.
        if (activityResult.getResultCode() != -1 || number != 0)
        {
            zze.zzl("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + activityResult.getResultCode()
                    + " and billing's responseCode: " + number);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.delegate;
        if (scrimInsetsFrameLayout.mInsets == null)
        {
            Rect insetsRect = new Rect();
            scrimInsetsFrameLayout.mInsets = insetsRect;
        }
        Rect rect = scrimInsetsFrameLayout.mInsets;
        int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
        rect.set(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom);
        // With no foreground drawable, will-not-draw lets the view skip onDraw.
        boolean willNotDraw = false;
        Drawable foreground = scrimInsetsFrameLayout.mInsetForeground;
        if (foreground == null) {
            willNotDraw = true;
        }
        scrimInsetsFrameLayout.setWillNotDraw(willNotDraw);
        ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
        // Consuming the system window insets keeps them from reaching the children.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public void onSuccess(Object object)
    {
        ((CountDownLatch)this.delegate).countDown();
    }

    public void startSessionIfNeeded()
    {
        HandlerHolder holder = (HandlerHolder) this.delegate;
        holder.closeSession();
        LayoutHelper layout = holder.getLayout();
        // An expired session is marked pending; it starts now only if importance is 100
        // (foreground), otherwise the flag stays set for resumeSession.
        if (layout.isSessionExpired(System.currentTimeMillis()))
        {
            holder.getLayout().sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100)
            {
                holder.getDataSource().verbose.logMessage("Detected application was in foreground");
                beginSession(System.currentTimeMillis());
            }
        }
    }

    public void resumeSession(long result, boolean z)
    {
        // result is the activity time in milliseconds: an expired session is marked pending and
        // its tracker reset, the time is recorded, and any pending session, including one left by
        // startSessionIfNeeded, begins.
        HandlerHolder holder = (HandlerHolder) this.delegate;
        holder.closeSession();
        holder.ensureHandler();
        if (holder.getLayout().isSessionExpired(result)) {
            holder.getLayout().sessionPending.set(true);
            ((MeasurementConfig) holder.wrapped).getSessionTracker().resetSession();
        }
        holder.getLayout().lastActivityTime.set(result);
        if (holder.getLayout().sessionPending.get()) {
            beginSession(result);
        }
    }

    public void recordDeepLink(String uri, Bundle intent)
    {
        MeasurementConfig config;
        boolean empty;
        String builder2;
        String str;
        config = (MeasurementConfig) this.delegate;
        ExceptionHost exceptionHost = config.scheduler;
        MeasurementConfig.ensureActive(exceptionHost);
        exceptionHost.checkOnThread();
        empty = config.isEnabled();
        if (!empty)
        {
            // An empty Bundle stores nothing. Otherwise the path is uri, or auto when uri is
            // empty, and each key becomes a query parameter; empty uri with {a: "1"} gives
            // auto?a=1.
            if (intent.isEmpty())
            {
                builder2 = null;
            }
            else
            {
                if (uri.isEmpty())
                {
                    str = "auto";
                }
                else
                {
                    str = uri;
                }
                Uri.Builder builder3 = new Uri.Builder();
                builder3.path(str);
                for (String key : intent.keySet())
                {
                    builder3.appendQueryParameter(key, intent.getString(key));
                }
                builder2 = builder3.build().toString();
            }
            if (!TextUtils.isEmpty(builder2))
            {
                // hasSessionStart and shouldStartNewSession read the time stored here.
                LayoutHelper storage = config.storage;
                MeasurementConfig.ensureInitialized(storage);
                storage.deepLinkUri.set(builder2);
                MeasurementConfig.ensureInitialized(storage);
                storage.deepLinkTime.set(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void reset()
    {
        // Restores the chain from initialState before ubiInit(48) starts a new pass, so earlier
        // input no longer affects the output.
        SkeinEngine reset = (SkeinEngine) this.delegate;
        long[] e = reset.initialState;
        long[] d = reset.chain;
        System.arraycopy(e, 0, d, 0, d.length);
        reset.ubiInit(48);
    }

    public void logEvent(String s, String s2, Bundle bundle)
    {
        boolean empty;
        // Variant 25 accepts only an empty s, recording an _err event as auto at the current time;
        // a non-empty s throws.
        switch (this.variant) {
            case 25: {
                empty = TextUtils.isEmpty(s);
                EventRecorder recorder = (EventRecorder) this.delegate;
                String str3 = "auto";
                if (empty) {
                    recorder.logEventInternal(str3, "_err", bundle, true, true, System.currentTimeMillis());
                    return;
                }
                throw new IllegalStateException("Unexpected call on client side");
            }
            default:
                // Other variants warn with s2 and drop the event when s is empty; otherwise the
                // arguments go into a posted LogEventTask.
                empty = TextUtils.isEmpty(s);
                final com.google.android.gms.measurement.internal.c cVar = (com.google.android.gms.measurement.internal.c) this.delegate;
                if (empty) {
                    MeasurementConfig measurementConfig = cVar.q;
                    if (measurementConfig != null) {
                        DataSource2 logger = measurementConfig.logger;
                        MeasurementConfig.ensureActive(logger);
                        logger.warn.logWithArg("AppId not known when logging event", s2);
                    }
                    return;
                }
                cVar.zzl().post(new LogEventTask(this, s, s2, bundle));
        }
    }

    public void beginSession(long timeMillis)
    {
        // Returns early after closeSession when the MeasurementConfig is disabled.
        HandlerHolder holder = (HandlerHolder) this.delegate;
        holder.closeSession();
        MeasurementConfig mci = (MeasurementConfig) holder.wrapped;
        if (!mci.isEnabled()) {
            return;
        }
        holder.getLayout().lastActivityTime.set(timeMillis);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DataSource2 dataSource2 = holder.getDataSource();
        dataSource2.verbose.logWithArg("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is the start time in whole seconds, 12,345,678 ms giving 12,345; it
        // becomes the _sid property and _s event parameter, and clears pending.
        long secs = timeMillis / 1000L;
        String str2 = "auto";
        holder.getEventHandler().setUserProperty(timeMillis, Long.valueOf(secs), str2, "_sid");
        holder.getLayout().sessionId.set(secs);
        holder.getLayout().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", secs);
        holder.getEventHandler().logEvent(str2, "_s", bundle, timeMillis);
        String str3 = holder.getLayout().sessionReferrer.get();
        if (!TextUtils.isEmpty(str3)) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("_ffr", str3);
            holder.getEventHandler().logEvent(str2, "_ssr", bundle3, timeMillis);
        }
    }

    public boolean hasSessionStart()
    {
        MeasurementConfig config = (MeasurementConfig)this.delegate;
        LayoutHelper storage = config.storage;
        MeasurementConfig.ensureInitialized(storage);
        return storage.deepLinkTime.get() > 0L;
    }

    @Override
    public void update(byte b)
    {
        SkeinEngine update = (SkeinEngine) this.delegate;
        byte[] k = update.singleByte;
        k[0] = b;
        SkeinUbi ubi = update.ubi;
        // Both update overloads throw while ubi is null; this one reuses the engine's single-byte
        // buffer.
        if (ubi == null) {
            throw new IllegalArgumentException("Skein engine is not initialised.");
        }
        ubi.update(k, 0, 1, update.chain);
    }

    @Override
    public void onError(Exception exception)
    {
        ((CountDownLatch)this.delegate).countDown();
    }

    public boolean shouldStartNewSession()
    {
        // Needs a recorded deep-link time, then true only when elapsed strictly exceeds
        // DEEP_LINK_TIMEOUT; a timeout of 30000 with 40000 ms elapsed gives true.
        if (!hasSessionStart()) {
            return false;
        }
        MeasurementConfig config = (MeasurementConfig)this.delegate;
        long l2 = System.currentTimeMillis();
        LayoutHelper storage = config.storage;
        MeasurementConfig.ensureInitialized(storage);
        long elapsed = l2 - storage.deepLinkTime.get();
        ConfigFlag timeout = ConfigFlags.DEEP_LINK_TIMEOUT;
        return elapsed > config.settings.getLong(null, timeout);
    }

    @Override
    public Object provideValue() {
        AppUpdateInfoRequest appUpdateInfoRequest = (AppUpdateInfoRequest) ((ValueSupplier) this.delegate).provideValue();
        if (appUpdateInfoRequest != null) {
            return appUpdateInfoRequest;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The delegate stays null until init or setProducts assigns one.
     */
    public ProxyHolder(int variant, boolean hasEnableProp)
    {
        this.variant = variant;
    }

    public ProxyHolder(Object sdkNumberLimit, int i)
    {
        this.variant = i;
        this.delegate = sdkNumberLimit;
    }

    public ProxyHolder(Context context)
    {
        this.variant = 0;
        try
        {
            Bundle bundle;
            Intrinsics.checkNotNullParameter(context, "context");
            // 128 is PackageManager.GET_META_DATA, without which metaData is not filled.
            int i3 = 128;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, i3);
            bundle = applicationInfo.metaData;
            // Missing metadata becomes Bundle.EMPTY, so readSessionsEnabled returns null instead
            // of failing.
            if (bundle == null)
            {
                bundle = Bundle.EMPTY;
            }
            this.delegate = bundle;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // rethrow never returns; the throw satisfies the compiler while NameNotFoundException
            // escapes unchecked.
            throw rethrow(e);
        }
    }

    @Override
    public void zza(zzs event, String str, List list, boolean z, boolean z2)
    {
        LogChannel channel;
        ServiceHandler handler = (ServiceHandler) this.delegate;
        // Ordinal 0 maps to debug, 1 to warn, 3 to verbose, 4 to error, others to info; for warn
        // and error, z picks internal, else z2 false picks service, else plain.
        switch (event.ordinal()) {
            case 0:
                channel = handler.getDataSource().debug;
                break;
            case 1:
                if (z) {
                    channel = handler.getDataSource().warnInternal;
                } else if (!z2) {
                    channel = handler.getDataSource().warnService;
                } else {
                    channel = handler.getDataSource().warn;
                }
                break;
            case 3:
                channel = handler.getDataSource().verbose;
                break;
            case 4:
                if (z) {
                    channel = handler.getDataSource().errorInternal;
                } else if (!z2) {
                    channel = handler.getDataSource().errorService;
                } else {
                    channel = handler.getDataSource().error;
                }
                break;
            default:
                channel = handler.getDataSource().info;
                break;
        }
        // With more than three items only the message is logged and the items are dropped.
        switch (list.size()) {
            case 0:
                channel.logMessage(str);
                return;
            case 1:
                channel.logWithArg(str, list.get(0));
                return;
            case 2:
                channel.logWithTwoArgs(list.get(0), str, list.get(1));
                return;
            case 3:
                channel.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                return;
            default:
                channel.logMessage(str);
        }
    }

    @Override
    public void update(byte[] arr, int i, int val)
    {
        SkeinEngine engine = (SkeinEngine) this.delegate;
        SkeinUbi ubi = engine.ubi;
        // Reads val bytes of arr from offset i.
        if (ubi == null) {
            throw new IllegalArgumentException("Skein engine is not initialised.");
        }
        ubi.update(arr, i, val, engine.chain);
    }

    public ProxyHolder(int whichVariant)
    {
        this.variant = whichVariant;
        // Case 6 feeds matchesNationalNumber, 7 feeds digest and asOutputStream, 20 builds the
        // count-one latch for the countdown callbacks, and other values get a Throttle(500L).
        switch (whichVariant)
        {
            case 3:
                EmptySet deque = EmptySet.INSTANCE;
                Intrinsics.checkNotNullParameter(deque, "notations");
                this.delegate = CollectionHelpers.toMutableSet(deque);
                break;
            case 6:
                this.delegate = new com.google.i18n.phonenumbers.internal.RegexCache(100);
                break;
            case 7:
                Sha1Digest sha1 = new Sha1Digest();
                this.delegate = sha1;
                break;
            case 20:
                CountDownLatch countDownLatch = new CountDownLatch(1);
                this.delegate = countDownLatch;
                break;
            default:
                Throttle throttle = new Throttle(500L);
                this.delegate = throttle;
                break;
        }
    }

    public ProxyHolder(ViewGroup viewGroup)
    {
        this.variant = 16;
        ViewGroupOverlay overlay = viewGroup.getOverlay();
        this.delegate = overlay;
    }

    public ProxyHolder(WorkerThreadFactory threadFactory)
    {
        this.variant = 15;
        // No core threads, unbounded maximum, 60-second idle timeout; the SynchronousQueue holds
        // no tasks, so each submission goes to an idle thread or a new one.
        SynchronousQueue synchronousQueue = new SynchronousQueue();
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, synchronousQueue, threadFactory);
    }

    public ProxyHolder(Map algorithmStrengths)
    {
        this.variant = 4;
        Intrinsics.checkNotNullParameter(algorithmStrengths, "algorithmStrengths");
        this.delegate = algorithmStrengths;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes the cast to T unchecked, so the original exception propagates unchanged;
        // the RuntimeException return type permits throw rethrow(e).
        throw (T) thrown;
    }
}
