/*
 * Shows recommended posts as rows with the author's avatar, a post image, nickname, publish time,
 * an icon-font link glyph and an optional title. Tapping a row opens WebViewActivity on a fixed
 * detail page, passing the current customer id and the row's post and community ids. setList
 * copies new items into the held list, while updateList swaps in the given list reference and
 * redraws all rows.
 */
package com.welriren.myapreg.views.adapter.action.pay.recommend;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.action.pay.recommend.RecommendTipsBean;
import com.welriren.mylib.user.CustManager;

import java.util.List;

public class RecommendTipsAdapter extends RecyclerView.Adapter<RecommendTipsAdapter.ViewHolder> {

    /**
     * updateList can replace this with the caller's own list object, and every callback reads it
     * by position.
     */
    public List<RecommendTipsBean.ListBean> list;
     private Context context;


    public RecommendTipsAdapter(Context context, List<RecommendTipsBean.ListBean> list){
         this.context=context;
         this.list=list;
     }

    /**
     * Changes the current list in place without notifying the view, so callers must trigger a
     * redraw themselves for the change to appear.
     */
    public void  setList(List<RecommendTipsBean.ListBean> list ){
        this.list.clear();
        this.list.addAll(list);
        
    }
    public void updateList(List<RecommendTipsBean.ListBean> lists){

        list=lists;
        notifyDataSetChanged();
    }


    @Override
     public int getItemCount() {
         return list.size();
     }

     @Override
     public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_tips,parent,false);

         return new ViewHolder(view);
     }

     @Override
     public void onBindViewHolder(ViewHolder holder, final int position) {

         // Shared by both image loads: the placeholder logo shows while loading and on error,
         // images are fit-centered, and the memory cache is skipped, so each bind loads the image
         // again.
         RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.placeholder_logo_image)                   // 图片未加载时候的默认图片
                 .error(R.drawable.placeholder_logo_image)                 // 加载错误时候的默认图片
                 .fitCenter()
                 .skipMemoryCache(true)   ;
         Glide.with(context).load(list.get(position).getHeadImg()).apply(requestOptions).into(holder.rv_item_user_head);
         Glide.with(context).load(list.get(position).getCarActionDesc()).apply(requestOptions).into(holder.iv_pic);
         holder.tvUserName.setText(list.get(position).getNickName());
         holder.time.setText(list.get(position).getCarPublishTime());


         // Loads iconfont.ttf from the app assets on every bind, so the link string renders as a
         // glyph from that font.
         Typeface typeface=Typeface.createFromAsset(context.getAssets(),"iconfont.ttf");
         holder.tv_pin.setTypeface(typeface);
         holder.tv_pin.setText(context.getResources().getString(R.string.icon_link));

         // A null title hides the title view with GONE, so it takes no space; an empty string
         // still shows it.
         if (list.get(position).getCarTitle()!=null){
             holder.tv_title.setText(list.get(position).getCarTitle());
             holder.tv_title.setVisibility(View.VISIBLE);
         }else {
             holder.tv_title.setVisibility(View.GONE);
         }

         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The fourth to sixth arguments are the logged-in customer's id and this row's
                 // post id and community id; getCustomer() is dereferenced directly, so a customer
                 // must already be held.
                 WebViewActivity.actionStart(context,"详情","http://web.example/preg/circle/udesc", CustManager.getInstance(context).getCustomer().getCustId(),list.get(position).getCarId(),list.get(position).getCommunityId(),null,null);

             }
         });
     }

     public class ViewHolder extends RecyclerView.ViewHolder{

         ImageView rv_item_user_head;
         TextView tvUserName;
         TextView time;
         TextView tvContent;
         ImageView iv_pic;
         TextView tv_pin;
         TextView tv_title;
         LinearLayout ll_go_to_see;

         /**
          * Each view is looked up once when the holder is created and reused for every later bind
          * of a recycled row.
          */
         public ViewHolder(View itemView) {
             super(itemView);

             rv_item_user_head=(ImageView)itemView.findViewById(R.id.rv_item_user_head);
             tvUserName=(TextView)itemView.findViewById(R.id.tv_item_user_name);
             time=(TextView)itemView.findViewById(R.id.tv_item_time);
             tvContent=(TextView)itemView.findViewById(R.id.tv_item_content);
             iv_pic=(ImageView)itemView.findViewById(R.id.iv_pic);
             tv_pin=itemView.findViewById(R.id.tv_pin);
             tv_title=itemView.findViewById(R.id.tv_title);

             ll_go_to_see=(LinearLayout)itemView.findViewById(R.id.ll_go_to_see);
         }
     }
}
