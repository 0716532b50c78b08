/*
 * Maps Doctor objects to rows of the DOCTOR SQLite table for greenDAO, keyed by the text docId.
 * The Properties ordinals, the column order in createTable, the 1-based bind indices in both
 * bindValues overloads and the cursor offsets in readKey and readEntity all follow one column
 * order. Adding or moving a field therefore means changing every one of them together. greenDAO
 * calls bindValues when it writes an entity and readEntity when it loads rows, while getKey,
 * hasKey and updateKeyAfterInsert tell it which key identifies a Doctor. SQLite never assigns this
 * key, so a Doctor needs its docId set before it is stored.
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
 * DAO for table "DOCTOR".
*/
public class DoctorDao extends AbstractDao<Doctor, String> {

    /**
     * Must stay equal to the table name written out literally in the SQL of createTable and
     * dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "DOCTOR";

    /**
     * Properties of entity Doctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. Binding uses ordinal + 1 and
         * reading uses offset + ordinal, so DocId at ordinal 0 is bind index 1 and cursor column
         * offset + 0. The true flag marks DocId as the only primary key property.
         */
        public final static Property DocId = new Property(0, String.class, "docId", true, "DOC_ID");
        public final static Property DocName = new Property(1, String.class, "docName", false, "DOC_NAME");
        public final static Property DocTitle = new Property(2, String.class, "docTitle", false, "DOC_TITLE");
        public final static Property DocDept = new Property(3, String.class, "docDept", false, "DOC_DEPT");
        public final static Property DocGoodat = new Property(4, String.class, "docGoodat", false, "DOC_GOODAT");
        public final static Property DocHeadSculpture = new Property(5, String.class, "docHeadSculpture", false, "DOC_HEAD_SCULPTURE");
        public final static Property DocHxCode = new Property(6, String.class, "docHxCode", false, "DOC_HX_CODE");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUserId = new Property(8, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property CustId = new Property(9, String.class, "custId", false, "CUST_ID");
        /**
         * Flag is the only primitive int property, matching the INTEGER NOT NULL column. Ordinal
         * 10 gives bind index 11 and cursor column offset + 10.
         */
        public final static Property Flag = new Property(10, int.class, "flag", false, "FLAG");
        public final static Property FollowId = new Property(11, String.class, "followId", false, "FOLLOW_ID");
        public final static Property FollowInfoId = new Property(12, String.class, "followInfoId", false, "FOLLOW_INFO_ID");
        public final static Property FollowState = new Property(13, String.class, "followState", false, "FOLLOW_STATE");
        public final static Property FollowTime = new Property(14, String.class, "followTime", false, "FOLLOW_TIME");
        public final static Property FollowType = new Property(15, String.class, "followType", false, "FOLLOW_TYPE");
        public final static Property OpenId = new Property(16, String.class, "openId", false, "OPEN_ID");
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateUserId = new Property(18, String.class, "updateUserId", false, "UPDATE_USER_ID");
    }


    /**
     * Takes the table and statement setup from config; unlike the other constructor it is given no
     * DaoSession.
     */
    public DoctorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the DaoSession to AbstractDao.
     */
    public DoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DOCTOR" (...),
        // so running it on a database that already has the table leaves that table untouched
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOC_ID is the text primary key and must not be NULL, and FLAG is the only other NOT NULL
        // column. Every other column accepts NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTOR\" (" + //
                "\"DOC_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: docId
                "\"DOC_NAME\" TEXT," + // 1: docName
                "\"DOC_TITLE\" TEXT," + // 2: docTitle
                "\"DOC_DEPT\" TEXT," + // 3: docDept
                "\"DOC_GOODAT\" TEXT," + // 4: docGoodat
                "\"DOC_HEAD_SCULPTURE\" TEXT," + // 5: docHeadSculpture
                "\"DOC_HX_CODE\" TEXT," + // 6: docHxCode
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"CREATE_USER_ID\" TEXT," + // 8: createUserId
                "\"CUST_ID\" TEXT," + // 9: custId
                "\"FLAG\" INTEGER NOT NULL ," + // 10: flag
                "\"FOLLOW_ID\" TEXT," + // 11: followId
                "\"FOLLOW_INFO_ID\" TEXT," + // 12: followInfoId
                "\"FOLLOW_STATE\" TEXT," + // 13: followState
                "\"FOLLOW_TIME\" TEXT," + // 14: followTime
                "\"FOLLOW_TYPE\" TEXT," + // 15: followType
                "\"OPEN_ID\" TEXT," + // 16: openId
                "\"UPDATE_TIME\" TEXT," + // 17: updateTime
                "\"UPDATE_USER_ID\" TEXT);"); // 18: updateUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Doctor entity) {
        // Statements are reused between entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL; without it a null field would keep
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null docId leaves index 1 as NULL, which the NOT NULL primary key rejects, so the key
        // must be set before an insert or update.
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(1, docId);
        }
 
        String docName = entity.getDocName();
        if (docName != null) {
            stmt.bindString(2, docName);
        }
 
        String docTitle = entity.getDocTitle();
        if (docTitle != null) {
            stmt.bindString(3, docTitle);
        }
 
        String docDept = entity.getDocDept();
        if (docDept != null) {
            stmt.bindString(4, docDept);
        }
 
        String docGoodat = entity.getDocGoodat();
        if (docGoodat != null) {
            stmt.bindString(5, docGoodat);
        }
 
        String docHeadSculpture = entity.getDocHeadSculpture();
        if (docHeadSculpture != null) {
            stmt.bindString(6, docHeadSculpture);
        }
 
        String docHxCode = entity.getDocHxCode();
        if (docHxCode != null) {
            stmt.bindString(7, docHxCode);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(9, createUserId);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(10, custId);
        }
        // flag is a primitive int, so it is bound unconditionally; a value of 0 is stored as 0,
        // never as NULL.
        stmt.bindLong(11, entity.getFlag());
 
        String followId = entity.getFollowId();
        if (followId != null) {
            stmt.bindString(12, followId);
        }
 
        String followInfoId = entity.getFollowInfoId();
        if (followInfoId != null) {
            stmt.bindString(13, followInfoId);
        }
 
        String followState = entity.getFollowState();
        if (followState != null) {
            stmt.bindString(14, followState);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(15, followTime);
        }
 
        String followType = entity.getFollowType();
        if (followType != null) {
            stmt.bindString(16, followType);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(17, openId);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(19, updateUserId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, index for index, for callers holding a
     * raw Android SQLiteStatement. Any change to one overload has to be made in the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Doctor entity) {
        // Cleared for the same reason as in the other overload, so that skipped null fields end up
        // as NULL.
        stmt.clearBindings();
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(1, docId);
        }
 
        String docName = entity.getDocName();
        if (docName != null) {
            stmt.bindString(2, docName);
        }
 
        String docTitle = entity.getDocTitle();
        if (docTitle != null) {
            stmt.bindString(3, docTitle);
        }
 
        String docDept = entity.getDocDept();
        if (docDept != null) {
            stmt.bindString(4, docDept);
        }
 
        String docGoodat = entity.getDocGoodat();
        if (docGoodat != null) {
            stmt.bindString(5, docGoodat);
        }
 
        String docHeadSculpture = entity.getDocHeadSculpture();
        if (docHeadSculpture != null) {
            stmt.bindString(6, docHeadSculpture);
        }
 
        String docHxCode = entity.getDocHxCode();
        if (docHxCode != null) {
            stmt.bindString(7, docHxCode);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(9, createUserId);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(10, custId);
        }
        // flag is bound at index 11 without a null check, as in the other overload.
        stmt.bindLong(11, entity.getFlag());
 
        String followId = entity.getFollowId();
        if (followId != null) {
            stmt.bindString(12, followId);
        }
 
        String followInfoId = entity.getFollowInfoId();
        if (followInfoId != null) {
            stmt.bindString(13, followInfoId);
        }
 
        String followState = entity.getFollowState();
        if (followState != null) {
            stmt.bindString(14, followState);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(15, followTime);
        }
 
        String followType = entity.getFollowType();
        if (followType != null) {
            stmt.bindString(16, followType);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(17, openId);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(19, updateUserId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity within the cursor row, so the key sits at
        // offset + 0. With offset 0 that is DOC_ID itself, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Doctor readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the Doctor constructor's parameter order, which
        // matches column order. Each text column maps NULL to null, while flag at offset + 10 is
        // read with getInt and no null check.
        Doctor entity = new Doctor( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // docId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // docTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // docDept
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // docGoodat
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // docHeadSculpture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // docHxCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createUserId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // custId
            cursor.getInt(offset + 10), // flag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // followId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // followInfoId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // followState
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // followTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // followType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // openId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // updateTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // updateUserId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Doctor entity, int offset) {
        // Overwrites every field of an existing Doctor in place from the same column positions, so
        // an object can be refreshed without creating a new one.
        entity.setDocId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDocName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDocDept(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocGoodat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDocHeadSculpture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDocHxCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // flag is again read without a null check, relying on its NOT NULL column.
        entity.setFlag(cursor.getInt(offset + 10));
        entity.setFollowId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollowInfoId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFollowState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFollowTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFollowType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOpenId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Doctor entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied docId, not a
        // generated integer; the entity is left unchanged.
        return entity.getDocId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Doctor entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDocId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Doctor entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // A Doctor counts as keyed as soon as docId is non-null, even if it was never stored.
        return entity.getDocId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements against existing DOCTOR rows.
        return true;
    }
    
}
