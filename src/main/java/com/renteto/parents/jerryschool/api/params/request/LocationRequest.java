/*
 * Carries merchant search inputs: name, merchant id, city id, sort, a numeric distance and a
 * kilometre string. All are set once in the constructor, and with getters but no setters the
 * values cannot be changed through this class afterwards.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class LocationRequest {
	private String name;
	private String merchantId;
	private String pcdId;
	private String sort;
	private double distance;
	private String kilometre;

	public LocationRequest(String name, String merchantId, String pcdId, String sort, double distance, String kilometre) {
		this.name = name;
		this.merchantId = merchantId;
		this.pcdId = pcdId;
		this.sort = sort;
		this.distance = distance;
		this.kilometre = kilometre;
	}

	public String getName () {
		return name;
	}

	public String getMerchantId () {
		return merchantId;
	}

	public String getPcdId () {
		return pcdId;
	}

	public String getSort () {
		return sort;
	}

	public double getDistance () {
		return distance;
	}

	public String getKilometre () {
		return kilometre;
	}
}
