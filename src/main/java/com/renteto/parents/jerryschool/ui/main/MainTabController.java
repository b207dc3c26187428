package com.renteto.parents.jerryschool.ui.main;

/**
 * Switches the bottom tab of the main screen.
 */
public interface MainTabController {
    void selectTab(int index);

    void switchTab(int index);
}
