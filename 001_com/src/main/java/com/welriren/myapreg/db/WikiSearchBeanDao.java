/*
 * Maps WikiSearchBean objects to rows of the WIKI_SEARCH_BEAN SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes the entity's five
 * fields into positional statement parameters, and readKey and readEntity rebuild objects from
 * cursor columns. One column order, from id through recentSearchTime, is shared by Properties, the
 * CREATE TABLE text, the bind indices and the cursor offsets, so a change must be made at the same
 * position in each. Nullable columns are checked for NULL on both write and read, while the two
 * primitive columns are always bound and read directly.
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
 * WikiSearchBeanDao
 */
public class WikiSearchBeanDao extends AbstractDao<WikiSearchBean, Long> {

    public static final String TABLENAME = "WIKI_SEARCH_BEAN";

    /**
     * Properties of entity WikiSearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id", and matches bind index 1 and cursor
         * offset +0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, String.class, "ownerId", false, "OWNER_ID");
        public final static Property Search = new Property(2, String.class, "search", false, "SEARCH");
        /**
         * These two Properties use primitive classes, matching the int and long fields, which can
         * never be null.
         */
        public final static Property SearchType = new Property(3, int.class, "searchType", false, "SEARCH_TYPE");
        public final static Property RecentSearchTime = new Property(4, long.class, "recentSearchTime", false, "RECENT_SEARCH_TIME");
    }


    public WikiSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public WikiSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "WIKI_SEARCH_BEAN"
        // (...), so a repeated call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEARCH_TYPE and RECENT_SEARCH_TIME are NOT NULL because they come from primitive fields.
        // "_id" as INTEGER PRIMARY KEY is the rowid, assigned by SQLite when no value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"WIKI_SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OWNER_ID\" TEXT," + // 1: ownerId
                "\"SEARCH\" TEXT," + // 2: search
                "\"SEARCH_TYPE\" INTEGER NOT NULL ," + // 3: searchType
                "\"RECENT_SEARCH_TIME\" INTEGER NOT NULL );"); // 4: recentSearchTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WIKI_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WikiSearchBean entity) {
        // Resets every parameter to NULL first, so a null id, ownerId or search binds NULL instead
        // of a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets a SQLite-assigned row id.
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
        // The primitive fields are bound unconditionally, which satisfies the NOT NULL columns. An
        // unset type binds 0 and an unset time binds 0.
        stmt.bindLong(4, entity.getSearchType());
        stmt.bindLong(5, entity.getRecentSearchTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WikiSearchBean entity) {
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
        stmt.bindLong(4, entity.getSearchType());
        stmt.bindLong(5, entity.getRecentSearchTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column; the key is read as null when the
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WikiSearchBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from five consecutive columns starting at offset. For example, with
        // offset 0, column 3 is searchType and column 4 is recentSearchTime.
        WikiSearchBean entity = new WikiSearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // search
            cursor.getInt(offset + 3), // searchType
            cursor.getLong(offset + 4) // recentSearchTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WikiSearchBean entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSearchType(cursor.getInt(offset + 3));
        entity.setRecentSearchTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WikiSearchBean entity, long rowId) {
        // Copies the SQLite row id into the entity, so an object inserted with a null id carries
        // its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WikiSearchBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WikiSearchBean entity) {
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
