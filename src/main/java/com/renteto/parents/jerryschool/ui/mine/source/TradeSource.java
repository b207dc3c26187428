/*
 * Turns each entry of the trades string-array resource into a Trade, keeping resource order. The
 * context is used only to read resources, and each call returns a new list.
 */
package com.renteto.parents.jerryschool.ui.mine.source;

import android.content.Context;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.Trade;

import java.util.ArrayList;
import java.util.List;

public class TradeSource {

    public static  List<Trade> loadTrades(Context context){
        String[] trades=context.getResources().getStringArray(R.array.trades);
        List<Trade> res=new ArrayList<Trade>();
        for (String trade:trades) {
            res.add(new Trade(trade));
        }
        return res;
    }
}
