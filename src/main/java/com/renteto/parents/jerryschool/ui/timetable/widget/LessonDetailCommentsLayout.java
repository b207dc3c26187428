/*
 * Holds a comment header, a FixedListView of comments and a footer, all looked up by id once the
 * XML children are inflated, and turns footer clicks into a CommentFooterActionsListener callback.
 * The listener field is read at click time, so it may be set before or after inflation.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.FixedListView;

public class LessonDetailCommentsLayout extends LinearLayout{
    private LessonDetailCommentsHeader header;
    private FixedListView commentList;
    private LessonDetailCommentsFooter footer;
    private CommentFooterActionsListener footerActionsListener;

    public LessonDetailCommentsLayout(Context context) {
        super(context);
    }

    public LessonDetailCommentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonDetailCommentsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header=(LessonDetailCommentsHeader) findViewById(R.id.lessonDetailCommentsHeader);
        commentList=(FixedListView) findViewById(R.id.lessonDetailCommentsList);
        footer=(LessonDetailCommentsFooter) findViewById(R.id.lessonDetailCommentsFooter);
        // The layout must contain a LessonDetailCommentsFooter with id lessonDetailCommentsFooter,
        // otherwise this call throws NullPointerException during inflation.
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=footerActionsListener){
                    footerActionsListener.onFooterClick();
                }
            }
        });
    }

    /**
     * Passing null makes later footer clicks do nothing.
     */
    public void setCommentListFooterActionsListener(CommentFooterActionsListener listener){
        this.footerActionsListener=listener;
    }

    public interface CommentFooterActionsListener{
        void onFooterClick();
    }
}
