/*
 * Shows the coupon search page: a search box above wrapping lists of hot words and past searches.
 * initView sets up the layout and asks the presenter for hot words, and onResume reloads history
 * each time the page resumes. The presenter calls back into showHotList, showHisotryList or
 * hideHistory. Tapping a word or the confirm button opens SearchActivity with the box's text in
 * coupon mode. A keyboard-hiding listener is registered with the hosting MainActivity for the
 * lifetime of the view.
 */
package com.ixmerex.norrerix.ui.searchcoupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.event.HideKeyboardListener;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;
import com.ixmerex.norrerix.ui.searchcoupon.model.SearchCouponModel;
import com.ixmerex.norrerix.ui.searchcoupon.presenter.SearchCouponPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

import java.util.List;

public class SearchCouponFragment extends BaseFragment<SearchCouponModel, SearchCouponPresenter> implements SearchCouponContract.View {

    @BindView(R.id.ll_search_coupon_top)
    LinearLayout llTop;
    @BindView(R.id.search_coupon_hot_rv)
    RecyclerView rvHot;
    @BindView(R.id.search_coupon_hisotry_rv)
    RecyclerView rvHistory;
    @BindView(R.id.search_coupon_et)
    EditText editText;
    @BindView(R.id.search_coupon_history_layout)
    RelativeLayout rlHistory;
    @BindView(R.id.search_coupon_hot_tv)
    TextView tvHot;
    /**
     * Added to MainActivity in initView and removed with this view in onDestroyView.
     */
    private HideKeyboardListener hideKeyboardListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_coupon, container, false);
    }

    @Override
    public void initView() {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here. The listener hands each touch event to KeyboardUtil together with editText so the
        // keyboard can be hidden.
        MainActivity activity = (MainActivity) getActivity();
        activity.addHideKeyboardListener(hideKeyboardListener = new HideKeyboardListener() {
            @Override
            public void dispatchEvent(MotionEvent motionEvent) {
                KeyboardUtil.hideKeyboard(motionEvent, editText);
            }
        });

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        // The top margin is the status bar height plus 46 dp converted to pixels; at density 2 the
        // dp part adds 92 px.
        llParams.setMargins(0, ScreenUtil.getStatusHeight(this.activity) + ScreenUtil.dp2px(this.activity, 46), 0, 0);

        // Flexbox rows with wrapping let word chips flow onto new lines instead of one long row.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));

        // attachView must come first, because loadHotWord uses the model and view it sets.
        presenter.attachView(model, this);
        presenter.loadHotWord();
    }


    @Override
    public void showHotList(final List<String> hotWordList) {
        // Each call builds a new adapter over the given list, replacing any earlier one, and the
        // click handler reads words from that same list by position.
        tvHot.setVisibility(View.VISIBLE);
        rvHot.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter = new SearchCouponAdapter(hotWordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Filling the box and moving the cursor to the end of the word before search()
                // makes the query exactly the tapped word.
                editText.setText(hotWordList.get(position));
                editText.setSelection(EmptyUtil.checkString(hotWordList.get(position)).length());
                search();
            }
        });
        rvHot.setAdapter(adapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter = new SearchCouponAdapter(historyList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editText.setText(historyList.get(position));
                editText.setSelection(EmptyUtil.checkString(historyList.get(position)).length());
                search();
            }
        });
        rvHistory.setAdapter(adapter);
    }

    @OnClick({R.id.search_coupon_confirm, R.id.search_coupon_history_delete})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.search_coupon_confirm:
                search();
                break;
            case R.id.search_coupon_history_delete:
                // The dialog's right button confirms. greenDAO deleteAll removes every stored
                // history row, not only the current account's, and the section is then hidden
                // without reloading.
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.createDialog(getContext(), "", getString(R.string.delete_history));
                commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialogRightListener(View v) {
                        commonDialog.dismiss();
                        ((NorreRixApp) getActivity().getApplication()).getDaoSession().getSearchHistoryBeanDao().deleteAll();
                        hideHistory();
                    }

                    @Override
                    public void onCommonDialogLeftListener(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
        }
    }

    private void search() {
        // A blank box starts nothing. Otherwise SearchActivity receives the text under "content"
        // with isCoupon set to true.
        String content = editText.getText().toString();
        if (!EmptyUtil.isEmpty(content)) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    @Override
    public void hideHistory() {
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes history every time the page resumes, not
        // only when the view is first built.
        presenter.loadHistory(((NorreRixApp) getActivity().getApplication()));
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).hideKeyboardListenerList.remove(hideKeyboardListener);
        super.onDestroyView();
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; BaseFragment's loading dialog is shown instead.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

}
