package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.store.MemoryStore;

import java.sql.SQLException;
import java.util.List;

/** The account's devices; the current one is the device row of this installation. */
public final class DeviceBll extends OrmRepository {

    public DeviceBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Device.class));
    }

    @SuppressWarnings("unchecked")
    public List<Device> getAll() {
        return findAll();
    }

    /** The active devices, the most recently modified first. */
    @SuppressWarnings("unchecked")
    public List<Device> getDevices() throws SQLException {
        return dao.queryBuilder().orderBy("last_modified_date", false).where().eq("active", Boolean.TRUE).query();
    }

    /** The device whose installation uuid is this installation's, or null. */
    public Device getCurrentDevice() throws DataException {
        String installation = MemoryStore.INSTANCE.INSTALLATION_UUID;
        if (installation == null) {
            return null;
        }
        for (Device device : getAll()) {
            if (installation.equalsIgnoreCase(device.getInstallationUuid())) {
                return device;
            }
        }
        return null;
    }

    /** The current device with its row read in full, or null. */
    public Device full() throws DataException {
        Device device = getCurrentDevice();
        if (device != null) {
            try {
                dao.refresh(device);
            } catch (SQLException e) {
                throw new DataException(e);
            }
        }
        return device;
    }
}
