package com.renteto.parents.x.b.a;

/**
 * A bus event with no fields: the parent was logged out.
 */
public class EmptyModelB {
}
