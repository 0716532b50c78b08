/*
 * Card that shows one task's latest record on the publish screen, or a placeholder when the task
 * has none. It starts hidden and becomes visible on the first setData. setData also stores the
 * record type and diet time interval so the add button can report them back through
 * onAddRecordClickListener. setData picks the icon and value layout from the record type, and the
 * delete icon only notifies deleteRecordClickListener.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.circle.publish.model.RecordInTaskNewBean;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

public class RecordView extends HomeBaseView {

    private ImageView ivRecord;
    private TextView tvTitle, tvName, tvValue, tvUnit, tvRecord, tvAdd, tvNoData;
    private onAddRecordClickListener listener;
    private ImageView ivKetone;
    private int recordType, dietTimeInterval;
    private onDeleteRecordClickListener deleteRecordClickListener;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAddRecordClickListener(onAddRecordClickListener listener) {
        this.listener = listener;
    }

    public void setDeleteRecordClickListener(onDeleteRecordClickListener deleteRecordClickListener) {
        this.deleteRecordClickListener = deleteRecordClickListener;
    }

    @Override
    protected void initViews() {
        // Hidden until setData runs, so a card with no data takes no space.
        setVisibility(GONE);
        ivRecord = findViewById(R.id.ivRecord);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tvName);
        tvValue = findViewById(R.id.tvValue);
        tvUnit = findViewById(R.id.tvUnit);
        tvRecord = findViewById(R.id.tvRecord);
        tvAdd = findViewById(R.id.tvAdd);
        ivKetone = findViewById(R.id.ivKetone);
        tvNoData = findViewById(R.id.tv_nodata);
        findViewById(R.id.ivDelete).setOnClickListener(view -> {
            if (deleteRecordClickListener != null) deleteRecordClickListener.onDeleteClick();
        });
        findViewById(R.id.rlAdd).setOnClickListener(view -> {
            // Reports the values stored by the most recent setData; before any setData both are 0.
            if (listener != null) listener.onAddRecordClick(recordType, dietTimeInterval);
        });

    }

    public void setData(RecordInTaskNewBean recordInTaskBean) {
        setVisibility(VISIBLE);
        recordType = recordInTaskBean.getRecordType();
        dietTimeInterval = recordInTaskBean.getDietTimeInterval();
        // The title and add label are set before the empty check, so both the empty and the filled
        // layouts show them.
        tvNoData.setVisibility(INVISIBLE);
        tvTitle.setText(recordInTaskBean.getTaskName() + "打卡");
        tvAdd.setText("记录" + recordInTaskBean.getTaskName());
        // Only 0 counts as no record; any other value takes the filled path. The early return
        // leaves ivRecord and tvRecord with whatever an earlier call set.
        if (recordInTaskBean.getIsRecord() == 0) {
            tvNoData.setVisibility(VISIBLE);
            tvName.setVisibility(INVISIBLE);
            ivKetone.setVisibility(INVISIBLE);
            tvUnit.setVisibility(INVISIBLE);
            tvValue.setVisibility(INVISIBLE);
            tvNoData.setText(recordInTaskBean.getTaskName() + "还没有记录哦~");
            return;
        }
        tvName.setVisibility(VISIBLE);
        tvUnit.setText(recordInTaskBean.getUnit());
        tvUnit.setVisibility(VISIBLE);
        tvName.setText(recordInTaskBean.getRecordName());
        tvValue.setVisibility(VISIBLE);
        // ivKetone is reset to GONE here so a card reused after a ketone record doesn't keep the
        // ketone image beside a value; only case 6 shows it again.
        ivKetone.setVisibility(GONE);
        // A type with no case keeps the name, unit and value views visible but leaves the icon and
        // value text from any earlier call.
        switch (recordInTaskBean.getRecordType()) {//记录类型 1饮食记录, 3血糖记录, 4血压记录, 5体重记录, 6酮体记录
            case 1:
                Glide.with(context).load(R.mipmap.ic_diet_record).into(ivRecord);
                tvValue.setText(recordInTaskBean.getEnergy());
                tvRecord.setText(recordInTaskBean.getFoodsText());
                break;
            case 3:
                Glide.with(context).load(R.mipmap.img_s1_bloodglucose).into(ivRecord);
                tvValue.setText(recordInTaskBean.getSugarCount() + "");
                tvRecord.setText("");
                tvAdd.setText("记录" + recordInTaskBean.getTaskName());
                break;
            case 4:
                Glide.with(context).load(R.mipmap.ic_bp_record).into(ivRecord);
                // Shown as systolic/diastolic; for example 120 and 80 become "120/80".
                tvValue.setText(recordInTaskBean.getSystolicPressure() + "/" + recordInTaskBean.getDiastolicPressure());
                tvRecord.setText("");
                tvAdd.setText("记录" + recordInTaskBean.getTaskName());
                break;
            case 5:
                Glide.with(context).load(R.mipmap.ic_weight_record).into(ivRecord);
                tvValue.setText(recordInTaskBean.getWeightCount() + "");
                tvRecord.setText("");
                break;
            case 6:
                Glide.with(context).load(R.mipmap.ic_ketone_record).into(ivRecord);
                // The ketone case replaces the numeric value and unit with an image picked by
                // getIcKetone and leaves tvRecord unchanged.
                tvUnit.setVisibility(GONE);
                tvValue.setVisibility(GONE);
                ivKetone.setVisibility(VISIBLE);
                Glide.with(context).load(getIcKetone(recordInTaskBean.getKetone())).into(ivKetone);
                break;
        }
    }

    /**
     * Maps the level strings "0" to "4" to their icons. Any other non-null string falls back to
     * the level-0 icon, while null throws NullPointerException from the string switch.
     */
    private int getIcKetone(String ketone) {
        switch (ketone) {
            case "0":
                return R.mipmap.ic_ketone_0;
            case "1":
                return R.mipmap.ic_ketone_1;
            case "2":
                return R.mipmap.ic_ketone_2;
            case "3":
                return R.mipmap.ic_ketone_3;
            case "4":
                return R.mipmap.ic_ketone_4;
        }
        return R.mipmap.ic_ketone_0;
    }

    @Override
    public int getViewId() {
        return R.layout.view_publish_record;
    }

    public interface onAddRecordClickListener {
        void onAddRecordClick(int recordType, int dietTimeInterval);
    }

    public interface onDeleteRecordClickListener {
        void onDeleteClick();
    }
}
