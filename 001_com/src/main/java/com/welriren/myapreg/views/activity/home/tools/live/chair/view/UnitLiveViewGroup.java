/*
 * Card view for one live course, showing the cover image, status tag, sign-up count, title, host
 * with position, and hospital. When inflation finishes it inflates its own item layout into itself
 * and caches the child views. setNewData then fills those views from a LiveStreamingBean, so it
 * must only be called after onFinishInflate has run.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;

/**
 * 说明: 继承ConstraintLayout的ViewGroup
 */

public class UnitLiveViewGroup extends ConstraintLayout {
	private Context context;
	
	private ImageView res;
	private TextView tag;
	private TextView num;
	private TextView title;
	private TextView name;
	private TextView address;
	
	public UnitLiveViewGroup(Context context) {
		this(context, null);
	}
	
	public UnitLiveViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public UnitLiveViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this as the parent attaches the layout's views as children of this card,
		// and the returned root is this view.
		ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_horizontal_live_streaming_list, this);

		res = (ImageView) rootView.findViewById(R.id.oiv_pic);
		tag = (TextView) rootView.findViewById(R.id.tv_pic);
		num = (TextView) rootView.findViewById(R.id.tv_num);
		title = (TextView) rootView.findViewById(R.id.tv_title);
		name = (TextView) rootView.findViewById(R.id.tv_name);
		address = (TextView) rootView.findViewById(R.id.tv_address);
	}
	
	/**
	 * A null bean leaves the previous contents untouched; UnitTopViewGroup passes null here when
	 * only one course exists.
	 */
	public void setNewData(LiveStreamingBean data){
		if(data == null){
			return;
		}
		Glide.with(context).load(data.getCoverImg()).apply(GlideUtil.getOptions()).into(res);
		// The tag is hidden when the status is null or empty, and its text falls back to an empty
		// string.
		tag.setVisibility(TextUtils.isEmpty(data.getWatchStatus()) ? GONE : VISIBLE);
		tag.setText(data.getWatchStatus() == null ? "" : data.getWatchStatus());
		num.setText(data.getReservationNum() + "人报名");
		title.setText(data.getChannelName() != null ? data.getChannelName() : "");
		boolean isEmptyName = data.getSponsorName() == null || data.getSponsorName().length() == 0;
		boolean isEmptyPost = data.getDoctorPosition() == null || data.getDoctorPosition().length() == 0;
		// Joins name and position with " | " only when both are present: "A" and "B" give "A | B",
		// while "A" alone gives "A".
		name.setText((isEmptyName ? "" : data.getSponsorName()) + ((isEmptyName || isEmptyPost) ? "" : " | ")+ (isEmptyPost ? "" : data.getDoctorPosition()));
		address.setText(data.getDoctorHospital() != null ? data.getDoctorHospital():"");
		invalidate();
	}
}
