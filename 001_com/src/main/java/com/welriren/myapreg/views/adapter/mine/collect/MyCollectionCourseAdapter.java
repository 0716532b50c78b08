/*
 * Builds rows for collected courses from MyCourseResponse objects. getView inflates a fresh row on
 * every call and looks up its views by id. It loads the cover with Glide and fills the title,
 * lesson count, doctor line and hospital line. Tapping the row opens the course page through
 * WebViewActivity.actionCommodityCourse. updateList replaces the data and triggers a redraw.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyCourseResponse;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionCourseAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list is replaced by reference in the constructor and in updateList. A null list counts
     * as zero rows in getCount.
     */
    private List<MyCourseResponse> list = new ArrayList<>();//数据源


    public MyCollectionCourseAdapter(Context context) {
        this.context = context;
    }

    public MyCollectionCourseAdapter(Context context, List<MyCourseResponse> list) {
        this.context = context;
        this.list = list;
    }

    public void updateList(List<MyCourseResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call creates new views and no state carries over from
        // another item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_course, parent, false);
        OvalImageView ivPic = view.findViewById(R.id.collection_img);
        TextView tvTitle = view.findViewById(R.id.collection_title);
        TextView tvChapterNum = view.findViewById(R.id.chapter_num);
        TextView tvDoctor = view.findViewById(R.id.collection_doctor);
        TextView tvHospital = view.findViewById(R.id.collection_hospital);

        final MyCourseResponse bean = list.get(position);

        // A null bean leaves the inflated layout as it is, with no click handler.
        if (bean != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(bean.getCourseCover())
                    .apply(options)
                    .into(ivPic);
            tvTitle.setText(bean.getCourseName());
            // The chapter count is concatenated with the 讲 suffix, so 12 becomes 12讲.
            tvChapterNum.setText(bean.getCourseChapterNum()+"讲");
            // The doctor line is the name followed by the position, each passed through TextAdder.
            // The hospital line joins hospital and department with a space, and only the
            // department goes through TextAdder.
            tvDoctor.setText(TextAdder.addWithoutNull(bean.getDocName()) + TextAdder.addWithVerticalLine(bean.getPosition()));
            tvHospital.setText(bean.getHospital() + " " + TextAdder.addWithoutNull(bean.getDepart()));
            // The whole row takes the tap. When PreventClicksUtil.check returns true for the row's
            // id, the tap is dropped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    WebViewActivity.actionCommodityCourse(context, "课程详情", bean.getCourseId(), null);
                }
            });
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.collection_img)
        OvalImageView ivPic;
        @BindView(R.id.collection_title)
        TextView tvTitle;
        @BindView(R.id.collection_doctor)
        TextView tvDoctor;
        @BindView(R.id.chapter_num)
        TextView tvChapterNum;
        @BindView(R.id.collection_hospital)
        TextView tvHospital;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
