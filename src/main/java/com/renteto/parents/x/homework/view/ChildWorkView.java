package com.renteto.parents.x.homework.view;

/**
 * The homework screen: its child switcher lists the parent's children.
 */
public interface ChildWorkView extends StudentsView {
}
