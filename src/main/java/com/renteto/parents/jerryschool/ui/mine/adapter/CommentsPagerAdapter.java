/*
 * Drives a two-tab pager of comments. Tab 0, "Comments given", shows ParentCommentsFragment, and
 * tab 1, "Comments received", shows TeacherCommentsFragment. getViewForTab keeps references to the
 * two tab TextViews so that updateTabTitle can later append a count to their titles.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;
import com.renteto.parents.jerryschool.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class CommentsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Set only when getViewForTab builds tab 0 or tab 1, and null until then.
     */
    TextView givenTab;
    TextView receivedTab;
    public CommentsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                // Stored so updateTabTitle can change this tab's text later.
                givenTab=textView;
                textView.setText("给出的评价");
                break;

            case 1:
                receivedTab=textView;
                textView.setText("收到的评价");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Positions other than 0 and 1 return null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ParentCommentsFragment();
                break;
            case 1:
                fragment = new TeacherCommentsFragment();
                break;
        }
        return fragment;
    }

    /**
     * tab 0 is the given tab and tab 1 the received tab; other values do nothing. For example, a
     * count of 5 on tab 1 shows "Comments received(5)". Calls made before the tab views exist are
     * ignored, and a later getViewForTab for the same position writes the title back without the
     * count.
     */
    public void updateTabTitle(int tab,int commentsCount){
        switch (tab){
            case 0:
                if(givenTab!=null){
                    givenTab.setText("给出的评价("+commentsCount+")");
                }
                break;
            case 1:
                if(receivedTab!=null){
                    receivedTab.setText("收到的评价("+commentsCount+")");
                }
                break;
        }
    }
}
