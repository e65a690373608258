package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.google.common.collect.Range;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.j256.ormlite.dao.RawRowMapper;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.ui.history.HistoryNotesFragment;
import com.dalmetix.android.ui.history.HistoryPasswordsFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

// The kind selects which implementation each method of this shared class performs.
public final class MultiTypeDispatcher implements RawRowMapper, ItemClickListener, ResultCallback2, InstanceFactory, m63, PrimitiveFactory2, CallbackToFutureAdapter.Resolver, FragmentSupplier {
    public final int kind;

    public MultiTypeDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final BaseFragment createFragment() {
        // Kinds 25 to 28 pick a fragment. Every other kind yields the developer tools screen.
        switch (this.kind) {
            case 25: {
                boolean z = MainActivity.initialized;
                return new TwoStepVerificationWizardFragment();
            }
            case 26: {
                boolean z = MainActivity.initialized;
                return new PersonalInfoFragment();
            }
            case 27: {
                boolean z = MainActivity.initialized;
                return ChangePinFragments.create(2);
            }
            case 28: {
                boolean z = MainActivity.initialized;
                return new com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment();
            }
            default: {
                boolean z = MainActivity.initialized;
                return new DeveloperToolsSettingsFragment();
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // 19 and 20 share lowerBound. Kinds 11 to 14 and any kind above 20 fall to the default,
        // which builds a KeyValueStore.
        switch (this.kind) {
            case 1:
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    return new FolderRepository((SecureDatabaseHelper) obj);
                } catch (SQLException e) {
                    Rethrower.rethrow(e);
                    throw null;
                }
            case 2: {
                BaseRepository folderRepository = (FolderRepository) obj;
                Result2 result;
                try {
                    long countOf;
                    try {
                        // Only rows whose active column is true are counted. A SQL failure is
                        // wrapped and returned as a failure result rather than thrown.
                        countOf = folderRepository.dao.queryBuilder().where().eq("active", Boolean.TRUE).countOf();
                    } catch (SQLException e) {
                        throw new DataException(e);
                    }
                    result = Result2.success(countOf);
                } catch (DataException e2) {
                    result = Result2.failure(e2);
                }
                return result;
            }
            case 3:
                return ((Folder) obj).getId();
            case 4:
                return Boolean.valueOf(((List) obj).contains(String.class));
            case 5:
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            case 6:
                return Arrays.asList(((Constructor) obj).getParameterTypes());
            case 7:
                return ((AppChooserItem) obj).value;
            case 8:
                return ((History) obj).getCreatedDate();
            case 9:
                return new com.dalmetix.android.ui.history.HistoryItem((History) obj);
            case 10:
                try {
                    return new HistoryDao((SecureDatabaseHelper) obj);
                } catch (SQLException e3) {
                    throw io.reactivex.internal.util.a.d(e3);
                }
            case 15:
                UserIdentity userIdentity = (UserIdentity) obj;
                // A null identity counts as true.
                return Boolean.valueOf(userIdentity == null || !userIdentity.isDefault());
            case 16:
                UserIdentity userIdentity2 = (UserIdentity) obj;
                // A null identity maps to null. Names are lowercased in the default locale.
                return userIdentity2 != null ? userIdentity2.getIdentityName().toLowerCase() : null;
            case 17:
                try {
                    return new SaveHelper((SecureDatabaseHelper) obj);
                } catch (SQLException e4) {
                    throw new IllegalStateException("Could not initialize database");
                }
            case 18:
                return ((Range) obj).upperBound();
            case 19:
            case 20:
                return ((Range) obj).lowerBound();
            default:
                try {
                    return new com.dalmetix.android.database.bll.KeyValueStore((SecureDatabaseHelper) obj);
                } catch (SQLException e5) {
                    Rethrower.rethrow(e5);
                    throw null;
                }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    @Override
    public final Object parse(AssetFileReader assetFileReader) throws GeneralSecurityException {
        Object obj = FipsAlgorithms.compatibility;
        HmacKeyValue hmacKeyValue = (HmacKeyValue) assetFileReader;
        FipsAlgorithms fipsAlgorithms = new FipsAlgorithms();
        // The new FipsAlgorithms is returned only when the compatibility check passes. Otherwise a
        // GeneralSecurityException is thrown.
        if (FipsAlgorithms.compatibility.isCompatible()) {
            return fipsAlgorithms;
        }
        throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }

    @Override
    public final AssetFileReader create(KeySerialization serialization) throws GeneralSecurityException {
        MixedUtilities mixedUtilities = MixedUtilities.EIGHT;
        // Only the HmacKey type URL is parsed. Any other URL throws IllegalArgumentException, not
        // GeneralSecurityException.
        if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto proto = HmacKeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistry2.getEmptyRegistry());
                // Keys of any version other than 0 are rejected.
                if (proto.getVersion() == 0) {
                    HmacParametersBuilder builder = new HmacParametersBuilder();
                    builder.keySize = null;
                    builder.tagSize = null;
                    builder.hashType = null;
                    builder.variant = HmacVariants.DEFAULT_VARIANT;
                    // The key size is the byte count of the stored key: a 32-byte key gives
                    // keySize 32.
                    builder.keySize = proto.getKeyValue().size();
                    builder.tagSize = proto.getParams().getTagSize();
                    builder.hashType = HmacProtoConverters.toHashFunction(proto.getParams().getHash());
                    builder.variant = HmacProtoConverters.toOutputPrefixVariant((OutputPrefixType) serialization.outputPrefixType);
                    HmacParams parameters = builder.build();
                    KeyAssembler keyAssembler = new KeyAssembler(25, (char) 0);
                    keyAssembler.keyBytes = null;
                    keyAssembler.idRequirement = null;
                    keyAssembler.parameters = parameters;
                    keyAssembler.keyBytes = ProxyHolder.create(proto.getKeyValue().toByteArray(), mixedUtilities);
                    // The id requirement is copied from the serialization unchanged and may be
                    // null.
                    keyAssembler.idRequirement = (Integer) serialization.idRequirement;
                    return keyAssembler.build();
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                throw new GeneralSecurityException("Parsing HmacKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
    }

    @Override
    public final Object mapRow(String[] strArr, String[] strArr2) {
        // Returns the first column's value and ignores column names. An empty row throws.
        return strArr2[0];
    }

    @Override
    public final BaseFragment newInstance() {
        int i = this.kind;
        // Kind 11 gives the passwords history. Every other kind gives the notes history.
        return i != 11 ? new HistoryNotesFragment() : new HistoryPasswordsFragment();
    }
}
