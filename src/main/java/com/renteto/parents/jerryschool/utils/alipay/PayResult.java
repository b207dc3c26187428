package com.renteto.parents.jerryschool.utils.alipay;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};"
                + "memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus(){
        return resultStatus;
    }
}
