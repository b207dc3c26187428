/*
 * Result holding a list of orders. Order carries course, merchant, student, payment and contact
 * details and implements Parcelable so it can be passed in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with the same types, and
 * CREATOR is how the framework rebuilds an Order.
 */
package com.renteto.parents.jerryschool.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrdersResult extends BaseResult {
	private Orders orders;

	public Orders getOrders() {
		return orders;
	}

	public static class Orders {
		private List<Order> orderList;

		public List<Order> getOrderList() {
			return orderList;
		}

		/**
		 * Declared static so an Order can be created without an enclosing Orders, and so it can
		 * hold the static CREATOR field that Parcelable requires.
		 */
		public static class Order implements Parcelable {

			private int id;
			private String name;
			private String orderNo;
			private int count;
			private String title;
			private String price;
			private String goodsId;
			private String address;
			private String goodsName;
			private String phone;
			private String email;
			private String remark;
			private String merchantId;
			private String createTime;
			private String merchantName;
			private int status;
			private String statusText;
			private String studentId;
			private int payType;
			private int payStatus;           //支付状态
			private String courseName;
			private String courseId;
			private String teacher;
			private int quantity;
			private String studentName;
			private int flag;
			private String avatar;
			private String startDate;
			private String endDate;
			private int isUsable;
			private int isAnonymous;
			private long createdAt;

			public String getId() {
				return name;
			}

			public String getName() {
				return orderNo;
			}

			public void setOrderNo(String orderNo) {
				this.orderNo = orderNo;
			}

			public String getOrderId() {
				return orderNo;
			}

			public String getGoodsId() {
				return goodsId;
			}

			public String getStudentId() {
				return studentId;
			}

			/**
			 * getSchoolName returns merchantName, and getStartTime and getStartDate both return
			 * startDate.
			 */
			public String getSchoolName() {
				return merchantName;
			}

			public String getStartTime() {
				return startDate;
			}

			public void setPayStatus(int payStatus) {
				this.payStatus = payStatus;
			}

			/**
			 * Gives the order a new status (3 left the class, 4 cancelled).
			 */
			public void newOrderArray(int status) {
				this.status = status;
			}

			public int getCount() {
				return count;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getPrice() {
				return price;
			}

			public String getAddress() {
				return address;
			}

			public String getPhone() {
				return phone;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public String getEmail() {
				return email;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public String getRemark() {
				return remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public int getStatus() {
				return status;
			}

			public String getStatusText() {
				return statusText;
			}

			public int getPayType() {
				return payType;
			}

			public void setPayType(int payType) {
				this.payType = payType;
			}

			public int getPayStatus() {
				return payStatus;
			}

			public String getCourseName() {
				return courseName;
			}

			public void setCourseName(String courseName) {
				this.courseName = courseName;
			}

			public String getCourseId() {
				return courseId;
			}

			public String getTeacher() {
				return teacher;
			}


			public int getQuantity() {
				return quantity;
			}

			public String getStartDate() {
				return startDate;
			}

			public void setStartDate(String startDate) {
				this.startDate = startDate;
			}

			public String getEndDate() {
				return endDate;
			}

			public void setEndDate(String endDate) {
				this.endDate = endDate;
			}

			// stored in seconds, returned in milliseconds
			public long getCreatedAtMillis() {
				// A stored value of 1500 gives 1500000.
				return createdAt * 1000L;
			}

			public void setCreatedAt(long createdAt) {
				this.createdAt = createdAt;
			}

			/**
			 * Returns 0 because the parcel carries no file descriptors.
			 */
			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Writes all 32 fields in declaration order. Adding, removing or reordering a field
			 * here without the same change in Order(Parcel) shifts every later read and corrupts
			 * the rebuilt object.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(this.id);
				dest.writeString(this.name);
				dest.writeString(this.orderNo);
				dest.writeInt(this.count);
				dest.writeString(this.title);
				dest.writeString(this.price);
				dest.writeString(this.goodsId);
				dest.writeString(this.address);
				dest.writeString(this.goodsName);
				dest.writeString(this.phone);
				dest.writeString(this.email);
				dest.writeString(this.remark);
				dest.writeString(this.merchantId);
				dest.writeString(this.createTime);
				dest.writeString(this.merchantName);
				dest.writeInt(this.status);
				dest.writeString(this.statusText);
				dest.writeString(this.studentId);
				dest.writeInt(this.payType);
				dest.writeInt(this.payStatus);
				dest.writeString(this.courseName);
				dest.writeString(this.courseId);
				dest.writeString(this.teacher);
				dest.writeInt(this.quantity);
				dest.writeString(this.studentName);
				dest.writeInt(this.flag);
				dest.writeString(this.avatar);
				dest.writeString(this.startDate);
				dest.writeString(this.endDate);
				dest.writeInt(this.isUsable);
				dest.writeInt(this.isAnonymous);
				dest.writeLong(this.createdAt);
			}

			/**
			 * Empty constructor that leaves every field at its default. It has to be written out
			 * because declaring the Parcel constructor removes the implicit one.
			 */
			public Order() {
			}

			/**
			 * Reads the fields back in exactly the order and types writeToParcel used: readInt for
			 * ints, readString for strings and readLong for createdAt.
			 */
			protected Order(Parcel in) {
				this.id = in.readInt();
				this.name = in.readString();
				this.orderNo = in.readString();
				this.count = in.readInt();
				this.title = in.readString();
				this.price = in.readString();
				this.goodsId = in.readString();
				this.address = in.readString();
				this.goodsName = in.readString();
				this.phone = in.readString();
				this.email = in.readString();
				this.remark = in.readString();
				this.merchantId = in.readString();
				this.createTime = in.readString();
				this.merchantName = in.readString();
				this.status = in.readInt();
				this.statusText = in.readString();
				this.studentId = in.readString();
				this.payType = in.readInt();
				this.payStatus = in.readInt();
				this.courseName = in.readString();
				this.courseId = in.readString();
				this.teacher = in.readString();
				this.quantity = in.readInt();
				this.studentName = in.readString();
				this.flag = in.readInt();
				this.avatar = in.readString();
				this.startDate = in.readString();
				this.endDate = in.readString();
				this.isUsable = in.readInt();
				this.isAnonymous = in.readInt();
				this.createdAt = in.readLong();
			}

			/**
			 * The Android framework uses this to rebuild orders: createFromParcel delegates to the
			 * Parcel constructor, and newArray allocates a typed array of the given size.
			 */
			public static final Creator<Order> CREATOR = new Creator<Order>() {
				@Override
				public Order createFromParcel(Parcel source) {
					return new Order(source);
				}

				@Override
				public Order[] newArray(int size) {
					return new Order[size];
				}
			};
		}
	}
}
