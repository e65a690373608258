/*
 * Lets RecyclerView's DiffUtil tell which rows of the devices list changed between two snapshots,
 * so only those are redrawn. Two devices are the same row when their uuids are equal, and
 * unchanged when their name and last-modified date match. Any other pair (two headings, or a
 * device and a heading) matches only when it is the very same object, so a heading rebuilt as a
 * new object counts as a new row.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.dalmetix.android.database.beans.Device;

import java.util.List;
import java.util.Objects;

/**
 * Compares two states of the devices list (kind 3): devices by their uuid and shown name and
 * date, the heading rows by identity.
 */
public final class DeviceDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final int kind;

    public DeviceDiffCallback(List oldList, List newList, int kind) {
        this.oldList = oldList;
        this.newList = newList;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = oldList.get(oldPosition);
        Object newItem = newList.get(newPosition);
        if (oldItem instanceof Device && newItem instanceof Device) {
            // Objects.equals also treats two devices that both have a null uuid as the same row.
            return Objects.equals(((Device) oldItem).getUuid(), ((Device) newItem).getUuid());
        }
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object oldItem = oldList.get(oldPosition);
        Object newItem = newList.get(newPosition);
        if (oldItem instanceof Device && newItem instanceof Device) {
            Device oldDevice = (Device) oldItem;
            Device newDevice = (Device) newItem;
            // Only the name and date are compared, so a change to any other field, such as active,
            // leaves the row as it was drawn.
            return Objects.equals(oldDevice.getName(), newDevice.getName())
                    && Objects.equals(oldDevice.getLastModifiedDate(), newDevice.getLastModifiedDate());
        }
        return oldItem == newItem;
    }
}
