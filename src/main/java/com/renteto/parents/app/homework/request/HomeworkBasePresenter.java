/*
 * Presenter base with no members, typed to a plain Object view.
 */
package com.renteto.parents.app.homework.request;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

public class HomeworkBasePresenter extends BasePresenter<Object> {
}
