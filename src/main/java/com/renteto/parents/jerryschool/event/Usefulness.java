/*
 * Two-valued flag, UseFul or UseLess, held in the usefulness field of BaseOutcome.
 */
package com.renteto.parents.jerryschool.event;

public enum Usefulness {
    UseFul,UseLess
}
