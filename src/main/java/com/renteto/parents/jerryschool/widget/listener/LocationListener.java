/*
 * Callback pair reporting that locating has begun and then the resulting LocationEntity.
 */
package com.renteto.parents.jerryschool.widget.listener;

import com.renteto.parents.jerryschool.widget.entity.LocationEntity;

public interface LocationListener {

    void onLocateStart();//定位开始

    void onLocated(LocationEntity locationEntity);//定位成功

}
