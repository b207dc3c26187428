/*
 * A relative-layout widget that shows one child's avatar, name, relation and birthday, with a
 * default-child tag and a checker image. Each constructor passes through to the three-argument
 * one. That one inflates the content and then fills the bound fields, so the fields can be used as
 * soon as construction returns.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildLayout extends RelativeLayout {
    public ChildLayout(Context context) {
        this(context,null);
    }

    public ChildLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching with true makes the layout's views children of this widget. ButterKnife.bind
        // on the next line can only find the ids after this step.
        LayoutInflater.from(context).inflate(R.layout.widget_child,this,true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public interface CheckDelegate{
    }

    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childBirthday)
    TextView childBirthday;
    @Bind(R.id.defaultChildTag)
    TextView defaultChildTag;
    @Bind(R.id.defaultChildTagChecker)
    ImageView defaultChildTagChecker;

    private CheckDelegate checkDelegate;

    public void setCheckDelegate(CheckDelegate checkDelegate){
        this.checkDelegate = checkDelegate;
    }
}
