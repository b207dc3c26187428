/*
 * Holds one named place as mutable strings: its name, latitude, longitude, a line of content and
 * an icon, with a getter and setter for each.
 */
package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;

/**
 * A named place handed to the map screen: name, position and a line of text.
 */
@SuppressWarnings("UnusedDeclaration")
public class SimpleItem implements Serializable {
	private String name;
	/**
	 * Coordinates are strings, so a caller has to parse them into numbers before using them as a
	 * position; a null or non-numeric value fails at that point, not here.
	 */
	private String latitude;
	private String longitude;
	private String content;
	private String icon;

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public String getLatitude () {
		return latitude;
	}

	public void setLatitude (String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude () {
		return longitude;
	}

	public void setLongitude (String longitude) {
		this.longitude = longitude;
	}

	public String getContent () {
		return content;
	}

	public void setContent (String content) {
		this.content = content;
	}

	public String getIcon () {
		return icon;
	}

	public void setIcon (String icon) {
		this.icon = icon;
	}
}
