/*
 * Holds nine device attributes (architecture, model, core count, RAM, disk space, simulator flag,
 * state, manufacturer and model class) as an immutable value. It gives field-by-field equality, a
 * hash built from the same fields and a readable string form.
 */
package unnamed;

public final class DeviceInfo extends DeviceInfoBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace,
                      boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof DeviceInfoBase) {
            DeviceInfoBase that = (DeviceInfoBase) obj;

            // Compares all nine fields, the three strings with equals. A null model, manufacturer
            // or modelClass in this object throws NullPointerException.
            if (this.arch == ((DeviceInfo)that).arch)
                if (this.model.equals(((DeviceInfo)that).model)
                        && this.cores == ((DeviceInfo) that).cores
                        && this.ram == ((DeviceInfo) that).ram
                        && this.diskSpace == ((DeviceInfo) that).diskSpace
                        && this.simulator == ((DeviceInfo) that).simulator
                        && this.state == ((DeviceInfo) that).state
                        && this.manufacturer.equals(((DeviceInfo) that).manufacturer)
                        && this.modelClass.equals(((DeviceInfo) that).modelClass))
                    return true;
            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field, so the result depends
        // on field order.
        h *= 1000003;
        h ^= this.arch;
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.cores;
        h *= 1000003;
        // Folds the high 32 bits of the long into the low ones. The compound ^= then narrows to
        // int. For example, ram 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, of which 3
        // remains.
        h ^= (this.ram >>> 32) ^ this.ram;
        h *= 1000003;
        h ^= (this.diskSpace >>> 32) ^ this.diskSpace;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.simulator ? 1231 : 1237;
        h *= 1000003;
        h ^= this.state;
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        h ^= this.modelClass.hashCode();

        return h;
    }

    @Override
    public String toString() {
        // Labels the output Device rather than DeviceInfo.
        return "Device{arch=" + this.arch
                + ", model=" + this.model
                + ", cores=" + this.cores
                + ", ram=" + this.ram
                + ", diskSpace=" + this.diskSpace
                + ", simulator=" + this.simulator
                + ", state=" + this.state
                + ", manufacturer=" + this.manufacturer
                + ", modelClass=" + this.modelClass + "}";
    }
}
