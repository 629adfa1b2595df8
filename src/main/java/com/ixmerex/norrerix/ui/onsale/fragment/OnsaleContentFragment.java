/*
 * Shows one sale subject as a two-column product grid with pull-to-refresh and paged loading
 * through OnsalePresenter. Arguments set by the two factory methods decide the header: a banner
 * pager for the main variant, an image-and-text block for the brand variant, or no header.
 * initView attaches the presenter, asks for the first page, then builds the header. The presenter
 * calls back showList for a fresh page and addList for later pages. showList installs the click
 * and load-more listeners, so paging starts only after a first page arrives. Banner playback
 * follows the fragment's resume and pause.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.onsale.adapter.OnsaleAdapter;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;
import com.ixmerex.norrerix.ui.onsale.model.OnsaleModel;
import com.ixmerex.norrerix.ui.onsale.presenter.OnsalePresenter;
import com.ixmerex.norrerix.view.widget.GridSpacingItemDecoration;

import java.util.List;

public class OnsaleContentFragment extends BaseFragment<OnsaleModel, OnsalePresenter>
        implements OnsaleContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private OnsaleAdapter mOnsaleAdapter;
    private MainTopBannerAdapter bannerAdapter;
    private String mSubjectId;
    private View headerView;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;
    /**
     * Subject id read from the arguments in initView and passed to the presenter on every load.
     */
    private String subjectId;//获取单个专场数据

    /**
     * With main set to true, the list gets a top margin and a banner header; with false, it gets
     * neither.
     */
    public static OnsaleContentFragment newInstance(String subjectId, boolean main) {
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putBoolean("main", main);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Brand variant: main is false and brand is true, so the header is built from the given title,
     * image URL and HTML content.
     */
    public static OnsaleContentFragment brandInstance(String subjectId, String title, String imageUrl, String content) {
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("content", content);
        bundle.putBoolean("main", false);
        bundle.putBoolean("brand", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // Must run before any presenter call below, including the first loadData.
        presenter.attachView(model, this);

        // The cast requires the refresh layout's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();

        subjectId = getArguments().getString("subject_id");

        // For the main variant, the margin is the status bar height plus 46dp. For example, a 72px
        // status bar at density 3 gives 72 + 138 = 210px. Other variants get 0.
        layoutParams.setMargins(0, getArguments().getBoolean("main") ? ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46) : 0, 0, 0);

        recyclerView.setBackgroundResource(R.color.background);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter starts with no data; showList fills it.
        mOnsaleAdapter = new OnsaleAdapter(null);
        recyclerView.setAdapter(mOnsaleAdapter);

        // The first page and every pull-to-refresh call load with loadMore false, which replaces
        // the list.
        loadData(false);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });

        // Runs after the adapter exists, because both header variants attach their view to it.
        initHeader();
    }

    private void initHeader() {
        if (getArguments().getBoolean("main")) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_news_header, null);
            llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
            viewPager = headerView.findViewById(R.id.newsflash_pager);
            mOnsaleAdapter.addHeaderView(headerView);
            // Only the main variant requests a banner, so viewPager and llViewPagerSelector are
            // set only where showBanner needs them.
            presenter.loadBanner();
            // Both header variants pass true as the last decoration argument; the no-header case
            // below passes false.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), true));
        } else if (getArguments().getBoolean("brand")) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_brand_header, null);
            ImageView iv = headerView.findViewById(R.id.iv);
            TextView title = headerView.findViewById(R.id.title);
            TextView body = headerView.findViewById(R.id.body);

            title.setText(getArguments().getString("title"));
            // checkString is applied to the content argument before it is parsed as HTML.
            body.setText(Html.fromHtml(EmptyUtil.checkString(getArguments().getString("content"))));

            mOnsaleAdapter.addHeaderView(headerView);

            setImageScale(iv);

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), true));
        } else {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), false));
        }
    }

    /**
     * Sizes the header image to the full screen width and keeps the image's aspect ratio. For
     * example, a 750x300 image on a 1080px screen gives a scale of 0.4 and a height of 432px.
     */
    private void setImageScale(final ImageView iv) {
        Glide.with(getActivity())
                .load(getArguments().getString("imageUrl"))
                .error(R.mipmap.image_error)
                .placeholder(R.mipmap.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.HIGH)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        double scale = ((double) resource.getMinimumHeight()) / resource.getMinimumWidth();
                        int screenWidth = ScreenUtil.getScreenWidth(getContext());

                        // The height is written into the existing layout params and then the
                        // drawable is set, so the image shows at the new size.
                        iv.getLayoutParams().height = (int) (screenWidth * scale);
                        iv.setImageDrawable(resource);

                    }
                });
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // The first banner result creates the pager adapter around the pager and its indicator
        // row; later results only replace its data.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getContext(), redata, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redata);
        }
    }

    @Override
    public void onResume() {
        // bannerAdapter stays null until the first banner arrives, so the non-main variants never
        // reach it.
        if (bannerAdapter != null) {
            bannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (bannerAdapter != null) {
            bannerAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void showList(final List<OnsaleBean> list) {
        // Replaces the adapter data with this page. The click listener below is replaced on every
        // showList call and reads from the list passed in here.
        mOnsaleAdapter.setNewData(list);
        mOnsaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnsaleBean bean = list.get(position);
                Intent intent = new Intent(getActivity(), AliH5Activity.class);
                intent.putExtra("itemID", String.valueOf(bean.getNum_iid()));
                intent.putExtra("url", bean.getItem_url());
                intent.putExtra("title", bean.getTitle());
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(mOnsaleAdapter);
        // Attaches load-more to recyclerView; each request loads the next page with loadMore set
        // to true.
        mOnsaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, recyclerView);
    }

    private void loadData(boolean loadMore) {
        // The subject id goes through EmptyUtil.checkString before it reaches the presenter.
        presenter.loadSubjectData(EmptyUtil.checkString(subjectId), loadMore);
    }

    @Override
    public void addList(List<OnsaleBean> list) {
        // These callbacks check for the adapter because it is created only in initView.
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.addData(list);
            // Appending a page also ends the adapter's current load-more state.
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void noData(boolean isNoData) {
    }

    @Override
    public void showLoading(String msg) {
        // The swipe-refresh spinner is the loading indicator for both first loads and refreshes.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }
}
