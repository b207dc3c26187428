/*
 * Renders one trial-class booking row by filling in the course name, campus, address and booked
 * time, then mapping the numeric status string to a status label and to the visibility and wording
 * of the action area. The meaning of the action button is stored in the public cancelAction field,
 * so code handling a click on the public cancel view can tell a cancel from a rebooking. The field
 * is reset on every bind, so a reused holder never carries over the previous row's action. Status
 * 5 also compares the end of the booked slot with the current clock.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class AuditionViewHolder extends BaseViewHolder<ParentAuditionsResponse.Result.Audition> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.cancel)
    public TextView cancel;
    @Bind(R.id.cancelArea)
    FrameLayout cancelArea;

    public AuditionViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated view fields from this row's view; they are null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final ParentAuditionsResponse.Result.Audition audition, int position) {
        this.name.setText(audition.goods_name);
        this.campus.setText("所属校区:" + audition.campus_name);
        this.address.setText("上课地点:" + audition.campus_address);
        this.date.setText("预约时间:" + audition.audition_date + " " + audition.audition_time);
        // Stays 0 when status is null or not an integer, because Integer.valueOf throws
        // NumberFormatException in both cases; 0 then falls to the default branch, giving a blank
        // label and a hidden action area.
        int statusCode = 0;
        try {
            statusCode = Integer.valueOf(audition.status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only statuses 1, 4 and non-expired 5 overwrite this, so every other status leaves the
        // row with no action.
        this.cancelAction = CancelAction.NONE;
        switch (statusCode) {
            case 1:
                this.status.setText("未试听");
                this.cancel.setText("取消试听");
                this.cancelAction = CancelAction.CANCEL;
                this.cancelArea.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.status.setText("已试听");
                this.cancelArea.setVisibility(View.GONE);
                break;
            case 3:
                this.status.setText("已报名");
                this.cancelArea.setVisibility(View.GONE);
                break;
            case 4:
                this.status.setText("已取消");
                this.cancel.setText("重新预约");
                this.cancelAction = CancelAction.REDO;
                this.cancelArea.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Status 5 splits on time: a slot that has already ended shows the expired label
                // with no action, and a later slot shows the waiting label with a cancel action.
                if (isExpired(audition)) {
                    this.status.setText("已过期");
                    this.cancelArea.setVisibility(View.GONE);
                } else {
                    this.status.setText("待试听");
                    this.cancel.setText("取消试听");
                    this.cancelAction = CancelAction.CANCEL;
                    this.cancelArea.setVisibility(View.VISIBLE);
                }
                break;
            default:
                this.status.setText("");
                this.cancelArea.setVisibility(View.GONE);
                break;
        }
    }

    private boolean isExpired(ParentAuditionsResponse.Result.Audition audition) {
        // Keeps only the part of audition_time after the first '-', so "09:00-10:00" yields the
        // booking date, a space and "10:00"; the booking therefore expires when its slot ends, not
        // when it starts.
        String dateStr = audition.audition_date + " " + audition.audition_time.split("-")[1];
        Date auditionDate = DateUtils.parse(dateStr, DateUtils.DateFormatPattern.yyyy_MM_dd__HH___mm);
        Date now = Calendar.getInstance().getTime();
        // Uses strict less-than, so a slot whose end equals the current millisecond still counts
        // as not expired.
        return auditionDate.getTime() < now.getTime();
    }

    /**
     * Written by every bindData call: CANCEL for status 1 and non-expired 5, REDO for status 4,
     * and NONE otherwise.
     */
    public CancelAction cancelAction;

    public enum CancelAction {REDO, CANCEL, NONE}
}
