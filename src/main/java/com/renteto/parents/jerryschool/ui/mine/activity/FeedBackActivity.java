/*
 * Feedback form: the user types feedback text and a contact value and watches a live character
 * count. From here they can submit to FeedBackPresenter, open the question list, or dial the
 * displayed phone number. The base activity gets the presenter from createPresenterInstance and
 * the layout from getLayoutId. onViewCreated installs the text watcher and the underline styling.
 * Submission hands both texts to the presenter as plain strings, with no local checks.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.FeedBackPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.MineLoadingView;

public class FeedBackActivity extends BaseActivity implements MineLoadingView {

    @Bind(R.id.feedbackContent)
    EditText feedbackContent;
    @Bind(R.id.contentCounter)
    TextView contentCounter;
    @Bind(R.id.feedbackSource)
    EditText feedbackSource;
    @Bind(R.id.feedback)
    Button feedback;
    @Bind(R.id.workTime)
    TextView workTime;
    @Bind(R.id.questions)
    TextView questions;

    /**
     * Used only as the denominator of the counter text: for example, 12 typed characters show
     * "12/260".
     */
    final int maxLength = 260;
    @Bind(R.id.phone)
    TextView phone;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createFeedBackPresenter();
    }

    /**
     * This is a protected factory, so a subclass can supply its own presenter. onClick casts
     * _presenter back to FeedBackPresenter, so any replacement must still be one.
     */
    protected FeedBackPresenter createFeedBackPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initListeners();
    }

    /**
     * Only afterTextChanged does work; the other two watcher callbacks are empty.
     */
    private void initListeners() {
        feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and counts the Editable's full length, spaces and newlines
                // included.
                updateCounter(s.length());
            }
        });
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG rather than adding
        // it to the existing flags.
        questions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }


    private void updateCounter(int counter) {
        contentCounter.setText(counter + "/" + maxLength);
    }

    @OnClick({R.id.questions, R.id.feedback,R.id.phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
                // Builds a tel: URI from the phone view's current text. ACTION_DIAL only opens the
                // dialer with the number filled in; it does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:"+phone.getText().toString()));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Passes the raw text of both fields to the presenter; no validation happens in this
            // method.
            case R.id.feedback:
                ((FeedBackPresenter) _presenter).submitFeedback(feedbackContent.getText().toString(), feedbackSource.getText().toString());
                break;
            case R.id.questions:
                // Opens QuestionActivity through LauncherManager rather than with a direct
                // startActivity.
                LauncherManager.getLauncher().launch(getActivity(), QuestionActivity.class);
                break;
        }
    }


}
