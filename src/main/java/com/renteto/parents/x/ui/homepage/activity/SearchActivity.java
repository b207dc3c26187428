/*
 * Runs a search screen where the user types a keyword, picks a past query from a saved history
 * list or picks one of up to four typed search rows, then either opens a result list or returns
 * the chosen filter to the caller. The launch intent sets the starting SearchFilter, whether the
 * result only goes back to the caller, whether the search is tied to one campus, and whether the
 * typed-row panel stays hidden. initView reads those extras, wires the cancel, keyboard, history
 * and clear actions, and asks the presenter for history under a key built from the user id and, in
 * campus mode, the campus id. Every path ends in search(), which saves the query, puts the keyword
 * into the filter and then navigates or sets the result.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.bus.event.IntValue;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchHistoryAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SearchHistoryPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchHistoryView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.x.widget.XEditText;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchActivity extends BaseMvpActivity implements SearchHistoryView {

    /**
     * Built once per process in the static block. Each entry's SearchFilter object is therefore
     * shared by every SearchActivity instance, so campus ids and keywords written into it stay
     * there until they are written again.
     */
    private static List<SearchEntry> entries = new ArrayList<>();

    /**
     * When true, the typed-row panel is never shown, and tapping a history item runs the search at
     * once instead of only filling the input box.
     */
    private boolean hideSearchView;

    private boolean campusFilter;
    /**
     * Guards the lazy read of the CAMPUS_FILTER extra in isCampusFilter().
     */
    private boolean campusFilterLoaded = false;

    static {
        entries.add(new SearchEntry(R.mipmap.icon_search_kecheng, "课程", new SearchFilter.SearchFilterBuilder().buildCourse()));
        entries.add(new SearchEntry(R.mipmap.icon_search_teacher, "老师", new SearchFilter.SearchFilterBuilder().buildTeacher()));
        entries.add(new SearchEntry(R.mipmap.icon_search_xiaoqu, "校区", new SearchFilter.SearchFilterBuilder().buildCampus()));
        entries.add(new SearchEntry(R.mipmap.icon_search_one_to_one, "一对一", new SearchFilter.SearchFilterBuilder().buildOneToOne()));
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Caller-result mode: search() hands back the filter with setResult(4) rather than opening a
     * list, so the caller should match request code 3 and result code 4 and read the SEARCH_FILTER
     * extra.
     */
    public static void startForResult(AppCompatActivity activity, SearchFilter filter) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Same as startForResult, plus the flag that hides the typed-row panel and makes a history tap
     * search straight away.
     */
    public static void startWithHiddenView(AppCompatActivity activity, SearchFilter filter, boolean hidden) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("HIDDENSEARCHVIEW", hidden);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Navigating mode (RESULT_ONLY false): after a search this screen opens a result list itself
     * and then finishes.
     */
    public static void startFromFragment(Fragment fragment, SearchFilter filter) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        ActivityNavigator.INSTANCE.startActivity(fragment, intent);
    }

    /**
     * Navigating mode limited to one campus: searches go to CampusSearchActivity, and history is
     * kept apart for this campus.
     */
    public static void startCampusSearch(Activity activity, SearchFilter filter, String campusName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Campus-limited caller-result mode: the filter goes back to the caller with result code 4
     * rather than opening CampusSearchActivity.
     */
    public static void startCampusResult(Activity activity, SearchFilter filter, String campusName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        activity.startActivityForResult(intent, 3);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    protected SearchHistoryPresenter newPresenter() {
        return new SearchHistoryPresenter();
    }

    @Override
    protected void initView() {
        // filter and campusName are set before any call to getCacheKey(), which reads
        // filter.getCampusId() in campus mode.
        hideSearchView = getIntent().getBooleanExtra("HIDDENSEARCHVIEW", false);
        filter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (filter == null) {
            // If no filter is passed, keyboard searches and history taps act as course searches.
            filter = new SearchFilter.SearchFilterBuilder().buildCourse();
        }
        campusName = getIntent().getStringExtra("CAMPUS_NAME");
        if (campusName == null) {
            // An empty string keeps campusName non-null when it is passed on to
            // CampusSearchActivity.
            campusName = "";
        }


        ((SearchHistoryPresenter) presenter).loadHistory(getCacheKey());

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(cancel)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        navigateBack();
                    }
                }));

        inputBox.setHint(SearchHints.getHintResId());
        // Only the keyboard's search action is consumed; returning false for other actions keeps
        // their default handling.
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(inputBox.getText().toString(), filter);
                    handled = true;
                }
                return handled;
            }
        });

        // The footer holding the clear button is added before any adapter is set, and the clear
        // view is found through the list because it lives in that footer.
        histories.addFooterView(LayoutInflater.from(this).inflate(R.layout.clear_search_history, null));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(histories.findViewById(R.id.clear))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((SearchHistoryPresenter) presenter).deleteHistory(getCacheKey());
                        ((SearchHistoryPresenter) presenter).loadHistory(getCacheKey());
                    }
                }));


        // History rows are SearchHistory items, and the footer is not, so the instanceof check
        // keeps a tap on the footer from acting as a query.
        addSubscription(RxAdapterView.itemClickEvents(histories)
                .compose(RxHelper.<AdapterViewItemClickEvent>throttle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        Object item = ((AdapterView) event.view()).getAdapter().getItem(event.position());
                        if (item instanceof SearchHistory) {
                            if (hideSearchView) {
                                if (isCampusFilter()) {
                                    filter.setCampusId(filter.getCampusId());
                                }
                                inputBox.setText(((SearchHistory) item).getCondition());
                                search(inputBox.getText().toString(), filter);
                            } else {
                                // With the panel visible, the tap only fills the box; the text
                                // change listener then shows the typed rows, and the user picks
                                // one of them to search.
                                inputBox.setText(((SearchHistory) item).getCondition());
                            }
                        }
                    }
                }));

        ((SearchHistoryPresenter) presenter).addSubscription(EventBus.toObservable(IntValue.class).subscribe(new Action1<IntValue>() {
            @Override
            public void call(IntValue intValue) {
                // An IntValue of 0 on the app event bus hides the history list and its header, but
                // only once showHistory has set an adapter.
                if (histories.getAdapter() != null) {
                    if (intValue.value == 0) {
                        histories.setVisibility(View.GONE);
                        historyAnchor.setVisibility(View.GONE);
                    }
                }
            }
        }));

        placeholder();

        ((SearchHistoryPresenter) presenter).loadHistory(getCacheKey());

        setupSearchEntries();

    }

    List<TextView> contextViews = new ArrayList<>();

    /**
     * Links the input box to the typed-row panel and builds one row per allowed entry; clearing
     * the container and contextViews first means a second call does not add duplicate rows.
     */
    private void setupSearchEntries() {
        inputBox.setOnTextChangeListener(new XEditText.TextChangeListener() {
            @Override
            public void onTextChanged(Editable s) {
                // Every row's context TextView mirrors the current text, so each row reads as its
                // label followed by the typed words; empty text or the hidden-view mode keeps the
                // panel closed.
                if (s != null && !hideSearchView) {
                    String text = s.toString();
                    if (text.length() > 0) {
                        search_layout.setVisibility(View.VISIBLE);
                        for (TextView contextView : contextViews) {
                            contextView.setText(text);
                        }
                    } else {
                        search_layout.setVisibility(View.GONE);
                    }
                } else {
                    search_layout.setVisibility(View.GONE);
                }
            }
        });
        search_popwindow.removeAllViews();
        contextViews.clear();
        for (SearchEntry entry : entries) {
            int iconResId = entry.iconResId;
            // The one-to-one row is left out unless AppConfig.isLoggingEnabled() returns true.
            if (iconResId == R.mipmap.icon_search_one_to_one && !AppConfig.isLoggingEnabled()) {
                continue;
            }
            // In campus mode the campus and one-to-one rows are dropped, which leaves the course
            // and teacher rows.
            if (isCampusFilter() && (iconResId == R.mipmap.icon_search_xiaoqu || iconResId == R.mipmap.icon_search_one_to_one)) {
                continue;
            }
            String label = entry.label;
            final SearchFilter entryFilter = entry.filter;

            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_search, null);

            ImageView anchor = (ImageView) layout.findViewById(R.id.anchor);
            TextView condition = (TextView) layout.findViewById(R.id.condition);
            TextView context = (TextView) layout.findViewById(R.id.context);

            anchor.setImageResource(iconResId);
            condition.setText("搜" + label + "：");

            contextViews.add(context);

            search_popwindow.addView(layout);

            // Writes into the shared static filter, so this row's search is scoped to the current
            // campus; outside campus mode any campus id left by an earlier campus search is cleared.
            if (isCampusFilter()) {
                entryFilter.setCampusId(filter.getCampusId());
            } else {
                entryFilter.setCampusId(null);
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Searches with the entry's own filter, not the activity's, so the row sets
                    // the search type no matter which filter the screen was opened with.
                    search(inputBox.getText().toString(), entryFilter);
                }
            });

        }
    }

    /**
     * Reads the extra once and caches it; calls made before initView still read it correctly
     * because getIntent() is already set.
     */
    private boolean isCampusFilter() {
        if (!campusFilterLoaded) {
            campusFilterLoaded = true;
            campusFilter = getIntent().getBooleanExtra("CAMPUS_FILTER", false);
        }
        return campusFilter;
    }

    @Deprecated
    private void placeholder() {
    }

    @Bind(R.id.histories)
    ListView histories;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.historyAnchor)
    TextView historyAnchor;
    @Bind(R.id.history)
    LinearLayout history;
    @Bind(R.id.search_popwindow)
    LinearLayout search_popwindow;
    @Bind(R.id.search_layout)
    LinearLayout search_layout;
    @Bind(R.id.divider)
    View divider;

    private SearchHistoryAdapter historyAdapter;


    /**
     * Whitespace-only or empty input, or a null filter, does nothing: no history is saved and the
     * screen stays open. Otherwise the keyword is written into the given filter object, which may
     * be one of the shared static entry filters.
     */
    private void search(String condition, SearchFilter filter) {
        condition = condition.trim();
        if (!TextUtils.isEmpty(condition) && filter != null) {
            ((SearchHistoryPresenter) presenter).saveHistory(getEncodedQuery(condition, filter), condition, getCacheKey());
            filter.setKeyword(condition);
            Intent intent = new Intent();
            IntentBuilder res = new IntentBuilder()
                    .put("SEARCH_FILTER", filter);
            res.applyTo(intent);
            // The result intent is only passed to setResult in caller-result mode; in navigating
            // mode the filter is given straight to the next screen.
            intent.putExtras(res.build());
            if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
                if (isCampusFilter()) {
                    CampusSearchActivity.start(this, filter, campusName);
                } else {
                    // Under templet001 the list screen is picked by the filter's type name; a type
                    // name that matches none of the four labels opens nothing, and the screen
                    // still finishes. Every other template uses SearchListActivity.
                    switch (AppConfig.templet) {
                        case templet001:
                            if ("课程".equals(filter.getTypeName())) {
                                CourseSearchListTempletFitstActivity.start(getActivity(), filter,null);
                            } else if ("老师".equals(filter.getTypeName())) {
                                TeacherSearchListFirstTempletNewActivity.start(getActivity(), filter,null);
                            } else if ("校区".equals(filter.getTypeName())) {
                                CampusSearchListFirstTempletNewActivity.start(getActivity(), filter,null);
                            } else if ("一对一".equals(filter.getTypeName())) {
                                OtoSearchListFirstTempletNewActivity.start(getActivity(), filter,null);
                            }
                            break;
                        case templet002:
                            SearchListActivity.launch(this, filter);
                            break;
                        case templet003:
                            SearchListActivity.launch(this, filter);
                            break;
                        default:
                            SearchListActivity.launch(this, filter);
                            break;
                    }
                }
                finish();
            } else {
                setResult(4, intent);
                finish();
            }

        }
    }

    private SearchFilter filter;
    private String campusName;


    // History is kept per user, and per campus when searching within a campus
    private String getCacheKey() {
        // For example, user id 42 gives the key 42 outside campus mode and 427 in campus mode with
        // campus id 7.
        return UserSession.getUserId() + (isCampusFilter() ? filter.getCampusId() : "");
    }

    /**
     * The string is URL-encoded as UTF-8 by DisplayUtils before it is used as the history id.
     */
    private String getEncodedQuery(String condition, SearchFilter searchFilter) {
        String tag = searchFilter.getCampusId();
        return DisplayUtils.encode(UserSession.getUserId() + condition + tag, "utf-8");
    }

    @Override
    public void showHistory(List<SearchHistory> searchHistories) {
        // A null or empty list hides both the list and its header; the adapter is still created or
        // updated with that list.
        if (searchHistories == null || searchHistories.size() == 0) {
            histories.setVisibility(View.GONE);
            historyAnchor.setVisibility(View.GONE);
        } else {
            histories.setVisibility(View.VISIBLE);
            historyAnchor.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first load and reused after that, so later loads, such as
        // the one after a clear, only swap in the new items.
        if (histories.getAdapter() == null) {
            historyAdapter = new SearchHistoryAdapter(searchHistories);
            histories.setAdapter(historyAdapter);
        } else {
            historyAdapter.setItems(searchHistories);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open typed-row panel, and only a second press leaves the screen.
        if (search_layout.getVisibility() == View.VISIBLE) {
            search_layout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds one row of the typed search panel: its icon, which also identifies the row when rows
     * are filtered out, its label, and the shared filter used when that row is tapped.
     */
    private static class SearchEntry {
        int iconResId;
        String label;
        SearchFilter filter;

        public SearchEntry(int iconResId, String label, SearchFilter filter) {
            this.iconResId = iconResId;
            this.label = label;
            this.filter = filter;
        }
    }
}
