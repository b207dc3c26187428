/*
 * Fills a list of one campus's branch teaching points: each row shows the campus name with the
 * branch name in brackets, the branch address and its distance, and tapping a row opens
 * CampusLocationActivity with that branch's coordinates. getView inflates or reuses a row, gets
 * its cached ViewHolder and reads the branch at that position from the list the constructor
 * stored.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CampusTeachpointData;
import com.renteto.parents.jerryschool.api.result.SimpleItem;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.jerryschool.utils.AppConstants;

import java.util.ArrayList;

public class BranchCampusAdapter extends BaseAdapter {
    /**
     * Held as given to the constructor; getCount calls size on it, so a null list fails as soon as
     * the list asks for the count.
     */
    private ArrayList<CampusTeachpointData> campuses;
    private Activity activity;
    private String campusName;
    private SimpleItem campusLocation;//跳转到地图界面

    public BranchCampusAdapter(Activity activity, String campusName, SimpleItem campusLocation, ArrayList<CampusTeachpointData> campuses) {
        this.activity = activity;
        this.campusName = campusName;
        this.campusLocation = campusLocation;
        this.campuses = campuses;
    }

    @Override
    public Object getItem(int position) {
        return getCampus(position);
    }

    @Override
    public int getCount() {
        return campuses.size();
    }

    public CampusTeachpointData getCampus(int i) {
        // Same lookup as getView uses, so both throw for a position outside the list.
        return campuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.branch_campuse_item, null);

        }
        // The holder comes from the view's tag, so ButterKnife binding runs once per inflated row,
        // not once per getView call.
        final ViewHolder holder = ViewHolder.from(convertView);
        final CampusTeachpointData campus = campuses.get(position);
        // Example: campus name A and branch name B give the row title A(B).
        holder.tvAddress.setText(campusName + "(" + campus.getName() + ")");

        holder.tvDetailAddress.setText(campus.getAddress());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The one SimpleItem passed to the constructor is shared by every row; each tap
                // overwrites its icon with the branch latitude and its content with the longitude
                // before it goes into the bundle, so it keeps the last tapped branch's values.
                campusLocation.setIcon(campus.getLat());
                campusLocation.setContent(campus.getLng());
                bundle.putSerializable(AppConstants.merchantMapKey, campusLocation);//传地图界面对象
                LauncherManager.getLauncher().launch(activity, CampusLocationActivity.class, bundle);
            }
        });
        // Shows the stored distance divided by 1000 with a km suffix; whether a fraction survives
        // depends on the numeric type the getter returns.
        holder.tvKilo.setText(campus.getInsertDistanceCalculate() / 1000 + "km");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_kilo)
        TextView tvKilo;
        @Bind(R.id.tv_detail_address)
        TextView tvDetailAddress;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        /**
         * Creates and binds a holder only the first time a row view is seen and stores it in the
         * view's tag, so reused rows skip the id lookups.
         */
        public static ViewHolder from(View rootView) {
            ViewHolder viewHolder = (ViewHolder) rootView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(rootView);
                rootView.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
