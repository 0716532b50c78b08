/*
 * Shows a bottom sheet with a two-column grid of icon-and-label items and a cancel label, and
 * reports which item was tapped. Callers set icons, texts and an optional listener before the view
 * is created. onCreateView binds the views and builds the grid from those lists, onStart pins the
 * window to the bottom of the screen at full width, and onDestroyView releases the bindings.
 */
package com.welriren.myapreg.views.custom.diet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.ArrayList;

public class RecordBottomDialog extends AppCompatDialogFragment {
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_rv)
    RecyclerView dialogRv;
    @BindView(R.id.dialog_cancle_tv)
    TextView dialogCancleTv;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the three bound
     * view fields.
     */
    Unbinder unbinder;
    /**
     * 每一项要展示的图片
     */
    private ArrayList<Integer> icons;
    /**
     * 每一项要展示的文字内容
     */
    private ArrayList<String> texts;

    public void setBottomDialogOnClickListener(BottomDialogOnClickListener bottomDialogOnClickListener) {
        this.bottomDialogOnClickListener = bottomDialogOnClickListener;
    }

    /**
     * Optional; when it is null, tapping an item neither reports the tap nor closes the dialog.
     */
    private BottomDialogOnClickListener bottomDialogOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built;
        // STYLE_NO_FRAME drops the dialog's own frame.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public ArrayList<Integer> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_record_bottom, null);
        unbinder = ButterKnife.bind(this, v);
        dialogRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The item count follows icons, and each label is read from texts at the same position, so
        // texts must hold at least as many entries as icons. With three icons and two texts,
        // binding the third row fails.
        dialogRv.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.dialog_bottom_item, icons) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                ImageView imageView = helper.itemView.findViewById(R.id.dialog_item_im);
                imageView.setImageResource(item);
                helper.setText(R.id.dialog_text, texts.get(helper.getLayoutPosition()));
                // The position is read when the tap happens, not when the row is bound, so the
                // reported index matches the row's current place in the grid.
                helper.itemView.setOnClickListener(v -> {
                    if (bottomDialogOnClickListener != null) {
                        bottomDialogOnClickListener.onItemClick(helper.getLayoutPosition());
                        dismiss();
                    }
                });
            }
        });
        dialogCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so gravity, width, background and animation are
        // applied here, and again on each start.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // With a transparent window background, only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public interface BottomDialogOnClickListener {
        void onItemClick(int position);
    }
}
