package com.zenrolio.helper;

import android.content.Context;

public class FileIOUtils {

    /** The authority under which this app's images are provided: its package name + ".imageprovider". */
    public static String getImageProviderAuthority(Context context) {
        return context.getPackageName() + ".imageprovider";
    }
}
