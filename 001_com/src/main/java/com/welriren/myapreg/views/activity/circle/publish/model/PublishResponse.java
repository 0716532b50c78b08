/*
 * Result handed to the view's onPublishSuccess after a publish call; carId and isTask both stay
 * Strings, with no parsing here.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

public class PublishResponse {

    private String isTask;
    private String carId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getIsTask() {
        return isTask;
    }

    public void setIsTask(String isTask) {
        this.isTask = isTask;
    }

}
