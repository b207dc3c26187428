/*
 * Holds one first-level location filter entry: its id, name and ChildData options. The id only has
 * a getter, while the name and children can be replaced after parsing.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.ArrayList;

/**
 * A first-level location filter entry with its second-level options.
 */
@SuppressWarnings("UnusedDeclaration")
public class OrgLocationData {
	private String id;
	private String name;
	private ArrayList<ChildData> children;

	public String getId () {
		return id;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public ArrayList<ChildData> getChildren () {
		return children;
	}

	public void setChildren (ArrayList<ChildData> children) {
		this.children = children;
	}
}
