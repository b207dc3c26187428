/*
 * Serializable data record for one campus entry, held in public fields. It covers identifiers,
 * name and level, the address, longitude and latitude as strings, province, city, district and
 * community ids, an admissions value, creator and modifier audit fields, and usable and deleted
 * flags.
 */
package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;

public class CampusTeachpointData implements Serializable {



    public String id;                  //校区id

    public String merchantId;            //商家id

    public String platformId;

    public String pid;

    public String name;

    public String level;





    public String address;                   //详细地址

    /**
     * Coordinates are strings, so callers must parse them before any arithmetic, and a field that
     * was never set stays null.
     */
    public String lng;                 //经度

    public String lat;                  //纬度



    public String provinceId;

    public String cityId;

    public String districtId;

    public String communityId;

    public String admissions;



    public String creatorId;

    public String created;                    //创建时间

    public String modifierId;

    public String modified;                    //更新时间

    public String isUsable;

    public String isDelete;



    /**
     * The only numeric field; if unset it defaults to 0, and it is read through
     * getInsertDistanceCalculate.
     */
    public int insertDistanceCalculate;




    public String getName(){
        return name;
    }


    public String getAddress(){
        return address;
    }

    public String getLng(){
        return lng;
    }
    public String getLat(){
        return lat;
    }



    public int getInsertDistanceCalculate(){
        return insertDistanceCalculate;
    }





    /**
     * Labels each field with its snake_case name instead of the Java field name; a null field
     * prints as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "CampusTeachpointData{" +
                "id='" + id + '\'' +
                ", merchant_id='" + merchantId + '\'' +
                ", platform_id='" + platformId + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", address='" + address + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", province_id='" + provinceId + '\'' +
                ", city_id='" + cityId + '\'' +
                ", district_id='" + districtId + '\'' +
                ", community_id='" + communityId + '\'' +
                ", admissions='" + admissions + '\'' +
                ", creator_id='" + creatorId + '\'' +
                ", created='" + created + '\'' +
                ", modifier_id='" + modifierId + '\'' +
                ", modified='" + modified + '\'' +
                ", is_usable='" + isUsable + '\'' +
                ", is_delete='" + isDelete + '\'' +
                ", insert_distance_calculate=" + insertDistanceCalculate +
                '}';
    }
}
