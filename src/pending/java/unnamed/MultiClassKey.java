package unnamed;
import com.bumptech.glide.util.Util;

/**
 * Key of up to three classes. equals and hashCode dereference first and second without a null
 * check, so both must be non-null, while third may be null. The fields are mutable: changing one
 * after using the key in a hash map makes the entry unreachable.
 */
public final class MultiClassKey {
    // fields
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    // methods
    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (object != null) {
            Class objClass = object.getClass();
            if (MultiClassKey.class == objClass) {
                MultiClassKey other = (MultiClassKey) object;
                if (this.firstClass.equals(other.firstClass)) {
                    if (this.secondClass.equals(other.secondClass)) {
                        if (Util.bothNullOrEqual(this.thirdClass, other.thirdClass)) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {

                    result = false;
                }

            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
    @Override
    public final int hashCode(){
        // The hash is (h1*31 + h2)*31 + h3, with h3 = 0 when third is null. This matches the
        // null-tolerant comparison of third in equals.
        int firstClassHash = this.firstClass.hashCode() * 31;
        int compositeHash = (firstClassHash + this.secondClass.hashCode()) * 31;
        int thirdHashSafe = 0;
        Class third = this.thirdClass;
        if (third != null) {
            thirdHashSafe = third.hashCode();
        }
        return compositeHash + thirdHashSafe;
    }
    @Override
    public final String toString() {
        // thirdClass is not printed, so keys that differ only there look identical.
        String result = "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + '}';
        return result;
    }

    // constructor
    public MultiClassKey(Class firstClass, Class secondClass, Class thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }
    public MultiClassKey(){
    }
}
