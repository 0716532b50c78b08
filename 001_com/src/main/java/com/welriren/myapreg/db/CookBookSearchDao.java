/*
 * Maps CookBookSearch objects to rows of COOK_BOOK_SEARCH for greenDAO. createTable and dropTable
 * manage the schema, and bindValues copies an entity's fields into insert or update statements.
 * readKey and the readEntity methods build or refill entities from cursor columns. All of these
 * share one column order: id, ownerId and search sit at cursor offsets 0, 1 and 2 and at bind
 * indexes 1, 2 and 3. After an insert, updateKeyAfterInsert copies the new rowid back into the
 * entity.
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
 * greenDAO mapping of CookBookSearch to COOK_BOOK_SEARCH, keyed by the Long _id column.
 */
public class CookBookSearchDao extends AbstractDao<CookBookSearch, Long> {

    /**
     * Must match the table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "COOK_BOOK_SEARCH";

    /**
     * Properties of entity CookBookSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in
         * readEntity. Statement bind indexes are ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, String.class, "ownerId", false, "OWNER_ID");
        public final static Property Search = new Property(2, String.class, "search", false, "SEARCH");
    }


    public CookBookSearchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor and passes itself as the session.
     */
    public CookBookSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails. DaoMaster's onCreate
        // passes false because it runs on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the SQLite rowid, so a row inserted without an id gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"COOK_BOOK_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OWNER_ID\" TEXT," + // 1: ownerId
                "\"SEARCH\" TEXT);"); // 2: search
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error. DevOpenHelper passes true
        // on upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COOK_BOOK_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CookBookSearch entity) {
        // Clearing first makes a null field bind as NULL instead of keeping the value from the
        // previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // An unbound null id lets SQLite pick the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            // A null ownerId or search is left unbound, and after clearBindings SQLite stores NULL
            // for it.
            stmt.bindString(2, ownerId);
        }
 
        String search = entity.getSearch();
        if (search != null) {
            stmt.bindString(3, search);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CookBookSearch entity) {
        // Same binding for the platform statement type; keep it identical to the method above.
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
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CookBookSearch readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than whatever getLong or getString returns for NULL.
        CookBookSearch entity = new CookBookSearch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // search
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CookBookSearch entity, int offset) {
        // Refills an existing instance in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CookBookSearch entity, long rowId) {
        // The new rowid becomes the entity id, since _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CookBookSearch entity) {
        // Null-safe, unlike hasKey, which dereferences entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CookBookSearch entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity by key.
        return true;
    }
    
}
