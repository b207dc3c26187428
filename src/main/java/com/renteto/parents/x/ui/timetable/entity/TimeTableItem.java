/*
 * Mutable holder for one timetable row: public display strings, plus status, selection and enabled
 * flags kept private behind accessors.
 */
package com.renteto.parents.x.ui.timetable.entity;

public class TimeTableItem {
    public String title;
    public String subtitle;
    public String date;
    public String time;
    private String status;
    private boolean selected;
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only stores the flag; nothing here tells a list or view that it changed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
