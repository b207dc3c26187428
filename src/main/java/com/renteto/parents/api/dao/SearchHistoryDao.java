/*
 * Maps SearchHistory entities to the SEARCH_HISTORY table for greenDAO, keyed by a text id that
 * the caller supplies. Each Property ordinal must agree with the column order in createTable, the
 * cursor offsets in readEntity and the bind indexes in bindValues, which are the ordinal plus one.
 * Writes go through bindValues and reads through readKey and readEntity. The database never
 * generates the key: updateKeyAfterInsert hands back the entity's own id.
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
 * DAO for table "SEARCH_HISTORY".
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal and the fourth marks the primary key, which
         * here is only Id. Ordinal n is read at cursor offset + n and bound at statement index n +
         * 1, so Type at ordinal 3 is bound at index 4.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Condition = new Property(1, String.class, "condition", false, "CONDITION");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        /**
         * Type, LoginFlag and CreatedTime are primitives, so the table declares them NOT NULL and
         * they are bound and read without null checks; an entity that never set them stores 0.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property LoginFlag = new Property(4, int.class, "loginFlag", false, "LOGIN_FLAG");
        public final static Property CreatedTime = new Property(5, long.class, "createdTime", false, "CREATED_TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"CONDITION\" TEXT," + // 1: condition
                "\"OWNER\" TEXT," + // 2: owner
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"LOGIN_FLAG\" INTEGER NOT NULL," + // 4: loginFlag
                "\"CREATED_TIME\" INTEGER NOT NULL);"); // 5: createdTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // A statement may be reused between entities, so clearing first is what makes a null field
        // go in as NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound and so written as NULL, which the NOT NULL primary key
        // rejects; id must be set before inserting.
        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String condition = entity.condition;
        if (condition != null) {
            stmt.bindString(2, condition);
        }

        String owner = entity.owner;
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        stmt.bindLong(4, entity.type);
        stmt.bindLong(5, entity.loginFlag);
        stmt.bindLong(6, entity.createdTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String condition = entity.condition;
        if (condition != null) {
            stmt.bindString(2, condition);
        }

        String owner = entity.owner;
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        stmt.bindLong(4, entity.type);
        stmt.bindLong(5, entity.loginFlag);
        stmt.bindLong(6, entity.createdTime);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the position where this entity's columns start in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // The text columns are checked with isNull so that SQL NULL maps to Java null; the NOT
        // NULL integer columns skip the check.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.condition = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.owner = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.type = cursor.getInt(offset + 3);
        entity.loginFlag = cursor.getInt(offset + 4);
        entity.createdTime = cursor.getLong(offset + 5);
    }

    @Override
    protected final String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The rowId is ignored because the key is the text id that the caller supplied, not the
        // SQLite rowid.
        return entity.id;
    }

    @Override
    public String getKey(SearchHistory entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // Expects a non-null entity; a null id means the entity has no key yet.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
