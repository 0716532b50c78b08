/*
 * Screen for picking a post's visibility level from four rows and returning the chosen index to
 * the caller. launch passes the current level as the "secret" extra, and initialize preselects
 * that row. A row tap moves the selection, and the right header button sends the index back as
 * "result" with RESULT_OK.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;

import java.util.Arrays;
import java.util.List;

public class SecretActivity extends SimpleActivity {

    /**
     * topTexts drives the adapter and subTexts is read at the same row position, so both lists
     * must keep the same length and order.
     */
    public List<String> topTexts = Arrays.asList("公开", "圈子内可见", "圈子内可见", "私密");
    public List<String> subTexts = Arrays.asList("平台所有人可见", "圈内所有人可见", "圈内医生和健康管理师可见", "仅自己可见");
    @BindView(R.id.rv_secret)
    RecyclerView rvSecret;
    int defPosition = 0;

    public static void launch(FragmentActivity activity, int requestCode, int secret) {
        Intent intent = new Intent(activity, SecretActivity.class);
        intent.putExtra("secret", secret);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_secret;
    }

    @Override
    public void initialize() {
        // A missing extra selects row 0.
        defPosition = getIntent().getIntExtra("secret", 0);
        rvSecret.setLayoutManager(new LinearLayoutManager(this));
        rvSecret.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_secret, topTexts) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv_title, item);
                helper.setText(R.id.tv_subtitle, subTexts.get(helper.getLayoutPosition()));
                final ImageView statusView = helper.itemView.findViewById(R.id.im_status);
                // Every row is rebound on each change, so only the row matching defPosition is
                // marked; an out-of-range extra marks none.
                if (defPosition == helper.getAdapterPosition()) {
                    Glide.with(SecretActivity.this).load(R.mipmap.ic_secret_selected).into(statusView);
                } else {
                    Glide.with(SecretActivity.this).load(R.mipmap.ic_secret_normal).into(statusView);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        defPosition = helper.getAdapterPosition();
                        // Rebinds every row so the previously selected one loses its selected
                        // icon.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishing without setResult gives the caller RESULT_CANCELED and no "result"
                // extra.
                finish();
                break;
            case R.id.ll_right:
                Intent intent = new Intent();
                intent.putExtra("result", defPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
