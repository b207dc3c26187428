package com.renteto.parents.x.homework.event;

/**
 * Asks the homework screens to reload.
 */
public class HomeworkRefreshEvent {
}
