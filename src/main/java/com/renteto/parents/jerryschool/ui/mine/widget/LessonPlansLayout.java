/*
 * A vertical panel that summarises a list of lesson plans: the first and last session times, the
 * number of plans, their summed duration, and a list of the plans to show. bindLessonPlans does
 * this in one pass. It reads each ProductDetail's extra as a day and its url as a "start-end" time
 * range. The constructor inflates and binds the views, and onFinishInflate then attaches the
 * list's item listener.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.tools.Data;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ProductDetail;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.OrderLessonAdapter;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.x.widget.FixedListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonPlansLayout extends LinearLayout {
    public LessonPlansLayout(Context context) {
        this(context, null);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_lesson_base_info, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Android calls this only when the view is created from XML. A view built with new never
     * reaches setListeners.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setListeners();
    }

    public interface ConfirmLessonDelegate {
    }

    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;
    @Bind(R.id.lessonEndDate)
    TextView lessonEndDate;
    @Bind(R.id.totalLessons)
    TextView totalLessons;
    @Bind(R.id.totalLessonTimes)
    TextView totalLessonTimes;

    @Bind(R.id.lessonPlansList)
    FixedListView lessonPlansList;

    public void bindLessonPlans(List<ProductDetail> lessonPlans, String childName, boolean showWhenEmpty) {
        // A null or empty list hides the view only when showWhenEmpty is false. Otherwise it shows
        // no dates, no plans and zero lessons.
        if (Data.getSize(lessonPlans) == 0 && !showWhenEmpty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (lessonPlans == null) {
                lessonPlans = new ArrayList<>();
            }
            // With an extra of "D" and a url of "09:00-10:30", the open date reads "D 09:00". The
            // end date uses the second part of the last entry's range, so the first and last
            // entries stand for the opening and closing sessions.
            if (!lessonPlans.isEmpty()) {
                ProductDetail first = lessonPlans.get(0);
                if (Predictor.isNotNull(first.getUrl()))
                    lessonOpenDate.setText(first.getExtra() + " " + first.getUrl().split("-")[0]);
                ProductDetail last = lessonPlans.get(lessonPlans.size() - 1);
                if (Predictor.isNotNull(last.getUrl()))
                    lessonEndDate.setText(last.getExtra() + " " + last.getUrl().split("-")[1]);
            }
            // The count includes plans whose sales is 4, even though those are left out of the
            // list below.
            totalLessons.setText("共" + lessonPlans.size() + "课时");
            float times = 0;
            List<ProductDetail> productDetails = new ArrayList<>();
            for (ProductDetail productDetail : lessonPlans) {
                if (Predictor.isNotNull(productDetail.getUrl())) {
                    Date start = DateUtils.parseDate(productDetail
                            .getExtra()
                            + " "
                            + productDetail
                            .getUrl()
                            .split("-")[0], DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);
                    Date end = DateUtils.parseDate(productDetail
                            .getExtra()
                            + " "
                            + productDetail
                            .getUrl()
                            .split("-")[1], DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);
                    // Each plan with a url adds its end minus its start, in milliseconds. A plan
                    // without a url adds no time but still counts toward the total number of
                    // lessons.
                    times += (end.getTime() - start.getTime());
                }
                if (productDetail.getSales() != 4) {
                    productDetails.add(productDetail);
                }
            }
            // The cast applies to times before the divisions, so hours come from whole-number
            // division of milliseconds. For 5,400,000 ms that is 1 hour, and the minutes are (5400
            // - 3600) / 60 = 30, giving "1小时30分".
            int _h = (int) times / 1000 / 60 / 60;
            int _m = (int) ((times / 1000F - _h * 60 * 60) / 60);
            totalLessonTimes.setText(_h + "小时" + _m + "分");
            // Only plans whose sales is not 4 reach the adapter, together with the child's name.
            lessonPlansList.setAdapter(new OrderLessonAdapter(productDetails, childName));
        }
    }


    private ConfirmLessonDelegate confirmLessonDelegate;

    private void setListeners() {
        lessonPlansList.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void setConfirmLessonDelegate(ConfirmLessonDelegate confirmLessonDelegate) {
        this.confirmLessonDelegate = confirmLessonDelegate;
    }
}
