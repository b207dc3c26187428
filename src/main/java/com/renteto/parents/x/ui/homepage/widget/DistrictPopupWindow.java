/*
 * Adapts the campus filter popup for the teacher lists by wrapping a DistrictListener in a
 * CampusSelectListener, so each of the three picks (region, distance or campus) goes straight
 * through to the caller's listener with the same object the parent produced.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;

import com.renteto.parents.api.response.SearchRegionResponse;

/**
 * Location filter of the teacher lists: the same districts, distances and campuses as the campus
 * filter, reported to a DistrictListener.
 */
public class DistrictPopupWindow extends CampusFilterPopupWindow {

    /**
     * The listener must not be null, since every forwarded callback calls it without a check.
     * Campus picks arrive as Distance objects because the parent's callback uses that type.
     */
    public DistrictPopupWindow(Activity activity, SearchRegionResponse.Result regions, final DistrictListener listener) {
        super(activity, regions, new CampusSelectListener() {
            @Override
            public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                listener.onRegionSelected(region);
            }

            @Override
            public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                listener.onDistanceSelected(distance);
            }

            @Override
            public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {
                listener.onCampusSelected(campus);
            }
        });
    }

    public interface DistrictListener {
        void onRegionSelected(SearchRegionResponse.Result.Region region);

        void onDistanceSelected(SearchRegionResponse.Result.Distance distance);

        void onCampusSelected(SearchRegionResponse.Result.Distance campus);
    }
}
