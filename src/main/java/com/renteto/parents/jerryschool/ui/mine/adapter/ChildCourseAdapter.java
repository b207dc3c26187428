/*
 * Binds a child's course details into widget_child_course rows through ChildCourseVH and forwards
 * taps on each row's comment and attendance views to the ChildCourseListener. containsOrder lets a
 * caller check whether any course in the current list belongs to a given order id.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ChildCourseVH;

import java.util.Iterator;
import java.util.List;

public class ChildCourseAdapter extends BaseListAdapter {

    public interface ChildCourseListener {
        void onCommentClick(StudentCourseResponse.Result.CourseDetail courseDetail);
        void onAttendanceInfoClick(StudentCourseResponse.Result.CourseDetail courseDetail);
    }

    /**
     * May be null; both click handlers check it before calling.
     */
    private ChildCourseListener listener;


    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createChildCourseViewHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        bindChildCourseViewHolder((ChildCourseVH) baseViewHolder, position);
    }

    public ChildCourseAdapter(List<StudentCourseResponse.Result.CourseDetail> courseDetails, ChildCourseListener listener) {
        super(courseDetails);
        this.listener = listener;
    }

    protected ChildCourseVH createChildCourseViewHolder(LayoutInflater inflater, int viewType) {
        View root = inflater.inflate(R.layout.widget_child_course, null);
        return new ChildCourseVH(root);
    }

    protected void bindChildCourseViewHolder(final ChildCourseVH holder, final int position) {
        StudentCourseResponse.Result.CourseDetail courseDetail = (StudentCourseResponse.Result.CourseDetail) getItem(position);
        holder.bindCourseDetail(courseDetail, position);
        // Listeners are set again on every bind, replacing those of a recycled row. They fetch the
        // item by position when clicked rather than capturing courseDetail.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick((StudentCourseResponse.Result.CourseDetail) getItem(position));
                }
            }
        });
        holder.attendanceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttendanceInfoClick((StudentCourseResponse.Result.CourseDetail) getItem(position));
                }
            }
        });
    }

    /**
     * Compares orderId with each course's order_id using equals, so a course with a null order_id
     * never matches. Returns false for a null id or an empty list.
     */
    public boolean containsOrder(String orderId) {
        if (orderId == null) {
            return false;
        }
        // getCount comes from the base adapter; when it reports zero items, the items list is not
        // iterated.
        if (getCount() != 0) {
            Iterator<StudentCourseResponse.Result.CourseDetail> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (orderId.equals(iterator.next().order_id)) return true;
            }
        }
        return false;
    }

}
