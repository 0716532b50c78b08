/*
 * The body of a question post, which QuizPresenter.publish sends through publishQuestion. It holds
 * a title, content, a person id, an attachment type, and two string lists.
 */
package com.welriren.myapreg.views.activity.main.model;

import java.util.List;

public class QuizRequest {

    private String attachType;
    private String carContent;
    private String carPersonId;
    private String carTitle;
    /**
     * The setters store the list reference they are given. Later changes made by the caller to
     * that list show up here.
     */
    private List<String> communityIds;
    private List<String> urls;

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public List<String> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<String> communityIds) {
        this.communityIds = communityIds;
    }

    /**
     * The declared return type is List<?>, not List<String>. Callers reading elements get Object
     * and must cast to String.
     */
    public List<?> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

}
