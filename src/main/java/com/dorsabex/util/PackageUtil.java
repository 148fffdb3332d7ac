/*
 * Static helpers that read this app's own package facts, the application meta-data and the
 * device's Android ID, using the given Context's PackageManager and ContentResolver. Lookup
 * failures are caught and turned into fixed fallbacks: 0, an empty string or null.
 */
package com.dorsabex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class PackageUtil {

    /**
     * Flags 0 ask for no optional sections, so only basic fields such as the version code and
     * version name are filled.
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int getVersionCode(Context context) {
        try {
            // On newer platforms this deprecated int field holds only the low 32 bits of the long
            // version code.
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The application's meta-data string of that name, or null when there is none. */
    public static String getAppMetadata(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all. Bundle.getString
            // also gives null for a key that is absent or whose value is not a String.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 1 when the package is installed, else 0. */
    public static int isApkInstalled(Context context, String packageName) {
        try {
            // Only whether this lookup throws matters, since the PackageInfo it returns is thrown
            // away. From Android 11 on, the answer also depends on the package visibility the
            // manifest declares.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAndroidID(Context context) {
        // The value can be null. From Android 8 on it differs for each app signing key and each
        // user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
