// Stand-in for Permissions4M: asks for a permission through ActivityCompat (or reports it granted at once when held)
// and routes the answer to the activity's <Activity>$$PermissionsProxy granted/denied callbacks.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.wrapper.AnnotationWrapper;

public final class Permissions4M {
    private Permissions4M() {
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            AnnotationWrapper.PermissionsProxy<Activity> proxy = proxyOf(activity);
            if (proxy != null) {
                proxy.granted(activity, requestCode);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** Passes the system's answer to the proxy: granted when every permission asked for was granted. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        AnnotationWrapper.PermissionsProxy<Activity> proxy = proxyOf(activity);
        if (proxy == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            proxy.granted(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static AnnotationWrapper.PermissionsProxy<Activity> proxyOf(Activity activity) {
        try {
            return (AnnotationWrapper.PermissionsProxy<Activity>) Class
                    .forName(activity.getClass().getName() + "$$PermissionsProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
