/*
 * Holds a single value, fixed at construction and returned by getValue; the other body types
 * extend it.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class BodyHolder {
	private Object value;

	public BodyHolder (Object value) {
		this.value = value;
	}

	public Object getValue () {
		return value;
	}
}
