/*
 * Maps Session objects to rows of the SESSION SQLite table through greenDAO's AbstractDao, which
 * calls these methods when it inserts, loads, refreshes or updates entities. createTable and
 * dropTable manage the schema. The two bindValues methods write an entity's fields into a prepared
 * statement, and readEntity and readKey turn a cursor row back into an object. Properties
 * describes the same columns for building queries. One column order is shared by the CREATE TABLE
 * list, the bind indexes (column + 1), the cursor offsets and the Property ordinals, so adding,
 * removing or moving a column means changing all of them together.
 */
package com.welriren.myapreg.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welriren.myapreg.db.Session;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session is the entity type and Long is the key type, which matches the nullable _id column that
 * holds each row's primary key.
 */
public class SessionDao extends AbstractDao<Session, Long> {

    /**
     * Keep this equal to the quoted table name in createTable and dropTable, because those methods
     * write the name out as a literal and do not read this constant.
     */
    public static final String TABLENAME = "SESSION";

    /**
     * Passes the configuration to AbstractDao without a DaoSession, so the DAO works only through
     * its own config.
     */
    public SessionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao, which links this DAO to the session that created
     * it.
     */
    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS "SESSION" (", so
        // running it again on an existing database does nothing. With false, SQLite reports an
        // error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The comment after each column gives its position, and each position must match the
        // Property ordinal and the readEntity offset. "_id" is declared INTEGER PRIMARY KEY, so in
        // SQLite it is the rowid, and a NULL on insert gets a new id. The five columns declared
        // NOT NULL (bean total, marriage, phone, state and perfect process) hold primitive fields
        // that always have a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"CREATE_USER_ID\" TEXT," + // 2: createUserId
                "\"CUST_ADDRESS\" TEXT," + // 3: custAddress
                "\"CUST_BEAN_TOTAL\" INTEGER NOT NULL ," + // 4: custBeanTotal
                "\"CUST_BIRTHDAY\" TEXT," + // 5: custBirthday
                "\"CUST_CITY\" TEXT," + // 6: custCity
                "\"CUST_CODE\" TEXT," + // 7: custCode
                "\"CUST_COUNTRY\" TEXT," + // 8: custCountry
                "\"CUST_DISTRICT\" TEXT," + // 9: custDistrict
                "\"CUST_HEAD_SCULPTURE\" TEXT," + // 10: custHeadSculpture
                "\"CUST_HEIGHT\" TEXT," + // 11: custHeight
                "\"CUST_ICARD\" TEXT," + // 12: custIcard
                "\"CUST_ID\" TEXT," + // 13: custId
                "\"CUST_LAST_LOGINTIME\" TEXT," + // 14: custLastLogintime
                "\"CUST_LIFE_STATE\" TEXT," + // 15: custLifeState
                "\"CUST_MARRIAGE\" INTEGER NOT NULL ," + // 16: custMarriage
                "\"CUST_NAME\" TEXT," + // 17: custName
                "\"CUST_NATION\" TEXT," + // 18: custNation
                "\"CUST_NICKNAME\" TEXT," + // 19: custNickname
                "\"CUST_PASSWORD\" TEXT," + // 20: custPassword
                "\"CUST_PHONE\" INTEGER NOT NULL ," + // 21: custPhone
                "\"CUST_PROVINCE\" TEXT," + // 22: custProvince
                "\"CUST_REGISTER_TIME\" TEXT," + // 23: custRegisterTime
                "\"CUST_RELIGION\" TEXT," + // 24: custReligion
                "\"CUST_SEX\" TEXT," + // 25: custSex
                "\"CUST_STATE\" INTEGER NOT NULL ," + // 26: custState
                "\"CUST_WEIGHT\" TEXT," + // 27: custWeight
                "\"CUST_WORK\" TEXT," + // 28: custWork
                "\"CUST_WORKUNIT\" TEXT," + // 29: custWorkunit
                "\"FLAG\" TEXT," + // 30: flag
                "\"OPEN_ID\" TEXT," + // 31: openId
                "\"UPDATE_TIME\" TEXT," + // 32: updateTime
                "\"UPDATE_USER_ID\" TEXT," + // 33: updateUserId
                "\"CUST_HX_CODE\" TEXT," + // 34: custHxCode
                "\"CUST_HX_PWD\" TEXT," + // 35: custHxPwd
                "\"CUST_PERFECT_PROCESS\" INTEGER NOT NULL ," + // 36: custPerfectProcess
                "\"TOKEN\" TEXT," + // 37: token
                "\"CUST_QRCODE\" TEXT);"); // 38: custQrcode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "SESSION" and does nothing
        // when the table is missing, while false makes SQLite fail on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION\"";
        // All rows are lost together with the table, so createTable has to be called again before
        // this DAO can read or write.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Session entity) {
        // The statement may be reused from a previous entity. Clearing first means that every slot
        // skipped below for a null field is bound as NULL rather than keeping the last entity's
        // value.
        stmt.clearBindings();

        // Bind indexes start at 1, so column 0 (_id) goes to slot 1. When the id is null the slot
        // stays NULL, and SQLite picks a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each String field follows the same pattern: a null value is not bound, so its column is
        // written as NULL. Its slot is the column position plus one, so createTime, at column 1,
        // is bound at 2.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(3, createUserId);
        }

        String custAddress = entity.getCustAddress();
        if (custAddress != null) {
            stmt.bindString(4, custAddress);
        }
        // Primitive int fields cannot be null, so they are bound every time. This keeps the NOT
        // NULL constraint on CUST_BEAN_TOTAL satisfied.
        stmt.bindLong(5, entity.getCustBeanTotal());

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(6, custBirthday);
        }

        String custCity = entity.getCustCity();
        if (custCity != null) {
            stmt.bindString(7, custCity);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(8, custCode);
        }

        String custCountry = entity.getCustCountry();
        if (custCountry != null) {
            stmt.bindString(9, custCountry);
        }

        String custDistrict = entity.getCustDistrict();
        if (custDistrict != null) {
            stmt.bindString(10, custDistrict);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(11, custHeadSculpture);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(12, custHeight);
        }

        String custIcard = entity.getCustIcard();
        if (custIcard != null) {
            stmt.bindString(13, custIcard);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(14, custId);
        }

        String custLastLogintime = entity.getCustLastLogintime();
        if (custLastLogintime != null) {
            stmt.bindString(15, custLastLogintime);
        }

        String custLifeState = entity.getCustLifeState();
        if (custLifeState != null) {
            stmt.bindString(16, custLifeState);
        }
        // custMarriage fills NOT NULL column 16 through slot 17 and is always bound.
        stmt.bindLong(17, entity.getCustMarriage());

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(18, custName);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(19, custNation);
        }

        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(20, custNickname);
        }

        String custPassword = entity.getCustPassword();
        if (custPassword != null) {
            stmt.bindString(21, custPassword);
        }
        // custPhone is bound as a long and read back with getLong, unlike the int columns. This
        // keeps numbers above the int range intact in both directions.
        stmt.bindLong(22, entity.getCustPhone());

        String custProvince = entity.getCustProvince();
        if (custProvince != null) {
            stmt.bindString(23, custProvince);
        }

        String custRegisterTime = entity.getCustRegisterTime();
        if (custRegisterTime != null) {
            stmt.bindString(24, custRegisterTime);
        }

        String custReligion = entity.getCustReligion();
        if (custReligion != null) {
            stmt.bindString(25, custReligion);
        }

        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(26, custSex);
        }
        // custState is always bound at slot 27, which is column 26 (CUST_STATE, NOT NULL).
        stmt.bindLong(27, entity.getCustState());

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(28, custWeight);
        }

        String custWork = entity.getCustWork();
        if (custWork != null) {
            stmt.bindString(29, custWork);
        }

        String custWorkunit = entity.getCustWorkunit();
        if (custWorkunit != null) {
            stmt.bindString(30, custWorkunit);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(31, flag);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(32, openId);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(33, updateTime);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(34, updateUserId);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(35, custHxCode);
        }

        String custHxPwd = entity.getCustHxPwd();
        if (custHxPwd != null) {
            stmt.bindString(36, custHxPwd);
        }
        // custPerfectProcess is the last primitive column. It is column 36, bound at slot 37.
        stmt.bindLong(37, entity.getCustPerfectProcess());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(38, token);
        }

        // custQrcode is the final column, 38, so it uses the highest slot, 39. This makes 39 bound
        // parameters, one for each column in createTable.
        String custQrcode = entity.getCustQrcode();
        if (custQrcode != null) {
            stmt.bindString(39, custQrcode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Session entity) {
        // This overload does the same binding on a raw Android SQLiteStatement instead of
        // greenDAO's DatabaseStatement wrapper. Any change to the column order or null handling
        // above must be made here as well, or the two write paths will store different rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(3, createUserId);
        }

        String custAddress = entity.getCustAddress();
        if (custAddress != null) {
            stmt.bindString(4, custAddress);
        }
        // Same unconditional binding of a primitive int as in the DatabaseStatement overload,
        // keeping CUST_BEAN_TOTAL non-null.
        stmt.bindLong(5, entity.getCustBeanTotal());

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(6, custBirthday);
        }

        String custCity = entity.getCustCity();
        if (custCity != null) {
            stmt.bindString(7, custCity);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(8, custCode);
        }

        String custCountry = entity.getCustCountry();
        if (custCountry != null) {
            stmt.bindString(9, custCountry);
        }

        String custDistrict = entity.getCustDistrict();
        if (custDistrict != null) {
            stmt.bindString(10, custDistrict);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(11, custHeadSculpture);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(12, custHeight);
        }

        String custIcard = entity.getCustIcard();
        if (custIcard != null) {
            stmt.bindString(13, custIcard);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(14, custId);
        }

        String custLastLogintime = entity.getCustLastLogintime();
        if (custLastLogintime != null) {
            stmt.bindString(15, custLastLogintime);
        }

        String custLifeState = entity.getCustLifeState();
        if (custLifeState != null) {
            stmt.bindString(16, custLifeState);
        }
        stmt.bindLong(17, entity.getCustMarriage());

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(18, custName);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(19, custNation);
        }

        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(20, custNickname);
        }

        String custPassword = entity.getCustPassword();
        if (custPassword != null) {
            stmt.bindString(21, custPassword);
        }
        // custPhone is bound as a long here too, to match the INTEGER column and the getLong read.
        stmt.bindLong(22, entity.getCustPhone());

        String custProvince = entity.getCustProvince();
        if (custProvince != null) {
            stmt.bindString(23, custProvince);
        }

        String custRegisterTime = entity.getCustRegisterTime();
        if (custRegisterTime != null) {
            stmt.bindString(24, custRegisterTime);
        }

        String custReligion = entity.getCustReligion();
        if (custReligion != null) {
            stmt.bindString(25, custReligion);
        }

        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(26, custSex);
        }
        stmt.bindLong(27, entity.getCustState());

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(28, custWeight);
        }

        String custWork = entity.getCustWork();
        if (custWork != null) {
            stmt.bindString(29, custWork);
        }

        String custWorkunit = entity.getCustWorkunit();
        if (custWorkunit != null) {
            stmt.bindString(30, custWorkunit);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(31, flag);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(32, openId);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(33, updateTime);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(34, updateUserId);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(35, custHxCode);
        }

        String custHxPwd = entity.getCustHxPwd();
        if (custHxPwd != null) {
            stmt.bindString(36, custHxPwd);
        }
        stmt.bindLong(37, entity.getCustPerfectProcess());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(38, token);
        }

        String custQrcode = entity.getCustQrcode();
        if (custQrcode != null) {
            // Slot 39 closes the list here as well, so both overloads fill the same 39 parameters.
            stmt.bindString(39, custQrcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, at the first column of this entity's block. offset is where
        // that block starts in the cursor, so with offset 0 it reads column 0. A NULL _id is
        // returned as null rather than as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Session readEntity(Cursor cursor, int offset) {
        // Builds a new Session from the 39 columns starting at offset. In a row where another
        // entity's 39 columns come first, offset would be 39 and custQrcode would be read from
        // column 77. The constructor arguments follow column order, and String and id columns turn
        // SQL NULL into Java null.
        Session entity = new Session(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createUserId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // custAddress
                cursor.getInt(offset + 4), // custBeanTotal
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // custBirthday
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custCity
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // custCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // custCountry
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // custDistrict
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // custHeadSculpture
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // custHeight
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custIcard
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // custId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // custLastLogintime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // custLifeState
                cursor.getInt(offset + 16), // custMarriage
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // custName
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // custNation
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // custNickname
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // custPassword
                cursor.getLong(offset + 21), // custPhone
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // custProvince
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // custRegisterTime
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // custReligion
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // custSex
                cursor.getInt(offset + 26), // custState
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // custWeight
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // custWork
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // custWorkunit
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // flag
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // openId
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // updateTime
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // updateUserId
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // custHxCode
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // custHxPwd
                cursor.getInt(offset + 36), // custPerfectProcess
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // token
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // custQrcode
        );
        // The returned object is new and independent of any cached instance. The overload below
        // fills an existing Session instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Session entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets as
        // the constructor path. A column that is NULL in the row resets its String field to null,
        // so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Primitive columns are read with no isNull check, because the schema declares them NOT
        // NULL.
        entity.setCustBeanTotal(cursor.getInt(offset + 4));
        entity.setCustBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustDistrict(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustHeadSculpture(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustHeight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustIcard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCustId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustLastLogintime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustLifeState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustMarriage(cursor.getInt(offset + 16));
        entity.setCustName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustNation(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCustNickname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustPassword(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // The long read here matches the long bind for custPhone. Reading it with getInt would cut
        // off values above the int range.
        entity.setCustPhone(cursor.getLong(offset + 21));
        entity.setCustProvince(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustRegisterTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCustReligion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCustSex(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCustState(cursor.getInt(offset + 26));
        entity.setCustWeight(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustWork(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCustWorkunit(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFlag(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOpenId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdateTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUpdateUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCustHxCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCustHxPwd(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // custPerfectProcess comes from offset + 36, the last of the five primitive columns.
        entity.setCustPerfectProcess(cursor.getInt(offset + 36));
        entity.setToken(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // The last setter reads offset + 38, so one entity uses exactly 39 cursor columns, from
        // offset to offset + 38.
        entity.setCustQrcode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
    }

    @Override
    protected final Long updateKeyAfterInsert(Session entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Session entity) {
        // A null entity gives a null key instead of an exception. Any entity whose id has not been
        // set yet also gives null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Session entity) {
        // True only when the id field is set. An entity with a null id counts as not yet having a
        // row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Session rows may be changed in place through its
        // update operations, not only inserted or deleted.
        return true;
    }

    /**
     * Each Property records its ordinal, Java type, field name, whether it is the primary key, and
     * its column name. These constants are what greenDAO query builders use to refer to columns,
     * and each ordinal equals the cursor offset used in readEntity.
     */
    public static class Properties {
        /**
         * This is the only Property marked as the primary key (true). Its column name is "_id",
         * not "ID", to match the schema.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUserId = new Property(2, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property CustAddress = new Property(3, String.class, "custAddress", false, "CUST_ADDRESS");
        /**
         * int.class marks a primitive, non-nullable field, which fits the NOT NULL column and the
         * unconditional binding above.
         */
        public final static Property CustBeanTotal = new Property(4, int.class, "custBeanTotal", false, "CUST_BEAN_TOTAL");
        public final static Property CustBirthday = new Property(5, String.class, "custBirthday", false, "CUST_BIRTHDAY");
        public final static Property CustCity = new Property(6, String.class, "custCity", false, "CUST_CITY");
        public final static Property CustCode = new Property(7, String.class, "custCode", false, "CUST_CODE");
        public final static Property CustCountry = new Property(8, String.class, "custCountry", false, "CUST_COUNTRY");
        public final static Property CustDistrict = new Property(9, String.class, "custDistrict", false, "CUST_DISTRICT");
        public final static Property CustHeadSculpture = new Property(10, String.class, "custHeadSculpture", false, "CUST_HEAD_SCULPTURE");
        public final static Property CustHeight = new Property(11, String.class, "custHeight", false, "CUST_HEIGHT");
        public final static Property CustIcard = new Property(12, String.class, "custIcard", false, "CUST_ICARD");
        public final static Property CustId = new Property(13, String.class, "custId", false, "CUST_ID");
        public final static Property CustLastLogintime = new Property(14, String.class, "custLastLogintime", false, "CUST_LAST_LOGINTIME");
        public final static Property CustLifeState = new Property(15, String.class, "custLifeState", false, "CUST_LIFE_STATE");
        public final static Property CustMarriage = new Property(16, int.class, "custMarriage", false, "CUST_MARRIAGE");
        public final static Property CustName = new Property(17, String.class, "custName", false, "CUST_NAME");
        public final static Property CustNation = new Property(18, String.class, "custNation", false, "CUST_NATION");
        public final static Property CustNickname = new Property(19, String.class, "custNickname", false, "CUST_NICKNAME");
        public final static Property CustPassword = new Property(20, String.class, "custPassword", false, "CUST_PASSWORD");
        /**
         * long.class here matches the getLong and bindLong calls used for custPhone.
         */
        public final static Property CustPhone = new Property(21, long.class, "custPhone", false, "CUST_PHONE");
        public final static Property CustProvince = new Property(22, String.class, "custProvince", false, "CUST_PROVINCE");
        public final static Property CustRegisterTime = new Property(23, String.class, "custRegisterTime", false, "CUST_REGISTER_TIME");
        public final static Property CustReligion = new Property(24, String.class, "custReligion", false, "CUST_RELIGION");
        public final static Property CustSex = new Property(25, String.class, "custSex", false, "CUST_SEX");
        public final static Property CustState = new Property(26, int.class, "custState", false, "CUST_STATE");
        public final static Property CustWeight = new Property(27, String.class, "custWeight", false, "CUST_WEIGHT");
        public final static Property CustWork = new Property(28, String.class, "custWork", false, "CUST_WORK");
        public final static Property CustWorkunit = new Property(29, String.class, "custWorkunit", false, "CUST_WORKUNIT");
        public final static Property Flag = new Property(30, String.class, "flag", false, "FLAG");
        public final static Property OpenId = new Property(31, String.class, "openId", false, "OPEN_ID");
        public final static Property UpdateTime = new Property(32, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateUserId = new Property(33, String.class, "updateUserId", false, "UPDATE_USER_ID");
        public final static Property CustHxCode = new Property(34, String.class, "custHxCode", false, "CUST_HX_CODE");
        public final static Property CustHxPwd = new Property(35, String.class, "custHxPwd", false, "CUST_HX_PWD");
        public final static Property CustPerfectProcess = new Property(36, int.class, "custPerfectProcess", false, "CUST_PERFECT_PROCESS");
        public final static Property Token = new Property(37, String.class, "token", false, "TOKEN");
        /**
         * Ordinal 38 is the highest, matching the last CREATE TABLE column, slot 39 in bindValues
         * and offset + 38 in readEntity.
         */
        public final static Property CustQrcode = new Property(38, String.class, "custQrcode", false, "CUST_QRCODE");
    }

}
