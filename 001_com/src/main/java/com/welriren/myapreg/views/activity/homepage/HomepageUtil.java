/*
 * Opens the profile screen that matches a user's authType, passing the user id and the type as a
 * string.
 */
package com.welriren.myapreg.views.activity.homepage;

import android.content.Context;

import com.welriren.myapreg.views.activity.homepage.doctor.HomepageActivity;

public class HomepageUtil {
    public void jump2homepage(Context context, String pageUserId, int authType) {
        // authType 3 opens the doctor page, 2 opens the manager page and any other value,
        // including 0 or unknown codes, opens the patient page.
        if (authType == 3) {//医生
            HomepageActivity.actionStart(context, pageUserId, authType + "");
        } else if (authType == 2) {//管理师
            com.welriren.myapreg.views.activity.homepage.manager.HomepageActivity.actionStart(context, pageUserId, authType + "");
        } else {//普通用户等
            com.welriren.myapreg.views.activity.homepage.patient.HomepageActivity.actionStart(context, pageUserId, authType + "");
        }
    }
}
