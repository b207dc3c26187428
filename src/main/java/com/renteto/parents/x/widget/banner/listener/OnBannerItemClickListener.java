package com.renteto.parents.x.widget.banner.listener;

/**
 * A banner page was tapped.
 */
public interface OnBannerItemClickListener {
    void onIntroItemClick(int position);
}
