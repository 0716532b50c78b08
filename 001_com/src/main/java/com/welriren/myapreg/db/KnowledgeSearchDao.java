/*
 * Maps KnowledgeSearch objects to rows of the KNOWLEDGE_SEARCH SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity's three
 * fields into positional statement parameters, and readKey and readEntity turn cursor columns back
 * into objects. Column order is shared by Properties, the CREATE TABLE text, the bind indices and
 * the cursor offsets, so a new column must take the same position in all of them.
 * updateKeyAfterInsert links the "_id" column to the entity's id once SQLite assigns a row.
 */
package com.welriren.myapreg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * KnowledgeSearchDao
 */
public class KnowledgeSearchDao extends AbstractDao<KnowledgeSearch, Long> {

    public static final String TABLENAME = "KNOWLEDGE_SEARCH";

    /**
     * Properties of entity KnowledgeSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset +0 and bind index 1. The true flag marks the primary
         * key, which is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, String.class, "ownerId", false, "OWNER_ID");
        public final static Property Search = new Property(2, String.class, "search", false, "SEARCH");
    }


    public KnowledgeSearchDao(DaoConfig config) {
        super(config);
    }

    public KnowledgeSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "KNOWLEDGE_SEARCH"
        // (...), so a repeated call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value when
        // none is bound. OWNER_ID and SEARCH allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OWNER_ID\" TEXT," + // 1: ownerId
                "\"SEARCH\" TEXT);"); // 2: search
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowledgeSearch entity) {
        // Resets every parameter to NULL before binding, so a null field on this entity binds NULL
        // instead of keeping a value from an earlier use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets a SQLite-assigned row id.
        if (id != null) {
            // Bind indices are 1-based, one above the Property ordinal: id is 1, ownerId is 2,
            // search is 3.
            stmt.bindLong(1, id);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(2, ownerId);
        }
 
        String search = entity.getSearch();
        if (search != null) {
            stmt.bindString(3, search);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowledgeSearch entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(2, ownerId);
        }
 
        String search = entity.getSearch();
        if (search != null) {
            stmt.bindString(3, search);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so the same reader works when those
        // columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KnowledgeSearch readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as a null id rather than the 0 that getLong would
        // return.
        KnowledgeSearch entity = new KnowledgeSearch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // search
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KnowledgeSearch entity, int offset) {
        // Refreshes an existing instance in place, using the same column offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KnowledgeSearch entity, long rowId) {
        // Writes the SQLite row id back into the entity, so an object inserted with a null id
        // carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KnowledgeSearch entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KnowledgeSearch entity) {
        // True once the entity has an id, for example after an insert has gone through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
