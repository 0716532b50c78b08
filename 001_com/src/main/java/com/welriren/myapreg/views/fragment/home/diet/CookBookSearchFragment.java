/*
 * Drives a recipe search screen: the text typed into etSearch is saved to a per-customer GreenDao
 * search history and sent as a paged remote query, and the results fill rvCookBook inside a
 * pull-to-refresh and load-more layout. While the search box has focus, the saved history list
 * takes the place of the results panel. Submitting a query by keyboard Enter, the search button or
 * a history row hides the history, clears focus and dismisses the keyboard. The page and
 * isLastPage fields are shared by the refresh, load-more and network callbacks: a new search
 * resets page to 1, each load-more increments it, and a failed load-more rolls it back. Tapping a
 * result either posts it on EventBus and closes the host CookBookActivity, or opens
 * FoodRecordActivity, depending on that activity's isAdd flag.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.CookBookSearch;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.CookBookActivity;
import com.welriren.myapreg.views.activity.diet.FoodRecordActivity;
import com.welriren.myapreg.views.adapter.home.diet.CookBookAdapter;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.deit.CookBookBean;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CookBookSearchFragment extends BaseFragment {
    @BindView(R.id.anthor_view)
    View anthorView;
    @BindView(R.id.tv_search_icon)
    TextView tvSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_talk_icon)
    TextView tvTalkIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private Context context;
    private Dialog progress;
    @BindView(R.id.rvCookBook)
    RecyclerView rvCookBook;
    /**
     * Backing list for adapter; only the network success callback changes it, replacing it for
     * page 1 and appending for later pages.
     */
    private List<CookBookBean> data = new ArrayList<>();
    private CookBookAdapter adapter;
    /**
     * Set from each successful response; when true, load-more only shows a toast and ends the
     * footer's loading state.
     */
    private boolean isLastPage = false;
    /**
     * Page number of the last requested page: 0 until the first search, reset to 1 by
     * searchCookBook, incremented before each load-more and decremented again if that request
     * fails.
     */
    private int page = 0;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CookBookHistoryAdapter historyAdapter;
    /**
     * Backing list owned by historyAdapter; initHistory refills it in place, so the adapter keeps
     * the same list reference.
     */
    private List<CookBookSearch> historyData = new ArrayList<>();
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvDelImg)
    TextView tvDelImg;
    @BindView(R.id.tvDelAll)
    TextView tvDelAll;
    @BindView(R.id.llhistory)
    ConstraintLayout llhistory;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @Override
    public void initialize() {
        initViews();
    }

    /**
     * Reached through the debounced listeners set up in the view binding. Delete-all passes an
     * empty string to addHistoryAndRefresh, which saves and searches nothing but still hides the
     * history panel and the keyboard.
     */
    @OnClick({R.id.tv_talk_icon, R.id.tv_search, R.id.tvDelAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_talk_icon:
                // The clear icon empties the box; the TextWatcher then hides the icon itself.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                addHistoryAndRefresh(etSearch.getText().toString().trim());
                break;
            case R.id.tvDelAll:
                GreenDaoManager.getInstance().delAllCookBookSearch(CacheManager.getCustId());
                addHistoryAndRefresh("");
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_cookbook_search;
    }

    private void initViews() {
        context = getContext();
        progress = LoadingHelper.create(context);
        // The icons are glyphs from a bundled icon font, so each icon TextView needs this typeface
        // before its string resource is set.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        tvSearchIcon.setTypeface(iconfont);
        tvSearchIcon.setText(getResources().getString(R.string.icon_search_doctor));
        tvTalkIcon.setTypeface(iconfont);
        tvTalkIcon.setText(getResources().getString(R.string.icon_pic));
        // Starts hidden because the box starts empty; the TextWatcher below toggles it.
        tvTalkIcon.setVisibility(View.GONE);
        tvDelImg.setTypeface(iconfont);
        tvDelImg.setText(getResources().getString(R.string.icon_del));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the ENTER key-down event submits; editor actions that arrive with no
                // KeyEvent return false, so default handling runs for them.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    addHistoryAndRefresh(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus reloads history from the database and shows the panel only if
                // there are entries; losing focus always switches back to the results list.
                if (b) {
                    initHistory();
                } else {
                    showHistory(false);
                }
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
            public void afterTextChanged(Editable editable) {
                if (!etSearch.getText().toString().equals("")) {
                    tvTalkIcon.setVisibility(View.VISIBLE);
                } else {
                    tvTalkIcon.setVisibility(View.GONE);
                }
            }
        });
        adapter = new CookBookAdapter(data);
        adapter.setListener(new CookBookAdapter.onCookBookClickListener() {
            @Override
            public void onClick(CookBookBean info) {
                CookBookActivity cookBookActivity = (CookBookActivity) getActivity();
                // isAdd selects between handing the chosen food to EventBus subscribers and
                // closing, or opening the record screen. The cast requires this fragment to be
                // hosted by CookBookActivity.
                if (cookBookActivity.isAdd) {
                    EventBus.getDefault().post(info);
                    cookBookActivity.finish();
                } else {
                    FoodRecordActivity.launch(getActivity(),
                            info.getDietFoodName(),
                            info.getDietFoodId(),
                            info.getDietFoodHeat(),
                            info.getDietFoodScanImg()
                            , "1",
                            cookBookActivity.isRequestDdmId, 100, false, null);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCookBook.setLayoutManager(manager);
        rvCookBook.setAdapter(adapter);

        historyAdapter = new CookBookHistoryAdapter(historyData);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        rvHistory.setLayoutManager(manager1);
        rvHistory.setAdapter(historyAdapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 without the loading dialog; the refresh header
                // shows the progress.
                searchCookBook(false);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore is still called here, or the footer would stay in its loading
                // state.
                if (isLastPage) {
                    ToastUtil.showMessage("已加载全部数据");
                    smartRefresh.finishLoadMore();
                } else {
                    // page is advanced before the request, and onErrorT undoes this on failure.
                    // Example: at page 2, load-more asks for page 3; if that fails, page goes back
                    // to 2.
                    page++;
                    getCookBookList(page);
                }
            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Once the box gains focus, the focus listener above runs initHistory, so any stored
        // history is shown as soon as the screen opens.
        etSearch.requestFocus();
    }

    private void initHistory() {
        // History is scoped to the current customer id from CacheManager.
        List<CookBookSearch> st = GreenDaoManager.getInstance().getMyCookBookSearch(CacheManager.getCustId());
        // On a null or empty result the panel is hidden and historyData is left as it was.
        if (st != null && st.size() > 0) {
            historyData.clear();
            historyData.addAll(st);
            showHistory(true);
            historyAdapter.notifyDataSetChanged();
        } else {
            showHistory(false);
        }
    }

    /**
     * Common submit path. A non-empty query is stored as a new history row and starts a page-1
     * search with the loading dialog; an empty query only shows the results panel. In both cases
     * history is hidden, focus is cleared and the keyboard is dismissed.
     */
    private void addHistoryAndRefresh(String search) {
        smartRefresh.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(search)) {
            CookBookSearch history = new CookBookSearch();
            history.setOwnerId(CacheManager.getCustId());
            history.setSearch(search);
            GreenDaoManager.getInstance().addCookBookSearch(history);
            searchCookBook(true);
        }
        showHistory(false);
        // Clearing focus also runs the focus listener, which hides history again; history comes
        // back only when the box gains focus again.
        etSearch.clearFocus();
        hideKeyboard(etSearch);
    }

    private void showHistory(boolean isShow) {
        // The null check covers calls made after unbind has set the bound views to null.
        if (llhistory != null && smartRefresh != null) {
            if (isShow) {
                llhistory.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            } else {
                llhistory.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * showDialog is true for explicit submits and false for pull-to-refresh.
     */
    private void searchCookBook(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        // Each new search starts at page 1, which makes the success callback replace data instead
        // of appending to it.
        page = 1;
        getCookBookList(page);
    }

    /**
     * Requests the given page with a page size of 10, using the current text of etSearch. The
     * parameter page hides the field, so the callbacks check and restore the page this particular
     * request was for.
     */
    private void getCookBookList(int page) {
        new RetrofitHelper().getMntApi().queryCommonFoodHeat(etSearch.getText().toString().trim(), page + "", "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<CookBookBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                        // Both finish calls are made because the same request serves refresh and
                        // load-more; false marks the operation as failed.
                        smartRefresh.finishRefresh(false);
                        smartRefresh.finishLoadMore(false);
                        // Rolls back the load-more increment, so the next load-more asks for the
                        // same page again; page 1 is never rolled back.
                        if (page > 1) {
                            CookBookSearchFragment.this.page = page - 1;
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(PagerBean<CookBookBean> response) {
                        dismissLoading();
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A nextPage of 0 in the response marks the last page.
                        isLastPage = response.getNextPage() == 0;
                        List<CookBookBean> temp = response.getList();
                        // For page 1 the old results are cleared even when the new list is empty,
                        // so an empty search shows the empty view instead of earlier rows.
                        if (page == 1) {
                            data.clear();
                        }
                        if (temp != null && temp.size() > 0) {
                            if (page == 1) {
                                data.clear();
                                data.addAll(temp);
                            } else {
                                data.addAll(temp);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view depends on the whole accumulated list, so it appears only
                        // when page 1 returned nothing.
                        if (data.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Uses the view's window token, so v must be attached to a window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Adapter for the saved-search rows. As an inner class its click handlers can reach etSearch,
     * initHistory and addHistoryAndRefresh of the enclosing fragment.
     */
    public class CookBookHistoryAdapter extends BaseQuickAdapter<CookBookSearch, BaseViewHolder> {

        public CookBookHistoryAdapter(List<CookBookSearch> list) {
            super(R.layout.item_cookbook_history, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CookBookSearch info) {
            final Typeface iconfont1 = Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");
            TextView tvImg = helper.itemView.findViewById(R.id.tvImg);
            TextView tvDel = helper.itemView.findViewById(R.id.tvDel);
            tvImg.setTypeface(iconfont1);
            tvImg.setText(mContext.getString(R.string.ic_time));
            tvDel.setTypeface(iconfont1);
            // The delete button uses the same glyph resource as the clear icon in the search box.
            tvDel.setText(mContext.getString(R.string.icon_pic));
            helper.setText(R.id.tvSearch, info.getSearch());
            // Deleting a row removes it from the database and reloads the whole list; the panel
            // hides once the last entry is gone.
            helper.itemView.findViewById(R.id.tvDel).setOnClickListener(v -> {
                GreenDaoManager.getInstance().delCookBookSearch(info);
                initHistory();
            });
            // Tapping a row copies its text into the box and submits it like a typed query, so
            // addCookBookSearch is called for that text again.
            helper.itemView.setOnClickListener(v -> {
                etSearch.setText("" + info.getSearch());
                addHistoryAndRefresh(etSearch.getText().toString().trim());
            });
        }

    }
}
