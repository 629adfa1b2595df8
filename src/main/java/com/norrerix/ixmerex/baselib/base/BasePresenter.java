package com.norrerix.ixmerex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the model, the view and the hosting Activity, and runs requests off the
 * main thread with their results delivered on it.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected M model;
    protected V view;
    /**
     * The Activity that shows the view: the view itself, or the Activity of a Fragment view.
     */
    protected Context mContext;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Called by every screen from initView, once its views are bound.
     */
    public void attachView(M model, V view) {
        this.model = model;
        this.view = view;
        if (view instanceof Activity) {
            mContext = (Activity) view;
        } else if (view instanceof Fragment) {
            // This is null if the Fragment has no Activity yet; attachView is meant to run from
            // initView, after attach.
            mContext = ((Fragment) view).getActivity();
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread; the subscription is kept
     * until detachView.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Drops every running request; the base screens call it when they end.
     */
    public void detachView() {
        // clear, unlike unsubscribe, leaves the container usable, so requests added after this are
        // still tracked.
        mCompositeSubscription.clear();
    }

    /**
     * Creates the model and the presenter that a screen class names as its type arguments (the
     * first superclass below base that names both), in that order; a raw subclass gets neither.
     */
    public static Object[] createModelAndPresenter(Class<?> screen, Class<?> base) {
        // Walks up from the screen class and stops at base, so a subclass of a screen finds the
        // type arguments one level up.
        for (Class<?> c = screen; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // Both arguments must be plain classes; a type variable or a parameterized type is
                // skipped and the search goes on.
                if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
                    try {
                        // newInstance needs a public no-argument constructor in both; any failure
                        // is rethrown unchecked.
                        return new Object[]{((Class<?>) args[0]).newInstance(), ((Class<?>) args[1]).newInstance()};
                    } catch (Exception e) {
                        throw new RuntimeException("cannot create the model and presenter of " + screen, e);
                    }
                }
            }
        }
        // Two nulls: the caller gets neither a model nor a presenter.
        return new Object[2];
    }
}
