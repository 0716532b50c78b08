/*
 * Carries three String values that a caller sets before use; all three start as null and are
 * stored exactly as given.
 */
package com.welriren.myapreg.views.bean.main;

public class VersionParam {
    /**
     * versionChannel 	Channel identification 渠道标识
     * versionPackage 	Package name 	包名
     * versionType 	App type 	App类型
     */
    private String versionChannel;
    private String versionPackage;
    /**
     * versionType is a String here, while VersionBean keeps versionType as an int, so moving a
     * value between the two needs an explicit conversion.
     */
    private String versionType;

    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
