/*
 * Shows a wheel of five segment images, a line image and five text labels, and recolours them from
 * a list of food intake items. onFinishInflate inflates the layout into the view itself, looks up
 * the children and sets every segment to its normal image. setData then walks the items and, for
 * each intake type id, picks the normal or gray image for one segment and sets that segment's
 * label to the item's suggestion. setData uses the lookups made in onFinishInflate, so it must be
 * called after inflation finishes.
 */
package com.welriren.myapreg.views.custom.diet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.deit.RecipeBean;

import java.util.List;

public class MNTWheelView extends RelativeLayout {
    private Context mContext;
    private ImageView mWheelIm1,mWheelIm2,mWheelIm3,mWheelIm4,mWheelIm5,mWheelIm6;
    private TextView mWheelTv1,mWheelTv2,mWheelTv3,mWheelTv4,mWheelTv5;
    public MNTWheelView(Context context) {
        super(context);
        mContext=context;
    }
    public MNTWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as the parent attaches the layout's children to it and returns
        // this view, so mView and this are the same object for the lookups below.
        RelativeLayout mView= (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.wheelview_layout,this);
        mWheelIm1= (ImageView) findViewById(R.id.wheel_im1);
        mWheelIm2= (ImageView) mView.findViewById(R.id.wheel_im2);
        mWheelIm3= (ImageView) mView.findViewById(R.id.wheel_im3);
        mWheelIm4= (ImageView) mView.findViewById(R.id.wheel_im4);
        mWheelIm5= (ImageView) mView.findViewById(R.id.wheel_im5);
        mWheelIm6= (ImageView) mView.findViewById(R.id.wheel_im6);
         mWheelTv1= (TextView) mView.findViewById(R.id.wheel1_tv);
         mWheelTv2= (TextView) mView.findViewById(R.id.wheel2_tv);
         mWheelTv3= (TextView) mView.findViewById(R.id.wheel3_tv);
         mWheelTv4= (TextView) mView.findViewById(R.id.wheel4_tv);
         mWheelTv5= (TextView) mView.findViewById(R.id.wheel5_tv);
        // Every segment starts in its normal, non-gray image, and segments whose type never
        // appears in setData keep it.
        mWheelIm1.setImageResource(R.mipmap.wheel1);
        mWheelIm2.setImageResource(R.mipmap.wheel2);
        mWheelIm3.setImageResource(R.mipmap.wheel3);
        mWheelIm4.setImageResource(R.mipmap.wheel4);
        mWheelIm5.setImageResource(R.mipmap.wheel5);
        mWheelIm6.setImageResource(R.mipmap.wheel_line);
    }
    public void setData(List<RecipeBean.FoodsBean> mWheelBeans){
        // A null list changes nothing, so the images and labels stay as they were.
        if(mWheelBeans==null) return;
        for(RecipeBean.FoodsBean bean:mWheelBeans){
            // Type ids do not map to segments in order: ids 1, 2 and 3 go to segments 3, 4 and 5,
            // while ids 4 and 5 go to segments 1 and 2. Any other id is skipped, and a later item
            // with the same id overwrites an earlier one.
            if("1".equals(bean.getIntakeTypeId())){
                if(bean.isIsGray()){
                    mWheelIm3.setImageResource(R.mipmap.wheel3_gray);
                }else{
                    mWheelIm3.setImageResource(R.mipmap.wheel3);
                }
                mWheelTv3.setText(bean.getSuggest());
            }else if("2".equals(bean.getIntakeTypeId())){
                if(bean.isIsGray()){
                    mWheelIm4.setImageResource(R.mipmap.wheel4_gray);
                }else{
                    mWheelIm4.setImageResource(R.mipmap.wheel4);
                }
                mWheelTv4.setText(bean.getSuggest());
            }else if("3".equals(bean.getIntakeTypeId())){
                if(bean.isIsGray()){
                    mWheelIm5.setImageResource(R.mipmap.wheel5_gray);
                }else{
                    mWheelIm5.setImageResource(R.mipmap.wheel5);
                }
                mWheelTv5.setText(bean.getSuggest());
            }else if("4".equals(bean.getIntakeTypeId())){
                if(bean.isIsGray()){
                    mWheelIm1.setImageResource(R.mipmap.wheel1_gray);
                }else{
                    mWheelIm1.setImageResource(R.mipmap.wheel1);
                }
                mWheelTv1.setText(bean.getSuggest());
            }else if("5".equals(bean.getIntakeTypeId())){
                if(bean.isIsGray()){
                    mWheelIm2.setImageResource(R.mipmap.wheel2_gray);
                }else{
                    mWheelIm2.setImageResource(R.mipmap.wheel2);
                }
                mWheelTv2.setText(bean.getSuggest());
            }
            // The line image is set again for every item and does not depend on the bean.
            mWheelIm6.setImageResource(R.mipmap.wheel_line);
        }
    }
}
