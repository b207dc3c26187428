package com.renteto.parents.jerryschool.ui.base;

import com.renteto.parents.jerryschool.utils.EventBus;

import cn.aft.framework.mvp.BasePresenter;

/**
 * Presenter of the screens built on BaseActivity: while its view is attached it is registered on the
 * Otto EventBus, where its @Subscribe methods receive the outcomes of its requests. Its request tag
 * marks the requests it sends.
 */
public class BasePresenter2<V> extends BasePresenter<V> {
    private final long requestTag = System.currentTimeMillis();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        EventBus.getInstance().register(this);
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            EventBus.getInstance().unregister(this);
        }
        super.detachView();
    }

    protected long getRequestTag() {
        return requestTag;
    }
}
