/*
 * Full-screen popup with two lists: regions on the left, and on the right the nearby distances
 * from the same search-region result. The lists are filled just before showing: updateRegionList
 * builds the region adapter the first time, and later reloads it only when setRegion was given a
 * different result object. The listener always receives the adapter item at the tapped position
 * minus one. Tapping region row 0 keeps the popup open and fills the distance list. Any other tap
 * dismisses the popup and notifies the RegionSelectListener.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.DistanceAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.Level0CategoryAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SearchRegionPopup extends BasePopupWindow{
	private ListView levelOneList;//一级列表
	private ListView levelTwoList;//二级列表

	private Level0CategoryAdapter regionAdapter;
	private DistanceAdapter distanceAdapter;

	/**
	 * Set by setRegion and read on the next show, where true reloads the region list and resets it
	 * to row 0.
	 */
	private boolean regionChanged = false;

	private SearchRegionResponse.Result region;
	private RegionSelectListener listener;

	public SearchRegionPopup(Activity activity, SearchRegionResponse.Result region, RegionSelectListener listener){
		super(activity);
		this.region = region;
		this.listener = listener;
	}

	@Override protected int getPopupWidth(){
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override protected int getPopupHeight(){
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override protected int getContentLayout(){
		return R.layout.popupwindow_search_region;
	}

	@Override protected void initViews(View view){
		levelOneList = (ListView) view.findViewById(R.id.level0Region);
		levelTwoList = (ListView) view.findViewById(R.id.level1Region);

		levelOneList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// Region row 0 keeps the popup open so a distance can be picked. Other rows close
				// it and report the item one before the tap, e.g. tapping row 3 reports
				// getItem(2).
				regionAdapter.setSelectedIndex(position);
				updateDistanceList(position);
				if (position != 0){
					dismiss();
					if (listener != null)
						listener.onRegionSelected((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position - 1));
				}
			}
		});

		levelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				dismiss();
				// Row 0 reports a null distance; row 2 would report getItem(1).
				if (position == 0){
					if (listener != null) listener.onDistanceSelected(null);
				}else{
					if (listener != null)
						listener.onDistanceSelected((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
				}
			}
		});
	}

	private void updateDistanceList(int position){
		// The first call only creates the adapter with the nearby list and ignores position. Later
		// calls show the nearby list with showAll for row 0, and an empty list for any other row.
		if (distanceAdapter == null){
			distanceAdapter = new DistanceAdapter(region != null ? region.nearby : null);
			levelTwoList.setAdapter(distanceAdapter);
		}else{
			if (position == 0){
				distanceAdapter.setShowAll(true);
				distanceAdapter.setData(region != null ? region.nearby : null);
			}else{
				distanceAdapter.setShowAll(false);
				distanceAdapter.setData(null);
			}
		}
	}

	public void setRegion(SearchRegionResponse.Result region){
		// Compared by reference, so an equal but separate result object still counts as changed.
		if (this.region == region){
			regionChanged = false;
		}else{
			this.region = region;
			regionChanged = true;
		}
	}

	private void updateRegionList(){
		if (regionAdapter == null){
			regionAdapter = new Level0CategoryAdapter(region != null ? region.region : null);
			levelOneList.setAdapter(regionAdapter);
			updateDistanceList(0);
		}else{
			if (regionChanged){
				regionAdapter.setData(region != null ? region.region : null);
				regionAdapter.setSelectedIndex(0);
				levelOneList.setSelection(0);
				updateDistanceList(0);
			}else{
				// With an unchanged region, the data is reloaded only when the adapter holds one
				// row or none.
				if (region != null && regionAdapter.getCount() <= 1)
					regionAdapter.setData(region.region);
			}
		}
	}

	@Override public void showAsDropDown(View anchor){
		// Lists are refreshed before the window appears, so the popup opens with the latest region
		// data.
		updateRegionList();
		super.showAsDropDown(anchor);
	}

	public interface RegionSelectListener{
		void onRegionSelected(SearchRegionResponse.Result.Region info);

		void onDistanceSelected(SearchRegionResponse.Result.Distance info);
	}
}
