package unnamed;

import android.os.IInterface;

public interface FlagValueProvider extends IInterface {
    void init(BinderInterface binderInterface);

    boolean getBooleanFlagValue(String name, boolean defaultValue, int source);

    int getIntFlagValue(String name, int defaultValue, int source);
    long getLongFlagValue(String name, long defaultValue, int source);
    String getStringFlagValue(String name, String defaultValue, int source);
}
