/*
 * Shows a popup, four fifths of the screen wide, that lists sub-orders by their goods name and
 * hands a tapped one to the listener. The Cancel button dismisses it. The activity is dimmed in
 * showAtLocation and restored by the dismiss listener set in initWindow, so every way of closing
 * undoes the dimming. setCourses uses coursesList, which bindViews assigns, so bindViews must have
 * run before the first setCourses call.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class CoursePopupWindow extends BasePopupWindow {

    /**
     * Receives the tapped sub-order; may be null, in which case taps are ignored.
     */
    private OnCourseSelectedListener listener;

    private Button cancelButton;
    private ListView coursesList;

    /**
     * Created lazily by the first setCourses call and reused after that.
     */
    private CourseAdapter adapter;

    public CoursePopupWindow(Activity activity, OnCourseSelectedListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getPopupWidth() {
        // Multiplying before dividing keeps integer precision; a 1080 px wide screen gives 1080 *
        // 4 / 5 = 864 px.
        return DisplayUtils.getScreenWidth(this.activity) * 4 / 5;  //设置弹出窗宽度
    }

    @Override
    protected int getPopupHeight() {//设置弹出窗高度
        // -2 is the value of Android's WRAP_CONTENT constant, so the height follows the list's
        // content.
        return -2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_evaluation_courses;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Restores the brightness lowered by showAtLocation, whether the popup closes through
        // Cancel or any other dismissal.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtils.becomeNormal(CoursePopupWindow.this.activity);
            }
        });
    }

    @Override
    protected void bindViews(View root) {
        cancelButton= (Button) root.findViewById(R.id.cancel);
        // Cancel only closes the popup; the listener hears nothing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        coursesList= (ListView) root.findViewById(R.id.courses);
        // A tap does not dismiss the popup, so the listener decides whether to close it after a
        // selection.
        coursesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(listener!=null){
                    // The cast holds because the adapter is only ever filled through setCourses
                    // with ParentSubOrder items.
                    listener.onCourseSelected((ParentOrdersResponse.Result.ParentOrder.ParentSubOrder) adapter.getItem(position));
                }
            }
        });
    }

    /**
     * The first call builds the adapter and attaches it to the list; later calls swap the data on
     * that same adapter instead of replacing it.
     */
    public void setCourses(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> courses){
        if(adapter!=null){
            adapter.setData(courses);
        }else {
            adapter = new CourseAdapter(courses);
            coursesList.setAdapter(adapter);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Darkening to half brightness happens before the window appears, and the dismiss listener
        // undoes it.
        DisplayUtils.becomeDark(this.activity, 0.5F);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnCourseSelectedListener {
        void onCourseSelected(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder course);
    }

    /**
     * Binds each sub-order to a row from widget_evaluation_course, through the base list adapter's
     * holder pattern.
     */
    private static final class CourseAdapter extends BaseListAdapter<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder,CourseViewHolder>{

        public CourseAdapter(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> data) {
            super(data);
        }

        @Override
        protected CourseViewHolder createItemHolder(LayoutInflater inflater, int viewType) {
            // Inflated without a parent, so the row's root layout parameters from the XML are not
            // applied.
            return new CourseViewHolder(inflater.inflate(R.layout.widget_evaluation_course,null));
        }

        @Override
        protected void bindItem(CourseViewHolder holder, int position) {
            holder.bind((ParentOrdersResponse.Result.ParentOrder.ParentSubOrder) getItem(position),position);
        }
    }

    /**
     * Holds the row's name TextView so it is looked up once per row rather than on every bind.
     */
    private static final class CourseViewHolder extends BaseViewHolder2<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder>{

        private TextView nameView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView) itemView.findViewById(R.id.name);
        }

        public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder course,int position){
            // Only the sub-order's goods name is shown.
            nameView.setText(course.sub_goods_name);
        }
    }
}
