/*
 * Supplies a BaseListAdapter list with City rows, each drawn as a ProvinceViewHolder inflated from
 * widget_province. The base class calls createViewHolder and bindViewHolder, and these hand off to
 * typed protected methods, so subclasses can replace the create or bind step without casting
 * themselves.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ProvinceViewHolder;

import java.util.List;

public class CityAdapter2 extends BaseListAdapter {

    public CityAdapter2(List datas) {
        super(datas);
    }

    @Override protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int position) {
        return createCityViewHolder(inflater, position);
    }

    @Override protected void bindViewHolder(BaseViewHolder2 holder, int position) {
        // The cast holds because createCityViewHolder's return type is ProvinceViewHolder; getItem
        // must yield a City or bindCityViewHolder throws.
        bindCityViewHolder((ProvinceViewHolder) holder, position);
    }

    protected ProvinceViewHolder createCityViewHolder(LayoutInflater inflater, int position){
        return new ProvinceViewHolder(inflater.inflate(R.layout.widget_province,null));
    }

    protected void bindCityViewHolder(ProvinceViewHolder vh,int position){
        vh.bind((City) getItem(position),position);
    }
}
