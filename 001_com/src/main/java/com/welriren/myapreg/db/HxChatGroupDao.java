/*
 * Maps HxChatGroup objects to the HX_CHAT_GROUP SQLite table for greenDAO, keyed by the Long id
 * stored in the "_id" column. As in DoctorDao, the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind indices and the cursor offsets follow one order that must be changed
 * together. Unlike a text key, this key can be left null on a new object. bindValues then binds no
 * id, SQLite picks the row ID, and updateKeyAfterInsert copies it back into the entity.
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
 * DAO for table "HX_CHAT_GROUP".
*/
public class HxChatGroupDao extends AbstractDao<HxChatGroup, Long> {

    /**
     * The table name is written out again literally in createTable and dropTable, which do not
     * read this constant, so all three must be changed together.
     */
    public static final String TABLENAME = "HX_CHAT_GROUP";

    /**
     * Properties of entity HxChatGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true make id the key. Its column name "_id" differs
         * from the upper-case field naming used by the other properties.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClusterAnnouncement = new Property(1, String.class, "clusterAnnouncement", false, "CLUSTER_ANNOUNCEMENT");
        public final static Property ClusterHeadPortrait = new Property(2, String.class, "clusterHeadPortrait", false, "CLUSTER_HEAD_PORTRAIT");
        public final static Property ClusterHxCode = new Property(3, String.class, "clusterHxCode", false, "CLUSTER_HX_CODE");
        public final static Property ClusterId = new Property(4, String.class, "clusterId", false, "CLUSTER_ID");
        public final static Property ClusterName = new Property(5, String.class, "clusterName", false, "CLUSTER_NAME");
        /**
         * The three int properties at ordinals 6 to 8 are primitives backed by INTEGER NOT NULL
         * columns and are bound at indices 7 to 9.
         */
        public final static Property ClusterType = new Property(6, int.class, "clusterType", false, "CLUSTER_TYPE");
        public final static Property CurrentMemberChatIsDisturb = new Property(7, int.class, "currentMemberChatIsDisturb", false, "CURRENT_MEMBER_CHAT_IS_DISTURB");
        public final static Property Flag = new Property(8, int.class, "flag", false, "FLAG");
    }


    public HxChatGroupDao(DaoConfig config) {
        super(config);
    }
    
    public HxChatGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" declared INTEGER PRIMARY KEY becomes SQLite's rowid alias. Inserting NULL there
        // makes SQLite assign a value, usually one greater than the largest existing _id; for
        // example, a table holding 1 to 4 gets 5.
        db.execSQL("CREATE TABLE " + constraint + "\"HX_CHAT_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLUSTER_ANNOUNCEMENT\" TEXT," + // 1: clusterAnnouncement
                "\"CLUSTER_HEAD_PORTRAIT\" TEXT," + // 2: clusterHeadPortrait
                "\"CLUSTER_HX_CODE\" TEXT," + // 3: clusterHxCode
                "\"CLUSTER_ID\" TEXT," + // 4: clusterId
                "\"CLUSTER_NAME\" TEXT," + // 5: clusterName
                "\"CLUSTER_TYPE\" INTEGER NOT NULL ," + // 6: clusterType
                "\"CURRENT_MEMBER_CHAT_IS_DISTURB\" INTEGER NOT NULL ," + // 7: currentMemberChatIsDisturb
                "\"FLAG\" INTEGER NOT NULL );"); // 8: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HX_CHAT_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HxChatGroup entity) {
        // Statements are reused, so clearing resets skipped parameters to NULL. For a new group
        // this is what leaves index 1 NULL and lets SQLite assign _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound rather than bound as 0, since 0 would be stored as a real key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clusterAnnouncement = entity.getClusterAnnouncement();
        if (clusterAnnouncement != null) {
            stmt.bindString(2, clusterAnnouncement);
        }
 
        String clusterHeadPortrait = entity.getClusterHeadPortrait();
        if (clusterHeadPortrait != null) {
            stmt.bindString(3, clusterHeadPortrait);
        }
 
        String clusterHxCode = entity.getClusterHxCode();
        if (clusterHxCode != null) {
            stmt.bindString(4, clusterHxCode);
        }
 
        String clusterId = entity.getClusterId();
        if (clusterId != null) {
            stmt.bindString(5, clusterId);
        }
 
        String clusterName = entity.getClusterName();
        if (clusterName != null) {
            stmt.bindString(6, clusterName);
        }
        // The int fields are bound unconditionally at 7, 8 and 9, so their default of 0 is stored
        // rather than NULL.
        stmt.bindLong(7, entity.getClusterType());
        stmt.bindLong(8, entity.getCurrentMemberChatIsDisturb());
        stmt.bindLong(9, entity.getFlag());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for raw Android statements; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HxChatGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clusterAnnouncement = entity.getClusterAnnouncement();
        if (clusterAnnouncement != null) {
            stmt.bindString(2, clusterAnnouncement);
        }
 
        String clusterHeadPortrait = entity.getClusterHeadPortrait();
        if (clusterHeadPortrait != null) {
            stmt.bindString(3, clusterHeadPortrait);
        }
 
        String clusterHxCode = entity.getClusterHxCode();
        if (clusterHxCode != null) {
            stmt.bindString(4, clusterHxCode);
        }
 
        String clusterId = entity.getClusterId();
        if (clusterId != null) {
            stmt.bindString(5, clusterId);
        }
 
        String clusterName = entity.getClusterName();
        if (clusterName != null) {
            stmt.bindString(6, clusterName);
        }
        stmt.bindLong(7, entity.getClusterType());
        stmt.bindLong(8, entity.getCurrentMemberChatIsDisturb());
        stmt.bindLong(9, entity.getFlag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id as a long at the entity's first column; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HxChatGroup readEntity(Cursor cursor, int offset) {
        // Values are passed positionally in HxChatGroup constructor order. The three ints at
        // offset + 6 to offset + 8 use getInt with no null check, relying on their NOT NULL
        // columns.
        HxChatGroup entity = new HxChatGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clusterAnnouncement
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clusterHeadPortrait
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clusterHxCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clusterId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clusterName
            cursor.getInt(offset + 6), // clusterType
            cursor.getInt(offset + 7), // currentMemberChatIsDisturb
            cursor.getInt(offset + 8) // flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HxChatGroup entity, int offset) {
        // Refreshes an existing object in place from the same column positions as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClusterAnnouncement(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClusterHeadPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClusterHxCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClusterId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClusterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClusterType(cursor.getInt(offset + 6));
        entity.setCurrentMemberChatIsDisturb(cursor.getInt(offset + 7));
        entity.setFlag(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HxChatGroup entity, long rowId) {
        // Writes the row ID SQLite returned into the entity, so later updates and deletes address
        // the same row. For example, rowId 5 leaves getId() returning 5, and 5 is also returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HxChatGroup entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HxChatGroup entity) {
        // Dereferences entity, so a null argument throws. An entity whose id is still null counts
        // as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements against existing HX_CHAT_GROUP rows.
        return true;
    }
    
}
