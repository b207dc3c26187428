/*
 * Pairs an int code with a com.tencent.mm.sdk BaseResp response; both are fixed at construction
 * and read back through getCode and getEvent.
 */
package com.renteto.parents.jerryschool.event;

public class EventHolder {

    private int code;
    private com.tencent.mm.sdk.modelbase.BaseResp event;

    public EventHolder(int code, com.tencent.mm.sdk.modelbase.BaseResp event) {
        this.code = code;
        this.event = event;
    }

    public com.tencent.mm.sdk.modelbase.BaseResp getEvent() {
        return event;
    }

    public int getCode() {
        return code;
    }
}
