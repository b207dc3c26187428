/*
 * Shows one campus. initViews reads CAMPUS_ID from the arguments, wires the address and photo
 * labels, then asks CampusDetailPresenter for the campus detail and its comments. The presenter
 * answers through showCampusDetail and showComments. showCampusDetail keeps the result in campus,
 * fills the texts and passes the result on to a host that implements Callback. showComments sets
 * the counter and puts a new adapter on the list. The address tap needs campus to be loaded; the
 * photo tap needs only campusId.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.activity.MediasActivity;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.homepage.adapter.GoodsCommentAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.CampusDetailPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;

import java.util.List;

/**
 * 校区主页: the campus's address, telephone, introduction, photos and latest comments. The host
 * hears of the loaded campus through Callback.
 */
public class CampusHomePageFragment extends BaseFragment implements CampusDetailView {
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.telephone)
    TextView telephone;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.medias)
    TextView medias;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.comments)
    FixedListView comments;

    /**
     * Null when the fragment has no arguments or no CAMPUS_ID key. In that case null is passed on
     * to the presenter and to MediasActivity.
     */
    private String campusId;
    /**
     * Null until showCampusDetail gets a non-null result. The address tap does nothing while it is
     * null.
     */
    private CampusDetailResponse.Result campus;
    /**
     * Stays null unless the context this fragment attaches to implements Callback.
     * showCampusDetail then skips the notification.
     */
    private Callback callback;

    public CampusHomePageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return new CampusDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_home_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without arguments campusId keeps its null default.
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before the detail arrives are ignored, because the location
                // screen needs the campus's address, lng and lat.
                if (campus != null) {
                    CampusLocationActivity.start(CampusHomePageFragment.this, campusId, campus.address, campus.lng, campus.lat);
                }
            }
        });
        medias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // campusId is handed on under the same CAMPUS_ID key this fragment reads from its
                // arguments.
                Intent intent = new Intent(getHostActivity(), MediasActivity.class);
                intent.putExtra("CAMPUS_ID", campusId);
                startActivity(intent);
            }
        });
        ((CampusDetailPresenter) presenter).loadCampusDetail(campusId);
        ((CampusDetailPresenter) presenter).loadComments(campusId);
    }

    @Override
    public void showCampusDetail(CampusDetailResponse.Result result) {
        // A null result changes nothing: the earlier campus and texts stay, and the callback is
        // not told.
        if (result == null) return;
        campus = result;
        address.setText(result.address);
        telephone.setText(result.telephone);
        // TextUtils.isEmpty covers both null and "", so either shows the 暂无简介 placeholder.
        introduce.setText(TextUtils.isEmpty(result.intro) ? "暂无简介" : result.intro);
        if (callback != null) {
            callback.showCampus(result);
        }
    }

    @Override
    public void showComments(String total, List<GoodsCommentsResponse.Result.GoodsComment> list) {
        // A total of "12" shows 评论(12); a null total shows 评论(0).
        commentCounter.setText("评论(" + (total == null ? "0" : total) + ")");
        // Each call builds a new adapter around the given list, replacing the earlier one.
        comments.setAdapter(new GoodsCommentAdapter(list));
    }

    /**
     * The campus page, told when the campus has loaded.
     */
    public interface Callback {
        void showCampus(CampusDetailResponse.Result result);
    }
}
