/*
 * Shows one pushed notification row: content, creation time without seconds, title and read or
 * unread styling, then an icon and click target chosen by push_type. The caller must assign
 * pushCourse before calling bindData, which reads the field directly. The click handlers cast the
 * context to Activity, so it must be one. A click first restyles the row as read and then opens
 * the screen for that message type.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.widget.adapter.MainPagerAdapter;
import com.renteto.parents.app.ui.homepage.adapter.BaseHomeViewHolder;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundDetailActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.x.utils.glideutils.GlideRoundTransform;
import com.bumptech.glide.Glide;

/*
*推送的具体信息
 */
public class MessageVH extends BaseHomeViewHolder {
    public MessageVH(View itemView) {
        super(itemView);
    }
//    类似item的bean类
      public GetMessageListResponse.Result.PushCourse pushCourse;

    @Bind(R.id.itemNotificationImg)
    ImageView itemNotificationImg;
    @Bind(R.id.itemNotificationTitle)
    TextView itemNotificationTitle;
    @Bind(R.id.itemNotificationTime)
    TextView itemNotificationTime;
    @Bind(R.id.itemNotificationContent)
    TextView itemNotificationContent;
    @Bind(R.id.background)
    LinearLayout background;
    @Bind(R.id.red)
    TextView red;

    /**
     * "1" means read: grey panel and the red dot hidden; any other value, such as "0" or "", gets
     * the white panel and the visible dot.
     */
    private void updateReadState(final String is_read){
        if(is_read.equals("1")){//已读
            background.setBackgroundResource(R.drawable.corner_white_grey_panel);
            red.setVisibility(View.GONE);
        }else{//未读
            background.setBackgroundResource(R.drawable.corner_white_panel);
            red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * pushCourse must already hold the message; context is kept by the click handlers and cast to
     * Activity when a row is tapped.
     */
    public void bindData(final Context context){
            itemNotificationContent.setText(pushCourse.push_content);//通知内容绑定
            // The created text is parsed with seconds and formatted again to minutes, so the list
            // drops the seconds field.
            itemNotificationTime.setText(DateUtils.format3(DateUtils.parse2(pushCourse.created, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));//时间
            // The style is set on each bind because holders are recycled; without it a reused row
            // would keep the previous message's read styling.
            updateReadState(pushCourse.is_read);

            itemNotificationTitle.setText(pushCourse.push_title);//标题内容绑定



            // push_type selects the icon and the click target: 1 timetable, 2 attendance, 3
            // comments, 4 refund, 6 homework. Any other value sets no icon and leaves the row
            // with no click listener.
            itemView.setOnClickListener(null);
            if(pushCourse.push_type.equals("1")){//课表
                // Clearing cancels any Glide load started for this image view by an earlier bind,
                // so a late student photo cannot replace the timetable icon.
                Glide.clear(itemNotificationImg);
                itemNotificationImg.setImageResource(R.mipmap.message_kebiao);
                // The listener reads the pushCourse field when clicked, not when bound, so it acts
                // on whatever message the holder holds at that moment.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the view is restyled; pushCourse.is_read is not changed, so the
                        // next bind styles the row from that field again.
                        updateReadState("1");
                        // Opens the main screen on its timetable tab.
                        MainActivity.startWithPageIndex((Activity) context, MainPagerAdapter.timetableTab);
                    }
                });
            }else if(pushCourse.push_type.equals("2")){//考勤
                // Types 2, 3, 4 and 6 all load the student photo with corners rounded by 5 and
                // show the default person image while loading or on error.
                Glide.with(ParentApplication.getContext())
                        .load(pushCourse.studnet_photo)
                        .error(R.mipmap.message_people)
                        .placeholder(R.mipmap.message_people)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(ParentApplication.getContext(), 5))
                        .into(itemNotificationImg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateReadState("1");
                        // The attendance screen gets the goods name, student id, goods id and the
                        // API app id from this message.
                        AttendanceDetailsActivity.start((Activity) context,pushCourse.goods_name,pushCourse.student_id,pushCourse.goods_id, ApiInitializer.getAppId());
                    }
                });
            }else if(pushCourse.push_type.equals("3")){//点评
                Glide.with(ParentApplication.getContext())
                        .load(pushCourse.studnet_photo)
                        .error(R.mipmap.message_people)
                        .placeholder(R.mipmap.message_people)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(ParentApplication.getContext(), 5))
                        .into(itemNotificationImg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateReadState("1");
                        // Opens the evaluations screen at page 1.
                        MyEvaluationsActivity.startAtPage((Activity) context,1);
                    }
                });
            }else if(pushCourse.push_type.equals("4")){//退款
                Glide.with(ParentApplication.getContext())
                        .load(pushCourse.studnet_photo)
                        .error(R.mipmap.message_people)
                        .placeholder(R.mipmap.message_people)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(ParentApplication.getContext(), 5))
                        .into(itemNotificationImg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateReadState("1");
                        // The refund detail screen is keyed by the message's service_number.
                        ApplyRefundDetailActivity.start((Activity) context,pushCourse.service_number);
                    }
                });
            }else if (pushCourse.push_type.equals("6")){//作业
                Glide.with(ParentApplication.getContext())
                        .load(pushCourse.studnet_photo)
                        .error(R.mipmap.message_people)
                        .placeholder(R.mipmap.message_people)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(ParentApplication.getContext(), 5))
                        .into(itemNotificationImg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateReadState("1");
                        // Status "2" opens homework page 2; "1" and any other value open page 0,
                        // and because equals is called on the literal, a null status also opens
                        // page 0.
                        String push_type_status = pushCourse.push_type_status;
                        if("1".equals(push_type_status)){
                            MyChildWorkActivity.start((Activity)context,0);
                        }else if("2".equals(push_type_status)){
                            MyChildWorkActivity.start((Activity)context,2);
                        }else{
                            MyChildWorkActivity.start((Activity)context,0);
                        }
                    }
                });
            }
        }
}
