package com.renteto.parents.x.ui.mall.event;

/**
 * Asks the mall page to load again.
 */
public class MallEvent {
}
