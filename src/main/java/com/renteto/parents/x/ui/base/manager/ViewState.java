/*
 * Integer keys for RootFrameLayout's state views, distinct because they key viewsByType.
 */
package com.renteto.parents.x.ui.base.manager;

/**
 * 状态布局中各视图的类型
 */
final class ViewState {
    static final int CONTENT = 1;
    static final int SUCCESS = 2;
    static final int LOADING = 3;
    static final int ERROR = 4;
    static final int EMPTY = 5;

    private ViewState() {
    }
}
