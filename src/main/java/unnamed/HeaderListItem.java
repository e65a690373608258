/*
 * Represents a header row in the devices list: type() is always HEADER, and id() returns a random
 * UUID string chosen once per instance.
 */
package unnamed;

import com.dalmetix.android.fragment.MyDevicesFragment$DevicesAdapter$ViewType;

import java.util.UUID;

public final class HeaderListItem implements DeviceListItem {
   public final String uniqueId;

   public HeaderListItem() {
      this.uniqueId = String.valueOf(UUID.randomUUID());
   }

   @Override
   public final String id() {
      return this.uniqueId;
   }

   @Override
   public final MyDevicesFragment$DevicesAdapter$ViewType type() {
      return MyDevicesFragment$DevicesAdapter$ViewType.HEADER;
   }
}
