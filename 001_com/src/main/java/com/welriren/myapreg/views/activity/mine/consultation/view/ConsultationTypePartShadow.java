/*
 * A drop-down popup with a partial shadow that lists ShadowBean options in a vertical RecyclerView
 * and lets the user pick one. The list is built in onCreate from the list passed to the
 * constructor. Each row shows the bean's content, and the bean's selected flag decides the row's
 * colour and check mark. Tapping a row marks that bean selected and every other bean unselected in
 * that same list, passes the chosen bean to the OnItemCheckedListener and closes the popup. The
 * selection therefore stays on the caller's beans.
 */
package com.welriren.myapreg.views.activity.mine.consultation.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.RecycleViewDivider;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.ShadowBean;

import java.util.List;

public class ConsultationTypePartShadow extends PartShadowPopupView {

    private BaseQuickAdapter adapter;
    private List<ShadowBean> data;
    private OnItemCheckedListener listener;

    public ConsultationTypePartShadow(Context context, List<ShadowBean> data, OnItemCheckedListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        handleListView();
    }

    /**
     * This runs from onCreate because findViewById only finds the RecyclerView once the layout
     * from getImplLayoutId has been inflated.
     */
    private void handleListView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //Recycle view 横向分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<ShadowBean, BaseViewHolder>(R.layout.my_consultation_list_item, data) {

            @Override
            protected void convert(final BaseViewHolder helper, final ShadowBean item) {

                TextView textContent= (TextView) helper.itemView.findViewById(R.id.text_content);

                textContent.setText(item.getContent());
                if (item.isSelected()) {
                    textContent.setTextColor(ConsultationTypePartShadow.this.getResources().getColor(R.color.color_1110_green));
                }else {
                    textContent.setTextColor(ConsultationTypePartShadow.this.getResources().getColor(R.color.color_1110_text_gray));
                }
                // The check mark is visible only on the selected row and is removed from layout on
                // all the others.
                helper.setGone(R.id.ivCheckSign, item.isSelected());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured when the row
                        // is bound, so it matches the row's current place. It indexes data
                        // directly because this adapter adds no header.
                        int pos = helper.getLayoutPosition();

                        ShadowBean checkedItem = null;

                        // This keeps a single selection: when pos is in range, exactly one bean
                        // ends up selected. When pos matches no index, for example -1, every bean
                        // is cleared and checkedItem stays null.
                        for (int i = 0; i < data.size(); i++) {

                            ShadowBean bean = data.get(i);
                            if (i == pos) {
                                bean.setSelected(true);
                                checkedItem = bean;
                            } else {
                                bean.setSelected(false);
                            }
                        }

                        // The listener is optional. Without it the tap still updates the flags and
                        // closes the popup.
                        if (listener != null) {
                            listener.OnItemChecked(checkedItem);
                        }
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout is inflated as the popup body and must contain the recyclerView id used in
        // handleListView.
        return R.layout.my_consultation_pop_list;
    }

    //点击的回调
    public interface OnItemCheckedListener {
        /**
         * Receives the bean that was just selected, or null when no row matched the tapped
         * position.
         */
        void OnItemChecked(ShadowBean shadowBean);
    }

}
