/*
 * Holds one device reading with five flags, an index, a date string, a float glucose level and a
 * unit string. Each field is set and read on its own, with no checks or derived values.
 */
package com.welriren.myapreg.views.bean.device;

public class DeviceContourBean {

    /**
     * The is-prefixed fields follow JavaBeans boolean naming, so the accessors are isOffset and
     * setOffset, and the property names drop the prefix, for example offset and exist.
     */
    private boolean isOffset;
    private boolean isExist;
    /**
     * isMolOfUnit and the unit string both describe units, and nothing here keeps them in step, so
     * code that changes one must set the other too.
     */
    private boolean isMolOfUnit;


    private boolean isStatus;
    private boolean isContext;
    private long subscript;
    private String date;
    private float bloodGlucoseLevel;
    private String unit;
    /**
     * A signed byte: setType((byte) 200) stores -56, so codes above 127 read back negative unless
     * masked with getType() & 0xFF.
     */
    private byte type;

    public boolean isOffset() {
        return isOffset;
    }

    public void setOffset(boolean offset) {
        isOffset = offset;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public boolean isMolOfUnit() {
        return isMolOfUnit;
    }

    public void setMolOfUnit(boolean molOfUnit) {
        isMolOfUnit = molOfUnit;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

    public boolean isContext() {
        return isContext;
    }

    public void setContext(boolean context) {
        isContext = context;
    }

    public long getSubscript() {
        return subscript;
    }

    public void setSubscript(long subscript) {
        this.subscript = subscript;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getBloodGlucoseLevel() {
        return bloodGlucoseLevel;
    }

    public void setBloodGlucoseLevel(float bloodGlucoseLevel) {
        this.bloodGlucoseLevel = bloodGlucoseLevel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
