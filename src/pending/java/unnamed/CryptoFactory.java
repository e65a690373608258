/*
 * Gathers many small services behind one class, and the int kind changes behaviour only in
 * createExecutor and createCollection. Most instance methods are thin wrappers over JCA
 * getInstance factories, and several push checked exceptions through rethrow so callers need not
 * declare them. Static helpers turn OpenPGP key material into key objects, choosing by the numeric
 * algorithm id, and encode and decode a signature as an integer pair (r, s). Other helpers build
 * process records for the app's uid, check TLS socket classes, and handle data URLs and HTTP
 * headers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.net.ssl.SSLSocket;

import kotlin.collections.EmptyList;

import org.bouncycastle.openpgp.PGPException;

public final class CryptoFactory implements KeySource, MediaRetrieverSetter, CryptoProvider, TlsSocketAdapter, Lifecycle, AutoMigrationSpec, InstanceFactory, ClassGetter, DataConverter, ByteBufferProvider, ServiceNamed, ClassProvider, CryptoSupport {
    /**
     * Shared instances with kinds 1 to 8. Among them only VARIANT_3 takes the primary-executor
     * branch of createExecutor, and every one gets a ConcurrentHashMap from createCollection.
     */
    public static final CryptoFactory VARIANT_1 = new CryptoFactory(1);
    public static final CryptoFactory VARIANT_2 = new CryptoFactory(2);
    public static final CryptoFactory VARIANT_3 = new CryptoFactory(3);
    public static final CryptoFactory VARIANT_4 = new CryptoFactory(4);
    public static final CryptoFactory VARIANT_5 = new CryptoFactory(5);
    public static final CryptoFactory VARIANT_6 = new CryptoFactory(6);
    public static final CryptoFactory VARIANT_7 = new CryptoFactory(7);
    public static final CryptoFactory VARIANT_8 = new CryptoFactory(8);
    /**
     * Read only by createExecutor and createCollection; every other method behaves the same for
     * every kind.
     */
    public final int kind;

    public CryptoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean supportsSocket(SSLSocket sslSocket) {
        // Matches sockets by the package prefix of their runtime class, so a subclass in that
        // package also matches.
        return StringHelper.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Returns one of three fixed triples chosen by which group of curve OIDs matches; any other
     * OID throws IllegalArgumentException. The first group is checked first, so an OID in it
     * always gives (8, 7, 5).
     */
    public static CurveParameters curveParameters(ObjectIdentifier curveOid) {
        if (!curveOid.n(CurveOids.G) && !curveOid.n(ExtraCurveOids.o) && !curveOid.n(Curve25519Oids.a) && !curveOid.n(KeyAlgorithmOids.a)) {
            if (curveOid.n(CurveOids.z) || curveOid.n(ExtraCurveOids.s)) {
                return new CurveParameters(9, 8, 5);
            }
            if (curveOid.n(CurveOids.A) || curveOid.n(ExtraCurveOids.u)) {
                return new CurveParameters(10, 9, 5);
            }
            throw new IllegalArgumentException("unknown curve");
        }
        return new CurveParameters(8, 7, 5);
    }

    /**
     * Tries the CurveTable.c map first and falls back to StringUtils2.lookupCurveByOid when the
     * map has no entry or the entry's d() is null. If the fallback also returns null, reading l.c
     * throws a NullPointerException.
     */
    public static CurveSpec buildCurveSpec(CurveKeyInfo p) {
        CurveTableEntry l;
        ObjectIdentifier oid = p.g;
        CurveData curveData = (CurveData) CurveTable.c.get(oid);
        if (curveData == null) {
            l = null;
        } else {
            l = curveData.d();
        }
        if (l == null) {
            l = StringUtils2.lookupCurveByOid(oid);
        }
        return new CurveSpec(oid, l.c, l.d.g(), l.e, l.f, null);
    }

    @Override
    public void onAttached(ConfigListener listener) {
    }

    @Override
    public Object createExecutor(CrashKeyStore container) {
        // Kind 3 asks the container for the executor qualified by PrimaryExecutorQualifier, and
        // any other kind asks for the secondary one. Either executor is then wrapped with
        // kotlinx.coroutines.ExecutorsKt.from, the coroutine-dispatcher adapter.
        switch (this.kind) {
            case 3:
                Object g = container.f(new QualifiedType(PrimaryExecutorQualifier.class, Executor.class));
                // Throws when the container returns null, so the wrapped executor is never null.
                Intrinsics.checkNotNullExpressionValue(g, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) g);
            default:
                Object g2 = container.f(new QualifiedType(SecondaryExecutorQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(g2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) g2);
        }
    }

    @Override
    public void start(ConfigListener listener) {
        // Starting simply forwards to the listener; attaching does nothing at all.
        listener.onStart();
    }

    @Override
    public Cipher createCipher(String transform) {
        try {
            return Cipher.getInstance(transform);
        } catch (Throwable th) {
            // Passes NoSuchAlgorithmException or NoSuchPaddingException through unchanged, even
            // though the signature declares neither.
            throw rethrow(th);
        }
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Walks up the superclass chain to the class whose simple name is OpenSSLSocketImpl and builds
     * the adapter for that class. For a socket of class Foo extending OpenSSLSocketImpl, the chain
     * goes Foo, then OpenSSLSocketImpl, and the adapter targets the superclass. Running past the
     * top of the chain, where getSuperclass returns null, raises an AssertionError.
     */
    @Override
    public SocketAdapter getTlsAdapter(SSLSocket sslSocket) {
        Class openSslSocketClass = sslSocket.getClass();
        Class c = openSslSocketClass;
        while (!c.getSimpleName().equals("OpenSSLSocketImpl")) {
            c = c.getSuperclass();
            if (c == null) {
                throw new AssertionError(MessageFormatter.d(openSslSocketClass, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        return new SocketAdapterImpl(c);
    }

    @Override
    public Object fromBytes(byte[] bArr) {
        // ByteBuffer.wrap shares the array, so later writes to bArr show through the buffer.
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        return Mac.getInstance(algorithm);
    }

    @Override
    public SecureRandom createSecureRandom() throws NoSuchAlgorithmException {
        // Asks for the provider algorithm named DEFAULT and throws NoSuchAlgorithmException if no
        // provider registers it.
        return SecureRandom.getInstance("DEFAULT");
    }

    /**
     * Each value must be at least 0 and, when order is non-null, below order. With order 7, r = 6
     * is accepted and r = 7 throws. A null order checks only the sign. r is always added before s.
     */
    @Override
    public byte[] encodeSignature(BigInteger order, BigInteger r, BigInteger s) {
        c0 vector = new c0((byte) 0, 0);
        if (r.signum() < 0 || (order != null && r.compareTo(order) >= 0)) {
            throw new IllegalArgumentException("Value out of range");
        }
        vector.b(new g0(r));
        if (s.signum() < 0 || (order != null && s.compareTo(order) >= 0)) {
            throw new IllegalArgumentException("Value out of range");
        }
        vector.b(new g0(s));
        EncodableSequence sequence = new EncodableSequence(vector, 0);
        sequence.d = -1;
        return sequence.f();
    }

    @Override
    public BigInteger[] decodeSignature(BigInteger order, byte[] encoded) {
        // Parses the bytes, demands exactly two integers, and range-checks each one the same way
        // encodeSignature does. It then re-encodes the pair and requires the result to match the
        // input byte for byte. Input that parses but differs from encodeSignature's own output,
        // for example through trailing bytes, is rejected as "Malformed signature". An element
        // that is not an integer fails its cast with ClassCastException.
        r0 sequence = (r0) o0.o(encoded);
        if (sequence.size() == 2) {
            BigInteger r = ((g0) sequence.v(0)).t();
            if (r.signum() >= 0 && (order == null || r.compareTo(order) < 0)) {
                BigInteger s = ((g0) sequence.v(1)).t();
                if (s.signum() >= 0 && (order == null || s.compareTo(order) < 0)) {
                    if (Arrays.equals(encodeSignature(order, r, s), encoded)) {
                        return new BigInteger[]{r, s};
                    }
                } else {
                    throw new IllegalArgumentException("Value out of range");
                }
            } else {
                throw new IllegalArgumentException("Value out of range");
            }
        }
        throw new IllegalArgumentException("Malformed signature");
    }

    @Override
    public MessageDigest createMessageDigest(String name) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(name);
    }

    @Override
    public byte[] copyFrom(byte[] bArr, int i2, int i3) {
        // i3 is a length, not an end index, so (arr, 2, 3) copies indices 2 to 4.
        // Arrays.copyOfRange pads with zeros past the end of the array and throws if i2 is beyond
        // its length.
        return Arrays.copyOfRange(bArr, i2, i2 + i3);
    }

    @Override
    public Signature createSignature(String algorithm) {
        try {
            return Signature.getInstance(algorithm);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Prefers the record for this pid from the same-uid process list. When there is none, it
     * builds a record from the process name. That name comes from myProcessName on API 33 and up,
     * from Application.getProcessName on API 28 to 32, with null mapped to "", and stays "" below
     * API 28.
     */
    public ProcessInfoBase getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        Iterator it = getSameUidProcesses(context).iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (((ProcessInfo) ((ProcessInfoBase) next2)).b == myPid) {
                next = next2;
                break;
            }
        }
        ProcessInfoBase processInfoBase = (ProcessInfoBase) next;
        if (processInfoBase != null) {
            return processInfoBase;
        }
        String processName = "";
        if (Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "{\n      Process.myProcessName()\n    }");
        } else if (Build.VERSION.SDK_INT >= 28) {
            String processName_2 = Application.getProcessName();
            if (processName_2 == null) {
                processName_2 = processName;
            }
            processName = processName_2;
        }
        // Mask 12 has bit 4 set, so createProcessInfo forces the level to 0, and the record is
        // never marked as the app's main process.
        return createProcessInfo(this, processName, myPid, 0, 12);
    }

    /**
     * Keeps the running app processes whose uid equals this app's uid and turns each one into a
     * record holding its name, pid and importance. When the activity service or its process list
     * is unavailable, the result is an empty list. A process with a null name aborts the whole
     * call with NullPointerException.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager != null ? manager.getRunningAppProcesses() : null;
        // A null process list is replaced by an empty list before filtering.
        ArrayList allProcesses = f80.U0((Iterable) (runningProcesses == null ? EmptyList.INSTANCE : runningProcesses));
        ArrayList arrayList = new ArrayList();
        Iterator it = allProcesses.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(h80.D0(arrayList, 10));
        Iterator<ActivityManager.RunningAppProcessInfo> it2 = ((ArrayList<ActivityManager.RunningAppProcessInfo>) arrayList).iterator();
        while (it2.hasNext()) {
            ActivityManager.RunningAppProcessInfo next2 = it2.next();
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String processName = next2.processName;
            if (processName != null) {
                builder.a = processName;
                builder.b = next2.pid;
                // Bits 1, 2 and 4 of builder.e record that the pid, importance and main-process
                // fields have been set.
                byte b = (byte) (builder.e | 1);
                builder.c = next2.importance;
                builder.e = (byte) (b | 2);
                // True only for the entry whose name equals the application's own process name.
                builder.d = Intrinsics.areEqual(processName, ownProcessName);
                builder.e = (byte) (builder.e | 4);
                arrayList2.add(builder.a());
            } else {
                throw new NullPointerException("Null processName");
            }
        }
        return arrayList2;
    }

    /**
     * Dispatches on the OpenPGP public-key algorithm id in keyData.f and casts the public and
     * secret parts to the types that id expects. Ids 1 to 3 rebuild the first constructor value as
     * the product of the two secret factors. Ids 16 and 20 share one branch. An id the code does
     * not list throws PGPException.
     */
    public static EncodedKey createPrivateKey(ActivityState state) {
        try {
            PgpKeyData keyData = (PgpKeyData) state.b;
            try {
                int algorithm = keyData.f;
                PasswordHash secretKey = (MpIntegerField) state.c;
                MpIntegerField publicKey = keyData.g;
                if (algorithm == 1 || algorithm == 2 || algorithm == 3) {
                    DsaDomainParameters publicParams = (DsaDomainParameters) publicKey;
                    DsaPublicKey secretParams = (DsaPublicKey) secretKey;
                    MpiValue firstFactor = secretParams.i;
                    MpiValue secondFactor = secretParams.j;
                    BigInteger product = firstFactor.g.multiply(secondFactor.g);
                    return new DhDomainParameters(product, publicParams.i.g, secretParams.g.g, secretParams.i.g, secondFactor.g, secretParams.o, secretParams.p, secretParams.q, false);
                }
                switch (algorithm) {
                    case 16:
                    case 20: {
                        EcdhParams params = (EcdhParams) publicKey;
                        BigInteger value = ((EcdhSecretData) secretKey).g.g;
                        BigIntegerPairKey pairKey = new BigIntegerPairKey(0, params.g.g, params.i.g);
                        return new EcdhPrivateKeyParams(value, pairKey);
                    }
                    case 17: {
                        EcSubjectParams params = (EcSubjectParams) publicKey;
                        BigInteger value = ((SubjectSecretData) secretKey).g.g;
                        BigIntegerKeyValueParams signParams = new BigIntegerKeyValueParams(params.g.g, params.i.g, params.j.g);
                        return new BigIntegerKeyValue(value, signParams);
                    }
                    case 18: {
                        CurveKeyInfo curveKey = (EcPublicKeyData) publicKey;
                        // A Curve25519 OID takes the encoded-key path built from the secret bytes.
                        // Any other curve gets a private-key spec over the curve from
                        // buildCurveSpec.
                        if (Curve25519Oids.a.n(curveKey.g)) {
                            ObjectIdentifier oid = KeyAlgorithmOids.a;
                            byte[] bytes = ByteUtils2.n0(StringUtils3.b(((EcSecretKeyData) secretKey).g.g));
                            AlgorithmId algorithmId = new AlgorithmId(oid);
                            Asn1StreamParser parser = new Asn1StreamParser(bytes, 0);
                            return MutableStateFlowFactory.p(new PublicKeyInfo(algorithmId, parser, null, null));
                        }
                        EcSecretKeyData ecSecret = (EcSecretKeyData) secretKey;
                        CurveSpec curveSpec = buildCurveSpec(curveKey);
                        return new EcPrivateKeySpec(ecSecret.g.g, curveSpec);
                    }
                    case 19: {
                        EdPublicKeyData edKey = (EdPublicKeyData) publicKey;
                        EcSecretKeyData ecSecret = (EcSecretKeyData) secretKey;
                        CurveSpec curveSpec = buildCurveSpec(edKey);
                        return new EcPrivateKeySpec(ecSecret.g.g, curveSpec);
                    }
                    case 22: {
                        o0 curveOid = ((EdPublicKey) publicKey).g;
                        ObjectIdentifier largeCurveOid = KeyAlgorithmOids.d;
                        if (curveOid.n(largeCurveOid)) {
                            // The curve whose OID equals KeyAlgorithmOids.d uses a fixed length of
                            // 57. Any other curve falls through to length 32 under
                            // KeyAlgorithmOids.c.
                            byte[] bytes = StringUtils3.a(57, ((EdSecretKeyData) secretKey).g.g);
                            AlgorithmId algorithmId = new AlgorithmId(largeCurveOid);
                            Asn1StreamParser parser = new Asn1StreamParser(bytes, 0);
                            return MutableStateFlowFactory.p(new PublicKeyInfo(algorithmId, parser, null, null));
                        }
                        ObjectIdentifier smallCurveOid = KeyAlgorithmOids.c;
                        byte[] bytes = StringUtils3.a(32, ((EdSecretKeyData) secretKey).g.g);
                        AlgorithmId algorithmId = new AlgorithmId(smallCurveOid);
                        Asn1StreamParser parser = new Asn1StreamParser(bytes, 0);
                        return MutableStateFlowFactory.p(new PublicKeyInfo(algorithmId, parser, null, null));
                    }
                    case 25:
                        // Lengths are 32, 56, 32 and 57 for ids 25 to 28. Only ids 25 and 26 pass
                        // the encoded secret through ByteUtils2.n0 first.
                        return MutableStateFlowFactory.p(createPublicKeyInfo(32, KeyAlgorithmOids.a, ByteUtils2.n0(secretKey.getEncoded())));
                    case 26:
                        return MutableStateFlowFactory.p(createPublicKeyInfo(56, KeyAlgorithmOids.b, ByteUtils2.n0(secretKey.getEncoded())));
                    case 27:
                        return MutableStateFlowFactory.p(createPublicKeyInfo(32, KeyAlgorithmOids.c, secretKey.getEncoded()));
                    case 28:
                        return MutableStateFlowFactory.p(createPublicKeyInfo(57, KeyAlgorithmOids.d, secretKey.getEncoded()));
                    default:
                        throw new PGPException("unknown public key algorithm encountered");
                }
            } catch (PGPException e2) {
                throw e2;
            } catch (Exception e) {
                throw new PGPException("Exception constructing key", e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reads bArr as an unsigned number (signum 1), so the byte 0xFF becomes 255 rather than -1,
     * before passing it to StringUtils3.a with length i.
     */
    public static PublicKeyInfo createPublicKeyInfo(int i, ObjectIdentifier oid, byte[] bArr) {
        return new PublicKeyInfo(new AlgorithmId(oid), new Asn1StreamParser(StringUtils3.a(i, new BigInteger(1, bArr)), 0), null, null);
    }

    @Override
    public KeyFactory createKeyFactory(String name) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(name);
    }

    /**
     * Mirrors createPrivateKey for the public half and dispatches on the same algorithm ids in
     * keyData.f. Failures other than PGPException are wrapped with "exception constructing public
     * key".
     */
    public static EncodedKey createPublicKey(PgpPublicKey f) {
        try {
            PgpKeyData v = f.keyData;
            try {
                int i = v.f;
                MpIntegerField key = v.g;
                if (i == 1 || i == 2 || i == 3) {
                    DsaDomainParameters dz = (DsaDomainParameters) key;
                    return new AsymmetricDomainParameters(false, dz.g.g, dz.i.g, false);
                }
                if (i != 22) {
                    switch (i) {
                        case 16:
                        case 20:
                            EcdhParams nVar = (EcdhParams) key;
                            return new EcdhPublicKeyParams(nVar.j.g, new BigIntegerPairKey(0, nVar.g.g, nVar.i.g));
                        case 17:
                            EcSubjectParams qVar = (EcSubjectParams) key;
                            return new EcKeyWrapper(qVar.k.g, new BigIntegerKeyValueParams(qVar.g.g, qVar.i.g, qVar.j.g));
                        case 18:
                            CurveKeyInfo jz = (EcPublicKeyData) key;
                            if (jz.g.n(Curve25519Oids.a)) {
                                byte[] point = StringUtils3.b(jz.i);
                                // A Curve25519 point must be non-empty and start with byte 64. The
                                // whole point, leading byte included, is encoded with first
                                // argument 1.
                                if (point.length < 1 || 64 != point[0]) {
                                    throw new IllegalArgumentException("Invalid Curve25519 public key");
                                }
                                return createEncodedKey(1, KeyAlgorithmOids.a, point);
                            }
                            // On any other curve, the point bytes are decoded through the curve
                            // taken from the spec.
                            CurveSpecHolder ec = buildCurveSpec(jz);
                            byte[] bytes = StringUtils3.b(jz.i);
                            EcPointValue fx = ec.a.g(bytes);
                            return new EcPublicKeyWrapper(fx, ec);
                        case 19:
                            CurveKeyInfo aq = (EdPublicKeyData) key;
                            CurveSpecHolder ec2 = buildCurveSpec(aq);
                            byte[] bytes2 = StringUtils3.b(aq.i);
                            EcPointValue fx2 = ec2.a.g(bytes2);
                            return new EcPublicKeyWrapper(fx2, ec2);
                        default:
                            switch (i) {
                                case 25:
                                    return createEdKey((PgpPacketInput) key, KeyAlgorithmOids.a);
                                case 26:
                                    return createEdKey((BytePacket) key, KeyAlgorithmOids.b);
                                case 27:
                                    return createEdKey((EdPublicKeyHolder) key, KeyAlgorithmOids.c);
                                case 28:
                                    return createEdKey((Ed448KeyData) key, KeyAlgorithmOids.d);
                                default:
                                    throw new PGPException("unknown public key algorithm encountered");
                            }
                    }
                } else {
                    // An empty point is rejected. A point starting with 64 on any curve except the
                    // KeyAlgorithmOids.d one goes to KeyAlgorithmOids.c with argument 1. Every
                    // other point must be on the d curve, which uses argument 0; otherwise it
                    // throws "Invalid EdDSA public key".
                    CurveKeyInfo eb = (EdPublicKey) key;
                    byte[] point = StringUtils3.b(eb.i);
                    if (point.length < 1) {
                        throw new IllegalArgumentException("Invalid EdDSA public key");
                    }
                    o0 curveOid = eb.g;
                    if (point[0] == 64 && !curveOid.n(KeyAlgorithmOids.d)) {
                        return createEncodedKey(1, KeyAlgorithmOids.c, point);
                    } else {
                        ObjectIdentifier oid = KeyAlgorithmOids.d;
                        if (!curveOid.n(oid)) {
                            throw new IllegalArgumentException("Invalid EdDSA public key");
                        }
                        return createEncodedKey(0, oid, point);
                    }
                }
            } catch (PGPException e2) {
                throw e2;
            } catch (Exception e) {
                throw new PGPException("exception constructing public key", e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Wraps the algorithm identifier and ByteUtils2.q(i, length, bytes) in a pair sequence and
     * hands it to PublicKeyEncoder.a.
     */
    public static EncodedKey createEncodedKey(int i, ObjectIdentifier oid, byte[] bArr) throws IOException {
        return PublicKeyEncoder.a(new PairSequence(new AlgorithmId(oid), ByteUtils2.q(i, bArr.length, bArr)));
    }

    public static EncodedKey createEdKey(RawKeyBytes kjVar, ObjectIdentifier oid) throws IOException {
        byte[] keyBytes = ByteUtils2.e(ByteUtils2.e(kjVar.g));
        return PublicKeyEncoder.a(new PairSequence(new AlgorithmId(oid), ByteUtils2.q(0, keyBytes.length, keyBytes)));
    }

    /**
     * Bit 4 of defaultMask resets processLevel to 0, so with mask 12 (12 & 4 = 4) the level is
     * always 0. The record is never marked as the main process, and all three set-bits (1, 2, 4)
     * are turned on.
     */
    public static ProcessInfo createProcessInfo(CryptoFactory cryptoSupport, String processName, int processId, int processLevel, int defaultMask) {
        if ((defaultMask & 4) != 0) {
            processLevel = 0;
        }
        Intrinsics.checkNotNullParameter(processName, "processName");
        ProcessInfoBuilder builder = new ProcessInfoBuilder();
        builder.a = processName;
        builder.b = processId;
        builder.c = processLevel;
        builder.d = false;
        builder.e = (byte) ((byte) ((byte) (builder.e | 1)) | 2);
        builder.e = (byte) (builder.e | 4);
        return builder.a();
    }

    /**
     * Only the first comma splits header from payload. For "data:image/png;base64,AAAA" the header
     * "data:image/png;base64" ends with ";base64" and "AAAA" is decoded. The prefix check is
     * case-sensitive.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Flag 0 is Base64.DEFAULT; malformed base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] decoded = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(decoded);
    }

    /** Returns a copy of the response without its body, or the response itself when it has none. */
    public static final HttpResponse stripBody(HttpResponse response) {
        // A null response passes through unchanged.
        if ((response != null ? response.i : null) != null) {
            HttpResponseBuilder builder = response.j();
            builder.g = null;
            response = builder.a();
        }
        return response;
    }

    /** Returns false for hop-by-hop headers. */
    public static boolean isEndToEndHeader(String name) {
        // The comparison ignores case, and a null name matches none of the values, so null counts
        // as end-to-end.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    @Override
    public void copyKeyBytes(EncodedKey key, byte[] out) {
        // Copies exactly the first 56 bytes. Both the key's array and out must hold at least 56
        // bytes, or arraycopy throws. A key that is not a RawAgreementKey throws
        // ClassCastException.
        System.arraycopy(((RawAgreementKey) key).c, 0, out, 0, 56);
    }

    @Override
    public CertificateFactory createCertificateFactory(String name) {
        try {
            return CertificateFactory.getInstance(name);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public SourceBuilder newInstance() {
        return new AutoMigrations();
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room calls this after an automatic migration, and it hands both this spec and the
        // database to AutoMigrationHelper.
        AutoMigrationHelper.migrate(this, supportSQLiteDatabase);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String name) {
        try {
            return AlgorithmParameters.getInstance(name);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public javax.crypto.SecretKeyFactory createSecretKeyFactory(String name) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(name);
    }

    @Override
    public Object createCollection() {
        // Kind 20 yields an insertion-ordered LinkedHashSet; every other kind yields a
        // ConcurrentHashMap.
        switch (this.kind) {
            case 20:
                return new LinkedHashSet();
            default:
                return new ConcurrentHashMap();
        }
    }

    /**
     * The type parameter is erased, so the cast checks nothing and any Throwable, checked ones
     * included, is thrown as is. The method never returns; writing "throw rethrow(th)" only
     * satisfies the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
