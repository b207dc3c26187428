package com.renteto.parents.app.homework.request;

import com.renteto.parents.common.utils.DisplayUtils;

public class HomeworkParamsFactory {
    /**
     * Every homework request starts from a builder that already carries the app version name.
     */
    public static ParamsBuilder commonParams(){
        return new ParamsBuilder<>().add("version", DisplayUtils.getVersionName());
    }
}
