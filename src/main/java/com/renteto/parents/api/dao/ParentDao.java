/*
 * Maps the Parent profile to the twelve text columns of table PARENT for greenDAO. The base
 * AbstractDao calls bindValues to fill insert and update statements, readEntity and readKey to
 * turn cursor rows into Parent objects, and getKey or hasKey to find the row an object belongs to.
 * Each column's position is fixed by its Properties ordinal: statement slot ordinal + 1, cursor
 * column offset + ordinal. So createTable, both bindValues and readEntity must list the columns in
 * the same order.
 */
package com.renteto.parents.api.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARENT".
 */
public class ParentDao extends AbstractDao<Parent, String> {

    public static final String TABLENAME = "PARENT";

    /**
     * Properties of entity Parent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is ordinal 0 and the only primary-key property; "id" is the Java field name and "ID"
         * the column name used by query builders.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Industry = new Property(8, String.class, "industry", false, "INDUSTRY");
        /**
         * Example: PayPassword has ordinal 9, so bindValues puts it in slot 10 and readEntity
         * reads it from cursor column offset + 9; a new column would take ordinal 12 and slot 13
         * and be added last in every list.
         */
        public final static Property PayPassword = new Property(9, String.class, "pay_password", false, "PAY_PASSWORD");
        public final static Property QqOpenid = new Property(10, String.class, "qq_openid", false, "QQ_OPENID");
        public final static Property WeixinOpenid = new Property(11, String.class, "weixin_openid", false, "WEIXIN_OPENID");
    }

    public ParentDao(DaoConfig config) {
        super(config);
    }

    public ParentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is TEXT and only ID is NOT NULL, so any profile field may be missing; the
        // column list, read top to bottom, gives the positions bindValues and readEntity use.
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"NAME\" TEXT," + // 2: name
                "\"USERNAME\" TEXT," + // 3: username
                "\"SEX\" TEXT," + // 4: sex
                "\"BIRTHDAY\" TEXT," + // 5: birthday
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"ADDRESS\" TEXT," + // 7: address
                "\"INDUSTRY\" TEXT," + // 8: industry
                "\"PAY_PASSWORD\" TEXT," + // 9: pay_password
                "\"QQ_OPENID\" TEXT," + // 10: qq_openid
                "\"WEIXIN_OPENID\" TEXT);"); // 11: weixin_openid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Parent entity) {
        // Clearing first means a field skipped for being null stores NULL instead of keeping a
        // value bound earlier on the same statement.
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects, so the insert
            // fails.
            stmt.bindString(1, id);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String username = entity.username;
        if (username != null) {
            stmt.bindString(4, username);
        }

        String sex = entity.sex;
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(8, address);
        }

        String industry = entity.industry;
        if (industry != null) {
            stmt.bindString(9, industry);
        }

        String payPassword = entity.pay_password;
        if (payPassword != null) {
            stmt.bindString(10, payPassword);
        }

        String qqOpenid = entity.qq_openid;
        if (qqOpenid != null) {
            stmt.bindString(11, qqOpenid);
        }

        String weixinOpenid = entity.weixin_openid;
        if (weixinOpenid != null) {
            stmt.bindString(12, weixinOpenid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Parent entity) {
        // Same bindings as the DatabaseStatement variant, for the raw Android statement type; the
        // two bodies must change together.
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String username = entity.username;
        if (username != null) {
            stmt.bindString(4, username);
        }

        String sex = entity.sex;
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(8, address);
        }

        String industry = entity.industry;
        if (industry != null) {
            stmt.bindString(9, industry);
        }

        String payPassword = entity.pay_password;
        if (payPassword != null) {
            stmt.bindString(10, payPassword);
        }

        String qqOpenid = entity.qq_openid;
        if (qqOpenid != null) {
            stmt.bindString(11, qqOpenid);
        }

        String weixinOpenid = entity.weixin_openid;
        if (weixinOpenid != null) {
            stmt.bindString(12, weixinOpenid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column so greenDAO can return a Parent already held in the identity
        // scope instead of building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Parent readEntity(Cursor cursor, int offset) {
        Parent entity = new Parent();
        // Delegates to the three-argument form, which refresh also uses, so new and refreshed
        // objects are filled identically.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Parent entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is nonzero when Parent
        // columns follow another table's in a joined query.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.phone = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.username = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sex = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.birthday = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.avatar = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.address = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.industry = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.pay_password = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.qq_openid = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.weixin_openid = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    @Override
    protected final String updateKeyAfterInsert(Parent entity, long rowId) {
        // The key is the server-assigned text id, so the SQLite rowId is ignored and the id
        // already in the entity is kept.
        return entity.id;
    }

    @Override
    public String getKey(Parent entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Parent entity) {
        // Reads entity.id directly, so the entity must not be null, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite the row whose ID matches the entity.
        return true;
    }

}
