/*
 * Holds camera state: a static instance slot, the camera, its parameters, a preview flag and a
 * preview-size callback.
 */
package com.welriren.myapreg.utils.camera;

import android.hardware.Camera;

/**
 * 相机控制类
 */
public class CameraInterface {

	private static CameraInterface mCameraInterface;
	private Camera mCamera;
	private Camera.Parameters mParams;
	private boolean isPreviewing = false ;


	/**预览开始回调 */
	public interface CamStartPreviewCallback {
		void postPreview (int width , int height );
	}
}
