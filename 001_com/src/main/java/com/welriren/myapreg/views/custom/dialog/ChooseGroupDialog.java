/*
 * Shows a modal dialog that lists groups for the user to pick one. onCreate binds the views and
 * wires the cancel button, so initData must be called after the dialog is created, or
 * rvDialogGroup is still null. Each row shows a group name. Tapping a row passes its entity to
 * OnItemClickListener and dismisses the dialog, but only when a listener is set. Cancel dismisses
 * first and then calls the optional onNoOnclickListener.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.circle.model.ClusterListEntity;

import java.util.List;

public class ChooseGroupDialog extends Dialog {


    @BindView(R.id.rv_dialog_group)
    RecyclerView rvDialogGroup;
    @BindView(R.id.btn_no)
    Button btnNo;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器

    /**
     * Kept for the LinearLayoutManager that initData creates.
     */
    private Context mContext;

    public ChooseGroupDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_choose_group);
        ButterKnife.bind(this);
        // The dialog cannot be closed by a tap outside. Only the cancel button or a row choice
        // closes it.
        setCanceledOnTouchOutside(false);
        initEvent();
    }

    private void initViews() {

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Each call replaces the layout manager and adapter, so the list shown is always the one from
     * the latest call.
     */
    public void initData(List<ClusterListEntity> clusterListEntities) {
        rvDialogGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogGroup.setAdapter(new BaseQuickAdapter<ClusterListEntity, BaseViewHolder>(R.layout.item_post_dialog_chatgroup, clusterListEntities) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ClusterListEntity t) {
                baseViewHolder.setText(R.id.tv_gruopname, t.getClusterName());
                // The click handler is reassigned on every bind, so a recycled row reports the
                // entity it currently shows.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(t);
                            // Dismissal is inside the null check, so without a listener a row tap
                            // leaves the dialog open.
                            dismiss();
                        }
                    }
                });
            }
        });
    }

    private void initEvent() {
        //取消按钮被点击了
        btnNo.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback should not expect
            // it to still be showing.
            dismiss();
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * 点击某一个按钮的回调接口
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }


    public interface OnItemClickListener {
        void onItemClick(ClusterListEntity t);
    }


    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

}
