/*
 * Shows one department's subject images as a four-column grid and reports item taps through a
 * ClickListener. initViews attaches the adapter to rvDep. show copies the department's subject
 * list into the list behind the adapter and tells the adapter to refresh. Images are loaded with
 * Glide using GlideUtil's shared options.
 */
package com.welriren.myapreg.views.fragment.find.consult.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.base.BaseCustomView;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryDeptListBean;

import java.util.ArrayList;
import java.util.List;

public class CustSectionView extends BaseCustomView {
    @BindView(R.id.rvDep)
    RecyclerView rvDep;
    private AdvisoryDeptListBean bean;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CustSectionView(Context context) {
        super(context);
    }

    public CustSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int initLayout() {
        return R.layout.view_consultation_section;
    }


    @Override
    protected int[] initStyleable() {
        // No custom attributes are declared, so initAttributes below has nothing to read.
        return new int[0];
    }

    @Override
    protected void initAttributes(TypedArray array) {


    }

    /**
     * list is declared above adapter, and field initialisers run in text order, so adapter
     * receives this list object already created. If adapter were moved above list, the adapter
     * would be handed null.
     */
    private List<AdvisoryDeptListBean.SubjectListBean> list = new ArrayList<>();

    @Override
    protected void initViews(View view) {
        rvDep.setAdapter(adapter);
    }

    /**
     * Receives the tapped row's position and the subject bean bound to that row.
     */
    public interface ClickListener {
        void onClick(int position, AdvisoryDeptListBean.SubjectListBean bean);
    }

    /**
     * If the bean or its subject list is null, show returns early and keeps the previous items and
     * listener. Otherwise it replaces the list contents and sets a new 4-column GridLayoutManager
     * on every call. The listener passed here replaces any listener given to setClickListener.
     */
    public void show(AdvisoryDeptListBean beans, ClickListener listener) {
        bean = beans;
        if (bean == null || bean.getSubjectList() == null) return;
        list.clear();
        list.addAll(bean.getSubjectList());

        rvDep.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter.notifyDataSetChanged();
        clickListener = listener;
    }


    private BaseQuickAdapter adapter = new BaseQuickAdapter<AdvisoryDeptListBean.SubjectListBean, BaseViewHolder>(R.layout.item_consultation_department_img, list) {
        @Override
        protected void convert(BaseViewHolder helper, AdvisoryDeptListBean.SubjectListBean item) {
            ImageView view = helper.itemView.findViewById(R.id.ivImg);

            Glide.with(mContext).load(item.getSubjectPic())
                    .apply(GlideUtil.getOptions())
                    .into(view);
            // A new listener is set on every bind, replacing the one from an earlier bind of this
            // recycled row. It reads clickListener at tap time, so a listener set later still gets
            // the call. getLayoutPosition gives the row's current place in the grid.
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(helper.getLayoutPosition(), item);
                    }
                }
            });
        }
    };
}
