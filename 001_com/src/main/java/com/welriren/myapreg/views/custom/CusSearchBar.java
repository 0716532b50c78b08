/*
 * Builds a search bar that inflates its own child layout into itself once XML inflation finishes,
 * using attributes read in the constructor. The edit field starts out unfocusable; tapping it
 * makes it focusable, focuses it, opens the keyboard and applies the cancel-text mode. Submitting
 * with the keyboard's search action hands non-empty text to the ISearchAction, and every text
 * change, clear tap and cancel tap is reported to it too. Child views exist only after
 * onFinishInflate, so the getters and listeners depend on that call having run.
 */
package com.welriren.myapreg.views.custom;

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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;

/**
 * 搜索条
 */

public class CusSearchBar extends ConstraintLayout {
    /**
     * The cancel text modes: 0 hides it throughout, 1 shows it throughout, and 2 shows it only
     * after the field is tapped and until a search is submitted.
     */
    private static final int HIDE_CANCEL_TV = 0;
    private static final int SHOW_CANCEL_TV = 1;
    private static final int SHOW_DURING_SEARCH = 2;


    private TextView tvSearch;
    private EditText etSearch;
    private TextView tvCancel;
    /**
     * A TextView drawn with the icon font acts as the clear button; it is visible only while the
     * field has focus.
     */
    private TextView ivCancel;
    private ImageView ivSearchImage;

    private ISearchAction searchAction;

    private String hintText = "";
    private int cancelTextShowStyle = SHOW_CANCEL_TV;

    public CusSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CusSearchBar(Context context) {
        this(context, null);
    }

    public CusSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int layoutStyle = 0;
    private int searchIconSource = 0;

    private void init(Context context, AttributeSet attrs) {
        //获取自定义属性和默认值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CusSearchBar);
        // Attributes are read by their index within the CusSearchBar styleable: 0 is the cancel
        // mode, 1 the hint, 2 a layout and 3 a search icon.
        hintText = ta.getString(1);
        if (hintText == null) {
            hintText = "";
        }
        cancelTextShowStyle = ta.getInteger(0, SHOW_CANCEL_TV);
        // A value of 0 means no custom layout, and onFinishInflate then falls back to the default
        // layout.
        layoutStyle = ta.getResourceId(2, 0);
        searchIconSource = ta.getResourceId(3, 0);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int layoutId = layoutStyle;
        if (layoutStyle == 0) {
            layoutId = R.layout.view_cus_search_bar;
        }
        // Passing this as the root attaches the inflated views as children of this bar.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this);
        // A custom layout missing any expected id throws here; the exception is printed and the
        // remaining init steps in the block are skipped.
        try {
            initEt(view);
            initBack(view);
            initCancel(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCancel(View view) {
        tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (searchAction != null) {
                    searchAction.onCancelClick();
                }
            }
        });
        // Applies the not-searching state, so mode 2 starts with the cancel text hidden.
        setUnSearchCancelVisibility();
    }

    private Typeface getIconFont() {
        return Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
    }

    private void initBack(View view) {
        tvSearch = view.findViewById(R.id.tvSearch);
        tvSearch.setTypeface(getIconFont());
        // A nonzero icon resource swaps the icon-font search glyph for an ImageView showing that
        // drawable.
        if (searchIconSource != 0) {
            tvSearch.setVisibility(GONE);
            ivSearchImage = view.findViewById(R.id.ivSearchImage);
            ivSearchImage.setVisibility(VISIBLE);
            ivSearchImage.setImageResource(searchIconSource);
        }

        ivCancel = view.findViewById(R.id.ivCancel);
        //初始化字体
        ivCancel.setTypeface(getIconFont());
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // Clearing the text fires afterTextChanged first, so onSearchTextChange("")
                // reaches the callback before onClearClick.
                etSearch.setText("");
                if (searchAction != null) {
                    searchAction.onClearClick();
                }
            }
        });
    }

    /**
     * Focus becomes possible only here, which makes the first tap on the field go to its click
     * listener instead of just focusing it.
     */
    private void etClick(EditText etSearch) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.findFocus();
        showKeyboard(etSearch);
        setSearchCancelVisibility();
    }

    private void setSearchCancelVisibility() {
        switch (cancelTextShowStyle) {
            case HIDE_CANCEL_TV:
                tvCancel.setVisibility(GONE);
                break;
            case SHOW_CANCEL_TV:
            case SHOW_DURING_SEARCH:
                tvCancel.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 未搜索时cancel的显示状态
     */
    private void setUnSearchCancelVisibility() {
        switch (cancelTextShowStyle) {
            case HIDE_CANCEL_TV:
            case SHOW_DURING_SEARCH:
                tvCancel.setVisibility(GONE);
                break;
            case SHOW_CANCEL_TV:
                tvCancel.setVisibility(VISIBLE);
                break;
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

    }

    /**
     * 隐藏输入法键盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initEt(View view) {
        etSearch = view.findViewById(R.id.etSearch);
        // Keeps the field from taking focus or opening the keyboard until it is tapped and etClick
        // runs.
        etSearch.setFocusable(false);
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
                // The search action is always consumed, even when the text is empty; other actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a zero-length text is rejected; a text of spaces counts as non-empty
                    // and is submitted.
                    if (!TextUtils.isEmpty(etSearch.getEditableText().toString())) {
                        hideKeyboard(etSearch);
                        // After a submit, mode 2 hides the cancel text again, while mode 1 keeps
                        // it visible.
                        setUnSearchCancelVisibility();
                        if (searchAction != null) {
                            searchAction.onSearchStart(etSearch.getEditableText().toString());
                        }
                    } else {
                        ToastUtil.showMessage("搜索信息不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        //TextWatcher
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, including the programmatic clear done by the clear
                // button.
                if (searchAction != null)
                    searchAction.onSearchTextChange(s.toString());
            }
        });

        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Ties the clear icon to focus, so it stays hidden until a tap lets the field take
                // focus.
                if (hasFocus) {
                    ivCancel.setVisibility(VISIBLE);
                } else {
                    ivCancel.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * 设置ISearchAction 以便onclick动作的监听
     */

    public void setSearchAction(ISearchAction searchAction) {
        this.searchAction = searchAction;
    }

    /**
     * 获取etSearch的数据 getEditableText
     *
     * @return etSearch 内容的String
     */
    public String getSearchText() {
        // Precondition: onFinishInflate must have run, otherwise etSearch is still null.
        return etSearch.getEditableText().toString();
    }

    /**
     * 搜索框动作interface
     */
    public interface ISearchAction {
        /**
         * Receives the field's text only when it is non-empty, after the keyboard has been hidden.
         */
        void onSearchStart(String searchText);

        void onSearchTextChange(String searchText);

        void onClearClick();

        void onCancelClick();
    }
}
