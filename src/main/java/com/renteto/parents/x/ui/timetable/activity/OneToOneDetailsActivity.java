package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一对一详情: a one-to-one class, its price from, its labels and its introduction.
 */
public class OneToOneDetailsActivity extends BaseMvpActivity {
    @Bind(R.id.otoName)
    TextView otoName;
    @Bind(R.id.otoPrice)
    TextView otoPrice;
    @Bind(R.id.otoLabels)
    TextView otoLabels;
    @Bind(R.id.otoIntro)
    TextView otoIntro;

    interface OtoService {
        @POST("app/hps/Oto/getOtoGoodsDetails")
        Observable<OtoGoodsDetailsResponse> getOtoGoodsDetails(@Body Map<String, Object> params);
    }

    public static void start(Activity activity, String otoId) {
        Intent intent = new Intent(activity, OneToOneDetailsActivity.class);
        intent.putExtra("OTO_ID", otoId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_details;
    }

    @Override
    protected void initView() {
        Map<String, Object> params = new HashMap<>();
        params.put("oto_id", getIntent().getStringExtra("OTO_ID"));
        addSubscription(ApiClient.createService(OtoService.class).getOtoGoodsDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingCallback<OtoGoodsDetailsResponse>() {
                    @Override
                    public void onSuccess(OtoGoodsDetailsResponse response) {
                        OtoGoodsDetailsResponse.Result oto = response.result;
                        if (oto == null) return;
                        otoName.setText(oto.oto_name);
                        otoPrice.setText(getString(R.string.mall_cost, oto.floor_price) + "起");
                        otoLabels.setText(oto.lable == null ? "" : TextUtils.join("  ", oto.lable));
                        otoIntro.setText(oto.intro);
                    }
                }));
    }
}
