package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;

/**
 * 发帖输入框：setObject在光标处插入高亮的话题“#话题名#”
 */
public class TopicEditText extends AppCompatEditText {

    public TopicEditText(Context context) {
        super(context);
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObject(TopicBean topic) {
        if (topic == null) {
            return;
        }
        String tag = "#" + topic.getTopicName() + "#";
        Editable text = getText();
        if (text == null || text.toString().contains(tag)) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, tag + " ");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#3CC3A0")), start, start + tag.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + tag.length() + 1);
    }
}
