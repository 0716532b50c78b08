/*
 * Holds one app version record as a plain mutable object whose getters return fields and whose
 * setters overwrite them without checks. Although the field notes name Integer types, every
 * numeric field is a primitive int, so a new instance reads 0 for each, and 0 cannot be told apart
 * from a value that was never set. String fields, by contrast, start as null.
 */
package com.welriren.myapreg.views.bean.main;

public class VersionBean {

    /**
     * versionApp	Integer	App类型
     * versionChannel	String	渠道
     * versionDesc	String	描述
     * versionDownnum	Integer	下载量
     * versionId	String	版本Id
     * versionName	String	版本名
     * versionNo	Integer	版本号
     * versionPackage	String	包名
     * versionPackageMd5	String	包MD5
     * versionPath	String	版本下载路径
     * versionRequired	Integer
     * 是否更新
     * versionRequiredMinNo	Integer
     * versionType	Integer
     * 类型
     */

    private int versionApp;
    private String versionChannel;
    private String versionDesc;
    private int versionDownnum;
    private String versionId;
    private String versionName;
    /**
     * versionNo is an int while versionName is a String, so numeric ordering has to use versionNo;
     * the two are set separately and need not agree.
     */
    private int versionNo;
    private String versionPackage;
    /**
     * versionPackageMd5 is only stored here; this class computes nothing from it and compares
     * nothing against it.
     */
    private String versionPackageMd5;
    private String versionPath;
    private int versionRequired;
    /**
     * versionRequired and versionRequiredMinNo are stored apart from versionNo, and this class
     * compares none of them; with versionNo 12 and versionRequiredMinNo 10 it simply returns 12
     * and 10, so whether an update is needed is decided by the caller.
     */
    private int versionRequiredMinNo;
    private int versionType;

    public int getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(int versionApp) {
        this.versionApp = versionApp;
    }

    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getVersionDownnum() {
        return versionDownnum;
    }

    public void setVersionDownnum(int versionDownnum) {
        this.versionDownnum = versionDownnum;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public String getVersionPackageMd5() {
        return versionPackageMd5;
    }

    public void setVersionPackageMd5(String versionPackageMd5) {
        this.versionPackageMd5 = versionPackageMd5;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public int getVersionRequired() {
        return versionRequired;
    }

    public void setVersionRequired(int versionRequired) {
        this.versionRequired = versionRequired;
    }

    public int getVersionRequiredMinNo() {
        return versionRequiredMinNo;
    }

    public void setVersionRequiredMinNo(int versionRequiredMinNo) {
        this.versionRequiredMinNo = versionRequiredMinNo;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }
}
