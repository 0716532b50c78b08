/*
 * Builds Glide RequestOptions presets for the app's images: plain pictures, avatars whose
 * placeholder depends on role and sex, family avatars, and rounded pictures through
 * GlideRoundTransform. Every call returns a new options object. All presets except the last bypass
 * the memory cache. The role-based and family avatar presets also skip the disk cache, while the
 * last preset caches everything on disk.
 */
package com.welriren.myapreg.utils.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;

public class GlideUtil {
    /**
     * 普通的options
     */
    public static RequestOptions getOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image)
                .fitCenter()
                .skipMemoryCache(true);
    }

    /**
     * 自定义占位图options
     */
    public static RequestOptions getOptionsWithImg(int src) {
        // The same resource serves as both placeholder and error image.
        return new RequestOptions()
                .placeholder(src)
                .error(src)
                .fitCenter()
                .skipMemoryCache(true);
    }

    /**
     * 普通头像的options
     */
    public static RequestOptions getHeadOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.app_default_header)
                .error(R.drawable.app_default_header)
                .fitCenter()
                .skipMemoryCache(true);
    }

    public static RequestOptions getHeadOptions(String role) {
        // Sex is fixed to "2", so this always picks the female icon for the given role.
        return getHeadOptions("2", role);
    }

    /**
     * Maps numeric role and sex strings to an avatar icon. Roles 1, 2 and 3 give the patient,
     * health-manager and doctor icons, and any other number gives the health-manager icons. Sex 2
     * selects the female icon and any other number the male one. For example, ("1", "3") gives the
     * male doctor icon.
     */
    public static int getHeadResource(String sex, String role) {
        int id;
        try {
            int roleI = Integer.valueOf(role);
            int sexI = Integer.valueOf(sex);
            if (roleI == 1) {
                id = sexI == 2 ? R.mipmap.ic_patient_female : R.mipmap.ic_patient_male;
            } else if (roleI == 2) {
                if (sexI == 2) {
                    id = R.mipmap.ic_health_manager_female;
                } else {
                    id = R.mipmap.ic_health_manager_male;
                }
            } else if (roleI == 3) {
                id = sexI == 2 ? R.mipmap.ic_doc_female : R.mipmap.ic_doc_male;
            } else {
                if (sexI == 2) {
                    id = R.mipmap.ic_health_manager_female;
                } else {
                    id = R.mipmap.ic_health_manager_male;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            id = R.drawable.app_default_header;
        }
        return id;
    }

    /**
     * 用户头像
     */
    public static RequestOptions getHeadOptions(String sex, String role) {
        int id = getHeadResource(sex, role);
        return new RequestOptions()
                .placeholder(id)
                .error(id)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    /**
     * 家人头像
     */
    public static RequestOptions getFamilyHeadOptions() {
        // With no placeholder or error image set, the view keeps its current content until the
        // image loads or fails.
        return new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    /**
     * 圆角图片的option
     */
    public static RequestOptions getCircleOptions(int radius) {
        return new RequestOptions()
                .placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image)
                .transform(new GlideRoundTransform(radius))
                .skipMemoryCache(true);
    }

    public static RequestOptions getCircleOptions(int radius, int src) {
        return new RequestOptions()
                .placeholder(src)
                .error(src)
                .transform(new GlideRoundTransform(radius))
                .skipMemoryCache(true);
    }

    public static RequestOptions getSimpleCircleOptions(int radius) {
        return new RequestOptions()
                .placeholder(R.mipmap.icon_error_dot9)
                .error(R.mipmap.icon_error_dot9)
                .transform(new GlideRoundTransform(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
