/*
 * Shows a screen marked deprecated, with a title bar and a paged grid of one row and two columns.
 * The grid's icons and labels come from DocChatFragment's static doctordrawables and doctorStrings
 * arrays. initialize, a hook of the MvpActivity base, first fills the title bar and then builds
 * the grid. The binding class fills the view fields and sends back and right-title taps to
 * onViewClicked. The presenter it creates only keeps a reference to the view, so the screen loads
 * no data of its own.
 */
package com.welriren.myapreg.views.fragment.find.consult.section;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.quote.hx.DocChatFragment;

@Deprecated
public class ConsultationSectionActivity extends MvpActivity<ConsultationSectionPresenter> implements ConsultationSectionView {
    private static final String TAG = ConsultationSectionActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.gridviewPager)
    GridViewPager gridviewPager;

    /**
     * launch takes any Context and adds no extras, so the screen receives no input data.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ConsultationSectionActivity.class));
    }

    @Override
    public void initialize() {
        initTitle();
        initGrid();
    }

    /**
     * The item count comes from doctordrawables.length, and both the loader and the click listener
     * index doctorStrings with the same position, so doctorStrings needs at least that many
     * entries. With 1 row and 2 columns a page holds 2 items: 5 drawables give 3 pages, the last
     * with one item. Page dots are drawn because setPointIsShow is true.
     */
    private void initGrid() {
        gridviewPager
                .setDataAllCount(DocChatFragment.doctordrawables.length)
                .setGridViewPagerBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.white))
                .setVerticalSpacing(10)
                .setPagerMarginTop(10)
                .setPagerMarginBottom(10)
                .setImageWidth(50)
                .setImageHeight(50)
                .setTextImgMargin(5)
                .setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white))
                .setTextSize(12)
                .setRowCount(1)
                .setColumnCount(2)
                .setPointIsShow(true)
                .setPointMarginPage(10)
                .setPointMarginBottom(10)
                .setPointChildWidth(8)
                .setPointChildHeight(8)
                .setPointChildMargin(8)
                .setPointIsCircle(true)
                .setPointNormalColor(ContextCompat.getColor(getBaseContext(), R.color.white))
                .setPointSelectColor(ContextCompat.getColor(getBaseContext(), R.color.black))
                .setBackgroundImageLoader(new GridViewPager.BackgroundImageLoaderInterface() {
                    @Override
                    public void setBackgroundImg(ImageView backgroundImg) {//不设置背景图片
                    }
                })
                .setImageTextLoaderInterface(new GridViewPager.ImageTextLoaderInterface() {//条目中文字图片的加载
                    @Override
                    public void displayImageText(ImageView imageView, TextView textView, int position) {
                        imageView.setImageResource(DocChatFragment.doctordrawables[position]);
                        textView.setText(DocChatFragment.doctorStrings[position]);
                    }
                })
                .setGridItemClickListener(new GridViewPager.GridItemClickListener() {//条目中item点击监听器
                    @Override
                    public void click(int position) {
                        // A tap only shows a short toast with the label followed directly by its
                        // position number.
                        Toast.makeText(getBaseContext(), "点击了" + DocChatFragment.doctorStrings[position] + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @Override
    public ConsultationSectionPresenter initPresenter() {
        return new ConsultationSectionPresenter(this);
    }

    /**
     * font and context are not declared here and come from the base activity. The back button is a
     * TextView that shows an icon-font glyph, so the typeface must be set for R.string.icon_back
     * to display as an icon.
     */
    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("测试");
        // The right-side text is left empty and the title divider is hidden. tv_other still has a
        // click listener, but onViewClicked ignores it.
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_consultation_section;
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // Only iv_back finishes the activity; a tap on tv_other reaches the default branch and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
