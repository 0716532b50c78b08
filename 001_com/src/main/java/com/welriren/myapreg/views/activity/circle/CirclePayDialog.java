/*
 * Shows a full-screen, frameless dialog that lists ServiceBean entries in a vertical RecyclerView.
 * Each row has a rounded cover image, a title, and either a discount price, a mark price or a free
 * label. Callers pass entries through refresh, which refills the same data list the adapter wraps.
 * Tapping a row opens the service detail page in WebViewActivity with the session's customer id
 * and phone and the row's id, then dismisses the dialog. The close icon and cancel button only
 * dismiss. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.welriren.myapreg.views.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.circle.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CirclePayDialog extends AppCompatDialogFragment {

    /**
     * Cached instance for the no-argument newInstance: every call after the first returns this
     * same object.
     */
    private static CirclePayDialog dialog = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * The adapter receives this list by reference. refresh changes it in place and never replaces
     * it, so the adapter keeps reading the same object.
     */
    private List<ServiceBean> data = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private boolean cancleable;//是否可以点击取消

    public static CirclePayDialog newInstance() {
        if (dialog == null) {
            dialog = new CirclePayDialog();
        }
        return dialog;
    }

    /**
     * Builds a fresh dialog rather than the shared one, storing the three strings in its arguments
     * under the keys img, title and info.
     */
    public static CirclePayDialog newInstance(String img, String title, String info) {
        CirclePayDialog details = new CirclePayDialog();
        Bundle args = new Bundle();
        args.putString("img", img);
        args.putString("title", title);
        args.putString("info", info);
        details.setArguments(args);
        return details;
    }

    /**
     * Clears the list, then copies the entries in. A null list throws NullPointerException from
     * addAll after data has already been cleared.
     */
    public void refresh(List<ServiceBean> list) {
        data.clear();
        data.addAll(list);
    }

    /**
     * Both the close icon and the cancel button lead to the same dismiss.
     */
    @OnClick({R.id.ivClose, R.id.bCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bCancel:
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here because it must run before the dialog is created. STYLE_NO_FRAME
        // drops the default frame, so the my_dialog theme and the layout control the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_circle_pay_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        // Each row is filled through convert from the entry at its position in data.
        adapter = new BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.view_circle_pay_dialog_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceBean item) {
                // The cover is center-cropped, fitted, then given rounded corners on all four
                // sides. dp2px turns 5 dp into pixels, for example 15 px at a density of 3.
                RequestOptions options = RequestOptions.bitmapTransform(
                        new MultiTransformation(
                                new CenterCrop(),
                                new FitCenter(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                );
                // The placeholder logo is shown both when the load fails and when the cover URL is
                // null.
                options.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);
                Glide.with(mContext).load(item.getGsrCover()).apply(options).into((ImageView) helper.getView(R.id.ivPicture));

                helper.setText(R.id.tvName, item.getGsrSubject());//标题
                // A non-empty gsrPrice wins and only the discount label shows. Otherwise the price
                // label shows the mark price, or 免费体验 when that is empty too. For example, an
                // empty price with markprice 99 shows ￥99 and hides tvDiscounts.
                if (!TextUtils.isEmpty(item.getGsrPrice())) {//优惠价格
                    helper.setText(R.id.tvDiscounts, "优惠价￥" + item.getGsrPrice());
                    helper.setGone(R.id.tvDiscounts, true);
                    helper.setGone(R.id.tvPrice, false);
                } else {//正常价格
                    if (!TextUtils.isEmpty(item.getGsrMarkprice())) {
                        helper.setText(R.id.tvPrice, "￥" + item.getGsrMarkprice());
                    } else {
                        helper.setText(R.id.tvPrice, "免费体验");
                    }
                    helper.setGone(R.id.tvDiscounts, false);
                    helper.setGone(R.id.tvPrice, true);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Returns early when PreventClicksUtil.check reports this click for the
                        // view id should be skipped.
                        if (PreventClicksUtil.check(v.getId())) {
                            return;
                        }
                        // Without a service id no page opens, only a log line and a toast. The
                        // dialog is dismissed in both cases.
                        if (!TextUtils.isEmpty(item.getGsrId())) {
                            // The customer id and phone come from the current GreenDao session.
                            // Concatenating the phone with an empty string turns a null phone into
                            // the text null.
                            WebViewActivity.actionStart(mContext, "服务详情", "https://portal.example/service/goods"
                                    , GreenDaoManager.getInstance().getSession().getCustId(), item.getGsrId(), "5", GreenDaoManager.getInstance().getSession().getCustPhone() + "", "");
                        } else {
                            Log.e("Hyd", "跳转H5服务详情：服务ID为空");
                            ToastUtil.showMessage("服务ID为空");
                        }
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions. This runs in onStart,
        // after the dialog's window exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        // Allows the back key to cancel the dialog.
        dialog.setCancelable(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
