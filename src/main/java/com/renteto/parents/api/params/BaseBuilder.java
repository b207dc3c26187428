/*
 * The finishing step shared by the params builders: it produces the params with merchant_id filled
 * in.
 */
package com.renteto.parents.api.params;

public interface BaseBuilder<T extends BaseParams> {
    T buildWithMerchantId(String merchantId);
}
