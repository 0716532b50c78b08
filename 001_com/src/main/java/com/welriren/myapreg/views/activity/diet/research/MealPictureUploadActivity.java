/*
 * Lets the user pick top-down and side-view photos for one meal of one day, upload them, and save
 * the meal record with a remark. The launching screen passes the date, the meal interval code and
 * whether the record is new. For an existing record, the presenter loads the saved images into the
 * two MealPicUploadView panels through onImgUrlLoaded. On confirm, each panel's new photos are
 * uploaded in turn through MntQiNiuHandler, and the returned strings are placed after the names of
 * the already-saved photos. The presenter's batchEditDietary call then sends the record, and
 * onDietaryCreateModifySuccess opens the success page and closes this one.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntQiNiuHandler;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.views.activity.diet.research.bean.DietaryRequest;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgListBean;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgUrlByDietDateResponse;
import com.welriren.myapreg.views.activity.diet.research.impl.IMealPictureUploadView;
import com.welriren.myapreg.views.activity.diet.research.impl.MealPictureUploadPresenter;
import com.welriren.myapreg.views.activity.diet.research.view.EditTextWithScrollView;
import com.welriren.myapreg.views.activity.diet.research.view.MealPicUploadView;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 各餐次图片录入页
 */
public class MealPictureUploadActivity extends MvpActivity<MealPictureUploadPresenter> implements IMealPictureUploadView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.customTopView)
    MealPicUploadView customTopView;
    @BindView(R.id.customSideView)
    MealPicUploadView customSideView;
    @BindView(R.id.etRemark)
    EditTextWithScrollView etRemark;

    /**
     * 早餐
     */
    public static final String MORNING = "1";
    /**
     * 早加餐
     */
    public static final String MORNING_PLUS = "2";
    /**
     * 午餐
     */
    public static final String NOON = "3";
    /**
     * 午加餐
     */
    public static final String NOON_PLUS = "4";
    /**
     * 晚餐
     */
    public static final String DINNER = "5";
    /**
     * 晚加餐
     */
    public static final String DINNER_PLUS = "6";


    /**
     * Identifier passed as the first argument of uploadFiles for top-down uploads; side-view
     * uploads pass SIDE_PIC_IDENTIFIER instead.
     */
    private static final String TOP_PIC_IDENTIFIER = "top_";
    private static final String SIDE_PIC_IDENTIFIER = "side_";

    private String dietDate;
    private String dietTimeInterval;

    private MntQiNiuHandler mHandler;

    /**
     * True for a meal with no saved record; when false, initialize loads the saved images. It is
     * overwritten from the intent, which defaults to true if the extra is absent.
     */
    private boolean isCreate = true;
    /**
     * The panel whose add action ran last. selectImage and onActivityResult both work on it, so
     * addFile must set it before the album opens.
     */
    private MealPicUploadView selectedView;
    /**
     * Copies of the saved image lists from the last load; each is cleared before refilling so a
     * repeated load does not duplicate entries.
     */
    private List<ImgListBean> lookDownImgList = new ArrayList<>();
    private List<ImgListBean> sideViewImgList = new ArrayList<>();
    /**
     * Keys sent to the server, rebuilt by setupKeyList on every confirm: names of saved photos
     * first, then the strings returned by the upload.
     */
    List<String> lookDownKeyList = new ArrayList<>();
    List<String> lookSideKeyList = new ArrayList<>();

    /**
     * The extra names written here must match the ones read back in initialize.
     */
    public static void launch(Activity activity, boolean isCreate, String dietDate, String dietTimeInterval) {
        Intent intent = new Intent(activity, MealPictureUploadActivity.class);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("dietDate", dietDate);
        intent.putExtra("dietTimeInterval", dietTimeInterval);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        dietDate = getIntent().getStringExtra("dietDate");
        dietTimeInterval = getIntent().getStringExtra("dietTimeInterval");

        // Created before any confirm click can happen, since every upload path in uploadImages
        // goes through it.
        mHandler = new MntQiNiuHandler(this);

        initTitleBar();
        initRv();
        // Only an existing record has images to fetch; a new one starts with empty panels.
        if (!isCreate) {
            String custid = GreenDaoManager.findMemberId();
            mPresenter.getImgUrlByDietDate(custid, dietDate, dietTimeInterval);
        }
    }

    private void initRv() {
        customTopView.initRv(this);
        customSideView.initRv(this);
    }

    private void initTitleBar() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText(getTitleText(dietTimeInterval) + "图片上传");
        tvOther.setVisibility(View.GONE);
    }

    /**
     * Maps an interval code to its meal name for the title; a code outside the six constants
     * leaves only the upload suffix in the title.
     */
    private String getTitleText(String dietTimeInterval) {
        String title = "";
        switch (dietTimeInterval) {
            case MORNING:
                title = "早餐";
                break;
            case NOON:
                title = "午餐";
                break;
            case DINNER:
                title = "晚餐";
                break;
            case MORNING_PLUS:
                title = "上午加餐";
                break;
            case NOON_PLUS:
                title = "下午加餐";
                break;
            case DINNER_PLUS:
                title = "晚上加餐";
                break;
        }
        return title;
    }

    @Override
    public MealPictureUploadPresenter initPresenter() {
        return new MealPictureUploadPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_meal_picture_upload;
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.tvConfirmUpload})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true, the click is dropped before any action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvConfirmUpload:
                uploadImages();
                break;
        }
    }

    private void selectImage() {
        // The panel's current unsaved photos are passed in as already selected, and the count is
        // the panel's number of free slots. Request code 24 is the one onActivityResult checks.
        AlbumBuilder start = EasyPhotos.createAlbum(this, true, Glide4Engine.getInstance())
                .setFileProviderAuthority(getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setVideo(false)
                .setSelectedPhotos(selectedView.getTempPhotoList())
                .setCleanMenu(false);
        start.setCount(selectedView.getSelectablePicSize());
        start.start(24);
    }

    @Override
    public void addFile(MealPicUploadView view, boolean isTopView) {
        selectedView = view;
        if (selectedView.getSelectablePicSize() > 0) {
            selectImage();
        } else {
            ToastUtil.showMessage("最多只能上传9张图片");
        }
    }

    @Override
    public void onPicClick(int position, List<String> pictures) {
        PicPreviewActivity.launch(this, position, pictures);
    }

    @Override
    public void onDietaryCreateModifySuccess() {
        UploadSuccessActivity.launch(this);
        this.finish();
    }

    /**
     * A panel gets history data only when its list in the response is non-null, and the remark is
     * replaced only when non-empty, so absent parts keep what the page already shows.
     */
    @Override
    public void onImgUrlLoaded(ImgUrlByDietDateResponse response) {
        if (response != null) {
            if (response.getLookDownImgList() != null) {
                lookDownImgList.clear();
                lookDownImgList.addAll(response.getLookDownImgList());
                customTopView.showHistoryData(lookDownImgList);
            }

            if (response.getSideViewImgList() != null) {
                sideViewImgList.clear();
                sideViewImgList.addAll(response.getSideViewImgList());
                customSideView.showHistoryData(sideViewImgList);
            }

            if (!TextUtils.isEmpty(response.getRemark())) {
                etRemark.setText(response.getRemark());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album returns nothing to apply, so the panel keeps its previous photos.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 24:
                final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos == null) return;
                // The returned list replaces the panel's unsaved photos, and the adapter is
                // refreshed to show it.
                selectedView.setTempPhotoList(resultPhotos);
                selectedView.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    /**
     * 表单适应
     */
    private List<String> formUrlList(List<Photo> list) {
        // Collects each photo's local file path in order; an empty input gives an empty result,
        // which uploadImages uses to skip that panel's upload.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urlList.add(list.get(i).path);
        }
        return urlList;
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        //俯视图片
        List<String> topStringList = formUrlList(customTopView.getTempPhotoList());
        // Only photos picked in this session are uploaded; saved ones already have names, which
        // setupKeyList reuses.
        List<String> sideStringList = formUrlList(customSideView.getTempPhotoList());

        //上传俯视图片
        if (topStringList.size() > 0) {
            // There are four cases. If both panels have new photos, the top upload runs first and
            // the side upload starts in its success callback. If only one panel has new photos,
            // that single upload runs. If neither does, the code goes straight to the server. The
            // server call always comes after the last successful upload, so both key lists are
            // complete when the request is built. A failed upload only shows a toast and ends the
            // chain, so nothing is sent.
            mHandler.uploadFiles(TOP_PIC_IDENTIFIER, new MntQiNiuHandler.UploadListener() {
                @Override
                public void onUploadSuccess(List<String> urls) {
                    //记录俯视图 key
                    List<Photo> historyPhotoList = customTopView.getHistoryPhotoList();
                    // Example: one saved top photo named a plus two new uploads returning u1 and
                    // u2 give lookDownKeyList [a, u1, u2].
                    setupKeyList(lookDownKeyList, urls, historyPhotoList);

                    //上传侧视图
                    if (sideStringList.size() > 0) {
                        mHandler.uploadFiles(SIDE_PIC_IDENTIFIER, new MntQiNiuHandler.UploadListener() {
                            @Override
                            public void onUploadSuccess(List<String> urls) {
                                //上传到服务器
                                setupKeyList(lookSideKeyList, urls, customSideView.getHistoryPhotoList());
                                uploadResultToServer();
                            }

                            @Override
                            public void onUploadFailed() {
                                ToastUtil.showMessage("图片上传失败");
                            }
                        }, sideStringList);
                    } else {
                        // No new side photos, so the side keys are just the saved photo names.
                        setupKeyList(lookSideKeyList, new ArrayList<String>(), customSideView.getHistoryPhotoList());
                        uploadResultToServer();
                    }
                }

                @Override
                public void onUploadFailed() {
                    ToastUtil.showMessage("图片上传失败");
                }
            }, topStringList);
        } else {
            if (sideStringList.size() > 0) {
                mHandler.uploadFiles(SIDE_PIC_IDENTIFIER, new MntQiNiuHandler.UploadListener() {
                    @Override
                    public void onUploadSuccess(List<String> urls) {
                        //上传到服务器
                        setupKeyList(lookDownKeyList, new ArrayList<String>(), customTopView.getHistoryPhotoList());
                        setupKeyList(lookSideKeyList, urls, customSideView.getHistoryPhotoList());
                        uploadResultToServer();
                    }

                    @Override
                    public void onUploadFailed() {
                        ToastUtil.showMessage("图片上传失败");
                    }
                }, sideStringList);

            } else {
                //均无须上传
                setupKeyList(lookDownKeyList, new ArrayList<String>(), customTopView.getHistoryPhotoList());
                setupKeyList(lookSideKeyList, new ArrayList<String>(), customSideView.getHistoryPhotoList());
                uploadResultToServer();
            }
        }
    }

    /**
     * Clears the destination first, so a second confirm does not repeat keys, then adds saved
     * photo names ahead of the new upload results.
     */
    private void setupKeyList(List<String> destList, List<String> newList, List<Photo> historyPhotoList) {
        destList.clear();
        if (historyPhotoList.size() > 0) {
            for (Photo photo : historyPhotoList) {
                destList.add(photo.name);
            }
        }
        destList.addAll(newList);
    }

    private void uploadResultToServer() {
        // With no key in either list there is nothing to save, so no request is built.
        if (lookDownKeyList.size() == 0 && lookSideKeyList.size() == 0) {
            ToastUtil.showMessage("请至少上传一张图片");
            return;
        }

        // Built fresh on every send, with the member id taken from GreenDaoManager.
        DietaryRequest dietaryRequest = new DietaryRequest();
        dietaryRequest.setCustId(GreenDaoManager.findMemberId());
        dietaryRequest.setDietDate(dietDate);
        dietaryRequest.setDietTimeInterval(dietTimeInterval);
        // The remark is trimmed, so whitespace alone is sent as an empty string.
        dietaryRequest.setRemark(etRemark.getEditableText().toString().trim());
        dietaryRequest.setLookDownImg(lookDownKeyList);
        dietaryRequest.setSideViewImg(lookSideKeyList);

        mPresenter.batchEditDietary(dietaryRequest);
    }
}
