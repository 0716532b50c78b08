/*
 * Search bar built from view_wiki_search_bar. The edit box starts non-focusable, and a tap makes
 * it editable, focuses it, opens the keyboard and shows the search text according to
 * cancelTextShowStyle. A search starts from the IME search key or a tap on tvSearchText. Both
 * routes run checkAndSearch, which rejects empty input with a toast; otherwise it hides the
 * keyboard, restores the idle visibility and passes the text to ISearchAction. Text edits, the
 * back arrow and the clear icon also report to that callback. The hint and style are read in the
 * constructor, while child views exist only after onFinishInflate, so the public setters need
 * inflation to have finished.
 */
package com.welriren.myapreg.views.activity.wiki.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;

/**
 * 百科搜索栏
 */
public class WikiSearchBar extends LinearLayout {
    private EditText etSearch;
    private TextView tvSearchIcon; // 图标搜索图标
    private TextView tvSearchText; // 取消/搜索文字
    private TextView tvClear; // 图标清除文字
    private ImageView ivBackArrow; // 后退
    private String hintText = ""; // 搜索提示字符串
    private ISearchAction searchAction; // 动作回调接口

    /**
     * 在没有搜索时style 取消 还是隐藏
     */
    private int cancelTextShowStyle = 1;
    private static final int HIDE_SEARCH_TV = 0;
    private static final int SHOW_SEARCH_TV = 1;
    private static final int SHOW_DURING_SEARCH = 2; // 点击搜索后显示取消

    public WikiSearchBar(Context context) {
        this(context, null);
    }

    public WikiSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WikiSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Values are read by position in the R.styleable.WikiSearchBar array, so index 0 and 1
        // depend on the order the attributes are declared in.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WikiSearchBar);
        hintText = typedArray.getString(0);
        if(hintText==null) hintText = "";
        // Defaults to 1 (always show) when the attribute is not set.
        cancelTextShowStyle = typedArray.getInteger(1, 1);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        @SuppressLint("InflateParams")
         View view = LayoutInflater.from(getContext()).inflate(R.layout.view_wiki_search_bar, this);
        // Any exception during setup is printed and swallowed. The steps after the failing one are
        // skipped, and their fields stay null.
        try {
            // initEt registers a focus listener that uses tvClear, which initBack assigns next.
            // This works because the listener only runs later. initSearch must come after
            // tvSearchText exists, because it applies the idle visibility at once.
            initEt(view);
            initBack(view);
            initSearch(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSearch(View view){
        tvSearchText = view.findViewById(R.id.tvSearchText);
        tvSearchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndSearch();
            }
        });
        setUnSearchCancelVisibility();

    }

    private void initBack(View view){
        ivBackArrow = view.findViewById(R.id.ivBackArrow);
        ivBackArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchAction!=null){
                    searchAction.onBackClick();
                }
            }
        });
        tvSearchIcon = view.findViewById(R.id.tvSearchIcon);
        tvClear = view.findViewById(R.id.tvClear);

        // The search and clear views draw icon glyphs from this asset font; the font file is
        // loaded again on each inflation.
        Typeface iconFont = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        tvSearchIcon.setTypeface(iconFont);
        tvClear.setTypeface(iconFont);
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // Clearing the text fires afterTextChanged, so onSearchTextChange("") reaches the
                // callback before onClearClick.
                etSearch.setText("");
                if(searchAction!=null){
                    searchAction.onClearClick();
                }
            }
        });

    }

    private void etClick(EditText etView) {
        // The box is made non-focusable in initEt, so the first tap has to turn focus back on
        // before requestFocus can take effect.
        etView.setFocusable(true);//不可输入状态改为可输入状态
        etView.setFocusableInTouchMode(true);//不可输入状态改为可输入状态
        etView.requestFocus();//获取搜索框焦点
        etView.findFocus();//获取焦点
        showKeyboard(etView);//打开软键盘
        setSearchVisibility();
    }

    /**
     * 获取焦点后显示搜索 或者 取消
     */
    private void setSearchVisibility(){
        if (cancelTextShowStyle == HIDE_SEARCH_TV){
            tvSearchText.setVisibility(GONE);
        }else if (cancelTextShowStyle == SHOW_SEARCH_TV || cancelTextShowStyle == SHOW_DURING_SEARCH){
            tvSearchText.setVisibility(VISIBLE);
        }
    }

    /**
     * 没有开始搜索的控制 显示取消 或者 隐藏
     */
    private void setUnSearchCancelVisibility(){
        if (cancelTextShowStyle == HIDE_SEARCH_TV || cancelTextShowStyle == SHOW_DURING_SEARCH){
            tvSearchText.setVisibility(GONE);
        }else if (cancelTextShowStyle == SHOW_SEARCH_TV){
            tvSearchText.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View view) {
//        使用getSystemService获得系统已提供的服务，在这里就是InputMethodManager服务（输入法管理器）
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
//        显示输入法
        im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports it active; otherwise
        // nothing is done.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initEt(View view){
        etSearch = view.findViewById(R.id.etSearch);
        etSearch.setFocusable(false);// 不可輸入
        etSearch.setHint(hintText);
        etSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etClick(etSearch);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    checkAndSearch();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(searchAction!=null){
                    searchAction.onSearchTextChange(s.toString());
                }
            }
        });
        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is visible only while the box has focus. setSearchText clears
                // focus, so it also hides the icon.
                if (hasFocus) {
                    tvClear.setVisibility(VISIBLE);
                } else {
                    tvClear.setVisibility(GONE);
                }
            }
        });
    }

    private void checkAndSearch(){
        // The emptiness check uses the untrimmed text, so whitespace-only input passes and is sent
        // as is, while getSearchText returns a trimmed value.
        if (!TextUtils.isEmpty(etSearch.getEditableText().toString())) {
            hideKeyboard(etSearch);
            // After a search the bar goes back to the idle visibility, for example hiding the text
            // again under style 2.
            setUnSearchCancelVisibility();
            if (searchAction != null) {
                searchAction.onSearchStart(etSearch.getEditableText().toString());
            }
        } else {
            ToastUtil.showMessage("搜索信息不能为空");
        }
    }

    /**
     * 设置搜索字符串改变时，监听回调接口
     */
    public void setSearchAction(ISearchAction searchAction) {
        this.searchAction = searchAction;
    }

    /**
     * 获取搜索字符串
     */
    public String getSearchText(){
        return etSearch.getEditableText().toString().trim();
    }


    /**
     * 设置搜索字符串
     */
    public void setSearchText(String str){
        // Null or empty input leaves the box unchanged. Otherwise setText fires
        // onSearchTextChange, the cursor moves to the end, and focus is cleared.
        if(!TextUtils.isEmpty(str)) {
            etSearch.setText(str);
            etSearch.setSelection(str.length());
            etSearch.clearFocus();
        }
    }

    /**
     * 设置搜索栏提示字符串。
     */
    public void setSearchHint(String str){
        etSearch.setHint(str);
    }

    /**
     * Callbacks for the bar's events. Each event checks for a null listener first, so leaving it
     * unset only drops the events.
     */
    public interface ISearchAction{
        void onSearchTextChange(String text);//当搜索字符串改变时触发监听回调
        void onSearchStart(String text);//点击搜索时触发监听回调
        void onBackClick();//点击返回触发监听回调
        void onClearClick();//点击清除所有输入触发监听回调

    }
}
