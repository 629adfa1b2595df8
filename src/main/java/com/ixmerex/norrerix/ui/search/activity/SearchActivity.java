/*
 * Search screen that swaps two fragments in one container: a SearchFragment tagged "empty", shown
 * at start and whenever the input is cleared, and a results fragment tagged "content", built fresh
 * for each query. A query comes from the search button, from a "content" intent extra at start, or
 * from a SearchEvent on the event bus, and each one goes through search, which first records the
 * keyword in the per-account history table. That write looks the keyword up on an io thread, then
 * updates or inserts it on the main thread and posts a SearchHistoryEvent.
 */
package com.ixmerex.norrerix.ui.search.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.event.SearchHistoryEvent;
import com.ixmerex.norrerix.ui.newsearch.fragment.NewSearchAllFragment;
import com.ixmerex.norrerix.ui.search.fragment.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_input)
    EditText etSearch;

    @BindView(R.id.search_search)
    TextView search;

    @BindView(R.id.search_fragment)
    FrameLayout frameLayout;


    private SearchFragment emptyFragment;

    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }


    @Override
    public void initView() {
        // History rows are keyed by this account value, so it has to be set before any search
        // runs, including the one started from the intent extra below.
        account = App.imei;

        showEmptyView();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied input switches back to the empty view; typing new text leaves
                // the current results on screen until a search is run.
                if (EmptyUtil.isEmpty(s.toString())) {
                    showEmptyView();
                }
            }
        });

        // A keyword passed in by the caller starts a search at once, without the button.
        String content = getIntent().getStringExtra("content");
        if (!EmptyUtil.isEmpty(content)) {
            search(content);
        }

    }

    /**
     * The empty fragment is created and added only once and is just shown afterwards; the results
     * fragment, if any, is hidden rather than removed, so its list stays until the next search
     * replaces it.
     */
    private void showEmptyView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (emptyFragment == null) {
            emptyFragment = new SearchFragment();
            fragmentTransaction.add(R.id.search_fragment, emptyFragment, "empty");
        }
        fragmentTransaction.show(emptyFragment);
        if (getSupportFragmentManager().findFragmentByTag("content") != null)
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("content"));
        fragmentTransaction.commit();

    }

    @OnClick({R.id.search_search, R.id.search_back})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;

            case R.id.search_search:
                String content = etSearch.getText().toString();
                // Blank input does nothing, so no empty keyword reaches the history.
                if (!EmptyUtil.isEmpty(content)) {
                    search(content);
                }

                break;
        }
    }

    private void search(String content) {
        saveHistory(content);
        String TAG = "content";

        Fragment fragment = NewSearchAllFragment.newInstance(content);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any earlier results fragment is removed, so only one fragment carries the "content" tag
        // that showEmptyView looks for.
        if (getSupportFragmentManager().findFragmentByTag(TAG) != null) {
            fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(TAG));
        }

        // The field, not a tag lookup: the add in showEmptyView may not have run yet.
        if(emptyFragment != null)
        fragmentTransaction.hide(emptyFragment);

        fragmentTransaction.add(R.id.search_fragment, fragment, TAG);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Rewrites the stored timestamp, so a repeated keyword counts as the latest search instead of
     * adding a second row.
     */
    private void updateWord(SearchHistoryBean bean) {
        bean.setDate(System.currentTimeMillis());
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().update(bean);
    }

    private void insertWord(String title) {
        SearchHistoryBean bean = new SearchHistoryBean(null, title, System.currentTimeMillis(), this.account);
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().insert(bean);
    }

    /**
     * Runs on the main thread because it touches the input view; the cursor goes to the end of the
     * keyword and the search then goes on as if the keyword had been typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {
        etSearch.setText(searchEvent.getKeyWord());
        etSearch.setSelection(EmptyUtil.checkString(searchEvent.getKeyWord()).length());
        search(searchEvent.getKeyWord());
    }

    private void saveHistory(final String content) {
        // subscribeOn puts the lookup on an io thread, while observeOn brings the result back to
        // the main thread, where the update or insert and the SearchHistoryEvent happen.
        Observable.create(new AsyncOnSubscribe<Object, SearchHistoryBean>() {

            @Override
            protected Object generateState() {
                return null;
            }

            // Emits one inner observable holding the found row, or null, then completes; the state
            // is unused and stays null.
            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends SearchHistoryBean>> observer) {
                QueryBuilder<SearchHistoryBean> queryBuilder = ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().queryBuilder();
                // Two quick searches of one keyword can both insert it, so only the first row is
                // taken; null when there is none leads to an insert.
                SearchHistoryBean bean = queryBuilder.where(SearchHistoryBeanDao.Properties.Account.eq(account), SearchHistoryBeanDao.Properties.KeyWord.eq(content)).limit(1).unique();

                observer.onNext(Observable.just(bean));
                observer.onCompleted();
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SearchHistoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SearchHistoryBean searchHistoryBean) {
                if (searchHistoryBean != null) {
                    updateWord(searchHistoryBean);
                } else {
                    insertWord(content);
                }

                // Posted after either write, so listeners can reload the history list.
                EventBus.getDefault().post(new SearchHistoryEvent());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the keyboard helper first and is then dispatched as usual, so
        // the child views still receive it.
        KeyboardUtil.hideKeyboard(ev, etSearch);
        return super.dispatchTouchEvent(ev);
    }
}
