/*
 * Collects extras in one private Bundle through chained put calls, then copies them into an Intent
 * or into a fresh Bundle. Every put and putExtra returns the same builder, so calls chain, and
 * applyTo, into and build can each run more than once, each time with the extras gathered so far.
 */
package com.renteto.parents.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Collects extras, then puts them into an Intent or hands them out as a Bundle.
 */
public class IntentBuilder {
    /**
     * Shared by every put; a later put under the same key replaces the earlier value, as Bundle
     * does.
     */
    private final Bundle extras = new Bundle();

    public IntentBuilder put(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public IntentBuilder put(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public IntentBuilder put(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public IntentBuilder put(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Parcelable value) {
        return put(key, value);
    }

    public IntentBuilder putExtra(String key, Serializable value) {
        return put(key, value);
    }

    public void applyTo(Intent intent) {
        intent.putExtras(extras);
    }

    public void into(Intent intent) {
        applyTo(intent);
    }

    /**
     * Returns a copy, so later puts on this builder do not reach a Bundle already handed out.
     */
    public Bundle build() {
        return new Bundle(extras);
    }
}
