/*
 * Header block of the live-course screen: a live-count badge, a link to the user's own list, and
 * up to two course cards. onFinishInflate inflates the layout into this view, looks up its
 * children and wires the clicks. The more link opens LiveMineActivity, and each card's click is
 * forwarded to the listener set through setListener. setNewData then shows the block and fills the
 * badge and the cards from a LiveHomeVoBean.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.home.tools.live.mine.LiveMineActivity;
import com.welriren.myapreg.views.bean.home.tools.live.LiveHomeVoBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;

import java.util.List;

/**
 * 说明: 继承ConstraintLayout的ViewGroup
 */

public class UnitTopViewGroup extends ConstraintLayout {
	private ConstraintLayout rootView;
	private TextView tvNum;
	private ConstraintLayout clNum;
	private UnitLiveViewGroup one;
	private UnitLiveViewGroup two;
	
	private Context context;
	private OnClickListener listener;
	
	public UnitTopViewGroup(Context context) {
		this(context, null);
	}
	
	public UnitTopViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public UnitTopViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_live_chair_top, this);
		// The rootView field holds the clTotal child, which setNewData makes visible; the local
		// variable of the same name is this view itself.
		this.rootView = rootView.findViewById(R.id.clTotal);
		tvNum = rootView.findViewById(R.id.tv_num);
		clNum = rootView.findViewById(R.id.cl_num);
		
		TextView tvMore = rootView.findViewById(R.id.tv_more);
		tvMore.setOnClickListener(v -> {
			// When PreventClicksUtil.check reports true for this view's id, the click is ignored
			// and no screen is opened.
			if(PreventClicksUtil.check(v.getId())){
				return;
			}
			LiveMineActivity.actionStart(context);
		});
		
		one = rootView.findViewById(R.id.one);
		// Card clicks go straight to the listener, so setListener has to be called before a card
		// can be clicked.
		one.setOnClickListener(v -> {
			listener.OnOneClick(v);
		});
		two = rootView.findViewById(R.id.two);
		two.setOnClickListener(v -> {
			listener.OnTwoClick(v);
		});
		
	}
	
	public void setNewData(LiveHomeVoBean data){
		if(data == null){
			return;
		}
		rootView.setVisibility(VISIBLE);
		// The count badge is hidden when the count is zero, although its text is still set.
		clNum.setVisibility(data.getLiveNum() == 0 ? GONE : VISIBLE);
		tvNum.setText(String.valueOf(data.getLiveNum()));
		List<LiveStreamingBean> applyLiveCurriculumVo = data.getApplyLiveCurriculumVo();
		// With no applied courses, both cards are removed from the layout and the method returns
		// before invalidating.
		if(applyLiveCurriculumVo == null || applyLiveCurriculumVo.size() ==0){
			one.setVisibility(GONE);
			two.setVisibility(GONE);
			return;
		}
		one.setVisibility(VISIBLE);
		// With exactly one course, the second card is INVISIBLE rather than GONE, so it keeps its
		// space. It is then passed null, which UnitLiveViewGroup.setNewData ignores.
		two.setVisibility(applyLiveCurriculumVo.size() > 1 ? VISIBLE : INVISIBLE);
		one.setNewData(applyLiveCurriculumVo.get(0));
		two.setNewData(applyLiveCurriculumVo.size() > 1 ? applyLiveCurriculumVo.get(1) : null);
		invalidate();
	}
	
	public void setListener(OnClickListener listener) {
		this.listener = listener;
	}
	
	public interface OnClickListener{
		void OnOneClick(View view);
		void OnTwoClick(View view);
	}
}
