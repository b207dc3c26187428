/*
 * Wraps an Alipay payment in an Rx Observable: the order string passes through a map step that
 * runs PayTask.payV2 and emits its result map, with threading set by RxSchedulers.applySchedulers.
 */
package com.renteto.parents.jerryschool.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.renteto.parents.common.rx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PayHelper {

    public static Observable<Map<String,String>> pay(final Activity activity, String payInfo) {
        return Observable.just(payInfo)
                .map(new Func1<String, Map<String,String>>() {
                    @Override
                    public Map<String, String> call(String payInfo) {
                        // PayTask is created inside map, so nothing is paid until the Observable
                        // is subscribed, and each subscription starts a new payment.
                        PayTask payTask = new PayTask(activity);
                        return payTask.payV2(payInfo, true);
                    }
                })
                .compose(RxSchedulers.<Map<String,String>>applySchedulers());
    }

}
