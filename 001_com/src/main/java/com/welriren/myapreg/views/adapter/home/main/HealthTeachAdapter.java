/*
 * Shows course entries in a RecyclerView, at most two of them, each with an image, a read label, a
 * title, a description and a media badge. getItemCount caps the row count, and onBindViewHolder
 * fills each row and hides the divider on the second one. setAvShadeView picks the badge from the
 * resource type. Tapping a row opens WebViewActivity with the customer id and that course's URL
 * and id.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.main.FirstPageBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.List;

public class HealthTeachAdapter extends RecyclerView.Adapter<HealthTeachAdapter.ViewHolder>{

    private Context context;
    private List<FirstPageBean.CourseListBean> list ;


    public HealthTeachAdapter(Context context, List<FirstPageBean.CourseListBean> list ) {
        this.context = context;
        this.list = list;
    }
    public void addList(List<FirstPageBean.CourseListBean>  list){
        // addList replaces the held reference. addRefreshList instead clears and refills the
        // current list in place, so it also changes whatever list object was handed in earlier.
        this.list = list;
        notifyDataSetChanged();
    }
    public void addRefreshList(List<FirstPageBean.CourseListBean>  list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context , R.layout.item_health_teach, null);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Guards against an empty list; with getItemCount tied to the list size, this point is
        // reached only when there are items.
        if (list.size()>0){
            //设置图片
            RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image).fitCenter().skipMemoryCache(true);
            Glide.with(BaseApplication.getInstance().getApplicationContext()).load(list.get(position).getTaskImg()).apply(options).into(viewHolder.iv_demo_pic);
            // State "0" shows the unread label "未读" with the red border; any other value shows
            // "已读" in colorText99 with the plain border.
            if (list.get(position).getTaskState().equals("0")){
                viewHolder.tv_read_state.setText("未读");
                viewHolder.tv_read_state.setTextColor(context.getResources().getColor(R.color.colorRead));
                viewHolder.tv_read_state.setBackground(context.getResources().getDrawable(R.drawable.border_read_state_red));
            }else {
                viewHolder.tv_read_state.setText("已读");
                viewHolder.tv_read_state.setTextColor(context.getResources().getColor(R.color.colorText99));
                viewHolder.tv_read_state.setBackground(context.getResources().getDrawable(R.drawable.border_read_state));
            }
            viewHolder.tv_teach_title.setText(list.get(position).getTaskName());
            viewHolder.tv_teach_content.setText(list.get(position).getTaskDesc());
            // resType 3 hides the badge, 4 shows the play icon and 2 shows the audio icon. Any
            // other value only prints a message, leaving the badge as the reused row last had it.
            switch (list.get(position).getResType()){
                case 3:
                    setAvShadeView(false,false,viewHolder);
                    break;
                case 4:
                    setAvShadeView(true,true,viewHolder);
                    break;
                case 2:
                    setAvShadeView(true,false,viewHolder);
                    break;
                default:
                    System.out.println("返回值错误");
                    break;

            }
            // getItemCount never returns more than 2, so position 1 is always the last row and its
            // divider is hidden. With a single course, the only row is position 0 and it keeps its
            // divider.
            if (position==1){
                viewHolder.line.setVisibility(View.GONE);
            }else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.actionStart(context, "课程详情", "http://app.example/preg/course",
                            CustManager.getInstance(context).getCustomer().getCustId(), list.get(position).getTaskUrl(),
                            list.get(position).getTaskId(), null, null);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Caps the visible rows: 5 courses give 2 rows, 1 course gives 1, and 0 gives 0.
        if (list.size()>1){
            return 2;
        }

        return list.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
         View line;
         OvalImageView iv_demo_pic;
         TextView tv_read_state;
         TextView tv_teach_title;
         TextView tv_teach_content;
        ImageView ivAvShade;
        ConstraintLayout clAvShade;
         public ViewHolder(View view) {
             super(view);
             iv_demo_pic = (OvalImageView) view.findViewById(R.id.iv_demo_pic);
             tv_read_state = (TextView) view.findViewById(R.id.tv_read_state);
             tv_teach_title = (TextView) view.findViewById(R.id.tv_teach_title);
             tv_teach_content = (TextView) view.findViewById(R.id.tv_teach_content);
             line =  view.findViewById(R.id.line);
             ivAvShade = (ImageView) view.findViewById(R.id.iv_av_shade);
             clAvShade = (ConstraintLayout) view.findViewById(R.id.cl_av_shade);
         }
    }


    /**
     * When isDisplay is false, the whole shade container is hidden and isVideo is ignored. When it
     * is true, the icon is set first and then the container is made visible.
     */
    private void setAvShadeView(boolean isDisplay,boolean isVideo,ViewHolder vh){
        if(isDisplay){
            if(isVideo){
                vh.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
            }else{
                vh.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
            }
            vh.clAvShade.setVisibility(View.VISIBLE);
        }else{
            vh.clAvShade.setVisibility(View.GONE);
        }
    }
}
