package com.norrerix.ixmerex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;


import butterknife.ButterKnife;

/**
 * Base fragment: creates model and presenter from the type arguments, binds the views of the
 * subclass's own onCreateView, calls initView, and then lazyLoad once the page is visible.
 */
public class AppBaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment {

    public P presenter;
    public M model;
    public Activity activity;

    /**
     * initView has run on the current view.
     */
    private boolean isViewReady;
    /**
     * lazyLoad has run on the current view.
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has run, so getActivity is set by now; subclasses use this field.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass gives the concrete screen, whose type arguments name the classes; both fields
        // stay null when none names them.
        Object[] modelAndPresenter = BasePresenter.createModelAndPresenter(getClass(), AppBaseFragment.class);
        model = (M) modelAndPresenter[0];
        presenter = (P) modelAndPresenter[1];
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view returned by the subclass's onCreateView; initView then sees the bound
        // fields.
        ButterKnife.bind(this, view);
        initView();
        // Set after initView, so lazyLoad never runs before it.
        isViewReady = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment whose hint was set before its view existed.
        tryLazyLoad();
    }

    /**
     * A ViewPager marks its current page visible; a fragment added directly keeps the default
     * (visible) and loads once its view is ready.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may come before the view exists; tryLazyLoad then waits for onActivityCreated.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isViewReady && !isLoaded && getUserVisibleHint()) {
            // Set before lazyLoad, so a hint change during the load cannot start a second one.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets initView and lazyLoad again.
        isViewReady = false;
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null when the class names none.
            presenter.detachView();
        }
    }

    /**
     * Set up the bound views; runs right after binding.
     */
    public void initView() {
    }

    /**
     * First data load; runs once per view, after initView, when the fragment is visible.
     */
    public void lazyLoad() {
    }
}
