/*
 * Contract beyond AccountSafetyView whose implementer receives a float progress value with a
 * boolean flag and a record entry, answers queries for value, checked and selected state, text,
 * price and name, and supports clearSelection and refresh.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.jerryschool.api.result.RecordListResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface ProgressView extends AccountSafetyView {
    void showProgress(float value, boolean positive);

    void showItem(RecordListResult.RecordPage.RecordEntry itemType);

    Object getValue();

    boolean isChecked();

    boolean isSelected();

    void clearSelection();

    String getText();

    void refresh();

    double getPrice();

    String getName();
}
