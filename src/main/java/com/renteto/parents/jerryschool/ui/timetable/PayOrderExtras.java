/*
 * Parcelable extras for the pay screen, made by one of two constructors. The first fills orderId
 * and couponCode and leaves order null; the second fills order and leaves those two null.
 * hasOrderId tells which form an instance is. The parcel constructor reads the four fields in the
 * order writeToParcel writes them, so the two must change together. getUserId reads the parent id
 * from UserSession at call time and is not parcelled.
 */
package com.renteto.parents.jerryschool.ui.timetable;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.result.OrdersResult;

/**
 * What the pay screen is started with: either an order just placed (its id, the lesson name and
 * the coupon used) or an order from the order list.
 */
public class PayOrderExtras implements Parcelable {
    private String lessonName;
    private String orderId;
    private String couponCode;
    private OrdersResult.Orders.Order order;

    public PayOrderExtras(String lessonName, String orderId, String couponCode) {
        this.lessonName = lessonName;
        this.orderId = orderId;
        this.couponCode = couponCode;
    }

    public PayOrderExtras(String lessonName, OrdersResult.Orders.Order order) {
        this.lessonName = lessonName;
        this.order = order;
    }

    /**
     * Reads in the same order writeToParcel writes; order may come back null.
     */
    protected PayOrderExtras(Parcel in) {
        lessonName = in.readString();
        orderId = in.readString();
        couponCode = in.readString();
        order = in.readParcelable(OrdersResult.Orders.Order.class.getClassLoader());
    }

    public boolean hasOrderId() {
        // Both null and "" count as having no id.
        return orderId != null && !orderId.isEmpty();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getUserId() {
        return UserSession.getParentId();
    }

    public OrdersResult.Orders.Order getOrder() {
        return order;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * An order from the order list that the list already shows paid.
     */
    public boolean isPaid() {
        // True whenever order is null, so extras made with an orderId report paid. Otherwise only
        // pay status 0 gives false.
        return order == null || order.getPayStatus() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lessonName);
        dest.writeString(orderId);
        dest.writeString(couponCode);
        // writeParcelable also accepts a null order, which the first constructor leaves.
        dest.writeParcelable(order, flags);
    }

    public static final Creator<PayOrderExtras> CREATOR = new Creator<PayOrderExtras>() {
        @Override
        public PayOrderExtras createFromParcel(Parcel in) {
            return new PayOrderExtras(in);
        }

        @Override
        public PayOrderExtras[] newArray(int size) {
            return new PayOrderExtras[size];
        }
    };
}
