/*
 * Adds no behavior: binds BasePresenter2 to PlainHomepageView, so all behavior comes from the base
 * class.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.homepage.view.PlainHomepageView;

public class HomeSectionIPresenter extends BasePresenter2<PlainHomepageView> {

}
