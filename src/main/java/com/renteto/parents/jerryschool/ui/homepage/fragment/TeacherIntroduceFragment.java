/*
 * Fragment that reads a teacher id from its arguments, asks a TeacherDetailPresenter to load that
 * teacher, and shows the merchant name and introduction from the result. Each loaded result is
 * also passed to the hosting context through TeacherDetailListener, so the host has to implement
 * that interface. The load runs once in initViews and again each time the fragment becomes visible
 * to the user after its view exists.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.homepage.presenter.TeacherDetailPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.TeacherDetailView;

/**
 * @desc 老师详文界面内详文
 */
public class TeacherIntroduceFragment extends BaseFragment implements TeacherDetailView {
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.merchantName)
    TextView merchantName;
    private String teacherId;

    private TeacherDetailListener listener;


    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unconditional, so a host context that does not implement
        // TeacherDetailListener throws ClassCastException here.
        listener = (TeacherDetailListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_introduce;
    }


    protected TeacherDetailPresenter buildPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without arguments, teacherId stays null and that null is still handed to the presenter
        // below.
        if (getArguments() != null) {
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        ((TeacherDetailPresenter) presenter).loadTeacherDetail(teacherId);
    }

    @Override
    public void showTeacherDetail(TeacherDetailResponse.Result result) {
        if (listener != null) {
            listener.onTeacherLoaded(result);
        }
        merchantName.setText(result.merchant_name);
        // A null or empty intro shows a fixed placeholder text instead of a blank field.
        introduce.setText(TextUtils.isEmpty(result.intro) ? "无" : result.intro);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view is created, so visibility hints that arrive earlier
        // skip the reload, and initViews covers the first load instead.
        if (getView() != null && isVisibleToUser) {
            if (teacherId != null) ((TeacherDetailPresenter) presenter).loadTeacherDetail(teacherId);
        }

    }

    public interface TeacherDetailListener {
        /**
         * 老师数据完成加载
         */
        void onTeacherLoaded(TeacherDetailResponse.Result result);
    }

    public interface OnIntroduceListener extends TeacherDetailListener {
        void showTeacher(TeacherDetailResponse.Result result);

        @Override
        default void onTeacherLoaded(TeacherDetailResponse.Result result) {
            showTeacher(result);
        }
    }
}
