/*
 * Runs a one-to-one course page as a sequence of steps: load the detail, pick a price system, pick
 * one of its options, submit. loadGoodsDetail stores the course id and shows the detail with its
 * price systems. selectPriceSystem shows that system's options. selectPriceSystemSub remembers the
 * option and shows its price and class hours. submit sends the stored course id with the option's
 * id, so submitting before a course is loaded sends a null course id, and submitting before an
 * option is chosen sends a null option id.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.OtoSubmitParams;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.OtoGoodsView;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one course: its detail with the price systems (teaching modes) and their class-hour
 * options, the price of the chosen option, and the choice sent to the server, which answers the
 * order about to be placed.
 */
public class OtoGoodsPresenter extends BasePresenter<OtoGoodsView> {
    /**
     * Set by loadGoodsDetail and read by submit; it is the only link between the two.
     */
    private String otoId;
    /**
     * Stays null until selectPriceSystemSub runs; submit then sends a null option id.
     */
    private OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub selectedSub;

    public void loadGoodsDetail(String otoId) {
        this.otoId = otoId;
        getView().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("oto_id", otoId);
        // Posted as a map with the single key "oto_id".
        addSubscription(ApiClient2.post("hps/Oto/getOtoGoodsDetails", params, OtoGoodsDetailsResponse.class)
                .subscribe(new ErrorHandlingCallback<OtoGoodsDetailsResponse>() {
                    @Override
                    public void onSuccess(OtoGoodsDetailsResponse response) {
                        getView().showGoodsDetail(response.result);
                        // price_system is handed on as received; the view handles a null or empty
                        // list.
                        getView().showPriceSystems(response.result.price_system);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().showError(msg);
                    }
                }));
    }

    public void selectPriceSystem(OtoGoodsDetailsResponse.Result.PriceSystem system) {
        getView().showPriceSystemSubs(system.sub);
    }

    public void selectPriceSystemSub(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub sub) {
        // Remembered before the price is shown, so the next submit uses this option.
        selectedSub = sub;
        getView().showPriceInfo(sub.price, sub.class_hour);
    }

    public void submit() {
        getView().showLoading();
        addSubscription(ApiClient2.post("hps/Oto/submitOto", new OtoSubmitParams.Builder()
                .otoId(otoId)
                .otoSonId(selectedSub == null ? null : selectedSub.oto_son_id)
                .build(), OtoSubmitResponse.class)
                .subscribe(new ErrorHandlingCallback<OtoSubmitResponse>() {
                    @Override
                    public void onSuccess(OtoSubmitResponse response) {
                        getView().showSubmitResult(response.result);
                    }

                    @Override
                    public void onResult(String code, OtoSubmitResponse response) {
                        // Hands both messages from the response to the view.
                        getView().showMessage(response.code_msg, response.code_user_msg);
                    }

                    // Overridden with an empty body, so the parent class's handling of an error
                    // message does not run for a submit.
                    @Override
                    public void onErrorMessage(String code, String msg) {
                    }
                }));
    }
}
