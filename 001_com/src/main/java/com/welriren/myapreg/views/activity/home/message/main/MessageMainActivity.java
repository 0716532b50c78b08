package com.welriren.myapreg.views.activity.home.message.main;

import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.fragment.message.main.MessageFragment;

/**
 * 消息中心：标题栏下是消息页（各类消息的入口）
 */
public class MessageMainActivity extends SimpleActivity {

    @Override
    public int contentLayout() {
        return R.layout.activity_message_main;
    }

    @Override
    public void initialize() {
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        if (getSupportFragmentManager().findFragmentById(R.id.message_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.message_container, new MessageFragment()).commit();
        }
    }
}
