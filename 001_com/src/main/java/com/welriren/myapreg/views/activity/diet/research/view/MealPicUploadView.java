/*
 * Shows a three-column grid of up to nine meal photos with an add cell at the end, and keeps
 * photos loaded from earlier records apart from photos picked in this session. tempPhotoList backs
 * the adapter, and a single null entry at its end stands for the add cell; addNullData restores
 * that entry after every change. Photos built by showHistoryData have no uri and are also kept in
 * historyList, while picked photos have a uri, and getHistoryPhotoList and getTempPhotoList split
 * the list on that. The view must be inflated from XML so that onFinishInflate builds its
 * children, and initRv must be called with the host before any tap, since image loading and every
 * click handler go through the host.
 */
package com.welriren.myapreg.views.activity.diet.research.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgListBean;
import com.welriren.myapreg.views.activity.diet.research.impl.IMealPictureUploadView;
import com.welriren.myapreg.views.custom.dialog.LongPictureDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MealPicUploadView extends ConstraintLayout {
    /**
     * Caps the grid at nine cells, counting the add cell. When nine photos are present, no add
     * cell is shown.
     */
    public static final int MAX_SELECTABLE_SIZE = 9;
    /**
     * The vision values are read from the styled attribute and passed unchanged to
     * LongPictureDialog when the example text is tapped.
     */
    public static final int VISION_TOP_VIEW = 1;
    public static final int VISION_SIDE_VIEW = 2;
    /**
     * These serve both as adapter view types and as the tag stored on each item view, which
     * convert reads back.
     */
    private static final int TYPE_ADD_BUTTON = 0;
    private static final int TYPE_DATA = 1;
    private TextView tvTitleText;
    private TextView tvExampleText;
    private RecyclerView rvPic;
    private IMealPictureUploadView mView;
    private int vision = VISION_TOP_VIEW;
    private String titleText = "";
    private List<Photo> tempPhotoList = new ArrayList<>();
    /**
     * Holds the photos built from ImgListBean in showHistoryData. setTempPhotoList rebuilds the
     * grid from this list, so a deleted history photo must be removed here as well.
     */
    private List<Photo> historyList = new ArrayList<>();

    public BaseQuickAdapter<Photo, BaseViewHolder> adapter = new BaseQuickAdapter<Photo, BaseViewHolder>(tempPhotoList) {

        @Override
        protected void convert(BaseViewHolder helper, Photo item) {
            try {
                // The tag holds the view type that onCreateViewHolder stored, not a position.
                int adapterPosition = (int) helper.itemView.getTag();
                switch (adapterPosition) {
                    case TYPE_ADD_BUTTON://添加按钮
                        helper.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                // The host handles picking. After setTempPhotoList it must notify
                                // the adapter itself, because setTempPhotoList does not.
                                mView.addFile(MealPicUploadView.this, false);
                            }
                        });
                        break;
                    case TYPE_DATA://图片
                        helper.setGone(R.id.iv_video, false);
                        ImageView iv_pic = helper.itemView.findViewById(R.id.iv_pic);
                        Glide.with(mView.getActContext()).load(item.path).into(iv_pic);
                        helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreventClicksUtil.check(v.getId())) return;
                                // Matches the history photo by path, removes the cell by its
                                // layout position, and then re-adds the add cell. For example,
                                // nine photos with no add cell become eight photos plus the add
                                // cell.
                                removeHistoryData(item);
                                tempPhotoList.remove(helper.getLayoutPosition());
                                addNullData();
                                notifyDataSetChanged();
                            }
                        });
                        iv_pic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (PreventClicksUtil.check(v.getId())) return;
                                    List<String> list = new ArrayList<>();
                                    // The placeholder is always last, so skipping it keeps each
                                    // photo's index equal to its layout position.
                                    for (Photo photo : tempPhotoList) {
                                        if (photo != null) {
                                            list.add(photo.path);
                                        }
                                    }
                                    mView.onPicClick(helper.getLayoutPosition(), list);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Header, footer and other fixed types from the base adapter are returned unchanged.
            // Only the own rows are split into add cell and photo.
            int itemViewType = super.getItemViewType(position);
            if (isFixedViewType(itemViewType)) {
                return itemViewType;
            }
            return tempPhotoList.get(position) == null ? TYPE_ADD_BUTTON : TYPE_DATA;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (isFixedViewType(viewType)) {
                return super.onCreateViewHolder(parent, viewType);
            }
            // Keeps the base adapter's mContext filled, since super.onCreateViewHolder is not
            // called on this branch.
            mContext = parent.getContext();
            View view;
            if (viewType == TYPE_ADD_BUTTON) {
                view = LayoutInflater.from(mView.getActContext()).inflate(R.layout.item_publish_pic_add, parent, false);
            } else {
                view = LayoutInflater.from(mView.getActContext()).inflate(R.layout.item_publish_pic, parent, false);
            }
            // convert uses this tag to choose between wiring the add button and binding a photo.
            view.setTag(viewType);
            return new BaseViewHolder(view);
        }
    };

    public MealPicUploadView(@NonNull Context context) {
        this(context, null);
    }

    public MealPicUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealPicUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 of the styleable is the title and index 1 is the vision. The vision falls back
        // to the top view when it is not set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MealPicUploadViewStyle);
        titleText = a.getString(0);
        vision = a.getInteger(1, VISION_TOP_VIEW);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Attaches the layout to this view. Because the constructor has already run init,
            // titleText is set by the time initViews uses it.
            View view = inflater.inflate(R.layout.view_meal_upload_view, this);
            initViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        tvTitleText = view.findViewById(R.id.tvTitleText);
        tvExampleText = view.findViewById(R.id.tvExampleText);
        rvPic = view.findViewById(R.id.rvPic);
        tvTitleText.setText(titleText);
        tvExampleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This depends on mView, so initRv must have been called before the example text
                // is tapped.
                LongPictureDialog longPictureDialog = new LongPictureDialog(mView.getActContext(), vision);
                longPictureDialog.show();
            }
        });

    }

    /**
     * Must run after inflation, because rvPic comes from onFinishInflate. With three columns and
     * nine cells, the grid has at most three rows.
     */
    public void initRv(IMealPictureUploadView view) {
        mView = view;
        rvPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPic.setAdapter(adapter);
        addNullData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole grid with the given records and drops any photos picked earlier. A null
     * or empty list leaves only the add cell.
     */
    public void showHistoryData(List<ImgListBean> history) {
        historyList.clear();

        if (history != null && history.size() > 0) {
            for (ImgListBean bean : history) {
                // Photos built here have a null uri, which is what getHistoryPhotoList tests for.
                Photo photo = new Photo(bean.getDietFoodScanImg(), null, bean.getDietFoodScanImgUrl(), 0, 0, 0, 0, 0, null);
                historyList.add(photo);
            }
        }

        tempPhotoList.clear();

        if (historyList.size() > 0) {
            tempPhotoList.addAll(historyList);
        }

        addNullData();
        adapter.notifyDataSetChanged();
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the non-placeholder entries whose uri is null, in grid order.
     */
    public List<Photo> getHistoryPhotoList() {
        List<Photo> history = new ArrayList<>();
        for (Photo photo : tempPhotoList) {
            if (photo != null) {
                if (photo.uri == null) {//作为历史图片的判定
                    history.add(photo);
                }
            }
        }
        return history;
    }

    public int getSelectablePicSize() {
        // For example, with four history photos left in the grid, the picker may return at most
        // five more.
        return MAX_SELECTABLE_SIZE - getHistoryPhotoList().size();
    }

    /**
     * Returns only the photos picked in this session, meaning those with a uri, in grid order.
     */
    public ArrayList<Photo> getTempPhotoList() {
        ArrayList<Photo> newSelectedPhotoList = new ArrayList<>();
        for (Photo tempPhoto : tempPhotoList) {
            if (tempPhoto != null) {
                if (tempPhoto.uri != null) {
                    newSelectedPhotoList.add(tempPhoto);
                }
            }
        }

        return newSelectedPhotoList;
    }

    /**
     * The new selection replaces the previously picked photos rather than adding to them. Nothing
     * trims the list, so history and selection together should not exceed nine; four history
     * photos plus five picked give nine photos and no add cell. The adapter is not notified here.
     */
    public void setTempPhotoList(ArrayList<Photo> selectedPhotoList) {
        //0. 移除历史的空数据和多余数据
        tempPhotoList.clear();
        //1.合并历史照片
        tempPhotoList.addAll(historyList);
        //2.合并本次新增的照片
        tempPhotoList.addAll(selectedPhotoList);
        //3.因为添加图片按钮外面是固定的，所以需要一个null占位
        addNullData();
    }

    /**
     * Removes every null entry and then appends one only while under the cap. This keeps at most
     * one placeholder, always in the last position.
     */
    private void addNullData() {
        Iterator<Photo> iterator = tempPhotoList.iterator();
        while (iterator.hasNext()) {
            Photo next = iterator.next();
            if (next == null) {
                iterator.remove();
            }
        }
        if (tempPhotoList.size() < MAX_SELECTABLE_SIZE) {
            tempPhotoList.add(null);
        }
    }

    private void removeHistoryData(Photo photo) {
        for (Photo temp : historyList) {
            if (temp.path.equals(photo.path)) {
                // The break is required, because continuing the for-each loop after removing an
                // element would throw ConcurrentModificationException. Only the first photo with
                // an equal path is removed.
                historyList.remove(temp);
                break;
            }
        }
    }
}
