/*
 * Factory methods for two platform objects; both constructors exist only from Android API 24, so
 * callers must check the version first.
 */
package unnamed;

import android.app.Notification;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

public abstract class NotificationStyles {
    public static Notification.DecoratedMediaCustomViewStyle decoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static LocaleSpan localeSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }
}
