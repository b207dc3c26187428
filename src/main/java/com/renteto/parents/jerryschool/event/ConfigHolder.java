/*
 * Wraps a single PayResult given at construction; getPayResult and getConfig return the same
 * reference.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.utils.alipay.PayResult;

public class ConfigHolder {

    /**
     * Set only by the constructor.
     */
    private PayResult payResult;

    public ConfigHolder(PayResult payResult) {
        this.payResult = payResult;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public PayResult getConfig() {
        return payResult;
    }
}
