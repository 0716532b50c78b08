/*
 * Holds one entry of PostRecordsBean's plateModels list. It has three text properties, plateName,
 * progress and real, each with a getter and setter that does no checking.
 */
package com.welriren.myapreg.views.bean.circle.post;

public class ModelsBean {

    /**
     * plateName : string
     * progress : string
     * real : string
     */

    private String plateName;
    /**
     * All three fields are Strings, so each starts as null and is stored exactly as given, with no
     * parsing or trimming.
     */
    private String progress;
    private String real;

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }
}
