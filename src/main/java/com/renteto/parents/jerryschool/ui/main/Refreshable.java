package com.renteto.parents.jerryschool.ui.main;

/**
 * A tab that reloads its content when it is selected again.
 */
public interface Refreshable {
    void refresh();
}
