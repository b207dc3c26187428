/*
 * Stand-in for com.shizhefei.fragment.LazyFragment of ViewPagerIndicator (shizhefei, jcenter only, not
 * served here): a support Fragment that builds its content (onCreateViewLazy) only once it is visible
 * to the user, into a container it returns from onCreateView.
 */
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {

    private FrameLayout container;
    private View contentView;
    private Bundle savedState;
    private boolean lazyCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        lazyCreated = false;
        if (getUserVisibleHint()) {
            createLazy();
        }
        return container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && container != null && !lazyCreated) {
            createLazy();
        }
    }

    private void createLazy() {
        lazyCreated = true;
        onCreateViewLazy(savedState);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        container.removeAllViews();
        contentView = LayoutInflater.from(container.getContext()).inflate(layoutResID, container, false);
        container.addView(contentView);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        if (lazyCreated) {
            onDestroyViewLazy();
        }
        lazyCreated = false;
        contentView = null;
        container = null;
        super.onDestroyView();
    }
}
