/*
 * Simple child record with a readable and writable id and name, and a toString that lists both.
 */
package com.renteto.parents.jerryschool.api.result;

public class ChildData{ 
	public String id;
	public String name;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "childData [id=" + id + ", name=" + name + "]";
	}
}
