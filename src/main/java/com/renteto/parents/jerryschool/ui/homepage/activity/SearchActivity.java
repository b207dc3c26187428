/*
 * A search screen where the user picks a category, then types a query or taps a past one; the
 * query is stored as history and then either opens the result list or goes back to the caller as a
 * result. The SearchFilter read from the intent is shared state: category picks change its type,
 * updateHint and history loads read that type, and saveHistoryAndSearch writes the keyword into it
 * before handing it on. The presenter delivers history through showHistory, which creates the list
 * adapter on its first call and replaces the adapter's data after that. The RESULT_ONLY extra, set
 * by whichever start overload launched the screen, picks how a search ends.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.event.IndexEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchHistoryAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.SearchHistoryPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchHistoryView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class SearchActivity extends BaseMvpActivity implements SearchHistoryView {

    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.historyAnchor)
    TextView historyAnchor;
    @Bind(R.id.histories)
    ListView histories;
    @Bind(R.id.history)
    LinearLayout history;
    @Bind(R.id.divider)
    View divider;
    private SearchFilter filter;

    private SearchHistoryAdapter historyAdapter;

    /**
     * Used from an activity, which waits for request code 3; RESULT_ONLY true makes a search
     * return result code 4 with the filter instead of opening the list.
     */
    public static void start(AppCompatActivity context, SearchFilter filter) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        context.startActivityForResult(intent, 3);
    }


    /**
     * Used from a fragment; RESULT_ONLY false makes a search open SearchListActivity itself.
     */
    public static void start(Fragment context, SearchFilter filter) {
        Intent intent = new Intent(context.getActivity(), SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        ActivityNavigator.IntentLauncher.launch(context, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected BasePresenter2 createPresenter() {
        return newSearchPresenter();
    }

    /**
     * A subclass may return another presenter here, but it must still be a SearchHistoryPresenter,
     * because initViews and the listeners cast presenter to that type.
     */
    protected SearchHistoryPresenter newSearchPresenter() {
        return new SearchHistoryPresenter();
    }


    @Override
    protected void initViews() {
        // With no filter extra, a filter built from defaults is used, so the later calls on filter
        // never meet null.
        filter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (filter == null) {
            filter = new SearchFilter.SearchFilterBuilder().build();
        }
        filterGoodType.setItemsText(filter.getTypeName());
        filterGoodType.setItemsData(AppConstants.campusCategoryList);
        // The picked index i becomes the filter type and item its name; the hint and history list
        // then follow the new type, so a pick with i equal to 0 shows the course hint.
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemListener() {
            @Override
            public void onItemSelected(int i, String item) {
                SearchActivity.this.filter.setTypeName(item);
                SearchActivity.this.filter.setType(i);
                updateHint();
                ((SearchHistoryPresenter) presenter).loadSearchHistory(SearchActivity.this.filter.getType());
            }
        });
        // With a fixed type the picker and its divider are hidden, so the type cannot change on
        // this screen.
        if (filter.isTypeFixed()) {
            filterGoodType.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        addSubscription(RxView.clicks(cancel).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goBack();
            }
        }));
        // Only the keyboard's search action starts a search; other actions return false and keep
        // their default handling.
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHistoryAndSearch(inputBox.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
        // The footer must be added here, before showHistory sets an adapter, and the clear button
        // is then found through the list because it sits inside the footer.
        histories.addFooterView(LayoutInflater.from(this).inflate(R.layout.clear_search_history, null));
        // After deleting, history is reloaded for the same type, so the list and its visibility
        // reflect the empty store.
        addSubscription(RxView.clicks(histories.findViewById(R.id.clear)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // delete every stored history entry of the current search type
                DaoSessionHelper.getDaoSession().getSearchHistoryDao().queryBuilder()
                        .where(SearchHistoryDao.Properties.Type.eq(filter.getType())).buildDelete().executeDeleteWithoutDetachingEntities();
                ((SearchHistoryPresenter) presenter).loadSearchHistory(filter.getType());
            }
        }));
        // Positions include the footer, whose item from the wrapping adapter is null, so the null
        // check ignores taps on the footer row.
        addSubscription(RxAdapterView.itemClickEvents(histories).compose(RxHelper.clickTransformer()).subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
                AdapterView listView = (AdapterView) event.view();
                int position = event.position();
                SearchHistory history = (SearchHistory) listView.getAdapter().getItem(position);
                if (history != null) {
                    saveHistoryAndSearch(history.getCondition());
                }
            }
        }));

        ((SearchHistoryPresenter) presenter).attachSubscription(EventBus.toObservable(IndexEvent.class)
                .subscribe(new Action1<IndexEvent>() {
                    @Override
                    public void call(IndexEvent event) {
                        // Only acts once an adapter has been set, and only for index 0; this
                        // subscription is held by the presenter rather than by addSubscription.
                        if (histories.getAdapter() != null && event.index == 0) {
                            histories.setVisibility(View.GONE);
                            historyAnchor.setVisibility(View.GONE);
                        }
                    }
                }));
        // The first hint and history load run after all listeners are in place.
        updateHint();
        ((SearchHistoryPresenter) presenter).loadSearchHistory(filter.getType());
    }

    private void updateHint() {
        // Type 0 gets the hint_search_course text, and every other type gets the campus hint.
        if (filter.getType() == 0) {
            inputBox.setHint(R.string.hint_search_course);
        } else {
            inputBox.setHint(R.string.hint_search_campus);
        }
    }

    private void saveHistoryAndSearch(String condition) {
        // Null or empty input does nothing: no history is saved and the screen stays open.
        if (!TextUtils.isEmpty(condition)) {
            //记录搜索记录
            SearchHistoryDao dao = DaoSessionHelper.getDaoSession().getSearchHistoryDao();
            SearchHistory history = new SearchHistory();
            history.setCondition(condition);
            history.setCreatedTime(new Date().getTime());
            history.setLoginFlag(UserSession.isLoggedIn() ? 1 : 0);
            history.setOwner(UserSession.getParentId());
            history.setType(filter.getType());
            // The id joins owner and query text, so repeating a query for the same owner gives an
            // id that is already stored; the failed insert is caught and the search still goes
            // ahead. The type is not part of the id, so the same query under another type maps to
            // the same id.
            history.setId(history.getOwner() + history.getCondition());
            try {
                dao.insert(history);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            //跳往结果列表
            filter.setKeyword(condition);
            // This intent is only used in the result branch below.
            Intent intent = new Intent();
            IntentBuilder extras = new IntentBuilder()
                    .put("SEARCH_FILTER", filter);
            extras.applyTo(intent);
            intent.putExtras(extras.build());
            // A missing extra counts as false, so the screen opens the result list and closes.
            if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
                SearchListActivity.start(this, filter);
                finish();
            } else {
                // Result code 4 carries the filter with its new keyword back to the activity that
                // started the screen with request code 3.
                setResult(4, intent);
                finish();
            }
        }
    }

    @Override
    public void showHistory(List<SearchHistory> list) {
        // A null or empty list hides both the list and its heading.
        if (list == null || list.size() == 0) {
            histories.setVisibility(View.GONE);
            historyAnchor.setVisibility(View.GONE);
        } else {
            histories.setVisibility(View.VISIBLE);
            historyAnchor.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first call, even for a null list; later calls replace its
        // data so the footer and list stay as they are.
        if (histories.getAdapter() == null) {
            historyAdapter = new SearchHistoryAdapter(list);
            histories.setAdapter(historyAdapter);
        } else {
            historyAdapter.replaceData(list);
        }
    }
}
