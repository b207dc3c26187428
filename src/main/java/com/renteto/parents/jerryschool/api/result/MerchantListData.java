/*
 * Holds one institution of a search result as read-only fields: its id, display name, address and
 * position, with latitude and longitude kept as strings rather than numbers.
 */
package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;

/**
 * One institution of a search result, with its position.
 */
@SuppressWarnings("UnusedDeclaration")
public class MerchantListData implements Serializable {
	private String id;
	private String merchant_name;
	private String address;
	private String lat;
	private String lng;

	public String getId () {
		return id;
	}

	public String getMerchantName () {
		return merchant_name;
	}

	public String getAddress () {
		return address;
	}

	public String getLat () {
		return lat;
	}

	public String getLng () {
		return lng;
	}
}
