/*
 * Full-screen dialog fragment that shows an image, a title and a text, with close, cancel and
 * confirm buttons. newInstance stores the three strings in the arguments bundle, and onAttach
 * copies them into fields. onCreateView, which the fragment lifecycle runs later, inflates the
 * layout, binds the annotated views and fills them. Close and cancel dismiss the dialog, while
 * confirm only calls the listener set through setOnDialogclickListener, leaving dismissal to the
 * caller. onDestroyView releases the bindings made in onCreateView.
 */
package com.welriren.myapreg.views.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CircleFreeDialog extends AppCompatDialogFragment {


    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    Unbinder unbinder;
    /**
     * Optional; when it is null, the confirm button does nothing.
     */
    DialogOnclickListener onclickListener;


    /**
     * These empty defaults are replaced in onAttach by the bundle values, which are null for any
     * key the bundle lacks.
     */
    private String img = "";
    private String title = "";
    private String info = "";

    public static CircleFreeDialog newInstance(String img, String title, String info) {
        CircleFreeDialog fragment = new CircleFreeDialog();
        Bundle args = new Bundle();
        args.putString("img", img);
        args.putString("title", title);
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDialogclickListener(DialogOnclickListener listener){
        this.onclickListener = listener;
    }
    public interface DialogOnclickListener {
        void onClick();
    }

    @OnClick({R.id.ivClose, R.id.bCancel, R.id.bConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.bCancel:
                dismiss();
                break;
            case R.id.bConfirm:
                if (onclickListener != null){
                    onclickListener.onClick();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, leaving the look to R.style.my_dialog and
        // the inflated layout.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against a container; the window size is set later, in onStart.
        View dialogView = inflater.inflate(R.layout.view_circle_free_dialog, null);
        unbinder = ButterKnife.bind(this, dialogView);


        // The transformations run in order: center-crop, then fit-center, then all four corners
        // rounded with zero margin. The radius is SizeUtils.dp2px(5), for example 15 px at density
        // 3.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0,
                        RoundedCornersTransformation.CornerType.ALL));

        RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(R.drawable.placeholder_logo_image).error(R.drawable.placeholder_logo_image);
        Glide.with(getContext()).load(img).apply(requestOptions).into(ivPicture);

        tvName.setText(title);

        tvInfo.setText(info);

        return dialogView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        assert getArguments() != null;
        // Reading the arguments here, before onCreateView runs, means the fields already hold the
        // bundle values when the views are filled.
        img = getArguments().getString("img");
        title = getArguments().getString("title");
        info = getArguments().getString("info");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            assert dialog.getWindow() != null;
            // MATCH_PARENT for both width and height makes the dialog window cover the screen.
            // This is set in onStart, once the dialog and its window exist.
            dialog.getWindow().setLayout(width, height);
            dialog.setCancelable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields and listeners bound in onCreateView; calling unbind again without a
        // new bind throws.
        unbinder.unbind();
    }
}
