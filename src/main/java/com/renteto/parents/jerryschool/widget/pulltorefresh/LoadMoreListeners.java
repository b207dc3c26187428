/*
 * Scroll listeners that call onLoadMore when the user reaches the end of a list. The AbsListView
 * variant records the last visible index in onScroll and checks it when scrolling stops. The
 * RecyclerView variant checks on each downward scroll step.
 */
package com.renteto.parents.jerryschool.widget.pulltorefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;

public class LoadMoreListeners {

  public static abstract class AbsListLoadMoreListener implements AbsListView.OnScrollListener {

    private int lastVisibleItem;

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Checked only when scrolling settles and the last visible index is the adapter's final
      // position.
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
              && lastVisibleItem == view.getAdapter().getCount() - 1) {
        // Lists with 10 or fewer items never trigger. For example, with 25 items the last index is
        // 24, so it loads; with 8 items the last index is 7, so it does not.
        if (lastVisibleItem >= 10) {
          onLoadMore();
        }
      }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
      // Index of the last visible row.
      lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
  }

  public static abstract class RecyclerLoadMoreListener extends RecyclerView.OnScrollListener{

    protected abstract void onLoadMore();

    /**
     * Computed once per listener at construction and not read by onScrolled.
     */
    public final int screenWidth= DisplayUtils.getScreenWidth(ParentApplication.getContext());

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // The cast requires a LinearLayoutManager or a subclass of it.
      LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
      // Despite the names, first holds the last visible position and last holds the last
      // completely visible one.
      int first = layoutManager.findLastVisibleItemPosition();
      int last = layoutManager.findLastCompletelyVisibleItemPosition();
      int total = layoutManager.getItemCount();
      // Fires only on downward scroll steps, when the final item is both visible and completely
      // visible. For example, with total 20, first = 19 and last = 19 loads, but last = 18 does
      // not.
      if(dy>0) {
        if(total-first==1){
          if(last==first){
            onLoadMore();
          }
        }
      }
    }
  }
}
