/*
 * Marker view type that declares nothing beyond AccountSafetyView.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface PlainHomepageView extends AccountSafetyView {

}
