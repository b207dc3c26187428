/*
 * Maps Token entities to the TOKEN table for greenDAO, with a numeric key that SQLite assigns.
 * Property ordinals match the column order in createTable, the cursor offsets in readEntity and
 * the bind indexes (ordinal plus one) in bindValues. After an insert, updateKeyAfterInsert copies
 * the new rowid into the entity so that later updates and deletes find the row.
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
 * DAO for table "TOKEN".
 */
public class TokenDao extends AbstractDao<Token, Long> {

    public static final String TABLENAME = "TOKEN";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID, and is a boxed Long so that an unsaved token can
         * have no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property ExpireTime = new Property(2, String.class, "expire_time", false, "EXPIRE_TIME");
    }

    public TokenDao(DaoConfig config) {
        super(config);
    }

    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid. Inserting NULL there gets
        // a new id larger than any used before, so the ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"EXPIRE_TIME\" TEXT);"); // 2: expire_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        // Clearing first is what lets a null field go in as NULL when a statement is reused.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id stays unbound, so SQLite picks the id; an id that is set writes the row under
        // that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.token;
        if (token != null) {
            stmt.bindString(2, token);
        }

        String expireTime = entity.expire_time;
        if (expireTime != null) {
            stmt.bindString(3, expireTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.token;
        if (token != null) {
            stmt.bindString(2, token);
        }

        String expireTime = entity.expire_time;
        if (expireTime != null) {
            stmt.bindString(3, expireTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Token readEntity(Cursor cursor, int offset) {
        Token entity = new Token();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        // Every column is nullable here, _id included, so each read is guarded by isNull.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.token = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.expire_time = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(Token entity, long rowId) {
        // Example: if the highest _id ever used is 4, an insert with a null id gets rowId 5,
        // entity.id becomes 5, and hasKey then returns true.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Token entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Token entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
