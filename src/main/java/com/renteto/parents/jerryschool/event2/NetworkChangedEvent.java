package com.renteto.parents.jerryschool.event2;

/**
 * 网络状态发生变更的事件
 */
public class NetworkChangedEvent {

}
