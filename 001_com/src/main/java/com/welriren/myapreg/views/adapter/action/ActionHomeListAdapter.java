/*
 * Fills a ListView with post rows: author, photo or video thumbnails, an optional check-in card
 * read from a JSON string, an admin comment, a community badge, like and comment counts, and a
 * divider or end-of-list hint. Callers hand over the list through updateList or updateLastList,
 * which keep the reference and call notifyDataSetChanged. getView then inflates item_list_post or
 * reuses a recycled row through the ViewHolder stored as its tag. It resets visibilities with
 * initViews and turns each section back on only when the bean has data for it. The click listeners
 * close over the bean bound at that moment and open community, web-detail or user-home screens.
 */
package com.welriren.myapreg.views.adapter.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.activity.action.pay.CircleActivity;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.myapreg.views.bean.action.ActionHomeListCarTaskResultBean;
import com.welriren.myapreg.views.custom.FoldTextView;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.mylib.user.CustManager;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows share context, font and isLast, and each getView call reads list at the given position, so
 * list must not be changed by the caller while the ListView is laying out.
 */
public class ActionHomeListAdapter extends BaseAdapter {

    /**
     * Used for Glide loads, resource lookups and starting activities from the click listeners, so
     * it must be able to start activities.
     */
    private Context context;
    /**
     * Stays null until the first update call; getCount then returns 0, so getView is not asked for
     * rows.
     */
    private List<ActionHomeListBean.ListBean> list;
    /**
     * Icon font for the TextViews that show glyph strings such as the check mark, like, comment
     * and community icons.
     */
    private Typeface font;

    /**
     * Read only for the final row: true shows clBottomHint under it, false hides it.
     */
    private boolean isLast = false; //是否在最后一条下显示底部提示

    /**
     * Instantiates a new Action home list adapter.
     *
     * @param context the context
     * @param font    the font
     */
    public ActionHomeListAdapter(Context context, Typeface font) {
        // The list is not set here, so the adapter shows no rows until updateList or
        // updateLastList is called.
        this.context = context;
        this.font = font;
    }

    /**
     * Update list.
     *
     * @param list the list
     */
    public void updateList(List<ActionHomeListBean.ListBean> list) {
        // The caller's list reference is kept as is, so later changes to it show up on the next
        // notifyDataSetChanged or relayout; isLast keeps its previous value.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Update last list.
     *
     * @param list   the list
     * @param isLast the is last
     */
    public void updateLastList(List<ActionHomeListBean.ListBean> list, boolean isLast) {
        // Same as updateList, but it also sets whether the last row shows the end-of-list hint.
        this.list = list;

        this.isLast = isLast;
        // Notifying after both fields are set lets the redraw see the new list and the new isLast
        // together.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing, so the ListView can ask before any data
        // arrives.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // position must be in 0..getCount()-1; the bean is returned straight from the caller's
        // list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; the holder rides in the
        // view's tag so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_post, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so list is non-null here.
        ActionHomeListBean.ListBean listBean = list.get(position);
        if (listBean != null) {

            // One options object serves every Glide load in this row; skipMemoryCache(true) keeps
            // these images out of Glide's memory cache, so each bind loads them again.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_error) //加载成功之前占位图
                    .error(R.mipmap.icon_error) //加载错误之后的错误图
                    .fitCenter()//指定图片的缩放类型为fitCenter
                    .skipMemoryCache(true);

            // 头像
            Glide.with(context).load(listBean.getHeadImg()).apply(options).into(holder.head);

            // 昵称
            if (listBean.getNickName() != null) {
                holder.name.setText(listBean.getNickName());
            }
            // 时间
            if (listBean.getCarPublishTime() != null) {
                holder.time.setText(listBean.getCarPublishTime());
            }
            // title
            if (listBean.getCarTitle() != null) {
                holder.userSaid.setText(listBean.getCarTitle());
            }

            // Resetting visibilities first gives a recycled row the same starting state as a new
            // one, so each section below only turns on what this bean needs.
            initViews(holder);

            //资源，1有视频，否则显示照片缩略图
            if (listBean.getIsHaveVideo() == 1) { //视频
                holder.ivResource1.setVisibility(View.INVISIBLE);
                holder.ivResource2.setVisibility(View.INVISIBLE);
                holder.ivResource3.setVisibility(View.INVISIBLE);
                holder.llResourceVideo.setVisibility(View.VISIBLE);
                if (listBean.getVideo() != null) {
                    Glide.with(context).load(listBean.getVideo().getTrumbUrl()).apply(options).into(holder.ivBackgroundResourceVideo);
                } else {
                    holder.clResource.setVisibility(View.GONE);
                }
            } else { //照片
                holder.llResourceVideo.setVisibility(View.GONE);
                // An empty or null image list hides the whole media area; otherwise thumbnails are
                // filled by count.
                if (listBean.getImgs() != null && listBean.getImgs().size() > 0) {
                    int imgCount = listBean.getImgs().size();
                    // Four or more show the first three thumbnails. Unused slots become
                    // INVISIBLE, so the shown ones keep their positions.
                    switch (imgCount) {
                        default:
                        case 3:
                            holder.ivResource1.setVisibility(View.VISIBLE);
                            holder.ivResource2.setVisibility(View.VISIBLE);
                            holder.ivResource3.setVisibility(View.VISIBLE);
                            // This branch runs only when imgCount is 3 or more, so indexes 0 to 2
                            // exist; for example, 5 images reach here through default and only the
                            // first three load.
                            Glide.with(context).load(listBean.getImgs().get(0).getTrumbUrl()).apply(options).into(holder.ivResource1);
                            Glide.with(context).load(listBean.getImgs().get(1).getTrumbUrl()).apply(options).into(holder.ivResource2);
                            Glide.with(context).load(listBean.getImgs().get(2).getTrumbUrl()).apply(options).into(holder.ivResource3);
                            break;
                        case 2:
                            holder.ivResource1.setVisibility(View.VISIBLE);
                            holder.ivResource2.setVisibility(View.VISIBLE);
                            holder.ivResource3.setVisibility(View.INVISIBLE);
                            Glide.with(context).load(listBean.getImgs().get(0).getTrumbUrl()).apply(options).into(holder.ivResource1);
                            Glide.with(context).load(listBean.getImgs().get(1).getTrumbUrl()).apply(options).into(holder.ivResource2);
                            break;
                        case 1:
                            holder.ivResource1.setVisibility(View.VISIBLE);
                            holder.ivResource2.setVisibility(View.INVISIBLE);
                            holder.ivResource3.setVisibility(View.INVISIBLE);
                            Glide.with(context).load(listBean.getImgs().get(0).getTrumbUrl()).apply(options).into(holder.ivResource1);
                            break;
                    }
                } else {
                    // With no images and no video flag the media area is GONE, so the row
                    // collapses around it.
                    holder.clResource.setVisibility(View.GONE);
                }
            }

            //对号
            holder.ivFinish.setTypeface(font);
            holder.ivFinish.setText(context.getResources().getString(R.string.icon_yes));
            holder.ivFinish.setTextColor(context.getResources().getColor(R.color.color_ok));


            // carTaskResultDesc
            //第二层数据
            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {

                // Malformed JSON makes Gson throw, and the exception leaves getView.
                ActionHomeListCarTaskResultBean carTaskResultBean = parseData(listBean.getCarTaskResultDesc());

                // A null recordType, or any value other than 1 to 5, leaves the card as initViews
                // left it: hidden.
                Integer recordType = carTaskResultBean.getRecordType();
                if (recordType != null) {
                    switch (recordType) {
                        case 0: //没有签到任务
                            holder.llClock.setVisibility(View.GONE);
                            break;
                        case 1: //饮食
                            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {
                                holder.llClock.setVisibility(View.VISIBLE);
                                holder.tvClockTitle.setText(carTaskResultBean.getTaskName());
                                // The logo is a fixed drawable chosen by record type and passed
                                // through Glide with the same options as the network images.
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.img_s1_breakfast)).apply(options).into(holder.ivClockLogo);
                                holder.tvClockText.setText(carTaskResultBean.getDietName());
                                holder.tvClockSum.setText(carTaskResultBean.getEnergy());
                                holder.tvClockUnit.setText("kcal");

                                // The plate breakdown needs at least three plate models, and only
                                // the first three are shown; with fewer, llClockContent stays GONE
                                // from initViews.
                                if (carTaskResultBean.getPlateModels() != null && carTaskResultBean.getPlateModels().size() >= 3) {
                                    holder.llClockContent.setVisibility(View.VISIBLE);
                                    // The bullet TextViews draw a small-circle glyph at text size
                                    // 8 in the icon font and are made visible one by one, since
                                    // initViews hid them.
                                    holder.ivClockContent1.setVisibility(View.VISIBLE);
                                    holder.ivClockContent1.setTypeface(font);
                                    holder.ivClockContent1.setText(context.getResources().getString(R.string.icon_little_circle));
                                    holder.ivClockContent1.setTextSize(8);
                                    holder.ivClockContent1.setTextColor(context.getResources().getColor(R.color.colorText));
                                    holder.ivClockContent2.setVisibility(View.VISIBLE);
                                    holder.ivClockContent2.setTypeface(font);
                                    holder.ivClockContent2.setText(context.getResources().getString(R.string.icon_little_circle));
                                    holder.ivClockContent2.setTextSize(8);
                                    holder.ivClockContent2.setTextColor(context.getResources().getColor(R.color.colorText));
                                    holder.ivClockContent3.setVisibility(View.VISIBLE);
                                    holder.ivClockContent3.setTypeface(font);
                                    holder.ivClockContent3.setTextSize(8);
                                    holder.ivClockContent3.setText(context.getResources().getString(R.string.icon_little_circle));
                                    holder.ivClockContent3.setTextColor(context.getResources().getColor(R.color.colorText));
                                    holder.tvClockContent1.setText(carTaskResultBean.getPlateModels().get(0).getPlateName());
                                    holder.tvClockContent2.setText(carTaskResultBean.getPlateModels().get(1).getPlateName());
                                    holder.tvClockContent3.setText(carTaskResultBean.getPlateModels().get(2).getPlateName());
                                    holder.clClockContentBottom1.setVisibility(View.VISIBLE);
                                    holder.clClockContentBottom2.setVisibility(View.VISIBLE);
                                    holder.clClockContentBottom3.setVisibility(View.VISIBLE);
                                    // Each left label shows the plate's progress as a percentage
                                    // through toPercent, for example progress "0.253" shows as
                                    // "占比：25.3%".
                                    holder.tvClockContentBottomLeft1.setText("占比：" + toPercent(carTaskResultBean.getPlateModels().get(0).getProgress()));
                                    holder.tvClockContentBottomRight1.setText("摄入：" + carTaskResultBean.getPlateModels().get(0).getReal() + "g");
                                    holder.tvClockContentBottomLeft2.setText("占比：" + toPercent(carTaskResultBean.getPlateModels().get(1).getProgress()));
                                    holder.tvClockContentBottomRight2.setText("摄入：" + carTaskResultBean.getPlateModels().get(1).getReal() + "g");
                                    holder.tvClockContentBottomLeft3.setText("占比：" + toPercent(carTaskResultBean.getPlateModels().get(2).getProgress()));
                                    holder.tvClockContentBottomRight3.setText("摄入：" + carTaskResultBean.getPlateModels().get(2).getReal() + "g");
                                }

                                // A new food adapter is built on every bind from the parsed foods;
                                // an empty or null list hides the recipe list.
                                if (carTaskResultBean.getFoods() != null && carTaskResultBean.getFoods().size() > 0) {
                                    holder.lvRecipe.setVisibility(View.VISIBLE);
                                    ActionHomeListFoodAdapter actionHomeListFoodAdapter = new ActionHomeListFoodAdapter(context, carTaskResultBean.getFoods());
                                    holder.lvRecipe.setAdapter(actionHomeListFoodAdapter);
                                } else {
                                    holder.lvRecipe.setVisibility(View.GONE);
                                }

                            }

                            break;
                        case 2: //水
                            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {
                                holder.llClock.setVisibility(View.VISIBLE);
                                holder.tvClockTitle.setText(carTaskResultBean.getTaskName());
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.img_s1_water)).apply(options).into(holder.ivClockLogo);
                                // The water card has a fixed label and ml unit, and shows no plate
                                // columns or recipe list.
                                holder.tvClockText.setText("饮水");
                                holder.tvClockSum.setText(carTaskResultBean.getWaterCount());
                                holder.tvClockUnit.setText("ml");
                            }

                            break;
                        case 3: //血糖
                            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {
                                holder.llClock.setVisibility(View.VISIBLE);
                                holder.tvClockTitle.setText(carTaskResultBean.getTaskName());
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.img_s1_bloodglucose)).apply(options).into(holder.ivClockLogo);
                                holder.tvClockText.setText("空腹血糖");
                                holder.tvClockSum.setText(carTaskResultBean.getSugarCount());
                                holder.tvClockUnit.setText("mmol/L");
                            }

                            break;
                        case 4: //血压
                            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {
                                holder.llClock.setVisibility(View.VISIBLE);
                                holder.tvClockTitle.setText(carTaskResultBean.getTaskName());
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.img_s1_hypotension)).apply(options).into(holder.ivClockLogo);
                                holder.tvClockText.setText("血压");
                                // The headline value joins systolic and diastolic with a slash,
                                // for example 120 and 80 give "120/80".
                                holder.tvClockSum.setText(carTaskResultBean.getSystolicPressure() + "/" + carTaskResultBean.getDiastolicPressure());
                                holder.tvClockUnit.setText("mmHg");

                                // Blood pressure reuses the three content columns for systolic,
                                // diastolic and heart rate, showing their bottom labels; the
                                // bullet icons and percentage rows stay GONE from initViews.
                                holder.llClockContent.setVisibility(View.VISIBLE);
                                holder.tvClockContent1.setText(carTaskResultBean.getSystolicPressure());
                                holder.tvClockContentBottom1.setVisibility(View.VISIBLE);
                                holder.tvClockContent2.setText(carTaskResultBean.getDiastolicPressure());
                                holder.tvClockContentBottom2.setVisibility(View.VISIBLE);
                                holder.tvClockContent3.setText(carTaskResultBean.getHeartRate());
                                holder.tvClockContentBottom3.setVisibility(View.VISIBLE);
                            }


                            break;
                        case 5: //体重
                            if (listBean.getCarTaskResultDesc() != null && listBean.getCarTaskResultDesc().length() > 0) {
                                holder.llClock.setVisibility(View.VISIBLE);
                                holder.tvClockTitle.setText(carTaskResultBean.getTaskName());
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.img_s1_weight)).apply(options).into(holder.ivClockLogo);
                                holder.tvClockText.setText("体重");
                                // The weight card shows only the headline value with a kg unit.
                                holder.tvClockSum.setText(carTaskResultBean.getWeightCount());
                                holder.tvClockUnit.setText("kg");
                            }

                            break;
                    }
                }
            }


            // An admin comment shows a head image, name and foldable text; without one the section
            // is hidden.
            if (listBean.getAdminComment() != null) {
                holder.clManager.setVisibility(View.VISIBLE);

                Glide.with(context).load(listBean.getAdminComment().getCommentHeadImg()).apply(options).into(holder.ivManagerHead);
                holder.tvManagerName.setText(listBean.getAdminComment().getCommentCustName());
                holder.tvManagerSuggest.setText(listBean.getAdminComment().getCommentContent());
            } else {
                holder.clManager.setVisibility(View.GONE);
            }


            // Only the first community entry decides the badge and the click target; an empty or
            // null list leaves the badge and name INVISIBLE, so they still take their space.
            if (listBean.getCommunityInfos() != null && listBean.getCommunityInfos().size() > 0) {
                // Origin 1 gets the free-community glyph and colour, origin 2 the paid one; any
                // other value keeps the badge INVISIBLE from initViews.
                switch (listBean.getCommunityInfos().get(0).getCommunityOrigin()) {
                    default:
                        break;
                    case 1: //免费
                        holder.ivCommunity.setVisibility(View.VISIBLE);
                        holder.ivCommunity.setTypeface(font);
                        holder.ivCommunity.setText(context.getResources().getString(R.string.icon_free_community));
                        holder.ivCommunity.setTextColor(context.getResources().getColor(R.color.colorC1F696));
                        break;
                    case 2: //付费
                        holder.ivCommunity.setVisibility(View.VISIBLE);
                        holder.ivCommunity.setTypeface(font);
                        holder.ivCommunity.setText(context.getResources().getString(R.string.icon_toll_community));
                        holder.ivCommunity.setTextColor(context.getResources().getColor(R.color.colorFFC213));
                        break;
                }

                //圈子
                if (listBean.getCommunityInfos().get(0).getCommunityName() != null) {
                    holder.tvCommunity.setVisibility(View.VISIBLE);
                    holder.tvCommunity.setText(listBean.getCommunityInfos().get(0).getCommunityName());

                    //跳转圈子详情，免费的和付费的
                    holder.clCommunity.setOnClickListener(v -> {
                        // 防止重复点击
                        if (PreventClicksUtil.check(v.getId())) {
                            return;
                        }

                        String communityId = listBean.getCommunityId();

                        // Origin is read again when the click happens and picks the screen: 1
                        // opens ActionDetailsActivity, 2 opens CircleActivity, both with
                        // communityId as an extra; a null id only logs.
                        switch (listBean.getCommunityInfos().get(0).getCommunityOrigin()) {
                            default:
                                break;
                            case 1: //免费
                                if (communityId != null) {
                                    Intent intent = new Intent(context, ActionDetailsActivity.class);
                                    intent.putExtra("communityId", communityId);
                                    context.startActivity(intent);
                                } else {
                                    System.out.println("======================================ActionHomeListAdapter：接口出错");
                                }
                                break;
                            case 2: //付费
                                if (communityId != null) {
                                    Intent intent = new Intent(context, CircleActivity.class);
                                    intent.putExtra("communityId", communityId);
                                    context.startActivity(intent);
                                } else {
                                    System.out.println("======================================ActionHomeListAdapter：接口出错");
                                }
                                break;
                        }
                    });
                }
            } else {
                // This repeats the initViews state so the no-community case is explicit.
                holder.ivCommunity.setVisibility(View.INVISIBLE);
                holder.tvCommunity.setVisibility(View.INVISIBLE);
            }


            //评论
            holder.ivComment.setTypeface(font);
            holder.ivComment.setText(context.getResources().getString(R.string.icon_comment));
            holder.ivComment.setTextColor(context.getResources().getColor(R.color.colorText66));
            // Counts go through String.valueOf, because setText with an int looks up a string
            // resource id instead of showing the number.
            holder.tvCommentNum.setText(String.valueOf(listBean.getCommentNum()));

            //点赞
            holder.ivLike.setTypeface(font);
            holder.ivLike.setText(context.getResources().getString(R.string.icon_good));
            holder.ivLike.setTextColor(context.getResources().getColor(R.color.colorText66));
            holder.tvLikeNum.setText(String.valueOf(listBean.getPraiseNum()));

            //分割线
            if (position < list.size() - 1) {
                holder.vBottomHint.setVisibility(View.VISIBLE);
                holder.clBottomHint.setVisibility(View.GONE);
            } else {
                holder.vBottomHint.setVisibility(View.GONE);
                if (isLast) {
                    holder.clBottomHint.setVisibility(View.VISIBLE);
                } else {
                    holder.clBottomHint.setVisibility(View.GONE);
                }
            }

            //跳转h5详情
            holder.linearLayout.setOnClickListener(v -> {
                // 防止重复点击
                if (PreventClicksUtil.check(v.getId())) {
                    return;
                }

                if (listBean.getCarPersonId() != null && listBean.getCarId() != null && listBean.getCommunityId() != null) {
                    // The logged-in customer's id comes from CustManager, and the row position is
                    // passed as a string.
                    WebViewActivity.actionStart(context, "详情", "http://h5.example/preg/circle/udesc", CustManager.getInstance(context).getCustomer().getCustId(), listBean.getCarId(), listBean.getCommunityId(), position + "", null);
                } else {
                    System.out.println("======================================跳转h5页面必要参数为空");
                }

            });

            //跳转用户主页
            holder.clHead.setOnClickListener(v -> {
                // 防止重复点击
                if (PreventClicksUtil.check(v.getId())) {
                    return;
                }
                // The user home screen needs a non-null, non-empty custId; otherwise the tap only
                // logs.
                if (listBean.getCustId() != null && !listBean.getCustId().equals("")) {
                    MineHomeActivity.actionStart(context, listBean.getCustId());
                } else {
                    System.out.println("=================数据错误");
                }
            });
        }
        // The same view comes back whether it was inflated or recycled.
        return convertView;
    }

    //解析json
    private ActionHomeListCarTaskResultBean parseData(String carTaskResultDesc) {

        // A new Gson instance parses each call; the fields are mapped onto
        // ActionHomeListCarTaskResultBean by name.
        return new Gson().fromJson(carTaskResultDesc, ActionHomeListCarTaskResultBean.class);
    }

    /**
     * Turns a fraction string into a percentage with at most one decimal, for example "0.253"
     * becomes 25.3 and then "25.3%".
     */
    private String toPercent(String progress) {
        // The pattern ".0" has no required integer digit, so 0.5 formats as ".5" and "0.005" gives
        // ".5%"; the default rounding mode is half-even.
        DecimalFormat df = new DecimalFormat(".0");

        // A non-numeric string makes parseFloat throw NumberFormatException, which leaves getView.
        float v = Float.parseFloat(progress) * 100;
        // Zero is special-cased because the pattern would render it as ".0".
        String p = v == 0 ? "0.0" : df.format(v);

        return p + "%";
    }

    //初始化视图状态
    private void initViews(ViewHolder holder) {
        holder.clResource.setVisibility(View.VISIBLE);
        holder.ivResource1.setVisibility(View.GONE);
        holder.ivResource2.setVisibility(View.GONE);
        holder.ivResource3.setVisibility(View.GONE);
        holder.llResourceVideo.setVisibility(View.GONE);
        holder.llClock.setVisibility(View.GONE);
        holder.llClockContent.setVisibility(View.GONE);
        holder.ivClockContent1.setVisibility(View.GONE);
        holder.clClockContentBottom1.setVisibility(View.GONE);
        holder.tvClockContentBottom1.setVisibility(View.GONE);
        holder.ivClockContent2.setVisibility(View.GONE);
        holder.clClockContentBottom2.setVisibility(View.GONE);
        holder.tvClockContentBottom2.setVisibility(View.GONE);
        holder.ivClockContent3.setVisibility(View.GONE);
        holder.clClockContentBottom3.setVisibility(View.GONE);
        holder.tvClockContentBottom3.setVisibility(View.GONE);
        holder.lvRecipe.setVisibility(View.GONE);
        holder.clManager.setVisibility(View.GONE);
        holder.ivCommunity.setVisibility(View.INVISIBLE);
        holder.tvCommunity.setVisibility(View.INVISIBLE);
        holder.vBottomHint.setVisibility(View.GONE);
        holder.clBottomHint.setVisibility(View.GONE);
    }

    /**
     * The type View holder.
     */
    static class ViewHolder {
        /**
         * The Cl head.
         */
        @BindView(R.id.cl_head)
        ConstraintLayout clHead;
        /**
         * The Head.
         */
        @BindView(R.id.head)
        OvalImageView head;
        /**
         * The Name.
         */
        @BindView(R.id.name)
        TextView name;
        /**
         * The Time.
         */
        @BindView(R.id.time)
        TextView time;
        /**
         * The User said.
         */
        @BindView(R.id.user_said)
        TextView userSaid;

        /**
         * The Iv resource 1.
         */
        @BindView(R.id.iv_resource_1)
        OvalImageView ivResource1;
        /**
         * The Iv background resource video.
         */
        @BindView(R.id.iv_background_resource_video)
        ImageView ivBackgroundResourceVideo;
        /**
         * The Iv resource video.
         */
        @BindView(R.id.iv_resource_video)
        TextView ivResourceVideo;
        /**
         * The Ll resource video.
         */
        @BindView(R.id.ll_resource_video)
        FrameLayout llResourceVideo;
        /**
         * The Iv resource 2.
         */
        @BindView(R.id.iv_resource_2)
        OvalImageView ivResource2;
        /**
         * The Iv resource 3.
         */
        @BindView(R.id.iv_resource_3)
        OvalImageView ivResource3;
        /**
         * The Cl resource.
         */
        @BindView(R.id.cl_resource)
        ConstraintLayout clResource;

        /**
         * The Iv finish.
         */
        @BindView(R.id.iv_finish)
        TextView ivFinish;
        /**
         * The Tv clock title.
         */
        @BindView(R.id.tv_clock_title)
        TextView tvClockTitle;
        /**
         * The Iv clock logo.
         */
        @BindView(R.id.iv_clock_logo)
        ImageView ivClockLogo;
        /**
         * The Tv clock text.
         */
        @BindView(R.id.tv_clock_text)
        TextView tvClockText;
        /**
         * The Tv clock sum.
         */
        @BindView(R.id.tv_clock_sum)
        TextView tvClockSum;
        /**
         * The Tv clock unit.
         */
        @BindView(R.id.tv_clock_unit)
        TextView tvClockUnit;
        /**
         * The Iv clock content 1.
         */
        @BindView(R.id.iv_clock_content_1)
        TextView ivClockContent1;
        /**
         * The Tv clock content 1.
         */
        @BindView(R.id.tv_clock_content_1)
        TextView tvClockContent1;
        /**
         * The Tv clock content bottom 1.
         */
        @BindView(R.id.tv_clock_content_bottom_1)
        TextView tvClockContentBottom1;
        /**
         * The Tv clock content bottom left 1.
         */
        @BindView(R.id.tv_clock_content_bottom_left_1)
        TextView tvClockContentBottomLeft1;
        /**
         * The Tv clock content bottom right 1.
         */
        @BindView(R.id.tv_clock_content_bottom_right_1)
        TextView tvClockContentBottomRight1;
        /**
         * The Cl clock content bottom 1.
         */
        @BindView(R.id.cl_clock_content_bottom_1)
        ConstraintLayout clClockContentBottom1;
        /**
         * The Iv clock content 2.
         */
        @BindView(R.id.iv_clock_content_2)
        TextView ivClockContent2;
        /**
         * The Tv clock content 2.
         */
        @BindView(R.id.tv_clock_content_2)
        TextView tvClockContent2;
        /**
         * The Tv clock content bottom 2.
         */
        @BindView(R.id.tv_clock_content_bottom_2)
        TextView tvClockContentBottom2;
        /**
         * The Tv clock content bottom left 2.
         */
        @BindView(R.id.tv_clock_content_bottom_left_2)
        TextView tvClockContentBottomLeft2;
        /**
         * The Tv clock content bottom right 2.
         */
        @BindView(R.id.tv_clock_content_bottom_right_2)
        TextView tvClockContentBottomRight2;
        /**
         * The Cl clock content bottom 2.
         */
        @BindView(R.id.cl_clock_content_bottom_2)
        ConstraintLayout clClockContentBottom2;
        /**
         * The Iv clock content 3.
         */
        @BindView(R.id.iv_clock_content_3)
        TextView ivClockContent3;
        /**
         * The Tv clock content 3.
         */
        @BindView(R.id.tv_clock_content_3)
        TextView tvClockContent3;
        /**
         * The Tv clock content bottom 3.
         */
        @BindView(R.id.tv_clock_content_bottom_3)
        TextView tvClockContentBottom3;
        /**
         * The Tv clock content bottom left 3.
         */
        @BindView(R.id.tv_clock_content_bottom_left_3)
        TextView tvClockContentBottomLeft3;
        /**
         * The Tv clock content bottom right 3.
         */
        @BindView(R.id.tv_clock_content_bottom_right_3)
        TextView tvClockContentBottomRight3;
        /**
         * The Cl clock content bottom 3.
         */
        @BindView(R.id.cl_clock_content_bottom_3)
        ConstraintLayout clClockContentBottom3;
        /**
         * The Ll clock content.
         */
        @BindView(R.id.ll_clock_content)
        LinearLayout llClockContent;
        /**
         * The Lv recipe.
         */
        @BindView(R.id.lv_recipe)
        ScrollListView lvRecipe;
        /**
         * The Ll clock.
         */
        @BindView(R.id.ll_clock)
        LinearLayout llClock;

        /**
         * The Iv manager head.
         */
        @BindView(R.id.iv_manager_head)
        OvalImageView ivManagerHead;
        /**
         * The Tv manager name.
         */
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        /**
         * The Tv manager suggest.
         */
        @BindView(R.id.tv_manager_suggest)
        FoldTextView tvManagerSuggest;
        /**
         * The Cl manager.
         */
        @BindView(R.id.cl_manager)
        ConstraintLayout clManager;

        /**
         * The Iv community.
         */
        @BindView(R.id.iv_community)
        TextView ivCommunity;
        /**
         * The Tv community.
         */
        @BindView(R.id.tv_community)
        TextView tvCommunity;
        /**
         * The Tv like num.
         */
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        /**
         * The Iv like.
         */
        @BindView(R.id.iv_like)
        TextView ivLike;
        /**
         * The Tv comment num.
         */
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        /**
         * The Iv comment.
         */
        @BindView(R.id.iv_comment)
        TextView ivComment;
        /**
         * The V bottom hint.
         */
        @BindView(R.id.v_bottom_hint)
        View vBottomHint;

        /**
         * The Cl community.
         */
        @BindView(R.id.cl_community)
        ConstraintLayout clCommunity;
        /**
         * The Cl bottom hint.
         */
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;

        /**
         * The Linear layout.
         */
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            // Fills every @BindView field through the generated binding class and throws if the
            // layout lacks an id; the returned Unbinder is not kept, so the fields stay set for
            // the life of the row.
            ButterKnife.bind(this, view);
        }
    }
}
