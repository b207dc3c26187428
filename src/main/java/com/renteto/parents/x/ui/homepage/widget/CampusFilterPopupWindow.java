/*
 * Shows a two-column location chooser in a focusable popup and reports picks to a
 * CampusSelectListener. The left column is built from the regions result, behind two fixed rows.
 * The right column shows either that result's distances (page 0) or the campuses set through
 * setCampuses (page 1), and page records which one is on screen so a click can be decoded.
 * setCampuses only stores the list, so the caller must call showPage(1), or one of its aliases,
 * afterwards for the campuses to appear. Clicks in the right column notify the listener and close
 * the popup.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Location filter of the search lists. The left column holds "附近" and the city's districts; the
 * right column the distances around the user (page 0) or the campuses of a district (page 1).
 */
public class CampusFilterPopupWindow extends PopupWindow {
    private final Activity activity;
    private final ListView level0;
    private final ListView level1;
    private final CampusSelectListener listener;
    /**
     * Source of both the district rows and the page-0 distance rows; when it is null, each column
     * shows only its fixed rows.
     */
    private SearchRegionResponse.Result regions;
    /**
     * Campuses shown on page 1; replaced by setCampuses and read only when page 1 is shown or
     * clicked.
     */
    private SearchRegionResponse.Result campuses;
    /**
     * Tells the right column's click handler whether to call onDistanceSelected or
     * onCampusSelected.
     */
    private int page = 0;

    public CampusFilterPopupWindow(Activity activity, SearchRegionResponse.Result regions, CampusSelectListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_region, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.listener = listener;
        setOutsideTouchable(true);
        level0 = (ListView) getContentView().findViewById(R.id.regionLevel0);
        level1 = (ListView) getContentView().findViewById(R.id.regionLevel1);
        level0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 only switches the right column back to distances; it neither notifies the
                // listener nor closes the popup.
                if (position == 0) {
                    showPage(0);
                } else {
                    // Districts start after the two fixed rows, so row 4 is the third district.
                    // Row 1 passes null and closes the popup; picking a district keeps it open for
                    // that district's campuses.
                    SearchRegionResponse.Result.Region region = position == 1 ? null : regionList().get(position - 2);
                    CampusFilterPopupWindow.this.listener.onRegionSelected(region);
                    if (region == null) {
                        dismiss();
                    }
                }
            }
        });
        level1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (page == 0) {
                    // On page 0 the fixed top row passes null and row k is distance k - 1, so row
                    // 2 is the second distance.
                    CampusFilterPopupWindow.this.listener.onDistanceSelected(position == 0 ? null : distanceList(CampusFilterPopupWindow.this.regions).get(position - 1));
                } else {
                    // Page 1 has no fixed row, so positions map straight onto the campus list.
                    CampusFilterPopupWindow.this.listener.onCampusSelected(distanceList(CampusFilterPopupWindow.this.campuses).get(position));
                }
                dismiss();
            }
        });
        setRegions(regions);
    }

    private List<SearchRegionResponse.Result.Region> regionList() {
        // Never returns null, so the loop in setRegions and the offset lookup in the click handler
        // work on an empty list when nothing was loaded.
        return regions == null || regions.region == null ? new ArrayList<SearchRegionResponse.Result.Region>() : regions.region;
    }

    private static List<SearchRegionResponse.Result.Distance> distanceList(SearchRegionResponse.Result result) {
        // The same null fallback serves distances and campuses, which share the Distance type.
        return result == null || result.nearby == null ? new ArrayList<SearchRegionResponse.Result.Distance>() : result.nearby;
    }

    /**
     * Rebuilds the left column and resets the right one to page 0, so a new region result shows
     * distances first.
     */
    public void setRegions(SearchRegionResponse.Result regions) {
        this.regions = regions;
        List<String> names = new ArrayList<>();
        // These two fixed rows are why the district click handler subtracts 2.
        names.add("附近");
        names.add("全部区域");
        for (SearchRegionResponse.Result.Region region : regionList()) {
            names.add(region.district_name);
        }
        level0.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        showPage(0);
    }

    /**
     * Alias of setRegions.
     */
    public void setData(SearchRegionResponse.Result regions) {
        setRegions(regions);
    }

    public void setCampuses(SearchRegionResponse.Result campuses) {
        this.campuses = campuses;
    }

    /**
     * setRegionResult and setRegionDetail both only store campuses, like setCampuses.
     */
    public void setRegionResult(SearchRegionResponse.Result campuses) {
        setCampuses(campuses);
    }

    public void setRegionDetail(SearchRegionResponse.Result campuses) {
        setCampuses(campuses);
    }

    /**
     * Page 0 lists the distances, page 1 the campuses last set.
     */
    public void showPage(int page) {
        this.page = page;
        List<String> names = new ArrayList<>();
        if (page == 0) {
            // This fixed first row is why a clicked distance is looked up at position - 1.
            names.add("全城");
            for (SearchRegionResponse.Result.Distance distance : distanceList(regions)) {
                names.add(distance.name);
            }
        } else {
            for (SearchRegionResponse.Result.Distance campus : distanceList(campuses)) {
                names.add(campus.campus_name);
            }
        }
        level1.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    /**
     * selectTab, selectPage and setLevel all just call showPage.
     */
    public void selectTab(int page) {
        showPage(page);
    }

    public void selectPage(int page) {
        showPage(page);
    }

    public void setLevel(int page) {
        showPage(page);
    }

    public interface CampusSelectListener {
        void onRegionSelected(SearchRegionResponse.Result.Region region);

        void onDistanceSelected(SearchRegionResponse.Result.Distance distance);

        void onCampusSelected(SearchRegionResponse.Result.Distance campus);
    }
}
