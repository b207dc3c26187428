/*
 * Product record with a title, rating, sales count, code, url, extra text and description. Each of
 * the seven fields has a plain getter and setter, so callers can build or modify instances field
 * by field.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class ProductDetail {
	private String title;
	private float rating;
	private int sales;
	private String code;
	private String url;
	private String extra;
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getRating() {
		return rating;
	}

	public int getSales() {
		return sales;
	}

	public String getTitle() {
		return title;
	}

}
