/*
 * Body wrapper that adds a version defaulting to "1", plus public type and name fields that the
 * constructor leaves null.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class ClientBody extends BodyHolder {
	public String version = "1";
	public String type;
	public String name;

	public ClientBody(Object value) {
		super(value);
	}
	
}
