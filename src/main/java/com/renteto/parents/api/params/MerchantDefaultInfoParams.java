package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

/**
 * Asks for the default information (address) of the app's own merchant.
 */
public class MerchantDefaultInfoParams extends BaseParams {

    public MerchantDefaultInfoParams() {
        merchant_id = ApiInitializer.getAppId();
    }
}
