/*
 * Keeps the view in one field: attachView stores it and then runs five empty hooks in a fixed
 * order, and detachView cancels every subscription added through addSubscription or
 * attachSubscription before clearing the view. The getter names and the attach checks are aliases
 * of one another, and all of them read that one field.
 */
package com.renteto.parents.jerryschool.ui.base.upgrade;

import com.renteto.parents.common.framework.BaseMvpPresenter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.common.framework.MvpPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the Rx screens: holds its view while attached and the subscriptions it starts, which
 * are all cancelled when the view is detached.
 */
public abstract class UpgradePresenter<V> implements BasePresenter<V>, BasePresenter2<V>, MvpPresenter<V>, BaseMvpPresenter<V> {

    private V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        this.view = view;
        // The hooks run after the view is stored, so each of them can already call getView;
        // subclasses override only the hooks they need.
        onViewAttached();
        onAttached();
        subscribeEvents();
        loadConfig();
        subscribeSelection();
    }

    @Override
    public void detachView() {
        // clear() unsubscribes the current subscriptions but leaves the composite usable, so a
        // later attach can add new ones.
        subscriptions.clear();
        view = null;
    }

    protected void onViewAttached() {
    }

    protected void onAttached() {
    }

    protected void subscribeEvents() {
    }

    protected void loadConfig() {
    }

    protected void subscribeSelection() {
    }

    public V getView() {
        return view;
    }

    public V getMvpView() {
        return view;
    }

    public V view() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void attachSubscription(Subscription subscription) {
        addSubscription(subscription);
    }
}
