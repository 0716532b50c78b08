package com.welriren.myapreg.views.custom.diet;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welriren.myapreg.utils.DimenUtil;
import com.welriren.myapreg.utils.camera.CameraInterface;
import com.welriren.myapreg.utils.camera.CameraUtils;

/**
 * 相机预览：onStart打开后置相机并在画面就绪时开始预览（回调预览尺寸），onStop释放相机
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private boolean surfaceReady;
    private CameraInterface.CamStartPreviewCallback previewCallback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPreviewCallback(CameraInterface.CamStartPreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    public Camera getCamera() {
        return camera;
    }

    public void onStart() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    public void onStop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            Point screen = DimenUtil.getScreenMetrics(getContext());
            Camera.Size size;
            try {
                size = CameraUtils.getBestSize(params, screen);
            } catch (RuntimeException e) {
                size = params.getPreviewSize();
            }
            params.setPreviewSize(size.width, size.height);
            camera.setParameters(params);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            if (previewCallback != null) {
                previewCallback.postPreview(size.width, size.height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
