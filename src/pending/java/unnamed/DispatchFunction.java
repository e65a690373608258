package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.common.base.Optional;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.AllProfile;
import com.dalmetix.android.ui.profile.core.Profile;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;

/**
 * One object serves many callback interfaces. The kind chosen at construction picks the branch
 * each method runs, so a kind value only makes sense for the interface whose switch handles it.
 */
public final class DispatchFunction implements ValueFunction, SerializedKeyParser, PrimitiveFactory2, ResultCallback2, ItemClickListener, DoubleFunction, ValueTransformer, ReactiveSource {
    // Selects which behaviour each interface method performs.
    public final int kind;

    /**
     * This overload always selects kind 25, the profile share batch branch of apply; the argument
     * is not kept.
     */
    public DispatchFunction(DeleteAllHelper deleteAllHelper) {
        kind = 25;
    }

    public DispatchFunction(int i) {
        kind = i;
    }

    public static void logAcknowledgeResponse(BillingResponse billingResult) {
        NullChecks.checkParam(billingResult, "billingResult");
        Logger2.debug("acknowledgePurchase response is " + billingResult.responseCode + ", " + billingResult.debugMessage);
    }

    /**
     * purchaseToken must be non-null but is not written to the log.
     */
    public static void logConsumeResponse(BillingResponse billingResult, String purchaseToken) {
        NullChecks.checkParam(billingResult, "billingResult");
        NullChecks.checkParam(purchaseToken, "<unused var>");
        Logger2.debug("consumeAsync response is " + billingResult.responseCode + ", " + billingResult.debugMessage);
        Logger2.debug(billingResult.debugMessage);
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind not listed falls to the default branch, which casts to DefaultShareRepository,
        // so a mismatched kind fails with ClassCastException.
        switch (kind) {
            case 6:
                ((OpenDir) obj).getClass();
                // The getClass call only forces a null check; any OpenDir yields boxed 0.
                return 0;
            case 7:
                TagRepository repository = (ListingRepository) obj;
                Result2 result;
                try {
                    List list = repository.queryAll();
                    // A null list becomes the empty result, not a failure, while any exception
                    // from the query becomes a failure result instead of propagating.
                    if (list != null) {
                        result = Result2.of(list);
                    } else {
                        int bufferSize = Result2.bufferSize;
                        result = EmptyResult.INSTANCE;
                    }
                } catch (Exception e) {
                    result = Result2.failure(e);
                }
                return result;
            case 14:
                DatabaseHelperNonSecure nonSecureDb = (DatabaseHelperNonSecure) obj;
                try {
                    return new NonSecureStore(nonSecureDb);
                } catch (SQLException e) {
                    // The throw only satisfies Java's rule that this path ends in a return or
                    // throw.
                    CompositeExceptions.rethrow(e);
                    throw null;
                }
            case 21:
                CharsetConstants charsetConstants = (CharsetConstants) obj;
                Serializers.COMPANION.getClass();
                String json = JsonEncoder.INSTANCE.encode(charsetConstants);
                Charset charset = Charset.forName("UTF-8");
                return json.getBytes(charset);
            case 23:
                // Guava Optional.get throws IllegalStateException when absent, so this branch
                // expects a present Optional, which is exactly what test checks.
                SecureDatabaseHelper present = (SecureDatabaseHelper) ((Optional) obj).get();
                ObjectChecks.requireNonNull(present, "item is null");
                return new SingleItemSource(present);
            case 25:
                SecureDatabaseHelper helper = (SecureDatabaseHelper) obj;
                try {
                    Profile profile = Profiles.INSTANCE.getCurrentProfile();
                    // The all-profiles view is answered with a false toast carrying a message, not
                    // with a failure result.
                    if (profile instanceof AllProfile) {
                        return Result2.of(new ToastResult(false, "Please select specific profile."));
                    }
                    TagRepository ormRepository = new FolderRepository(helper);
                    // Any exception from building or running the batch becomes a failure result;
                    // only a completed batch returns a true toast with no message.
                    ormRepository.runBatch(new BatchShareTask(ormRepository, 5, profile, helper));
                } catch (Exception e) {
                    return Result2.failure(e);
                }
                return Result2.of(new ToastResult(true, null));
            case 26:
                SecureDatabaseHelper secureDb = (SecureDatabaseHelper) obj;
                try {
                    return new SecureDao(secureDb);
                } catch (SQLException e) {
                    // The throw only satisfies Java's rule that this path ends in a return or
                    // throw.
                    CompositeExceptions.rethrow(e);
                    throw null;
                }
            case 27:
                SecureItemBll item = (SecureItemBll) obj;
                DeferredCall call = new DeferredCall(item, 0);
                int defaultBufferSize = Result2.bufferSize;
                return new CallableSource(call).transformWith(CommonFunctions.DEFAULT);
            default:
                // Default branch: fewer than 5 counted share groups leaves the feature enabled, 5
                // or more gives FEATURE_NOT_ALLOWED; for example 4 gives ENABLED and 5 does not.
                DefaultShareRepository shareRepository = (DefaultShareRepository) obj;
                Result2 policyResult;
                try {
                    shareRepository.getClass();
                    long count;
                    try {
                        // The inner query yields one row per share group (GROUP BY s.share_group),
                        // so the outer COUNT is the number of distinct active share groups. Its
                        // ORDER BY does not change that count.
                        count = shareRepository.getDao()
                                .queryRawValue("SELECT COUNT(sb.share_group) FROM (SELECT sb.* FROM ( SELECT * FROM (SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('owner', 'editor') AND sb.share_type = 'standard' AND sb.active = 1 AND s.active = 1 AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 ) UNION SELECT * FROM ( SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group WHERE sb.permission IN ('readonly-visible', 'readonly-hidden') AND sb.active = 1 AND s.active = 1 AND sb.share_type = 'standard' AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 UNION SELECT sb.*, 1 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND sb.profile_id <> COALESCE((SELECT uuid FROM organization WHERE active = 1 AND role IS NOT NULL),'') AND s.active = 1 ) ) as sb JOIN share s ON sb.share_group = s.share_group WHERE s.active = 1 GROUP BY s.share_group HAVING COUNT(s.uuid) > 0 ORDER BY share_center_order, nickname) AS sb");
                    } catch (SQLException e) {
                        // Wrapping in DataException lets the outer catch turn a database error
                        // into a failure result rather than throwing.
                        throw new DataException(e);
                    }
                    policyResult = Result2.of(count < 5L ? PolicyFeatureStatus.ENABLED : PolicyFeatureStatus.FEATURE_NOT_ALLOWED);
                } catch (DataException e3) {
                    policyResult = Result2.failure(e3);
                }
                return policyResult;
        }
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        Object fips = CmacPrf.FIPS;
        CmacKey cmacKey = (CmacKey) key;
        CmacPrf prf = new CmacPrf();
        if (!CmacPrf.FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return prf;
    }

    @Override
    public final CryptoKey create(KeySerialization serialization) throws GeneralSecurityException {
        // Each branch parses one Tink key type: it checks the type URL, accepts only proto version
        // 0, validates sizes, maps the output prefix type to a variant and carries idRequirement
        // into the key.
        switch (kind) {
            case 2:
                MixedUtilities mixedUtilities = MixedUtilities.EIGHT;
                // This check sits outside the try, so a wrong URL escapes as
                // IllegalArgumentException, not GeneralSecurityException.
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    KeyValueMessage cmacKeyMessage = KeyValueMessage.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                    if (cmacKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyBuilder parametersBuilder = new KeyBuilder(4, '\0');
                    parametersBuilder.first = null;
                    parametersBuilder.second = null;
                    parametersBuilder.third = SourceKey.DEFAULT;
                    // The key size comes from the actual key bytes, so the parameters always match
                    // the stored key length.
                    parametersBuilder.setKeySizeBytes(cmacKeyMessage.getKeyValue().size());
                    int tagSize = cmacKeyMessage.getParams().getTagSize();
                    // The tag size must be 10 to 16 bytes inclusive; 9 or 17 is rejected.
                    if (tagSize < 10 || 16 < tagSize) {
                        String message = StringConcat.concat(tagSize, "Invalid tag size for AesCmacParameters: ");
                        throw new GeneralSecurityException(message);
                    }
                    parametersBuilder.second = tagSize;
                    parametersBuilder.third = CmacPrefixMapping.toVariant((OutputPrefixType) serialization.outputPrefixType);
                    CmacParameters parameters = parametersBuilder.buildCmacParameters();
                    KeyBuilder cmacKeyBuilder = new KeyBuilder(3, '\0');
                    cmacKeyBuilder.second = null;
                    cmacKeyBuilder.third = null;
                    cmacKeyBuilder.first = parameters;
                    cmacKeyBuilder.second = ProxyHolder.create(cmacKeyMessage.getKeyValue().toByteArray(), mixedUtilities);
                    cmacKeyBuilder.third = (Integer) serialization.idRequirement;
                    return cmacKeyBuilder.buildCmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            case 3:
                MixedUtilities mixedUtilities2 = MixedUtilities.EIGHT;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    EaxKeyMessage eaxKeyMessage = EaxKeyMessage.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                    if (eaxKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = eaxKeyMessage.getKeyValue().size();
                    // EAX accepts 16, 24 or 32 byte keys. InvalidAlgorithmParameterException is a
                    // GeneralSecurityException and is not caught below.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    int ivSize = eaxKeyMessage.getParams().getIvSize();
                    // The IV must be 12 or 16 bytes, while the tag size is fixed at 16 in the
                    // parameters.
                    if (ivSize != 12 && ivSize != 16) {
                        String format = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize));
                        throw new GeneralSecurityException(format);
                    }
                    KeyState eaxVariant = EaxPrefixMapping.toVariant((OutputPrefixType) serialization.outputPrefixType);
                    EaxParameters eaxParameters = new EaxParameters(size, ivSize, 16, eaxVariant);
                    KeyBuilder eaxKeyBuilder = new KeyBuilder(5, '\0');
                    eaxKeyBuilder.second = null;
                    eaxKeyBuilder.third = null;
                    eaxKeyBuilder.first = eaxParameters;
                    eaxKeyBuilder.second = ProxyHolder.create(eaxKeyMessage.getKeyValue().toByteArray(), mixedUtilities2);
                    eaxKeyBuilder.third = (Integer) serialization.idRequirement;
                    return eaxKeyBuilder.buildEaxKey();
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 4:
                MixedUtilities mixedUtilities3 = MixedUtilities.EIGHT;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    GcmKeyMessage gcmKeyMessage = GcmKeyMessage.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                    if (gcmKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size2 = gcmKeyMessage.getKeyValue().size();
                    if (size2 != 16 && size2 != 24 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    PlayCoreLogger gcmVariant = GcmPrefixMapping.toVariant((OutputPrefixType) serialization.outputPrefixType);
                    // GCM fixes the IV at 12 and the tag at 16 bytes; only the key size comes from
                    // the message.
                    GcmParameters gcmParameters = new GcmParameters(size2, 12, 16, gcmVariant);
                    KeyBuilder gcmKeyBuilder = new KeyBuilder(6, '\0');
                    gcmKeyBuilder.second = null;
                    gcmKeyBuilder.third = null;
                    gcmKeyBuilder.first = gcmParameters;
                    gcmKeyBuilder.second = ProxyHolder.create(gcmKeyMessage.getKeyValue().toByteArray(), mixedUtilities3);
                    gcmKeyBuilder.third = (Integer) serialization.idRequirement;
                    return gcmKeyBuilder.buildGcmKey();
                } catch (InvalidProtocolBufferException e3) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 5:
                MixedUtilities mixedUtilities4 = MixedUtilities.EIGHT;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    GcmSivKeyMessage gcmSivKeyMessage = GcmSivKeyMessage.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                    if (gcmSivKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size3 = gcmSivKeyMessage.getKeyValue().size();
                    // GCM-SIV allows only 16 or 32 byte keys; 24 is rejected, unlike the EAX and
                    // GCM branches.
                    if (size3 != 16 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    SourceKey gcmSivVariant = GcmSivPrefixMapping.toVariant((OutputPrefixType) serialization.outputPrefixType);
                    GcmSivParameters gcmSivParameters = new GcmSivParameters(size3, gcmSivVariant);
                    KeyBuilder gcmSivKeyBuilder = new KeyBuilder(7, '\0');
                    gcmSivKeyBuilder.second = null;
                    gcmSivKeyBuilder.third = null;
                    gcmSivKeyBuilder.first = gcmSivParameters;
                    gcmSivKeyBuilder.second = ProxyHolder.create(gcmSivKeyMessage.getKeyValue().toByteArray(), mixedUtilities4);
                    gcmSivKeyBuilder.third = (Integer) serialization.idRequirement;
                    return gcmSivKeyBuilder.buildGcmSivKey();
                } catch (InvalidProtocolBufferException e4) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                MixedUtilities mixedUtilities5 = MixedUtilities.EIGHT;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaChaKeyMessage chaChaKeyMessage = ChaChaKeyMessage.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                    if (chaChaKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // This branch checks no key length before ChaChaKey.create.
                    return ChaChaKey.create(ChaChaPrefixMapping.toVariant((OutputPrefixType) serialization.outputPrefixType), ProxyHolder.create(chaChaKeyMessage.getKeyValue().toByteArray(), mixedUtilities5), (Integer) serialization.idRequirement);
                } catch (InvalidProtocolBufferException e5) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public final Object createComponent(CrashKeyStore component) {
        // Kind 0 delegates; every other kind builds a WidgetPublisher over all registered Widget
        // instances.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(component);
            default:
                Set widgets = component.setOf(Widget.class);
                WidgetUpdater instance = WidgetUpdater.instance;
                // Double-checked creation: the unlocked read skips the lock once an instance
                // exists, and the re-read under the lock stops two threads from each creating one.
                if (instance == null) {
                    synchronized (WidgetUpdater.class) {
                        instance = WidgetUpdater.instance;
                        if (instance == null) {
                            instance = new WidgetUpdater(0);
                            WidgetUpdater.instance = instance;
                        }
                    }
                }
                return new WidgetPublisher(widgets, instance);
        }
    }

    @Override
    public final double invoke(double d) {
        // Kind 12 uses a; every other kind uses b.
        switch (kind) {
            case 12:
                return ColorSpaces.a(d);
            default:
                return ColorSpaces.b(d);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The argument must be a Guava Optional. This returns true only when it holds a value,
        // which is the precondition of the kind 23 branch.
        return ((Optional) obj).isPresent();
    }
}
