package com.welriren.myapreg.utils.camera;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {
	private static final String TAG = "CameraUtils";

	/**
	 * Picks among the supported sizes whose height equals screenPoint.x; if there is none, the
	 * current preview size is kept.
	 */
	public static Camera.Size getBestSize(Camera.Parameters param, Point screenPoint) {
		double size = screenPoint.x;

		//获取所有预览图片集合
		List<Camera.Size> sizes = param.getSupportedPreviewSizes();

		List<Camera.Size> newSizes = new ArrayList<>();
		//只拿到高度与屏幕宽度相同的相机分辨率
		for (Camera.Size s : sizes) {

			if (size == s.height) {

				newSizes.add(s);
			}
		}

		//获取和屏幕尺寸相似的size
		int temp = -1;
		int position = -1;
		for (int i = 0; i < newSizes.size(); i++) {
			int temp1 = Math.abs(newSizes.get(i).width - screenPoint.y);
			if (temp == -1)
				temp = temp1;
			// <= lets a later size win a tie.
			if (temp1 <= temp) {
				position = i;
				temp = temp1;
			}
		}
		return position == -1 ? param.getPreviewSize() : newSizes.get(position);

	}

	/**
	 * @param sizes     可选尺寸
	 * @param w         目标宽度
	 * @param h         目标高度
	 */
	public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h) {
		double ASPECT_TOLERANCE = 0.1;
		// Ratio h/w is compared with width/height, so w=1080, h=1920 gives 1.78 and matches a
		// 1920x1080 size.
		double targetRatio = (double) h / w;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		int targetHeight = h;

		// Try to find an size match aspect ratio and size
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) >ASPECT_TOLERANCE) continue;
			// Strict <, so the first size at an equal distance is kept.
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// Cannot find the one match the aspect ratio, ignore the requirement
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				// Square sizes are skipped. If sizes is empty, the method returns null.
				if (Math.abs(size.width - targetHeight) < minDiff&&size.width!=size.height) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}




}
