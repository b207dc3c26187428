/*
 * Stand-in for cn.aft.template.adapter.BaseViewHolderAdapter of the AFT library (congtaowang/AFT, not
 * published in any registry): a list adapter that inflates one row layout and binds it through a
 * BaseViewHolder kept as the row's tag.
 */
package cn.aft.template.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

    private final List<T> datas;

    public BaseViewHolderAdapter(List<T> datas) {
        this.datas = new ArrayList<T>();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    protected abstract int getItemLayoutId();

    protected abstract BaseViewHolder<T> createViewHolder(int itemViewType);

    public List<T> getDatas() {
        return datas;
    }

    public void refresh(List<T> newDatas) {
        datas.clear();
        if (newDatas != null) {
            datas.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void appendRefresh(List<T> moreDatas) {
        if (moreDatas != null) {
            datas.addAll(moreDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = createViewHolder(getItemViewType(position));
            holder.attachView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
