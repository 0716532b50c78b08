// Stand-in for Matisse: platform helpers.
package com.matisse.utils;

import android.content.Context;

public final class Platform {
    public static final Platform INSTANCE = new Platform();

    public String getPackageName(Context context) {
        return context.getPackageName();
    }
}
