// Stand-in for Permissions4M: the shape of the generated *$$PermissionsProxy classes that carry an activity's callbacks.
package com.joker.api.wrapper;

import android.content.Intent;

public class AnnotationWrapper {
    public interface PermissionsProxy<T> {
        boolean customRationale(T owner, int requestCode);

        void granted(T owner, int requestCode);

        void denied(T owner, int requestCode);

        void rationale(T owner, int requestCode);

        void startSyncRequestPermissionsMethod(T owner);

        void intent(T owner, int requestCode, Intent intent);
    }
}
