/*
 * A two-button confirmation dialog that passes its ok and cancel clicks on to listeners the caller
 * sets. The constructor sets the content and binds both buttons. onCreate then attaches one shared
 * click handler, which routes each click by view id.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.framework.listener.OnOnceClickListener;

import com.renteto.parents.jerryschool.R;

public class LessonSureTipDialog extends Dialog {

    public LessonSureTipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_lesson_sure);
        ButterKnife.bind(this);
    }

    /**
     * Runs when the dialog is first created, after the constructor has bound cancel and ok, so
     * both fields are already set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancel.setOnClickListener(clickListener);
        ok.setOnClickListener(clickListener);
    }

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private OnOnceClickListener clickListener = new OnOnceClickListener() {
        @Override
        public void onOnceClick(View v) {
            // Ok only calls okListener and leaves the dialog open. Cancel calls cancelListener and
            // then dismisses the dialog in every case. Either listener may be null.
            switch (v.getId()) {
                case R.id.ok:
                    if (okListener != null) okListener.onClick(v);
                    break;
                case R.id.cancel:
                    if (cancelListener != null) cancelListener.onClick(v);
                    dismiss();
                    break;
            }
        }
    };


}
