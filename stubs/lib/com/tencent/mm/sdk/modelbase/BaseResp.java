/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the WeChat SDK (payment/share service; the
 * served com.tencent.mm.opensdk has other package and member names): WeChat's answer to a request;
 * errCode 0 is success, -1 failure, -2 cancelled by the user, -4 denied, -5 unsupported.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
}
