/*
 * Wraps a static opener in an Rx Action1, so a click stream can trigger it as well as a direct
 * call. Both ways open WebClientActivity with a fixed title and a URL built from the mobile base
 * URL and the app id.
 */
package com.renteto.parents.x.api.action;

import android.app.Activity;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;

import rx.functions.Action1;

/**
 * Opens the sign-up explanation page of the school (how to apply, what to bring, refunds).
 */
public class ReportExplainAction implements Action1<Void> {
    private final Activity activity;

    public ReportExplainAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        openReportExplain(activity);
    }

    public static void openReportExplain(Activity activity) {
        WebClientActivity.startFromActivity(activity, "报名说明",
                ApiConfig.mobileUrl + "Guides/reportExplain/app_id:" + ApiInitializer.getAppId(), false);
    }
}
