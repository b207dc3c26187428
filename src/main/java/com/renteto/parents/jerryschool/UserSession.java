/*
 * Keeps the logged-in parent and token in static fields, so every screen reads the same session.
 * setParent and setTokenInfos delete all rows of their table before inserting the new one, while
 * setToken changes memory only and clear empties both fields and both tables. Most getters are
 * aliases over fields of the current parent. With nobody logged in they return null, except "" for
 * the id and 0 for sex.
 */
package com.renteto.parents.jerryschool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.ParentDao;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.TokenDao;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;

/**
 * The logged-in parent and the login token. setParent and setTokenInfos also keep them as the
 * single rows of tables PARENT and TOKEN, from which SplashPresenter restores the session at the
 * next start.
 */
public class UserSession {
    private static Parent parent;
    private static Token token;

    /**
     * Logged in means a parent is set; the token is not checked.
     */
    public static boolean isLoggedIn() {
        return parent != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Passing null logs out in the database too: the table is emptied and nothing is inserted.
     */
    public static void setParent(Parent newParent) {
        parent = newParent;
        ParentDao parentDao = DaoSessionHelper.getDaoSession().getParentDao();
        parentDao.deleteAll();
        if (newParent != null) {
            parentDao.insert(newParent);
        }
    }

    /**
     * Takes the token restored from the database.
     */
    public static void setToken(Token newToken) {
        // Leaves the TOKEN table as it is, since the value came from there.
        token = newToken;
    }

    /**
     * Takes the token of a new login and stores it.
     */
    public static void setTokenInfos(Token newToken) {
        // The field is set before the database write, so getToken returns the new value even if
        // the write throws.
        token = newToken;
        TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
        tokenDao.deleteAll();
        if (newToken != null) {
            tokenDao.insert(newToken);
        }
    }

    /**
     * Forgets the parent and the token, in memory and in the database.
     */
    public static void clear() {
        // Memory first, then both tables; unlike setParent(null), this also drops the token.
        parent = null;
        token = null;
        DaoSessionHelper.getDaoSession().getParentDao().deleteAll();
        DaoSessionHelper.getDaoSession().getTokenDao().deleteAll();
    }

    public static Parent getParent() {
        return parent;
    }

    public static Parent getCurrentParent() {
        return parent;
    }

    public static String getToken() {
        return token == null ? null : token.getToken();
    }

    public static String getParentId() {
        // Returns an empty string instead of null, so it can go straight into request fields, as
        // RequestReceiver does.
        return parent == null || parent.getId() == null ? "" : parent.getId();
    }

    public static String getUserId() {
        return getParentId();
    }

    public static String getPhone() {
        return parent == null ? null : parent.getPhone();
    }

    public static String getUserPhone() {
        return getPhone();
    }

    public static String getAccount() {
        return getPhone();
    }

    public static String getName() {
        return parent == null ? null : parent.getName();
    }

    public static String getRealName() {
        return getName();
    }

    public static String getUsername() {
        return parent == null ? null : parent.getUsername();
    }

    public static String getUserName() {
        return getUsername();
    }

    public static String getNickName() {
        return getUsername();
    }

    public static String getNickname() {
        return getUsername();
    }

    public static String getAvatar() {
        return parent == null ? null : parent.getAvatar();
    }

    public static String getAvatarUrl() {
        return getAvatar();
    }

    /**
     * 1 male, 2 female, 0 unknown.
     */
    public static int getSex() {
        // Sex is stored as text. A missing value, or one that is not a whole number such as "m",
        // counts as 0.
        if (parent == null || TextUtils.isEmpty(parent.getSex())) {
            return 0;
        }
        try {
            return Integer.parseInt(parent.getSex());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getBirthday() {
        return parent == null ? null : parent.getBirthday();
    }

    public static String getAddress() {
        return parent == null ? null : parent.getAddress();
    }

    public static String getIndustry() {
        return parent == null ? null : parent.getIndustry();
    }

    public static String getTrade() {
        return getIndustry();
    }

    public static boolean hasPayPassword() {
        // A pay password counts as set if either the parent record or this account's Settings file
        // holds one.
        return parent != null && (!TextUtils.isEmpty(parent.getPayPassword())
                || !TextUtils.isEmpty(createSettings().getPayPassword()));
    }

    public static boolean hasQqOpenId() {
        return parent != null && !TextUtils.isEmpty(parent.getQqOpenId());
    }

    public static boolean hasWeixinOpenId() {
        return parent != null && !TextUtils.isEmpty(parent.getWeixinOpenId());
    }

    public static String getVersionName() {
        return DisplayUtils.getVersionName();
    }

    /**
     * The settings of the logged-in account, kept under its login phone number.
     */
    public static Settings createSettings() {
        // With nobody logged in the phone is null, and the file name becomes "settings_null".
        return new Settings(getPhone());
    }

    /**
     * Per-account preferences: each phone number gets its own private file, "settings_<phone>", so
     * one device keeps separate values for several accounts.
     */
    public static class Settings {
        private final String account;
        private final SharedPreferences prefs;

        Settings(String account) {
            this.account = account;
            this.prefs = ParentApplication.getContext()
                    .getSharedPreferences("settings_" + account, Context.MODE_PRIVATE);
        }

        /**
         * The account the settings belong to: the parent's login phone number.
         */
        public String getParentId() {
            return account;
        }

        public String getPayPassword() {
            // Null until setPayPassword has stored a value.
            return prefs.getString("pay_password", null);
        }

        public void setPayPassword(String payPassword) {
            prefs.edit().putString("pay_password", payPassword).apply();
        }
    }
}
