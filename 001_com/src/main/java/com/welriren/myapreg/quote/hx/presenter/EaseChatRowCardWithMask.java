/*
 * Draws a received patient card with the name blurred. It shows a summary line of cached customer
 * name, gender and age, then the case description, then a notice that appears only when the card
 * lists report images. Setup reads the custom parameters "age", "desc" and "reports" and the "s"
 * attribute, and it relies on onFindViewById having run first.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.util.TextBlurUtil;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;
import java.util.Map;

public class EaseChatRowCardWithMask extends EaseChatRow {
    /**
     * tvSecret is the notice that appears only when the card carries at least one report image.
     */
    private TextView tvInfo, tvCaseContent,desc2,tvSecret;

    public EaseChatRowCardWithMask(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_received_card_with_mask, this);
    }

    @Override
    protected void onFindViewById() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvCaseContent = (TextView) findViewById(R.id.tv_case_content);
        tvSecret = (TextView) findViewById(R.id.tv_secret);
    }

    /**
     * Status changes do not redraw; all content is set once in onSetUpView.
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

            // Maximum number of name characters kept before the ellipsis.
            int litteNum = 4;
            String name =  CacheManager.getCustomer().getCustName();
            String gender =TextUtils.equals("1", message.getStringAttribute("s"))?"男":"女";
            // Example: a six-character name becomes its first four characters plus "...", seven
            // characters in all.
            if(name.length()>litteNum){
                name = name.substring(0,litteNum)+"...";
            }
            // The blur range 0 to name.length() is measured after truncation. For a shortened name
            // it covers the four kept characters and the ellipsis (0 to 7), and " | 男 | 30岁" stays
            // readable.
            String info = name  + " | " + gender + " | " + (TextUtils.isEmpty(age) ? "0" : age) + "岁";
            // blur only the name part
            TextBlurUtil.blur(tvInfo,info,0,name.length());

            tvCaseContent.setText(desc);

            Gson gson = new Gson();
            // Only the size of "reports" is checked; the URLs are not displayed in this row.
            List imurls = gson.fromJson(reports, List.class);
            // A null result (missing or empty "reports") or an empty array hides the notice.
            // Exceptions in setup are swallowed silently, and the views stay as far as setup got.
            if(imurls== null || imurls.size()==0){
                tvSecret.setVisibility(GONE);
            }else{
                tvSecret.setVisibility(VISIBLE);
            }
        }catch (Exception e){
        }


    }


    /**
     * Same dp-to-pixel rounding as the other rows: 8 dp at density 3 gives 24 + 0.5 = 24.5,
     * truncated to 24.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


}
