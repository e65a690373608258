package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.model.ItemType;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.UUID;

import org.bouncycastle.crypto.CryptoServicePurpose;

public final class PlayCoreLogger implements ObjectConstructor<Object>, NamedEntity {
    public static final PlayCoreLogger TINK = new PlayCoreLogger("TINK", 0);
    public static final PlayCoreLogger CRUNCHY = new PlayCoreLogger("CRUNCHY", 0);
    public static final PlayCoreLogger NO_PREFIX = new PlayCoreLogger("NO_PREFIX", 0);
    public static final PlayCoreLogger TINK_ALT = new PlayCoreLogger("TINK", 1);
    public static final PlayCoreLogger CRUNCHY_ALT = new PlayCoreLogger("CRUNCHY", 1);
    public static final PlayCoreLogger NO_PREFIX_ALT = new PlayCoreLogger("NO_PREFIX", 1);
    public static final PlayCoreLogger SHA1 = new PlayCoreLogger("SHA1", 2);
    public static final PlayCoreLogger SHA224 = new PlayCoreLogger("SHA224", 2);
    public static final PlayCoreLogger SHA256 = new PlayCoreLogger("SHA256", 2);
    public static final PlayCoreLogger SHA384 = new PlayCoreLogger("SHA384", 2);
    public static final PlayCoreLogger SHA512 = new PlayCoreLogger("SHA512", 2);
    public final int kind;
    public String serviceName;

    public PlayCoreLogger() {
        this.kind = 5;
    }

    public static String formatMessage(String str, String str2, Object... args) {
        if (args.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = str2 + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return StringConcat.concat(str, " : ", str2);
    }

    public void populateFolders(SecureDatabaseHelper secureDatabaseHelper, String str, int i, int i2) {
        try {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            if (i == 0) {
                addItems(arrayList2, str, i2, null);
            }
            for (int i3 = 0; i3 < i; i3++) {
                Folder folder = new Folder();
                folder.setPermission(Permission.OWNER);
                folder.setProfileId(this.serviceName);
                String string2 = UUID.randomUUID().toString();
                folder.setId(string2);
                folder.setUuid(string2);
                folder.setActive(true);
                folder.setCreatedDateNow();
                folder.setName(String.format("%sfolder%02d", str, Integer.valueOf(i3 + 1)));
                arrayList.add(folder);
                addItems(arrayList2, str, i2, folder);
            }
            FolderRepository folderRepository = new FolderRepository(secureDatabaseHelper);
            folderRepository.runBatch(new DataSyncTask(arrayList, folderRepository, arrayList2, new SecureItemBll(secureDatabaseHelper), 2));
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    public void addItems(ArrayList list, String str, int i, Folder folder) {
        for (int i2 = 0; i2 < i; i2++) {
            Object ordering = SecureItem.ORDERING_A_Z;
            SecureItem secureItem = new SecureItem(this.serviceName, Permission.OWNER);
            ItemType itemType = ItemType.Website;
            String folderName = folder != null ? folder.getName() : null;
            secureItem.setName(String.format("%sitem:%s:%02d", str, folderName, Integer.valueOf(i2 + 1)));
            secureItem.setFolder(folder);
            secureItem.setItemType(itemType);
            Object colors = ItemColors.INSTANCE;
            secureItem.setColor(ItemColors.nextColor());
            list.add(secureItem);
        }
    }

    public void logDebug(String str, Object... args) {
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(this.serviceName, str, args));
        }
    }

    public void logError(RemoteException remoteException, String str, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.serviceName, str, args), remoteException);
        }
    }

    public void logInfo(String str, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.serviceName, str, args));
        }
    }

    @Override
    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 3:
                throw new JsonIOException(this.serviceName);
            default:
                throw new JsonIOException(this.serviceName);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.serviceName;
            case 1:
                return this.serviceName;
            case 2:
                return this.serviceName;
            case 7:
                StringBuilder builder = new StringBuilder("<");
                return builder.append(this.serviceName).append('>').toString();
            default:
                return super.toString();
        }
    }

    public PlayCoreLogger(String str, int i) {
        this.kind = i;
        this.serviceName = str;
    }

    public PlayCoreLogger(String str, Object keyParameters) {
        this.kind = 6;
        this.serviceName = str;
        if (keyParameters instanceof CryptoServicePurpose) {
            throw new IllegalArgumentException("params should not be CryptoServicePurpose");
        }
    }

    public PlayCoreLogger(String str) {
        this.kind = 8;
        this.serviceName = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(str);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
