/*
 * Pairs a readiness check with a reset callback for the implementing component.
 */
package com.renteto.parents.x.ui.callback;

/**
 * 组件就绪与否
 */
public interface Readiness {
    boolean isReady();

    void onReset();
}
