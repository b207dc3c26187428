package com.renteto.parents.x.widget.banner.holder;

/**
 * The banner page maker under the name the home page uses.
 */
public class BannerViewCreator extends BannerHolderCreator {
}
