/*
 * Shows one department as a titled block: the department name, a "more" area and a four-column
 * grid of subject images loaded with Glide. show sets the title, copies the subject list into the
 * adapter's list, attaches the adapter and routes taps on the "more" area to the listener's
 * onMore. Item taps go to the listener's onClick with the row position. hideMore changes only the
 * visibility of the "more" area and works apart from show.
 */
package com.welriren.myapreg.views.fragment.find.consult.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.base.BaseCustomView;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryDeptListBean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentView extends BaseCustomView {
    @BindView(R.id.tvDepTitle)
    TextView tvDepTitle;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.rvDep)
    RecyclerView rvDep;

    public DepartmentView(Context context) {
        super(context);
    }

    public DepartmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DepartmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_consultation_department;
    }

    @Override
    protected int[] initStyleable() {
        return new int[0];
    }

    @Override
    protected void initAttributes(TypedArray array) {

    }

    @Override
    protected void initViews(View view) {
    }

    public interface ClickListener {
        void onMore();

        void onClick(int position, AdvisoryDeptListBean.SubjectListBean bean);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * beans must not be null, because getDeptName is called before any check. If the subject list
     * is null, the old grid items stay, but the title and listener are still updated. On each call
     * that has a list, the adapter and a new 4-column layout manager are attached here rather than
     * in initViews.
     */
    public void show(AdvisoryDeptListBean beans, ClickListener listener) {
        tvDepTitle.setText(beans.getDeptName());

        List<AdvisoryDeptListBean.SubjectListBean> list = beans.getSubjectList();
        if (list != null) {

            listBean.clear();
            listBean.addAll(list);
            rvDep.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rvDep.setAdapter(adapterBean);
            adapterBean.notifyDataSetChanged();
        }
        // A null listener clears clickListener, so item taps then do nothing, but any llMore
        // listener set by an earlier call stays attached.
        clickListener = listener;
        if (listener != null) {
            llMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMore();
                }
            });
        }
    }

    /**
     * true hides llMore with GONE, so it takes up no space; false shows it again.
     */
    public void hideMore(boolean b) {
        if (b) {
            llMore.setVisibility(GONE);
        } else {
            llMore.setVisibility(VISIBLE);
        }
    }

    /**
     * listBean is declared before adapterBean because field initialisers run in text order.
     * adapterBean holds this same list object, so show changes its contents in place and never
     * replaces the list.
     */
    private List<AdvisoryDeptListBean.SubjectListBean> listBean = new ArrayList<>();
    private BaseQuickAdapter adapterBean = new BaseQuickAdapter<AdvisoryDeptListBean.SubjectListBean, BaseViewHolder>(R.layout.item_consultation_department_img, listBean) {
        @Override
        protected void convert(BaseViewHolder helper, AdvisoryDeptListBean.SubjectListBean item) {
            // applyPressedViewScale makes the row shrink slightly while pressed. It is applied
            // again on every bind, including binds of recycled rows.
            ClickUtils.applyPressedViewScale(helper.itemView);

            ImageView view = helper.itemView.findViewById(R.id.ivImg);

            Glide.with(mContext).load(item.getSubjectPic())
                    .apply(GlideUtil.getOptions())
                    .into(view);

            // The handler reads clickListener when the tap happens and reports getLayoutPosition,
            // the row's current place in the grid.
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(helper.getLayoutPosition(), item);
                    }
                }
            });
        }
    };
}
