/*
 * Shows a filter panel with two groups of check boxes, sex and teaching years, that act as
 * single-choice groups, plus reset and confirm buttons. ButterKnife.bind in initView wires the
 * fields and routes every listed view id to onClick, so the listed fields are only usable after
 * initView. Confirming copies the tag of the first checked box in each group into one FilterState
 * instance that this popup keeps. It then dismisses and passes that same instance to the listener.
 * Later changes to the popup's state therefore also reach whoever kept the reference, unless they
 * take copy().
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

/**
 * 描述: 筛选弹窗
 */
public class TeacherFilterPopupWindow extends BasePopupWindow {
    /**
     * Created once and reused for the popup's whole life. reset and confirm change it in place
     * rather than replacing it.
     */
    private FilterState filter = new FilterState();
    @Bind(R.id.teacherCounter)
    TextView teacherCounter;
    @Bind({R.id.ignore, R.id.male, R.id.female})
    List<CheckBox> sex;
    @Bind({R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15})
    List<CheckBox> years;

    public TeacherFilterPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopupWidth() {
        return -1;
    }

    @Override
    protected int getPopupHeight() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the panel height follows its content.
        return -2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_teacher_filter;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        teacherCounter.setVisibility(View.GONE);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // This is set after super.setupListeners, so it replaces any dismiss listener set by the
        // base class, since PopupWindow keeps only one.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtils.onPopupDismissed(activity);
            }
        });
    }

    @OnClick({R.id.ignore, R.id.male, R.id.female,
            R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15,
            R.id.reset, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ignore:
            case R.id.male:
            case R.id.female:
                checkSexBox(v.getId());
                break;
            case R.id.ignoreTeachingYear:
            case R.id.year1To5:
            case R.id.year5To10:
            case R.id.year10To15:
            case R.id.yearOver15:
                checkYearBox(v.getId());
                break;
            case R.id.reset:
                resetFilter();
                break;
            case R.id.sure:
                confirmFilter();
                break;
        }
    }

    private void checkSexBox(int id) {
        // Looks the box up by id in the content view, so an id missing from the layout is ignored.
        // Clearing every box and then checking the clicked one makes the group single-choice, and
        // clicking an already checked box leaves it checked.
        CheckBox view = (CheckBox) getContentView().findViewById(id);
        if (view != null) {
            for (CheckBox cb : sex) {
                cb.setChecked(false);
            }
            view.setChecked(true);
        }
    }

    private void checkYearBox(int id) {
        CheckBox view = (CheckBox) getContentView().findViewById(id);
        if (view != null) {
            for (CheckBox cb : years) {
                cb.setChecked(false);
            }
            view.setChecked(true);
        }
    }

    private void resetFilter() {
        // Only the boxes and the stored state are reset. The listener is not called until the user
        // confirms.
        checkSexBox(R.id.ignore);
        checkYearBox(R.id.ignoreTeachingYear);
        filter.reset();
    }

    private void confirmFilter() {
        for (CheckBox cb : sex) {
            if (cb.isChecked()) {
                // Only the first checked box counts. A box without a tag gives null. If no box in
                // the group is checked, the previous value stays.
                filter.sex = cb.getTag() != null ? cb.getTag().toString() : null;
                break;
            }
        }
        for (CheckBox cb : years) {
            if (cb.isChecked()) {
                filter.year = cb.getTag() != null ? cb.getTag().toString() : null;
                break;
            }
        }
        dismiss();
        if (listener != null) {
            listener.onFilterConfirmed(filter);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void setTeacherCount(int count) {
        teacherCounter.setVisibility(View.GONE);
        // Visibility is set to GONE on the line above, so the count text is updated while the
        // counter stays hidden.
        teacherCounter.setText(count + "位老师");
    }

    /**
     * Holds the confirmed tag strings. Null means that no tag was chosen or that the state was
     * reset.
     */
    public static class FilterState implements Cloneable {
        private String sex;
        private String year;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public String getSex() {
            return sex;
        }

        public String getYear() {
            return year;
        }

        public void reset() {
            this.sex = null;
            this.year = null;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof FilterState) {
                // Compares each field, treating null and empty as equal.
                FilterState other = (FilterState) o;
                // For example, sex null and sex "" are equal, while year "1" and year "2" are not.
                return (TextUtils.isEmpty(sex) ? "" : sex).equals(TextUtils.isEmpty(other.sex) ? "" : other.sex)
                        && (TextUtils.isEmpty(year) ? "" : year).equals(TextUtils.isEmpty(other.year) ? "" : other.year);
            }
            return false;
        }

        @Override
        public String toString() {
            // Concatenates the two values with no separator, treating null as empty: sex "m" and
            // year "2" give "m2", and a reset state gives "".
            String result = "";
            result += TextUtils.isEmpty(sex) ? "" : sex;
            result += TextUtils.isEmpty(year) ? "" : year;
            return result;
        }

        public FilterState copy() throws CloneNotSupportedException {
            // Object.clone already copies both fields. The assignments below repeat that copy, and
            // since Strings are immutable the copy is independent of later changes to this
            // instance.
            FilterState filter = (FilterState) super.clone();
            filter.sex = this.sex;
            filter.year = this.year;
            return filter;
        }
    }

    private OnFilterConfirmedListener listener;

    public interface OnFilterConfirmedListener {
        void onFilterConfirmed(FilterState filter);
    }

    public void setSelectedFilter(int count) {
        teacherCounter.setVisibility(View.VISIBLE);
        // Unlike setTeacherCount, this makes the counter visible and prefixes the count with "共",
        // so 12 is shown as "共12位老师".
        teacherCounter.setText("共" + count + "位老师");
    }

    public void setOnFilterConfirmedListener(OnFilterConfirmedListener listener) {
        this.listener = listener;
    }
}
