/*
 * Holds the state of the inspection report screen: the report from the launching intent, the
 * current user id, the photo grid adapter and its rows, the locally picked photos, and flags for
 * which required inputs are still empty. The presenter creates one instance and reads and writes
 * it as the page moves between add, view and edit modes.
 */
package com.welriren.myapreg.views.activity.home.tools.report.details.param;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityBean {

    private String userID;
    /**
     * Report passed in by the caller; when a saved photo is deleted, its attachment list is edited
     * in place and set back here.
     */
    private InspectionReportListBean data;

    //适配器
    private BaseQuickAdapter<PhotographBean, BaseViewHolder> adapter;

    //按钮状态
    private boolean isDateNone = true;
    /**
     * Each flag starts true, meaning the field is empty; the presenter enables the upload button
     * only when all three are false.
     */
    private boolean isNameNone = true;
    private boolean isOrgNone = true;

    /**
     * Request code given to the photo album when it starts, so the album's result can be matched
     * to it.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Kept in the same order as sPhotos and uris: deleting a picked photo removes the same index
     * from all three lists, and a non-empty list makes the presenter upload before it submits.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Handed back to the album as its preselected photos, so reopening it keeps earlier picks.
     */
    private ArrayList<Photo> sPhotos = new ArrayList<>();
    /**
     * Local photos shown in the grid after the report's saved attachments.
     */
    private List<Uri> uris = new ArrayList<>();
    private boolean isResume = false;

    /**
     * pageType 页面类型
     */
    private int pageType;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public InspectionReportListBean getData() {
        return data;
    }

    public void setData(InspectionReportListBean data) {
        this.data = data;
    }

    public BaseQuickAdapter<PhotographBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<PhotographBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public boolean isDateNone() {
        return isDateNone;
    }

    public void setDateNone(boolean dateNone) {
        isDateNone = dateNone;
    }

    public boolean isNameNone() {
        return isNameNone;
    }

    public void setNameNone(boolean nameNone) {
        isNameNone = nameNone;
    }

    public boolean isOrgNone() {
        return isOrgNone;
    }

    public void setOrgNone(boolean orgNone) {
        isOrgNone = orgNone;
    }

    /**
     * 0 is add, 1 is read-only details and 2 is edit; the presenter switches on this value, and
     * the details button changes it from 1 to 2.
     */
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<Photo> getsPhotos() {
        return sPhotos;
    }

    public void setsPhotos(ArrayList<Photo> sPhotos) {
        this.sPhotos = sPhotos;
    }

    public List<Uri> getUris() {
        return uris;
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    /**
     * Grid rows, rebuilt on each refresh: saved attachments first, then picked uris, then at most
     * one add cell.
     */
    private List<PhotographBean> photoBean;

    public List<PhotographBean> getPhotoBean() {
        return photoBean;
    }

    public void setPhotoBean(List<PhotographBean> photoBean) {
        this.photoBean = photoBean;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    /**
     * One grid cell: a saved image by url, a picked image by uri, or, when isAdd is true, the add
     * button; the presenter loads uri when it is set and url otherwise.
     */
    public static class PhotographBean {

        private String url;
        private Uri uri;
        private boolean isAdd = false;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }
    }

}
