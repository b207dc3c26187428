package com.renteto.parents.jerryschool.event;

/**
 * 网络状态发生变更的事件
 */
public class NetworkChangedEvent {

}
