/*
 * Draws a received patient card: a summary line with the cached customer name, gender and age,
 * then the case description, then a four-column grid of report images. The content comes from the
 * message's custom parameters "age", "desc" and "reports" and from the string attribute "s"; the
 * name comes from CacheManager, not from the message. onFindViewById must have run before
 * onSetUpView, because setup writes into the views that it looks up.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.welriren.myapreg.R;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;
import java.util.Map;

public class EaseChatRowCard extends EaseChatRow {
    /**
     * Holds the report thumbnails, one image URL string per cell.
     */
    private RecyclerView rvAttch;
    /**
     * desc2 is hidden when there are no report images or when setup throws.
     */
    private TextView tvInfo, tvCaseContent,desc2;

    public EaseChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_received_card, this);
    }

    @Override
    protected void onFindViewById() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvCaseContent = (TextView) findViewById(R.id.tv_case_content);
        rvAttch = (RecyclerView) findViewById(R.id.rv_attch);
        desc2 = (TextView) findViewById(R.id.tv_desc2);
    }

    /**
     * Status updates change nothing; the row is drawn once in onSetUpView.
     */
    @Override
    protected void onViewUpdate(EMMessage message) {

    }

    @Override
    public void onSetUpView() {
        try {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            String age = params.get("age");
            String desc = params.get("desc");
            String reports = params.get("reports");

            String name =  CacheManager.getCustomer().getCustName();
            // Gender shows "男" only when attribute "s" equals "1"; any other value gives "女".
            String gender =TextUtils.equals("1", message.getStringAttribute("s"))?"男":"女";
            // Names longer than four characters keep their first four plus "...", so "ABCDEF"
            // becomes "ABCD...".
            if(name.length()>4){
                name = name.substring(0,4)+"...";
            }
            // An empty or missing age shows as 0. With the name above, s = "1" and age "30", the
            // line reads "ABCD... | 男 | 30岁".
            tvInfo.setText(name  + " | " + gender + " | " + (TextUtils.isEmpty(age) ? "0" : age) + "岁");

            tvCaseContent.setText(desc);

            Gson gson = new Gson();
            // "reports" is a JSON array of image URLs. The raw List goes straight to the adapter,
            // which binds each element as a String.
            List imurls = gson.fromJson(reports, List.class);
            // A null result (missing or empty "reports") or an empty array hides desc2, but the
            // grid is still set up.
            if(imurls==null ||imurls.size()==0){
                desc2.setVisibility(GONE);
            }
            // Four thumbnails per row.
            rvAttch.setLayoutManager(new GridLayoutManager(getContext(), 4));
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patient_card_pic, imurls) {

                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    // The error icon also serves as the placeholder, so a loading image and a
                    // failed one look the same.
                    Glide.with(context).load(item)
                            .error(R.mipmap.icon_error)
                            .placeholder(R.mipmap.icon_error)
                            .into(((ImageView) holder.getView(R.id.iv)));

                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            };
            rvAttch.setAdapter(adapter);
        }catch (Exception e){
            desc2.setVisibility(GONE);
        }


    }


    /**
     * Converts dp to pixels and adds 0.5 before truncating to round: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


}
