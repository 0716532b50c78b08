/*
 * Runs a portrait camera screen that turns a photo, or an image picked from the gallery, into a
 * food-recognition request. The custom surface view reports its preview size through postPreview.
 * setSize then stretches the view to screen width and records the preview height in
 * cameraBestHeight, which takePhoto later uses to crop a square from the next preview frame. Both
 * the shutter path and the gallery path end in foodDiscern, which uploads the file and, on
 * success, opens the result screen with the image path and the server response. isDiscern blocks a
 * new shutter press while an upload is running, and an EventBus FinishBean closes the screen.
 */
package com.welriren.myapreg.views.activity.diet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.matisse.Matisse;
import com.matisse.MimeTypeManager;
import com.matisse.entity.CaptureStrategy;
import com.matisse.utils.Platform;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RequestUtil;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.DimenUtil;
import com.welriren.myapreg.utils.ImageUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.camera.CameraInterface;
import com.welriren.myapreg.utils.glide.GlideEngine;
import com.welriren.myapreg.views.bean.home.deit.FinishBean;
import com.welriren.myapreg.views.bean.home.deit.UploadResultsBean;
import com.welriren.myapreg.views.custom.diet.CameraSurfaceView;
import com.welriren.myapreg.views.custom.diet.LoadView;
import com.welriren.mylib.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MNTCameraActivity extends BaseActivity implements CameraInterface.CamStartPreviewCallback {
    @BindView(R.id.camera_tv)
    TextView cameraTv;
    @BindView(R.id.recipe_tv)
    TextView recipeTv;
    @BindView(R.id.camera_sv)
    CameraSurfaceView cameraSv;
    @BindView(R.id.camera_root)
    ConstraintLayout cameraRoot;
    @BindView(R.id.bottom_cl)
    ConstraintLayout bottomCl;
    @BindView(R.id.btn_takephote)
    ImageView btnTakephote;
    @BindView(R.id.btn_gallary)
    ImageView btnGallary;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.btn_caipu)
    ImageView btnCaipu;
    @BindView(R.id.camera_ruler_im)
    ImageView cameraRulerIm;

    /**
     * Preview height in pixels recorded by setSize; takePhoto scales its side crop margin by this
     * value divided by the screen width.
     */
    private int cameraBestHeight = 0;

    private ArrayList<String> path = new ArrayList<>();
    private String foodTimeStr = null;
    /**
     * Read from the launch intent with false as default and forwarded unchanged to the recipe
     * screens and the result screen.
     */
    private boolean isRequestDdmId = false;

    /**
     * Subdirectory under the app's external Pictures directory where captured crops are written.
     */
    private String imageDir = "discern";
    /**
     * True from the start of an upload until its success or error callback; takePhoto refuses to
     * start a capture while it is set.
     */
    private boolean isDiscern = false;
    /**
     * Path of the file being uploaded, kept so the success callback can pass it to the result
     * screen.
     */
    private String imagePath = "";

    /**
     * Puts no meal-time extra in the intent, so foodTimeStr stays null when the screen is started
     * this way.
     */
    public static void launch(Context context, boolean isRequestDdmId) {
        Intent intent = new Intent(context, MNTCameraActivity.class);
        intent.putExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, isRequestDdmId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        getIntentData();

        initViews();
    }

    private void getIntentData() {
        foodTimeStr = getIntent().getStringExtra(FoodRecordActivity.FOOD_TIME);
        isRequestDdmId = getIntent().getBooleanExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, false);
    }

    private void initViews() {
        // Registered here and unregistered in onDestroy, so finishActivity receives FinishBean
        // events for the whole life of the activity.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The iconfont asset supplies the glyphs that the icon string resources are drawn with, so
        // each label is an icon character followed by text.
        Typeface tf = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        cameraTv.setTypeface(tf);
        cameraTv.setText(getResources().getString(R.string.icon_camera) + " 智能拍照识别");
        recipeTv.setTypeface(tf);
        recipeTv.setText(getResources().getString(R.string.icon_add) + " 从菜谱库选择");
        // Lets the surface view call postPreview once it has chosen a preview size.
        cameraSv.setPreviewCallback(this);
        ivBack.setTypeface(tf);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Shows the camera surface only after 500 ms; the Handler is created on the main thread,
        // so the inner runOnUiThread runs its Runnable at once.
        new Handler().postDelayed(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraSv.setVisibility(View.VISIBLE);
            }
        }), 500);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Point screenMetrics = DimenUtil.getScreenMetrics(this);
            int screenHeight = screenMetrics.y;
            int[] rulerCoor = new int[2];
            cameraRulerIm.getLocationInWindow(rulerCoor);
            // Space in pixels between the ruler image's bottom edge and the screen bottom. For
            // example, on a 2340px-high screen with the ruler ending at 1900px, i is 440px; at
            // density 3 the 170dp limit is 510px, so the bottom bar is cut to 120dp.
            int i = screenHeight - (rulerCoor[1] + cameraRulerIm.getHeight());

            int[] coor = new int[2];
            bottomCl.getLocationInWindow(coor);
            if (i < DimenUtil.dip2px(this, 170)) {
                ViewGroup.LayoutParams layoutParams = bottomCl.getLayoutParams();
                layoutParams.height = DimenUtil.dip2px(this, 120);
                bottomCl.setLayoutParams(layoutParams);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishBean finishBean) {
        if (finishBean != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.recipe_tv)
    public void onRecipeTvClicked() {
        // Unlike onCookBookClicked, this path also finishes the camera screen.
        CookBookActivity.lunchActivity(this, isRequestDdmId);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards start and stop to the surface view; the null check covers a view that was never
        // bound.
        if (cameraSv != null) {
            cameraSv.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cameraSv != null) {
            cameraSv.onStop();
        }
    }

    @Override
    public void postPreview(int width, int height) {
        int bestPreviewWidth = width;
        int bestHeight = height;
        setSize(this, bestPreviewWidth, bestHeight);
    }

    private void setSize(Context context, int bestPreviewWidth, int bestHeight) {
        // Posting to the view defers the resize until the view has been laid out.
        cameraSv.post(() -> {
            //这里可以得到CameraSurfaceView的真实大小
            Point screenMetrics = DimenUtil.getScreenMetrics(context);
            ViewGroup.LayoutParams layoutParams = cameraSv.getLayoutParams();
            layoutParams.width = screenMetrics.x;//CameraSurfaceView的width等于屏幕的width
            // The height keeps the preview's aspect ratio for a portrait screen: with a
            // 1080px-wide screen and a 1920x1080 preview, the view becomes 1080 * 1920 / 1080 =
            // 1920px tall. A bestHeight of 0 would throw ArithmeticException.
            layoutParams.height = screenMetrics.x * bestPreviewWidth / bestHeight;//CameraSurfaceView的height等于根据预览画面的比例算出来的值
            cameraBestHeight = bestHeight;
            cameraSv.setLayoutParams(layoutParams);
        });
    }

    @OnClick({R.id.btn_takephote, R.id.btn_gallary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_takephote:
                takePhoto();
                break;
            case R.id.btn_gallary:
                // Opens the picker for a single image, with cropping enabled and an in-picker
                // camera that stores captures through the file provider. The result comes back in
                // onActivityResult under request code 26.
                Matisse.Companion.from(this)
                        .choose(MimeTypeManager.Companion.ofImage(), true)
                        .theme(R.style.Matisse_Dark)
                        .countable(false)
                        .isCrop(true)
                        .isCircleCrop(false)//非圆形裁剪
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, Platform.INSTANCE.getPackageName(this) + ".utils.provider.MyFileProvider", "discern"))
                        .thumbnailScale(0.6f)
                        .spanCount(3)
                        .gridExpectedSize(0)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .imageEngine(new GlideEngine())
                        .setStatusBarFuture((activity, statusLength) -> null)
                        .forResult(26);
                break;
        }
    }

    private void takePhoto() {
        // A second shutter press during an upload only shows a toast.
        if (isDiscern) {
            ToastUtil.showMessage("图像识别中，请稍后。");
            return;
        }
        cameraSv.setEnabled(false);
        if (cameraSv.getCamera() == null) {
            ToastUtil.showMessage("相机启动失败");
            return;
        }
        // Grabs the next preview frame rather than a full picture, so the image has the preview
        // size. The preview is stopped to freeze that frame and is restarted in saveBitmapAndroidQ
        // once the file has been written.
        cameraSv.getCamera().setOneShotPreviewCallback((data, camera) -> {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSizeSize = parameters.getPreviewSize();
            camera.stopPreview();

            // Decoding, cropping and writing run off the main thread, so foodDiscern is entered
            // from this worker thread, which is why showLoading posts to the UI thread.
            new Thread(() -> {
                Bitmap bmpSize = ImageUtil.getBitmapFromByte(data, previewSizeSize.width, previewSizeSize.height);
                Point screenMetrics = DimenUtil.getScreenMetrics(this);
                // The 40dp side margin is scaled by preview height over screen width. Example:
                // preview height 1080, screen width 1080 and density 3 give a factor of 1, so dp40
                // is 120px and the crop is an 840px square starting at x=120, y=180. createBitmap
                // throws if that square runs past the frame's edges.
                int dp40 = DimenUtil.dip2px(this, (float) cameraBestHeight / screenMetrics.x * 40f);

                int dp60 = DimenUtil.dip2px(this, 60);
                int sideLength = previewSizeSize.height - dp40 * 2;
                Bitmap bitmap = Bitmap.createBitmap(bmpSize, dp40, dp60, sideLength, sideLength);
                File file = saveBitmapAndroidQ(bitmap, System.currentTimeMillis() + ".jpg");
                foodDiscern(file);
            }).start();
        });
    }

    /**
     * Writes the bitmap as a quality-60 JPEG to Pictures/discern under the app's external files
     * directory, registers it with the media store and the scanner, then restarts the preview. On
     * any exception it only shows a toast and still returns the target File, and the caller
     * uploads whatever that path names.
     */
    private File saveBitmapAndroidQ(Bitmap bitmap, String fileName) {
        //获取外部存储Files目录下的Pictures目录，图片保存在其中的discern目录
        File rootPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(rootPath + "/");
        if (!file.exists()) {
            file.mkdir();
        }
        // mkdir creates one level only, which is why the parent directory is ensured first.
        File appDir = new File(rootPath + "/" + imageDir + "/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File saveFile = new File(rootPath + "/" + imageDir + "/" + fileName);
        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            MediaStore.Images.Media.insertImage(context.getContentResolver(), saveFile.getAbsolutePath(), fileName, null);
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(saveFile.getAbsolutePath()));
            context.sendBroadcast(intentBc);

            cameraSv.startPreview();

        } catch (Exception e) {
            ToastUtil.showMessage("图片保存失败");
        }
        return saveFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("requestCode", requestCode + "");
        // 26 matches the request code passed to forResult in onViewClicked.
        if (requestCode == 26 && resultCode == RESULT_OK) {
            if (Matisse.Companion.obtainResult(data) != null && Matisse.Companion.obtainResult(data).size() > 0) {
                // Only the first picked URI is used, and its path component is treated as a file
                // path.
                String imagePath = Matisse.Companion.obtainResult(data).get(0).getPath();
                foodDiscern(new File(imagePath));
            } else {
                ToastUtil.showMessage("图片识别失败");
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void foodDiscern(File file) {
        // The loader and the isDiscern guard are set before the request starts, so they cover the
        // whole time it is in flight.
        showLoading("智能识别中");
        isDiscern = true;
        imagePath = file.getPath();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(RequestUtil._JPEG, file);
        // The image is sent as the multipart form field named file, under the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        new RetrofitHelper().getMntApi().detectFood(part)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<UploadResultsBean>() {
                    @Override
                    public void onErrorT(String error) {
                        ToastUtil.showMessage(error);
                        hideLoading();
                        isDiscern = false;
                    }

                    @Override
                    public void onNextT(UploadResultsBean response) {
                        hideLoading();
                        isDiscern = false;
                        // The result screen receives the local path, the whole response, its
                        // detection picture and the forwarded flag.
                        Intent intent = new Intent(MNTCameraActivity.this, FoodDiscernActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        intent.putExtra("bean", response);
                        intent.putExtra("dietFoodScanImg", response.getDectPic());
                        intent.putExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, isRequestDdmId);
                        startActivity(intent);
                    }
                });
    }

    protected LoadView loadView;

    /**
     * Posts to the UI thread because the shutter path calls this from a worker thread. One
     * LoadView is created lazily and reused, and its message is replaced on each call.
     */
    public void showLoading(String msg) {
        runOnUiThread(() -> {
            hideLoading();
            if (loadView == null) {
                loadView = new LoadView(MNTCameraActivity.this, R.style.dialog);
            }
            loadView.setInfo(msg);
            if (!(loadView.isShowing())) {
                loadView.show();
            }
        });
    }

    /**
     * Does nothing when no loader exists or it is already hidden.
     */
    public void hideLoading() {
        if (loadView != null && loadView.isShowing()) {
            loadView.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the loader is showing only dismisses the loader and skips super, so the
        // screen stays open. Back at other times gets the default handling, and every other key
        // returns true without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadView != null && loadView.isShowing()) {
                loadView.dismiss();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    @OnClick(R.id.btn_caipu)
    public void onCookBookClicked() {
        // Opens the recipe screen without finishing, so this camera screen stays on the back
        // stack.
        CookBookActivity.lunchActivity(this, isRequestDdmId);
    }
}
