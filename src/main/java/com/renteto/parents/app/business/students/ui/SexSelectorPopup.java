/*
 * Popup for choosing a child's sex between male and female, half the screen wide. selectedSex is
 * the shared state: the constructor or setSelectedSex sets it, showAtLocation copies it onto the
 * check views, taps on either row update it, and OK passes it to the listener and closes the
 * popup. Opening the popup dims the host window to half alpha, and dismissing it restores the
 * window.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SexSelectorPopup extends BasePopupWindow {

    /**
     * Each sex carries a display label and an int code: Male 1, Female 2, Others 3.
     */
    public enum Sex{
        Female("女",2),
        Male("男",1),
        Others("未知",3);
        private String label;
        private int value;
        Sex(String label,int value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }

    public interface SexSelectedListener{
        void onSexSelected(Sex sex);
    }


    CheckedTextView maleText;
    CheckBox maleChecker;
    CheckedTextView femaleText;
    CheckBox femaleChecker;

    /**
     * One listener handles the male row, the female row and the OK button, telling them apart by
     * view id.
     */
    private View.OnClickListener clickListener;
    private Sex selectedSex;
    private SexSelectedListener listener;

    /**
     * selectedSex must not be null by the time the popup is shown, because applySelection switches
     * on it and a switch on a null enum throws NullPointerException.
     */
    public SexSelectorPopup(Activity activity, Sex selectedSex, SexSelectedListener listener) {
        super(activity);
        this.selectedSex = selectedSex;
        this.listener = listener;
    }

    @Override
    protected int getPopupWidth() {
        // Half the screen width; for example, a 1080-pixel-wide screen gives a 540-pixel popup.
        return DisplayUtils.getScreenWidth((Context) context) /2;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_sex_selector_window;
    }

    @Override
    protected void initViews(View view) {
        maleText = (CheckedTextView) view.findViewById(R.id.male);
        maleChecker = (CheckBox) view.findViewById(R.id.maleChecker);
        femaleText = (CheckedTextView) view.findViewById(R.id.female);
        femaleChecker = (CheckBox) view.findViewById(R.id.femaleChecker);

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.maleSelector) {
                    selectMale();
                }
                if (v.getId() == R.id.femaleSelector) {
                    selectFemale();
                }
                if (v.getId() == R.id.ok) {
                    // Reports the current selection, which is still the starting value if neither
                    // row was tapped, and then closes the popup.
                    listener.onSexSelected(selectedSex);
                    dismiss();
                }
            }
        };
        view.findViewById(R.id.maleSelector).setOnClickListener(clickListener);
        view.findViewById(R.id.femaleSelector).setOnClickListener(clickListener);
        view.findViewById(R.id.ok).setOnClickListener(clickListener);
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set in showAtLocation so the host window is no longer
                // dimmed.
                DisplayUtils.resetWindowAlpha(context);
            }
        });
    }

    private void selectMale() {
        // The text view and the checkbox are set as a pair, and the other sex is cleared, so the
        // two rows never both show as checked.
        selectedSex = Sex.Male;
        femaleText.setChecked(false);
        maleText.setChecked(true);
        femaleChecker.setChecked(false);
        maleChecker.setChecked(true);
    }

    private void selectFemale() {
        selectedSex = Sex.Female;
        femaleText.setChecked(true);
        maleText.setChecked(false);
        femaleChecker.setChecked(true);
        maleChecker.setChecked(false);
    }

    /**
     * Takes effect on the next showAtLocation, which is when applySelection copies the value onto
     * the views.
     */
    public void setSelectedSex(Sex selectedSex) {
        this.selectedSex = selectedSex;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the window and syncs the check views before the popup appears, so it opens already
        // showing the current choice.
        DisplayUtils.setWindowAlpha(context, 0.5f);
        applySelection();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void applySelection() {
        switch (selectedSex) {
            case Male:
                selectMale();
                break;
            case Female:
                selectFemale();
                break;
            // Others has no row in the popup, so the check views keep whatever state they already
            // had.
            case Others:
            default:
                break;
        }
    }
}
