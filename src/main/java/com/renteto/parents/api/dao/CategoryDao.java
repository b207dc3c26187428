/*
 * Stores Category nodes in table CATEGORY for greenDAO, keyed by the server's text id. The base
 * AbstractDao calls bindValues to fill insert and update statements, readEntity and readKey to
 * turn cursor rows back into objects, and getKey or hasKey to find an object's row. The tree
 * exists only through pid values that match other rows' ids, since pid is a plain text column with
 * no foreign key.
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
 * DAO for table "CATEGORY".
 */
public class CategoryDao extends AbstractDao<Category, String> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Pid is ordinal 2: bindValues puts it in statement slot 3 and readEntity reads it from
         * cursor column offset + 2.
         */
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
    }

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, because binding and reading go
        // by position, not name.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PID\" TEXT);"); // 2: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clearing first means a field skipped for being null stores NULL instead of a value bound
        // earlier on the same statement.
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pid = entity.pid;
        if (pid != null) {
            // A null pid is stored as NULL, which differs from the top-level value "0".
            stmt.bindString(3, pid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pid = entity.pid;
        if (pid != null) {
            stmt.bindString(3, pid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column so greenDAO can return a Category already held in the identity
        // scope instead of building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        Category entity = new Category();
        // Delegates to the three-argument form so new and refreshed objects are filled the same
        // way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.pid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final String updateKeyAfterInsert(Category entity, long rowId) {
        // The key is the server's text id, so the SQLite rowId is ignored and the existing id is
        // kept.
        return entity.id;
    }

    @Override
    public String getKey(Category entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Reads entity.id directly, so the entity must not be null, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite the row whose ID matches the entity.
        return true;
    }

}
