package com.renteto.parents.x.widget.banner.listener;

/**
 * A banner page was tapped.
 */
public interface BannerItemClickListener {
    void onGuideItemClick(int position);
}
