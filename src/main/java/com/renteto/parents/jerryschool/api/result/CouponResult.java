/*
 * Result for a coupon query, where data wraps the paging totals and the list of coupons. Coupon is
 * an inner class of CouponData, so each coupon instance belongs to an enclosing CouponData object,
 * and both classes are Serializable.
 */
package com.renteto.parents.jerryschool.api.result;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CouponResult extends BaseResult{

	private CouponData data;

	public CouponData getData() {
		return data;
	}

	public static class CouponData implements Serializable{
		private int total;
		private int totalPage;
		private List<Coupon> coupons;

		public void setTotal (int total) {
			this.total = total;
		}

		public void setTotalPage (int totalPage) {
			this.totalPage = totalPage;
		}

		public void setCoupons (List<Coupon> coupons) {
			this.coupons = coupons;
		}

		public int getTotal () {
			return total;
		}

		public List<Coupon> getCoupons () {
			return coupons;
		}

		public class Coupon implements Serializable{
			private String phone;
			private String useDate;
			private String activityId;
			private String condition;
			private int status;
			private int type;
			private String id;
			private String num;
			private String endDate;
			private String created;
			private String orderNum;
			private float money;
			private String merchantId;
			private String merchantName;
			private String startDate;
			private String parentId;

			/**
			 * Besides merchantName, status is the only coupon field with a setter, so callers can
			 * change it locally.
			 */
			public void setStatus (int status) {
				this.status = status;
			}

			public String getCondition () {
				// A null or empty condition is reported as "0", so callers get a string they can
				// parse instead of null.
				return TextUtils.isEmpty(condition) ? "0" : condition;
			}

			public int getStatus () {
				return status;
			}

			public int getType () {
				return type;
			}

			public String getId() {
				return id;
			}

			public String getNum () {
				return num;
			}

			public String getEndDate () {
				return endDate;
			}

			public String getOrderNum () {
				return orderNum;
			}

			public float getMoney () {
				return money;
			}

			public String getMerchantId () {
				return merchantId;
			}

			public String getStartDate () {
				return startDate;
			}


			public String getMerchantName () {
				return merchantName;
			}

			public void setMerchantName (String merchantName) {
				this.merchantName = merchantName;
			}

			/**
			 * Two coupons are equal exactly when their ids are equal, whatever their other fields
			 * hold, so list operations such as contains and indexOf match coupons by id. The
			 * argument's id is dereferenced, so it must not be null.
			 */
			@Override
            public boolean equals(Object o) {
                if(o instanceof  Coupon){
                    Coupon coupon = (Coupon)o;
                    if(coupon.getId().equals(this.getId())){
                        return true;
                    }else{
                        return false;
                    }

                }else{
                    return false;
                }
            }

            @Override
			public String toString () {
				return "Coupon{" +
						"phone='" + phone + '\'' +
						", use_date='" + useDate + '\'' +
						", activity_id='" + activityId + '\'' +
						", condition=" + condition +
						", status=" + status +
						", type=" + type +
						", id='" + id + '\'' +
						", num='" + num + '\'' +
						", end_date='" + endDate + '\'' +
						", created='" + created + '\'' +
						", order_num='" + orderNum + '\'' +
						", money=" + money +
						", merchant_id='" + merchantId + '\'' +
						", merchant_name='" + merchantName + '\'' +
						", start_date='" + startDate + '\'' +
						", parent_id='" + parentId + '\'' +
						'}';
			}
		}
	}
}
