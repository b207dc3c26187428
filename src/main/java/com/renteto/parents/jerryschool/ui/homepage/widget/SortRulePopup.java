/*
 * Drop-down popup that lists sort rules. Each rule is a two-string array: index 1 is the row text,
 * and indices 0 and 1 go to the SortRuleListener as key and value when the row is tapped. The
 * adapter is created on the first showAsDropDown. After that, setRules swaps the adapter's items;
 * before it, setRules only stores the array. initViews must have run before setRules or
 * showAsDropDown, because both read sortRuleList.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Arrays;

public class SortRulePopup extends BasePopupWindow{
    public ListView sortRuleList;

    /**
     * Every inner array needs at least two entries, since bind reads index 1 and the click handler
     * reads indices 0 and 1.
     */
    private String[][] rules;
    private SortRuleListener listener;

    public SortRulePopup(Activity activity, String[][] rules) {
        super(activity);
        this.rules = rules;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.popupwindow_sort_rules;
    }

    public void setRules(String[][] rules) {
        // Reference check: a new array object replaces the items even if its contents match.
        if (this.rules != rules) {
            this.rules = rules;
            // Before the first show there is no adapter yet, so the stored array is used when
            // showAsDropDown creates one.
            if (sortRuleList.getAdapter() != null) {
                ((SortRuleAdapter) sortRuleList.getAdapter()).setItems(Arrays.asList(rules));
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (sortRuleList.getAdapter() == null) {
            sortRuleList.setAdapter(new SortRuleAdapter(rules));
        }
        super.showAsDropDown(anchor);
    }

    public void setListener(SortRuleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View contentView) {
        sortRuleList = (ListView) contentView.findViewById(R.id.sortRules);
        sortRuleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap is ignored and the popup stays open.
                if (listener != null) {
                    dismiss();
                    // For a rule {key, label} at the tapped row, the listener gets
                    // onRuleSelected(key, label) after the popup is dismissed.
                    String[] rule = (String[]) ((SortRuleAdapter) sortRuleList.getAdapter()).getItem(position);
                    listener.onRuleSelected(rule[0], rule[1]);
                }
            }
        });
    }

    public interface SortRuleListener {
        void onRuleSelected(String key, String value);
    }

    /**
     * The untyped BaseListAdapter hooks delegate to helpers that cast the holder and the item to
     * the sort-rule types.
     */
    private static class SortRuleAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int viewType) {
            return createSortRuleViewHolder(inflater, viewType);
        }

        @Override
        protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
            bindSortRule((SortRuleViewHolder) holder, position);
        }

        public SortRuleAdapter(String[][] rules) {
            // Arrays.asList over a String[][] gives a list whose items are the inner String
            // arrays.
            super(Arrays.asList(rules));
        }

        protected SortRuleViewHolder createSortRuleViewHolder(LayoutInflater inflater, int viewType) {
            // Inflated with a null parent, so the inflater does not apply layout params from the
            // row's root.
            return new SortRuleViewHolder(inflater.inflate(R.layout.widget_sort_rule, null));
        }

        protected void bindSortRule(SortRuleViewHolder holder, int position) {
            holder.bind((String[]) getItem(position), position);
        }
    }

    private static class SortRuleViewHolder extends BaseViewHolder2<String[]> {
        private TextView nameText;

        public SortRuleViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.name);
        }

        /**
         * Only the second element is shown, as the row text.
         */
        public void bind(String[] rule, int position) {
            nameText.setText(rule[1]);
        }
    }
}
