/*
 * Pairs a wrapped value with a title and a code, both set in the constructor and exposed only
 * through getters.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class NamedBody extends BodyHolder {
	private String title;
	private String code;

	public NamedBody(Object value, String title, String code) {
		super(value);
		this.title = title;
		this.code = code;
	}

	public String getTitle () {
		return title;
	}

	public String getCode () {
		return code;
	}
}
