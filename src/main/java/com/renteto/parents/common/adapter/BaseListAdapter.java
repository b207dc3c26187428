/*
 * Backs a ListView with a List and reuses row holders. getView creates a holder only when no
 * recycled row is supplied, stores it as that row's tag, and binds it on every call. The create
 * step and the bind step each pass through a chain of three overridable names, so a subclass
 * overrides whichever one it uses. items and list are always assigned together, so setData and its
 * aliases keep both on the same list. The add and clear methods change that list in place.
 */
package com.renteto.parents.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list: each row's holder is created once (createViewHolder, or its other
 * names onCreateViewHolder / createItemHolder), kept as the row's tag and bound on every show
 * (bindViewHolder / onBindViewHolder / bindItem). items and list name the same list.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder2> extends BaseAdapter {
    protected List<T> items;
    protected List<T> list;

    public BaseListAdapter(List<T> data) {
        // Both fields refer to the caller's own list, so changes made through the adapter also
        // appear in the caller's list.
        items = list = data;
    }

    protected VH createViewHolder(LayoutInflater inflater, int viewType) {
        return onCreateViewHolder(inflater, viewType);
    }

    protected VH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return createItemHolder(inflater, viewType);
    }

    protected VH createItemHolder(LayoutInflater inflater, int viewType) {
        // Returns null unless overridden, and getView then fails reading rootView. A subclass must
        // therefore override one of the three create methods.
        return null;
    }

    protected void bindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    protected void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    protected void bindItem(VH holder, int position) {
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem, addData and clear still need a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // Only a fresh row creates a holder. A recycled row reuses the holder stored as its tag,
        // which assumes every row came from this adapter with the same holder type.
        if (convertView == null) {
            holder = createViewHolder(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        // Runs for new and recycled rows alike. Binding must therefore set every view it changes,
        // or a recycled row keeps the previous item's values.
        bindViewHolder(holder, position);
        return convertView;
    }

    public void setData(List<T> data) {
        items = list = data;
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public void replaceAll(List<T> data) {
        setData(data);
    }

    public void replaceData(List<T> data) {
        setData(data);
    }

    public void replaceItems(List<T> data) {
        setData(data);
    }

    public void updateData(List<T> data) {
        setData(data);
    }

    public void addData(List<T> data) {
        // Adds into the shared list in place, so the caller's list grows too. A null argument or a
        // null list throws here.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        addData(data);
    }

    public void appendItems(List<T> data) {
        addData(data);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }
}
