/*
 * Loads a one-to-one class by the OTO_ID extra, then drives two chained pickers. Mode choices go
 * to selectPriceSystem and hour-option choices to selectPriceSystemSub, while the lists and the
 * price come back through showPriceSystems, showPriceSystemSubs and showPriceInfo. When either
 * list arrives non-empty, its first entry is selected at once. Submit asks the presenter for the
 * order and opens the order page with its result; errors are toasted and messages shown in a
 * one-button dialog.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.timetable.presenter.OtoGoodsPresenter;
import com.renteto.parents.x.ui.timetable.view.OtoGoodsView;
import com.renteto.parents.x.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一详情: a one-to-one class, its price from, its labels and its introduction; the parent
 * chooses a teaching mode and its class hours, sees what they cost and goes on to the order form.
 */
public class OneToOneDetailsActivity extends BaseMvpActivity implements OtoGoodsView {
    @Bind(R.id.otoName)
    TextView otoName;
    @Bind(R.id.otoPrice)
    TextView otoPrice;
    @Bind(R.id.otoLabels)
    TextView otoLabels;
    @Bind(R.id.otoIntro)
    TextView otoIntro;
    @Bind(R.id.otoModel)
    TextView otoModel;
    @Bind(R.id.otoHour)
    TextView otoHour;
    @Bind(R.id.otoAmount)
    TextView otoAmount;

    /**
     * These turn a popup position back into the object that row stands for; systems is set in
     * showPriceSystems and subs in showPriceSystemSubs, and both are null until then.
     */
    private List<OtoGoodsDetailsResponse.Result.PriceSystem> systems;
    private List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> subs;
    /**
     * Two instances of the same popup class: one lists mode names, the other lists hour options.
     */
    private SearchOtoModelPopupWindow modelPopup;
    private SearchOtoModelPopupWindow hourPopup;

    /**
     * The id travels in the OTO_ID extra, which initView reads.
     */
    public static void start(Activity activity, String otoId) {
        Intent intent = new Intent(activity, OneToOneDetailsActivity.class);
        intent.putExtra("OTO_ID", otoId);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OtoGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_details;
    }

    @Override
    protected void initView() {
        toolbar.setCenterTitle(R.string.oto_details_title);
        // The popups are created before the load starts, so the callbacks that fill them find them
        // ready.
        modelPopup = new SearchOtoModelPopupWindow(this);
        modelPopup.setOnModelSelectedListener(new SearchOtoModelPopupWindow.OnModelSelectedListener() {
            @Override
            public void onModelSelected(int position, String model) {
                chooseSystem(position);
            }
        });
        hourPopup = new SearchOtoModelPopupWindow(this);
        // position indexes subs, so the hour popup's rows and subs must come from the same
        // showPriceSystemSubs call.
        hourPopup.setOnModelSelectedListener(new SearchOtoModelPopupWindow.OnModelSelectedListener() {
            @Override
            public void onModelSelected(int position, String model) {
                ((OtoGoodsPresenter) presenter).selectPriceSystemSub(subs.get(position));
            }
        });
        ((OtoGoodsPresenter) presenter).loadGoodsDetail(getIntent().getStringExtra("OTO_ID"));
    }

    @OnClick({R.id.otoModel, R.id.otoHour, R.id.otoSubmit})
    public void onClick(View view) {
        // One handler serves all three ids: the mode or hour view drops its popup just below
        // itself, and submit hands off to the presenter.
        switch (view.getId()) {
            case R.id.otoModel:
                modelPopup.showAsDropDown(view);
                break;
            case R.id.otoHour:
                hourPopup.showAsDropDown(view);
                break;
            case R.id.otoSubmit:
                ((OtoGoodsPresenter) presenter).submit();
                break;
        }
    }

    /**
     * The popups mark their first row until another is picked, so the first mode and its first
     * option are the ones chosen at the start.
     */
    private void chooseSystem(int position) {
        // The mode name goes on the mode view before the presenter is told; the same path serves
        // popup picks and the automatic pick of index 0.
        otoModel.setText(systems.get(position).teaching_mode_name);
        ((OtoGoodsPresenter) presenter).selectPriceSystem(systems.get(position));
    }

    @Override
    public void showGoodsDetail(OtoGoodsDetailsResponse.Result oto) {
        otoName.setText(oto.oto_name);
        // The floor price is formatted through mall_cost and followed by "起", marking it as a
        // starting price.
        otoPrice.setText(getString(R.string.mall_cost, oto.floor_price) + "起");
        // A null label list shows blank; otherwise the labels are joined with two spaces, so [A,
        // B] becomes "A  B".
        otoLabels.setText(oto.lable == null ? "" : TextUtils.join("  ", oto.lable));
        otoIntro.setText(oto.intro);
    }

    @Override
    public void showPriceSystems(List<OtoGoodsDetailsResponse.Result.PriceSystem> systems) {
        // Stored before chooseSystem(0) runs, because chooseSystem reads this field.
        this.systems = systems;
        List<String> names = new ArrayList<>();
        for (OtoGoodsDetailsResponse.Result.PriceSystem system : systems) {
            names.add(system.teaching_mode_name);
        }
        modelPopup.setModels(names);
        // With no modes the popup gets an empty list and nothing is selected.
        if (!systems.isEmpty()) {
            chooseSystem(0);
        }
    }

    @Override
    public void showPriceSystemSubs(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> subList) {
        // Set before the first option is selected, so positions in the hour popup map onto this
        // list.
        subs = subList;
        List<String> hours = new ArrayList<>();
        for (OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub sub : subList) {
            // Each row is the option's class_hour passed through oto_class_hours.
            hours.add(getString(R.string.oto_class_hours, sub.class_hour));
        }
        // Selection is reset before the new rows go in, so the marked row goes back to the first
        // one and matches the automatic pick of option 0 below.
        hourPopup.resetSelection();
        hourPopup.setModels(hours);
        if (!subList.isEmpty()) {
            ((OtoGoodsPresenter) presenter).selectPriceSystemSub(subList.get(0));
        }
    }

    @Override
    public void showPriceInfo(String price, String duration) {
        // duration uses the same oto_class_hours format as the popup rows, and price uses
        // mall_cost like the floor price.
        otoHour.setText(getString(R.string.oto_class_hours, duration));
        otoAmount.setText(getString(R.string.mall_cost, price));
    }

    @Override
    public void showSubmitResult(OtoSubmitResponse.ResultBean result) {
        // The order page receives the submit result just as it came back.
        OtoSubOrderActivity.start(this, result);
    }

    @Override
    public void showError(String msg) {
        // Errors are only toasted; everything on screen is left as it was.
        showToast(msg);
    }

    @Override
    public void showMessage(String msg, String suggestion) {
        // A single-button dialog with msg as its title, suggestion as its body and
        // dialog_button_i_known as the button text.
        new TipDialog.Builder()
                .setContext(this)
                .setTitle(msg)
                .setMessage(suggestion)
                .setRightButtonText(getString(R.string.dialog_button_i_known))
                .setSingleButton(true)
                .build().show();
    }
}
