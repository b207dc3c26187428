/*
 * Binds one audition booking to a row that shows the course name, campus, address, booked time, a
 * status label and an optional action button. bindAudition parses the numeric status, picks the
 * label, and sets the public action field to CANCEL, REDO or NONE, so a tap handler can read which
 * action the row offers. Status 5 also compares the slot's end time with the current clock, so the
 * same booking can turn from pending to expired between two binds.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class AuditionViewHolder extends BaseViewHolder2<ParentAuditionsResponse.Result.Audition> {


    @Bind(R.id.name)   TextView                name;
    @Bind(R.id.status) TextView                status;
    @Bind(R.id.campus) TextView                campus;
    @Bind(R.id.address) TextView                address;
    @Bind(R.id.date)    TextView                date;
    @Bind(R.id.cancel) public TextView cancel;
    @Bind(R.id.cancelArea) FrameLayout             cancelArea;

    /**
     * Reset to NONE on every bind and changed only where cancelArea is shown with a label, so it
     * always matches the visible button.
     */
    public ActionType action;


    public AuditionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }



    public void bindAudition(ParentAuditionsResponse.Result.Audition audition, int position) {
        name.setText(audition.goods_name);
        campus.setText("所属校区:"+audition.campus_name);
        address.setText("上课地点:"+audition.campus_address);
        date.setText("预约时间:"+audition.audition_date+" "+audition.audition_time);
        // A null or non-numeric status throws a NumberFormatException, which is caught; statusIdx
        // then stays 0, and the default branch hides the action.
        int statusIdx = 0;
        try {
            statusIdx = Integer.valueOf(audition.status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        action=ActionType.NONE;

        switch (statusIdx) {
            case 1:
                status.setText("未试听");
                cancel.setText("取消试听");
                action=ActionType.CANCEL;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 2:
                status.setText("已试听");
                cancelArea.setVisibility(View.GONE);
                break;
            case 3:
                status.setText("已报名");
                cancelArea.setVisibility(View.GONE);
                break;
            case 4:
                status.setText("已取消");
                cancel.setText("重新预约");
                action=ActionType.REDO;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 5:
                // An expired booking keeps action NONE, hides the button and breaks out early
                // instead of offering a cancel.
                if(isExpired(audition)){
                    status.setText("已过期");
                    cancelArea.setVisibility(View.GONE);
                    break;
                }

                status.setText("待试听");
                cancel.setText("取消试听");
                action=ActionType.CANCEL;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            // Unknown codes clear the status text and hide cancelArea, so a recycled
            // row does not keep what it showed before.
            default:
                status.setText("");
                cancelArea.setVisibility(View.GONE);
                break;
        }
    }

    // True when the end of the audition time slot ("start-end") has already passed.
    private boolean isExpired(ParentAuditionsResponse.Result.Audition audition) {
        // audition_time must hold a '-' with an end time after it, or the [1] index throws. For
        // example, 09:00-10:30 yields 10:30, which is joined to audition_date with a space for the
        // yyyy_MM_dd__HH___mm parse.
        String now = audition.audition_date+" "+audition.audition_time.split("-")[1];
        Date date = Calendar.getInstance().getTime();
        Date date1 = DateUtils.parseDate(now, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);

        // A slot counts as expired only when its end is strictly earlier than now, so a slot
        // ending at this exact millisecond is still pending.
        return date1.getTime()<date.getTime();
    }


    public enum ActionType{
        REDO,CANCEL,NONE
    }
}
