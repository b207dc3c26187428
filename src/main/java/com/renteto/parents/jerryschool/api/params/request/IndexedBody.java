/*
 * Pairs a wrapped value with a name and an integer index, all set in the constructor and read
 * through getters only.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class IndexedBody extends BodyHolder {
	private String name;
	private int index;

	public IndexedBody(Object value, String name, int index) {
		super(value);
		this.name = name;
		this.index = index;
	}

	public String getName () {
		return name;
	}

	public int getIndex () {
		return index;
	}
}
