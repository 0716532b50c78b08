/*
 * Shows health service records in two row layouts chosen by service type, and type 1 rows display
 * a live countdown. initCountDownTimer starts a Timer that runs CountDownTimerTask once a second
 * on the Timer's own thread. On each tick the task lowers each unfinished type 1 record's
 * remaining seconds and rewrites its day, hour, minute and second strings. It then posts message 1
 * to CountDownTimerHandler, which calls notifyDataSetChanged so convert rebinds every row from the
 * updated records. The record list is therefore shared between the timer thread and the thread
 * that owns the handler. destroy stops the ticking and must run before the adapter is discarded,
 * or the timer keeps going.
 */
package com.welriren.myapreg.views.adapter.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.welriren.myapreg.views.bean.circle.HealthServiceBean;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 有 倒计时
 */
public class CountDownTimerAdpater extends com.chad.library.adapter.base.BaseQuickAdapter<HealthServiceBean, BaseViewHolder> {
    /**
     * Runs the tick task, and is null before initCountDownTimer and after destroy.
     */
    private Timer mTimer;

    /**
     * The scheduled tick, recreated after destroy because a cancelled TimerTask cannot be
     * scheduled again.
     */
    private CountDownTimerTask mTask;

    /**
     * Created in initCountDownTimer on the calling thread, whose Looper then receives every
     * refresh message.
     */
    private Handler handler;

    protected Context context;


    /**
     * No layout id is passed, because onCreateViewHolder picks the layout for each view type.
     */
    public CountDownTimerAdpater(List<HealthServiceBean> data, Context context) {

        super(data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, HealthServiceBean bean) {


        // dontAnimate keeps images from fading in again when every row is rebound each second.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)));
        requestOptions.placeholder(R.drawable.placeholder_logo_image).error(R.drawable.placeholder_logo_image);
        requestOptions.dontAnimate();
        Glide.with(context)
                .load(bean.getServiceCover())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.ivPicture));
        //设置服务标题
        holder.setText(R.id.tvTitle, bean.getServiceName());

        //设置服务优惠制定与原价
        if (!TextUtils.isEmpty(bean.getServicePrice()) && !TextUtils.isEmpty(bean.getServiceMarkPrice())) {
            // With both prices, for example "99" and "199", the row shows "优惠价￥99" in red and
            // "原价￥199" struck through.
            holder.setText(R.id.tvDiscounts, "优惠价￥" + bean.getServicePrice())
                    .setText(R.id.tvPrice, "原价￥" + bean.getServiceMarkPrice());
            holder.setTextColor(R.id.tvDiscounts, context.getResources().getColor(R.color.colorFF6C65));
            // The flag is the visible state, so true shows the original price here and false hides
            // it below.
            holder.setGone(R.id.tvPrice, true);
        } else {
            // Without both prices, the discount price is shown first, then the original price,
            // then "￥0" when neither is set.
            if (!TextUtils.isEmpty(bean.getServicePrice())) {
                holder.setText(R.id.tvDiscounts, "￥" + bean.getServicePrice());
            } else if (!TextUtils.isEmpty(bean.getServiceMarkPrice())) {
                holder.setText(R.id.tvDiscounts, "￥" + bean.getServiceMarkPrice());
            } else {
                holder.setText(R.id.tvDiscounts, "￥0");
            }
            holder.setTextColor(R.id.tvDiscounts, context.getResources().getColor(R.color.app_black_text));
            holder.setGone(R.id.tvPrice, false);
        }
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        TextPaint tvPricePaint = tvPrice.getPaint();
        // Strike-through is set on every bind, even when the view is hidden.
        tvPricePaint.setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));

        //serviceType	int	服务类型:1-有倒计时 2-无倒计时
        if (bean.getServiceType() == 1) {
            //设置服务 倒计时时间
            holder.setText(R.id.tvDays, bean.getDays())
                    .setText(R.id.tvHours, bean.getHours())
                    .setText(R.id.tvMinutes, bean.getMinutes())
                    .setText(R.id.tvSecond, bean.getSecond())
                    .setText(R.id.tvProgressNum, bean.getRegisterNum() + "")
                    .setText(R.id.tvTotleNum, bean.getTotalNum() + "");
            ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.progressBar);
            // A null total hides the progress row, because setMax needs a value.
            if (bean.getTotalNum() != null) {
                holder.setGone(R.id.llProgress, true);
                mProgressBar.setMax(bean.getTotalNum());
                mProgressBar.setProgress(bean.getRegisterNum());
            } else {
                holder.setGone(R.id.llProgress, false);
            }
            // Finished services switch the badge, border, bar and the four time boxes to the
            // closed style. The active branch restores them, so recycled rows do not carry another
            // row's look.
            if (bean.isFinish()) {
                holder.setBackgroundRes(R.id.ivType, R.mipmap.ic_service_type_close)
                        .setBackgroundRes(R.id.clBg, R.drawable.button_circle_shape_ff6c65_line)

                ;
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_drawable_end));
                holder.setBackgroundRes(R.id.tvDays, R.mipmap.ic_service_time_close);
                holder.setBackgroundRes(R.id.tvHours, R.mipmap.ic_service_time_close);
                holder.setBackgroundRes(R.id.tvMinutes, R.mipmap.ic_service_time_close);
                holder.setBackgroundRes(R.id.tvSecond, R.mipmap.ic_service_time_close);
            } else {
                holder.setBackgroundRes(R.id.ivType, R.mipmap.ic_service_type)
                        .setBackgroundRes(R.id.clBg, R.drawable.button_circle_shape_52d813_line);
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_drawable_start));
                holder.setBackgroundRes(R.id.tvDays, R.mipmap.ic_service_time);
                holder.setBackgroundRes(R.id.tvHours, R.mipmap.ic_service_time);
                holder.setBackgroundRes(R.id.tvMinutes, R.mipmap.ic_service_time);
                holder.setBackgroundRes(R.id.tvSecond, R.mipmap.ic_service_time);
            }
        }
        holder.itemView.setOnClickListener(
                (view) -> {
                    // Repeated taps on the same id are ignored.
                    if (PreventClicksUtil.check(view.getId())) {
                        return;
                    }
                    //跳转服务详情
                    if (!TextUtils.isEmpty(bean.getServiceId())) {
                        // Opens the fixed service detail page with the logged-in user's id and
                        // phone, the service id and the code "5".
                        WebViewActivity.actionStart(context, "服务详情", "https://service.example/service/goods", GreenDaoManager.getInstance().getSession().getCustId(), bean.getServiceId(), "5", GreenDaoManager.getInstance().getSession().getCustPhone() + "", "");
                    } else {
                        Log.e("Hyd", "跳转H5服务详情：服务ID为空");
                        ToastUtil.showMessage("服务ID为空");
                    }
                }
        );
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // header/footer and other base adapter types are returned unchanged
        if (isFixedViewType(viewType)) {
            return viewType;
        }
        // Any service type other than 1, including unknown ones, uses the plain layout.
        HealthServiceBean bean = getData().get(position);
        if (bean.getServiceType() != 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Set here because this path skips the base class creation, and convert's views rely on
        // the adapter's context.
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_countdowntime, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_default, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_default, parent, false);
                break;
        }
        // The view type is stored as the root view's tag.
        view.setTag(viewType);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    //m1.开启计时任务
    public void initCountDownTimer() {
        // Each piece is created only once, so repeated calls do not start a second timer.
        if (handler == null) {
            handler = new CountDownTimerHandler(this);
        }
        if (mTask == null) {
            mTask = new CountDownTimerTask();
        }
        if (mTimer == null) {
            // Delay 0 makes the first tick run at once, then every 1000 ms on the Timer's
            // background thread.
            mTimer = new Timer();
            //每1秒执行一次
            mTimer.schedule(mTask, 0, 1000);
        }
    }

    /**
     * Drops queued refresh messages and cancels the timer and task; the handler object is kept.
     */
    public void destroy() {
        if (handler != null) {
            // Drops any refresh still queued, so a tick posted just before cancelling does not
            // refresh the list.
            this.handler.removeMessages(1);
        }
        if (mTimer != null) {
            // cancel stops future ticks, purge clears cancelled tasks from the queue, and nulling
            // lets initCountDownTimer start over.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    //2.倒计时任务类
    private class CountDownTimerTask extends TimerTask {

        @Override
        public void run() {
            //每秒对列表的数据更改，然后刷新列表数据
            List<HealthServiceBean> list = getData();
            // An empty list skips both the countdown and the refresh message.
            if (list.isEmpty()) {
                return;
            }
            for (HealthServiceBean item : list) {
                if (1 == item.getServiceType()) {
                    if (!item.isFinish()) {
                        // The countdown is kept in whole seconds in the record, and each tick
                        // takes one off.
                        Long time = item.getCountTime();
                        if (time > 0) {
                            // For time = 90061: day = 1, hour = 3661 / 3600 = 1, minute = 61 / 60
                            // = 1 and second = 1, which shows as "01" "01" "01" "01". The record
                            // then stores 90060.
                            long day = time / (24 * 3600);
                            long hour = (time - day * 24 * 3600) / 3600;
                            long minute = (time - day * 24 * 3600 - hour * 3600) / 60;
                            long second = (time - day * 24 * 3600 - hour * 3600 - minute * 60) / 1;
                            // Values below 10 get a leading zero, while 100 or more days show
                            // three digits.
                            String dayStr = day < 10 ? "0" + day : day + "";
                            String hourStr = hour < 10 ? "0" + hour : hour + "";
                            String minuteStr = minute < 10 ? "0" + minute : minute + "";
                            String secondStr = second < 10 ? "0" + second : second + "";
                            item.setDays("" + dayStr);
                            item.setHours("" + hourStr);
                            item.setMinutes("" + minuteStr);
                            item.setSecond("" + secondStr);

                            if (time < 1) {
                                item.setFinish(true);
                            } else {
                                //修改 对象赋值操作
                                item.setCountTime(time - 1);
                            }
                        } else {
                            // Once the count reaches 0, the next tick shows all zeros and marks
                            // the service finished, so that tick no longer decrements.
                            item.setDays("00");
                            item.setHours("00");
                            item.setMinutes("00");
                            item.setSecond("00");
                            item.setFinish(true);
                        }
                    } else {
                        // Finished type 1 records are reset to zeros on every tick.
                        item.setDays("00");
                        item.setHours("00");
                        item.setMinutes("00");
                        item.setSecond("00");
                    }
                }
            }
            //m2.计时器定时响应操作
            android.os.Message message = new android.os.Message();
            message.what = 1;
            // The handler is created before the timer is scheduled, so it exists by the first
            // tick.
            handler.sendMessage(message);
        }
    }

    //静态内部类
    private static class CountDownTimerHandler extends android.os.Handler {
        /**
         * A weak reference, so a pending message does not keep a discarded adapter in memory.
         */
        private WeakReference<CountDownTimerAdpater> weakReference;

        private CountDownTimerHandler(CountDownTimerAdpater timerAdpater) {
            weakReference = new WeakReference<>(timerAdpater);
        }

        @Override
        public void handleMessage(Message msg) {
            CountDownTimerAdpater timerAdpater = weakReference.get();
            if (timerAdpater != null) {
                if (msg.what == 1) {
                    // Rebinds every visible row so convert reads the freshly written time strings.
                    // A null reference means the adapter is gone and the message is ignored.
                    timerAdpater.notifyDataSetChanged();
                }
            }
        }
    }
}
