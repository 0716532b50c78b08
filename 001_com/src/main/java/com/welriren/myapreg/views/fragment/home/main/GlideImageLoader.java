/*
 * Supplies the banner's images: createImageView builds each page as an OvalImageView that fills
 * its parent with 6dp rounded corners, and displayImage fills that view through Glide from
 * whatever path object the banner passes in.
 */
package com.welriren.myapreg.views.fragment.home.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);

        //Glide 加载图片详细配置
        Glide.with(context)//配置上下文
                .load(path)      //设置图片路径
                .placeholder(R.mipmap.icon_error_1110_banner)            //设置占位图
                .error(R.mipmap.icon_error_1110_banner)            //设置错误图片
                .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new FitCenter(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(6), 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        OvalImageView imageView = new OvalImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        // Passes eight equal 6dp values, the same radius displayImage uses for its rounded
        // corners.
        imageView.setRids(new float[]{SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6)});
        return imageView;
    }
}
