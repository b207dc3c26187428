/*
 * Maps CampusCity objects to rows of table CAMPUS_CITY for greenDAO. The base AbstractDao calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows back
 * into objects, and getKey or hasKey to find an object's row. The server's text id is the primary
 * key, so rows are not keyed by SQLite rowid.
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
 * DAO for table "CAMPUS_CITY".
 */
public class CampusCityDao extends AbstractDao<CampusCity, String> {

    public static final String TABLENAME = "CAMPUS_CITY";

    /**
     * Properties of entity CampusCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal fixes the column's position: statement slot ordinal + 1, cursor column
         * offset + ordinal; true marks the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public CampusCityDao(DaoConfig config) {
        super(config);
    }

    public CampusCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, because binding and reading go
        // by position, not name.
        db.execSQL("CREATE TABLE " + constraint + "\"CAMPUS_CITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMPUS_CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CampusCity entity) {
        // Clearing first means a field skipped for being null stores NULL instead of a value bound
        // earlier on the same statement.
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CampusCity entity) {
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CampusCity readEntity(Cursor cursor, int offset) {
        CampusCity entity = new CampusCity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CampusCity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final String updateKeyAfterInsert(CampusCity entity, long rowId) {
        // The key is the server's text id, so the SQLite rowId is ignored and the id already in
        // the entity is kept.
        return entity.id;
    }

    @Override
    public String getKey(CampusCity entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CampusCity entity) {
        // Reads entity.id directly, so the entity must not be null, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
