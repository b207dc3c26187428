/*
 * Shows a campus's images and videos in a three-column grid that loads more on swipe, using
 * GoodsImgVideoPresenter. The campus id comes from the "CAMPUS_ID" intent extra and is passed to
 * every refresh, load-more and retry request. The presenter answers through the CampusMediaView
 * methods, which switch between the grid container and an empty page showing either an empty or an
 * error state. Tapping an image opens a gallery of the images only, and tapping any other media
 * hands its URL to an external video player.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CampusMediaAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.GoodsImgVideoPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusMediaView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.GridSpacingDecoration;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity;

import java.util.ArrayList;
import java.util.List;

public class MediasActivity extends BaseMvpActivity implements CampusMediaView {
    @Bind(R.id.swipe_target)
    RecyclerView medias;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private CampusMediaAdapter adapter;

    private String campusId;

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return newPresenter();
    }

    protected GoodsImgVideoPresenter newPresenter() {
        return new GoodsImgVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medias;
    }

    @Override
    protected void initData() {
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // Three spans; orientation 1 is RecyclerView's vertical orientation, and the layout is not
        // reversed.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, 1, false);
        medias.setLayoutManager(manager);
        medias.addItemDecoration(new GridSpacingDecoration(getContext(), R.drawable.shape_grid_item_decoration, 3));
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((GoodsImgVideoPresenter) _presenter).loadMore(campusId);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((GoodsImgVideoPresenter) _presenter).refresh(campusId);
            }
        });
        ((GoodsImgVideoPresenter) _presenter).refresh(campusId);
    }

    @Override
    public void showMedia(List<CampusDetailResponse.Result.Media> mediaList, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new CampusMediaAdapter(mediaList, CampusMediaAdapter.MediaLayoutType.GRID);
            adapter.setOnMediaClickListener(new CampusMediaAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(CampusDetailResponse.Result.Media media, int position) {
                    if (media.type == 1) {
                        Intent intent = new Intent(getContext(), BranchCampusImageActivity.class);
                        ArrayList<CampusDetailResponse.Result.Media> medias = new ArrayList<CampusDetailResponse.Result.Media>();
                        // Counts the clicked item's position among images only. Example: [video,
                        // image, image] clicked at 2 gives imgIndex 2 − 1 = 1, which points to the
                        // clicked item in the two-image list.
                        int imgIndex = position;
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            CampusDetailResponse.Result.Media media0 = adapter.getMedia(i);
                            if (media0 != null && media0.type == 1) {
                                medias.add(media0);
                            } else if (i < position) {
                                // only non-images before the clicked item shift its index among the images
                                imgIndex--;
                            }
                        }
                        intent.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", medias);
                        intent.putExtra("CAMPUS_MEDIA_IMAGES_INDEX", imgIndex);
                        startActivity(intent);
                    } else {
                        Uri url = Uri.parse(media.url);
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(url, "video/*");
                        startActivity(it);
                    }
                }
            });
            medias.setAdapter(adapter);
        } else {
            if (isRefresh) {
                adapter.setMedias(mediaList);
            } else {
                adapter.addMedias(mediaList);
            }
        }
    }

    @Override
    public void showMediaLoading() {
        // Ends the load-more indicator by setting loading to false.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void hideMediaLoading() {
        // Replaces the grid with the empty page in its error state; its retry listener refreshes
        // from the start.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showMediaEmpty() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showMediaError() {
        // Only a short snackbar appears, saying there are no more videos or images. The grid and
        // its items stay as they are.
        Snackbar.make(swipeToLoadLayout, "没有更多视频/图片", Snackbar.LENGTH_SHORT).show();
    }

}
