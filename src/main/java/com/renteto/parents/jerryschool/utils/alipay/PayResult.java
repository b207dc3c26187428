/*
 * Copies the resultStatus, result and memo entries of an Alipay result map into fields, leaving
 * all three null when the map is null.
 */
package com.renteto.parents.jerryschool.utils.alipay;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};"
                + "memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus(){
        return resultStatus;
    }

    /**
     * Returns resultStatus, the same value that getResultStatus returns.
     */
    public String getResultCode(){
        return resultStatus;
    }
}
