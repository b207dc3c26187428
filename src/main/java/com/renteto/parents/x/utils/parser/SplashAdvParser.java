package com.renteto.parents.x.utils.parser;

import com.renteto.parents.api.response.AdvertResponse;

import java.io.InputStream;
import java.util.List;

/**
 * Reads the splash adverts kept on the device.
 */
public interface SplashAdvParser {
    List<AdvertResponse.ResultBean.DataBean> parse(InputStream inputStream) throws Exception;
}
