/*
 * Maps the three stored night mode names to AppCompatDelegate modes and display string resources.
 * from() turns a stored Configuration into a constant, falling back to the app's default night
 * mode when the value is missing or unknown. isUsingNightModeResources() instead reports what the
 * current resource configuration is using.
 */
package com.dalmetix.android.ui.settings.general;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Configuration;

import unnamed.StringUtils;

public enum NightMode {
    OFF(AppCompatDelegate.MODE_NIGHT_NO, R.string.Off, "off"),
    ON(AppCompatDelegate.MODE_NIGHT_YES, R.string.On, "on"),
    AUTO(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.Auto, "auto");

    private final int mode;
    private final int nameRes;
    private final String configName;

    NightMode(int mode, int nameRes, String configName) {
        this.mode = mode;
        this.nameRes = nameRes;
        this.configName = configName;
    }

    public static NightMode from(@Nullable Configuration configuration) {
        if (configuration != null && !StringUtils.isNullOrEmpty(configuration.getValue())) {
            String value = configuration.getValue();
            for (NightMode nightMode : values()) {
                // This is an exact, case-sensitive match. A stored "on" gives ON, while "On"
                // matches nothing and falls through to the system mode.
                if (nightMode.getConfigName().equals(value)) {
                    return nightMode;
                }
            }
            return getSystemNightMode();
        }
        return getSystemNightMode();
    }

    public static NightMode getSystemNightMode() {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        for (NightMode m : values()) {
            if (m.getMode() == nightMode) {
                return m;
            }
        }
        // Reached for default modes that no constant carries, such as MODE_NIGHT_UNSPECIFIED or
        // MODE_NIGHT_AUTO_BATTERY.
        return OFF;
    }

    public static boolean isUsingNightModeResources(Context context) {
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        // Only the night bits of uiMode are compared, so the other uiMode flags do not affect the
        // result.
        return (configuration.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public String getConfigName() {
        return configName.toLowerCase();
    }

    public int getMode() {
        return mode;
    }

    public int getNameRes() {
        return nameRes;
    }
}
