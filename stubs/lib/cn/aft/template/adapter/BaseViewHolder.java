/*
 * Stand-in for cn.aft.template.adapter.BaseViewHolder of the AFT library (congtaowang/AFT, not
 * published in any registry): the row holder used by BaseViewHolderAdapter.
 */
package cn.aft.template.adapter;

import android.view.View;

public interface BaseViewHolder<T> {

    void attachView(View view);

    void bindData(T data, int position);
}
