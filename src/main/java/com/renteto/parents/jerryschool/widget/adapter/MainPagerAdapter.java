/*
 * Supplies the five main-page fragments to a ViewPager. Each fragment is created by reflection
 * from a class array in tab order. Only the fragment at position 4 receives a navBarHeight
 * argument. Item ids equal positions.
 */
package com.renteto.parents.jerryschool.widget.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.renteto.parents.x.ui.category.fragment.CategoryFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.HomePageFragment;
import com.renteto.parents.x.ui.mall.fragment.MallFragment;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;
import com.renteto.parents.jerryschool.ui.timetable.fragment.TimeTableFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The tab constants match indices 0 to 2 of fragmentClasses; positions 3 and 4 have no
	 * constant.
	 */
	public static final int homeTab = 0;
	public static final int categoryTab = 1;
	public static final int timetableTab = 2;

	/**
	 * Array order is page order, the tab bar's. Index 4 gets the navBarHeight argument in getItem,
	 * so moving MineFragment means changing that index too.
	 */
	static Class<? extends Fragment>[] fragmentClasses = new Class[]{
			HomePageFragment.class,
			CategoryFragment.class,
			TimeTableFragment.class,
			MallFragment.class,
			MineFragment.class,
	};

  public FragmentManager fragmentManager;
  private int navBarHeight=0;

	public MainPagerAdapter(FragmentManager fm,int navBarHeight) {
		super(fm);
        this.fragmentManager=fm;
        this.navBarHeight=navBarHeight;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment instance;
		try {
            // newInstance needs a public no-argument constructor. Any failure, including an index
            // outside the array, is caught and yields a HomePageFragment.
            instance= fragmentClasses[position].newInstance();
            if(position==4){
                Bundle bundle=new Bundle();
                bundle.putInt("navBarHeight",navBarHeight);
                instance.setArguments(bundle);
            }
		} catch (Exception e) {
			instance=new HomePageFragment();
		}
		return instance;
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


	@Override
	public int getCount() {
		// Hard-coded to 5, which matches the length of fragmentClasses; the two must change
		// together.
		return 5;
	}

  @Override
  public long getItemId(int position) {
      // FragmentPagerAdapter builds fragment tags from this id and calls getItem only when no
      // fragment with that tag exists. Fixed ids let each position reuse its fragment.
      return position;
  }
}
