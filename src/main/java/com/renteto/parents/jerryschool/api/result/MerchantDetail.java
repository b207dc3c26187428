/*
 * Merchant detail record covering address, coordinates, phone, cover, score, evaluation ratings,
 * city and district, opening times, price, description and status. Several getters are alternate
 * names for the same field.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class MerchantDetail {
	private String address;
	private double lng;
	private double lat;
	private String phone;
	private String cover;
	private double score;
	private List<Evaluation> evaluations;
	private String city;
	private String district;
	private int count;
	private String startTime;
	private String endTime;
	private String price;
	private String description;
	private int status;
	private String merchantId;
	private String merchantName;

	public String getAddress () {
		return address;
	}

	public double getLng () {
		return lng;
	}

	/**
	 * getLng and getLongitude both return lng, and getName and getMerchantName both return
	 * merchantName.
	 */
	public double getLongitude () {
		return lng;
	}

	public double getLatitude () {
		return lat;
	}

	public String getName () {
		return merchantName;
	}

	public String getPhone () {
		return phone;
	}

	public String getCover () {
		return cover;
	}

	/**
	 * Parses cover as a float and returns 0 if parsing throws, which covers both a null cover and
	 * non-numeric text: "4.5" gives 4.5f, while "abc" gives 0.
	 */
	public float getCoverAsFloat () {
		float cover = 0.00f;
		try {
			cover = Float.valueOf(getCover());
		} catch (Exception e) {

		}
		return cover;
	}

	public double getScore () {
		return score;
	}

	public List<Evaluation> getEvaluations () {
		return evaluations;
	}

	public String getCity () {
		return city;
	}

	public String getDistrict () {
		return district;
	}

	public int getCount () {
		return count;
	}

	public String getStartTime () {
		return startTime;
	}

	public String getEndTime () {
		return endTime;
	}

	public String getPrice () {
		return price;
	}

	public String getDescription () {
		return description;
	}

	public int getStatus () {
		return status;
	}

	public String getMerchantId () {
		return merchantId;
	}

	public String getMerchantName () {
		return merchantName;
	}

	/**
	 * Inner class pairing an evaluation label with a float rating.
	 */
	public class Evaluation {
		private String label;
		private float rating;

		public String getLabel () {
			return label;
		}

		public float getRating () {
			return rating;
		}
	}
}
