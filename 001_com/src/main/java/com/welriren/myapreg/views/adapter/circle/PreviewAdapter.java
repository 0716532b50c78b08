/*
 * Pages through a list of image sources, loading each one with Glide into a zoomable PhotoView.
 */
package com.welriren.myapreg.views.adapter.circle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.welriren.myapreg.R;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> list;

    public PreviewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Applied to each PhotoView when its holder is created. It should therefore be set before the
     * list is attached, because holders made earlier keep the old listener.
     */
    private View.OnClickListener mOnItemClickListener;

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_preview, parent, false);
        PhotoView photoView = view.findViewById(R.id.iv_preview);
        PreViewHolder preViewHolder = new PreViewHolder(view);
        photoView.setOnClickListener(mOnItemClickListener);
        return preViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // centerInside shows the whole image without cropping. The placeholder appears while it
        // loads and stays if loading fails.
        RequestBuilder<Drawable> builder = Glide.with(context).load(list.get(position)).centerInside().error(R.drawable.placeholder_logo_image).placeholder(R.drawable.placeholder_logo_image);
        builder.into(((PreViewHolder) holder).preview);
        // The row position is stored as the root view's tag, so code holding the row view can find
        // which image it shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so an adapter without data renders nothing.
        return list != null ? list.size() : 0;
    }

    class PreViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView mTv;

        public PreViewHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.iv_preview);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
