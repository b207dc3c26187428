/*
 * Adds no members to BaseView; it serves only as a distinct view type.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface CampusLocationView extends BaseView {
}
