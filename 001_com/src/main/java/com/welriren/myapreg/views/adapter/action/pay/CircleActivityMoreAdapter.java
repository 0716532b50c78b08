/*
 * ListView adapter that shows AllListBean entries as rows with a title and a creation time.
 * updateList swaps in a new list and refreshes the view. getView reuses recycled rows through the
 * ViewHolder kept in each row's tag and fills in the texts. It also sets a click listener that
 * opens a post-details web page, and it shows the divider line only on the last row. ButterKnife
 * fills the holder's fields when the holder is built.
 */
package com.welriren.myapreg.views.adapter.action.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.action.pay.AllListBean;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

public class CircleActivityMoreAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 until updateList is called; getCount also
     * returns 0 if a null list is set later.
     */
    private List<AllListBean> list = new ArrayList<>();
    private Context context;

    public CircleActivityMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up at the next
     * refresh.
     */
    public void updateList(List<AllListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; its holder is stored as the
        // tag, and a reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_top, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AllListBean bean = list.get(position);
        if (bean != null) {
            holder.tvTopTitle.setText(bean.getCarTitle());
            holder.tvPublishTopTime.setText(bean.getCreateTime());

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three ids must be non-null to navigate. Only the car id and the
                    // community id are passed on, together with the logged-in customer's id.
                    if (bean.getCarPersonId() != null && bean.getCarId() != null && bean.getCommunityId() != null) {
                        WebViewActivity.actionStart(context, "帖子详情", "https://app.example/circle/udesc",
                                CustManager.getInstance(context).getCustomer().getCustId(),
                                bean.getCarId(), bean.getCommunityId(), null, null);

                    } else {
                        System.out.println("======================================跳转h5页面必要参数为空");
                    }
                }
            });

            // With 3 items, positions 0 and 1 hide the line and position 2 shows it. Both branches
            // set visibility because recycled rows keep their previous state.
            if (position < list.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds the row's views for reuse; its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_top_title)
        TextView tvTopTitle;
        @BindView(R.id.tv_publish_top_time)
        TextView tvPublishTopTime;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
