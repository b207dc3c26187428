/*
 * Lists one campus's images and videos in a three-column grid with pull-up loading, driven by a
 * GoodsImgVideoPresenter keyed by the CAMPUS_ID intent extra. initView wires the grid, load-more
 * and retry listeners, then starts the first refresh. The presenter calls back into showMedia and
 * the status methods, which switch between the list and an EmptyPageLayout. An image click opens
 * BranchCampusImageActivity with only the image items. Any other item opens the URL in an external
 * video viewer.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.app.ui.homepage.adapter.HomeListAdapter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.homepage.presenter.GoodsImgVideoPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusMediaView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 分校视频/图片列表
 */
public class MediasActivity extends BaseMvpActivity implements CampusMediaView {
    /**
     * Package-visible so the generated binder can assign these fields after the layout is set.
     */
    @Bind(R.id.swipe_target)
    RecyclerView medias;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private HomeListAdapter adapter;
    private String campusId;

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    protected GoodsImgVideoPresenter createPresenter() {
        return new GoodsImgVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medias;
    }

    @Override
    protected void initView() {
        // If the extra is missing this is null, and it is passed to the presenter unchanged on
        // every refresh and load-more.
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        medias.setLayoutManager(manager);
        // The column count of 3 must match the GridLayoutManager span so dividers line up with the
        // cells.
        medias.addItemDecoration(new GridDividerDecoration(getActivity(), R.drawable.shape_grid_item_decoration, 3));
        // Pulling up past the end asks the presenter for the next page of the same campus.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((GoodsImgVideoPresenter)presenter).loadMore(campusId);
            }
        });
        // The retry action on the empty or error page reloads from the start.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((GoodsImgVideoPresenter)presenter).refresh(campusId);
            }
        });
        ((GoodsImgVideoPresenter)presenter).refresh(campusId);
    }

    @Override
    public void showMedia(List<CampusDetailResponse.Result.Media> media, boolean append) {
        // Any delivered data switches back from the empty page to the list.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first call creates the adapter whatever append says. Later calls append a page or
        // replace everything.
        if(adapter == null) {
            adapter = new HomeListAdapter(media, HomeListAdapter.LayoutType.GRID);
            adapter.setOnMediaClickListener(new HomeListAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(CampusDetailResponse.Result.Media media, int position) {
                    // Type 1 is treated as an image; every other type goes to the video branch.
                    if(media.type == 1) {
                        Intent intent = new Intent(getActivity(), BranchCampusImageActivity.class);
                        ArrayList<Parcelable> arrayList = new ArrayList<>();
                        // index of the clicked item among the images only
                        int clickedPosition = position;
                        // Builds the image-only list and shifts position down once for each
                        // non-image (or null) item before the click. Example: items [video, image,
                        // video, image] with a click at 3 give images [1, 3] and position 3-2=1,
                        // which is the clicked image.
                        for(int i = 0; i < adapter.getItemCount(); ++i){
                            CampusDetailResponse.Result.Media mediaItem = adapter.getItem(i);
                            if(mediaItem != null && mediaItem.type == 1) {
                                arrayList.add(mediaItem);
                            } else if (i < clickedPosition) {
                                --position;
                            }
                        }
                        // The array list is typed Parcelable, so Media items must implement
                        // Parcelable to be added to it.
                        intent.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", arrayList);
                        intent.putExtra("CAMPUS_MEDIA_IMAGES_INDEX", position);
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(media.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                }
            });
            medias.setAdapter(adapter);
        } else {
            if(append) {
                adapter.addItems(media);
            } else {
                adapter.setItems(media);
            }
        }
    }

    /**
     * Only ends the swipe layout's load-more animation; nothing is shown here.
     */
    @Override
    public void showLoading() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the list and shows the empty-page state of EmptyPageLayout.
     */
    @Override
    public void hideLoading() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyPage();
    }

    /**
     * Hides the list and shows the error-page state of EmptyPageLayout.
     */
    @Override
    public void showEmpty() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showErrorPage();
    }

    /**
     * Tells the user no more media could be loaded; the list itself stays as it is.
     */
    @Override
    public void showLoadError() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_medias, Snackbar.LENGTH_SHORT).show();
    }
}
