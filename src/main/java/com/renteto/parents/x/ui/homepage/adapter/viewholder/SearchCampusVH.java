/*
 * Fills one campus search result row: a default logo picked by position, the name in two places,
 * the parsed star score, formatted browse, teacher and course counts, comment count, address, and
 * a distance that is hidden when missing. ButterKnife binds the widgets in the constructor, and
 * bindData forwards to bindItem.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.x.widget.StarLevelBar;

public class SearchCampusVH extends BaseViewHolder<SearchCampusResponse.Result.Campus> {

    /**
     * Default logos cycle by list position; with five entries, position 7 gives 7 % 5 = 2 and
     * shows default2.
     */
    public static final int[] logoResIds = {
        R.mipmap.ic_campus_logo_default0,
        R.mipmap.ic_campus_logo_default1,
        R.mipmap.ic_campus_logo_default2,
        R.mipmap.ic_campus_logo_default3,
        R.mipmap.ic_campus_logo_default4
    };

    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.browserCounter)
    TextView browserCounter;
    @Bind(R.id.teacherCounter)
    TextView teacherCounter;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.campusStamp)
    TextView campusStamp;
    public SearchCampusVH(View itemView) {
        super(itemView);
        // ButterKnife finds the generated SearchCampusVH$$ViewBinder to fill the widget fields.
        ButterKnife.bind(this,itemView);
    }


    public void bindData(SearchCampusResponse.Result.Campus campus, int index) {
        bindItem(campus, index);
    }

    public void bindItem(SearchCampusResponse.Result.Campus campus,int index){
        logo.setImageResource(logoResIds[index % logoResIds.length]);
        name.setText(campus.name);
        // Any Exception is caught, so a null as well as a non-numeric score shows zero stars.
        try{
            starLevelBar.setScore(Double.valueOf(campus.comment_score));
        }catch (Exception e){
            starLevelBar.setStarLevel(0);
        }
        // The stamp shows the same campus name as the name view.
        campusStamp.setText(campus.name);
        browserCounter.setText(ResourceUtils.getString(rootView.getContext(),R.string.text_campus_browse_number,campus.browse_number));
        teacherCounter.setText(ResourceUtils.getString(rootView.getContext(),R.string.text_campus_teacher_count,campus.teacher_count));
        courseCounter.setText(ResourceUtils.getString(rootView.getContext(),R.string.text_campus_goods_count,campus.goods_count));
        commentCounter.setText(campus.comment_sum);
        address.setText(campus.address);
        // Visibility is set both ways because holders are recycled; a null or empty nearest hides
        // the distance, any other value shows it.
        if(TextUtils.isEmpty(campus.nearest)){
            distanceCounter.setVisibility(View.GONE);
        }else{
            distanceCounter.setVisibility(View.VISIBLE);
        }
        // The text is formatted even when the view is hidden, so a later bind that shows it starts
        // from this item's value.
        distanceCounter.setText(ResourceUtils.getString(rootView.getContext(),R.string.text_kilometer_ext,campus.nearest));

    }
}
