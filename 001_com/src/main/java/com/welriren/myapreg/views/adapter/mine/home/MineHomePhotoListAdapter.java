/*
 * Supplies rows for a list-style AdapterView from a flat list of beans, where each bean is either
 * a month header or a group of up to four photos or videos. getView reuses the holder kept in a
 * recycled view's tag and then shows either the date section or the photo section. Each shown slot
 * loads a thumbnail and, when clicked, opens a full-screen dialog with the full-size image.
 * distinguishImg marks items that are not attach type 1 with an icon glyph in the given font, the
 * last row also reveals a bottom hint, and updateList replaces the backing list and redraws.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoTidyBean;

import java.util.ArrayList;
import java.util.List;

public class MineHomePhotoListAdapter extends BaseAdapter {

    /**
     * Used for Glide loads, the full-screen dialog and resource lookups.
     */
    private Context context;
    /**
     * Backing rows; with the font constructor this stays null until updateList is called, and
     * getCount treats null as zero rows.
     */
    private List<MineHomePhotoTidyBean> list;
    /**
     * Font for the icon glyph in distinguishImg; it stays null with the one-argument constructor.
     */
    private Typeface font;

    public MineHomePhotoListAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Leaves the list null, so the adapter reports no rows until updateList supplies data.
     */
    public MineHomePhotoListAdapter(Context context, Typeface font) {
        this.context = context;
        this.font = font;
    }

    /**
     * Keeps the given list by reference rather than copying it; the list must be non-null, because
     * its size is printed before the adapter notifies.
     */
    public void updateList(List<MineHomePhotoTidyBean> list){
        this.list = list;
        System.out.println("=====================list=size======" + list.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row inflates the layout and stores its holder in the tag, and a recycled row
        // gets the same holder back from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_mine_home_album,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineHomePhotoTidyBean bean = list.get(position);
        if (bean != null){
            // A non-null month makes this a header row: the date section is shown and the photo
            // section hidden.
            if (bean.getMonth() != null){
                holder.llDate.setVisibility(View.VISIBLE);
                holder.clPhoto.setVisibility(View.GONE);
                holder.tvDate.setText(bean.getMonth());
            }else {
                // A photo row needs a non-empty image list; otherwise both sections are hidden,
                // and the row can still show the bottom hint if it is last.
                if(bean.getImgs() != null && bean.getImgs().size() > 0){
                    holder.llDate.setVisibility(View.GONE);
                    holder.clPhoto.setVisibility(View.VISIBLE);

                    // All four slots are reset first, so a recycled row does not keep slots from
                    // its previous bean; INVISIBLE keeps their space, so a two-image bean shows
                    // slots one and two and leaves three and four blank.
                    holder.flPhoto1.setVisibility(View.INVISIBLE);
                    holder.flPhoto2.setVisibility(View.INVISIBLE);
                    holder.flPhoto3.setVisibility(View.INVISIBLE);
                    holder.flPhoto4.setVisibility(View.INVISIBLE);

                    // Uses the same drawable for the placeholder and the error, fit-center scaling
                    // and no memory cache; showImage reuses these options for the full-screen
                    // view.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)
                            .error(R.drawable.placeholder_logo_image)
                            .fitCenter()
                            .skipMemoryCache(true);

                    // A slot is filled only when the list reaches that index and the entry is
                    // non-null, and the click handler reads the entry from the bean again when the
                    // click happens.
                    if (bean.getImgs().size() > 0 && bean.getImgs().get(0) != null){
                        holder.flPhoto1.setVisibility(View.VISIBLE);
                        // Attach type 1 hides the icon label, and any other type shows it.
                        distinguishImg(holder.ivVideoIcon1,bean.getImgs().get(0).getCaraAttachType() == 1);
                        Glide.with(context).load(bean.getImgs().get(0).getTrumbUrl()).apply(options).into(holder.ivPhoto1);

                        holder.flPhoto1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                showImage(options,bean.getImgs().get(0).getRealUrl());
                            }
                        });
                    }

                    if (bean.getImgs().size() > 1 && bean.getImgs().get(1) != null){
                        holder.flPhoto2.setVisibility(View.VISIBLE);
                        distinguishImg(holder.ivVideoIcon2,bean.getImgs().get(1).getCaraAttachType() == 1);
                        Glide.with(context).load(bean.getImgs().get(1).getTrumbUrl()).apply(options).into(holder.ivPhoto2);

                        holder.flPhoto2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                showImage(options,bean.getImgs().get(1).getRealUrl());
                            }
                        });
                    }

                    if (bean.getImgs().size() > 2 && bean.getImgs().get(2) != null){
                        holder.flPhoto3.setVisibility(View.VISIBLE);
                        distinguishImg(holder.ivVideoIcon3,bean.getImgs().get(2).getCaraAttachType() == 1);
                        Glide.with(context).load(bean.getImgs().get(2).getTrumbUrl()).apply(options).into(holder.ivPhoto3);

                        holder.flPhoto3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                showImage(options,bean.getImgs().get(2).getRealUrl());
                            }
                        });
                    }

                    if (bean.getImgs().size() > 3 && bean.getImgs().get(3) != null){
                        holder.flPhoto4.setVisibility(View.VISIBLE);
                        distinguishImg(holder.ivVideoIcon4,bean.getImgs().get(3).getCaraAttachType() == 1);
                        Glide.with(context).load(bean.getImgs().get(3).getTrumbUrl()).apply(options).into(holder.ivPhoto4);

                        holder.flPhoto4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                showImage(options,bean.getImgs().get(3).getRealUrl());
                            }
                        });
                    }

                }else {
                    holder.llDate.setVisibility(View.GONE);
                    holder.clPhoto.setVisibility(View.GONE);
                }
            }
            // Only the last position shows the bottom hint: with five rows, only position 4 does.
            if (position < list.size()-1){
                holder.clBottomHint.setVisibility(View.GONE);
            }else {
                holder.clBottomHint.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * A true flag hides the label; false shows it with the font, the icon_video string and white
     * text.
     */
    private void distinguishImg(TextView imageView, boolean flag){
        if (flag){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setTypeface(font);
            imageView.setText(context.getResources().getString(R.string.icon_video));
            imageView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    private void showImage(RequestOptions options,String imgUrl){
        // A full-screen black dialog with no title bar holds a single ImageView that fills it, and
        // tapping the image dismisses the dialog.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
        dialog.setContentView(imageView);
        dialog.show();
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and their ids must match the ones
     * the binding class looks up.
     */
    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_photo_1)
        ImageView ivPhoto1;
        @BindView(R.id.iv_video_icon_1)
        TextView ivVideoIcon1;
        @BindView(R.id.fl_photo_1)
        FrameLayout flPhoto1;
        @BindView(R.id.iv_photo_2)
        ImageView ivPhoto2;
        @BindView(R.id.iv_video_icon_2)
        TextView ivVideoIcon2;
        @BindView(R.id.fl_photo_2)
        FrameLayout flPhoto2;
        @BindView(R.id.iv_photo_3)
        ImageView ivPhoto3;
        @BindView(R.id.iv_video_icon_3)
        TextView ivVideoIcon3;
        @BindView(R.id.fl_photo_3)
        FrameLayout flPhoto3;
        @BindView(R.id.iv_photo_4)
        ImageView ivPhoto4;
        @BindView(R.id.iv_video_icon_4)
        TextView ivVideoIcon4;
        @BindView(R.id.fl_photo_4)
        FrameLayout flPhoto4;
        @BindView(R.id.ll_date)
        LinearLayout llDate;
        @BindView(R.id.cl_photo)
        ConstraintLayout clPhoto;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
