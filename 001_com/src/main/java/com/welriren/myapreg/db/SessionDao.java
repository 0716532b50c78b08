/*
 * Maps Session objects to and from the SESSION table in SQLite through greenDAO's AbstractDao,
 * keyed by a nullable Long id in the "_id" column. The static createTable and dropTable build and
 * remove the schema. The framework calls bindValues to copy an entity's 45 fields into statement
 * parameters 1 to 45 for writes, and readEntity or readKey to rebuild them from a cursor row
 * starting at a given column offset. The Properties ordinals, the CREATE TABLE column order, the
 * bind parameter numbers (ordinal plus one) and the cursor offsets all follow one column order, so
 * a column added, removed or moved must change in every place together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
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
 * DAO for table "SESSION".
 */
public class SessionDao extends AbstractDao<Session, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable; renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "SESSION";

    /**
     * Properties of entity Session.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset readEntity uses and is one less than the bind
         * parameter number. Only Id is flagged as the key, and it maps to "_id" rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties map to nullable TEXT columns, so a null field is stored as SQL NULL
         * and read back as null.
         */
        public final static Property ConfigState = new Property(1, String.class, "configState", false, "CONFIG_STATE");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUserId = new Property(3, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property CustAddress = new Property(4, String.class, "custAddress", false, "CUST_ADDRESS");
        /**
         * int, long and boolean properties (ordinals 5, 20, 25, 26, 32 and 38) map to NOT NULL
         * INTEGER columns. They are bound without a null check and read without isNull, so they
         * cannot carry null.
         */
        public final static Property CustBeanTotal = new Property(5, int.class, "custBeanTotal", false, "CUST_BEAN_TOTAL");
        public final static Property CustBirthWeek = new Property(6, String.class, "custBirthWeek", false, "CUST_BIRTH_WEEK");
        public final static Property CustBirthday = new Property(7, String.class, "custBirthday", false, "CUST_BIRTHDAY");
        public final static Property CustCity = new Property(8, String.class, "custCity", false, "CUST_CITY");
        public final static Property CustCode = new Property(9, String.class, "custCode", false, "CUST_CODE");
        public final static Property CustCountry = new Property(10, String.class, "custCountry", false, "CUST_COUNTRY");
        public final static Property CustDistrict = new Property(11, String.class, "custDistrict", false, "CUST_DISTRICT");
        public final static Property CustHeadSculpture = new Property(12, String.class, "custHeadSculpture", false, "CUST_HEAD_SCULPTURE");
        public final static Property CustHeight = new Property(13, String.class, "custHeight", false, "CUST_HEIGHT");
        public final static Property CustHxCode = new Property(14, String.class, "custHxCode", false, "CUST_HX_CODE");
        public final static Property CustHxPwd = new Property(15, String.class, "custHxPwd", false, "CUST_HX_PWD");
        public final static Property CustIcard = new Property(16, String.class, "custIcard", false, "CUST_ICARD");
        public final static Property CustId = new Property(17, String.class, "custId", false, "CUST_ID");
        public final static Property CustLastLogintime = new Property(18, String.class, "custLastLogintime", false, "CUST_LAST_LOGINTIME");
        public final static Property CustLifeState = new Property(19, String.class, "custLifeState", false, "CUST_LIFE_STATE");
        public final static Property CustMarriage = new Property(20, int.class, "custMarriage", false, "CUST_MARRIAGE");
        public final static Property CustName = new Property(21, String.class, "custName", false, "CUST_NAME");
        public final static Property CustNation = new Property(22, String.class, "custNation", false, "CUST_NATION");
        public final static Property CustNickname = new Property(23, String.class, "custNickname", false, "CUST_NICKNAME");
        public final static Property CustPassword = new Property(24, String.class, "custPassword", false, "CUST_PASSWORD");
        public final static Property CustPerfectProcess = new Property(25, int.class, "custPerfectProcess", false, "CUST_PERFECT_PROCESS");
        /**
         * Held as a primitive long in an INTEGER column, so the value goes through bindLong and
         * getLong unchanged within the 64-bit range.
         */
        public final static Property CustPhone = new Property(26, long.class, "custPhone", false, "CUST_PHONE");
        public final static Property CustProvince = new Property(27, String.class, "custProvince", false, "CUST_PROVINCE");
        public final static Property CustQrcode = new Property(28, String.class, "custQrcode", false, "CUST_QRCODE");
        public final static Property CustRegisterTime = new Property(29, String.class, "custRegisterTime", false, "CUST_REGISTER_TIME");
        public final static Property CustReligion = new Property(30, String.class, "custReligion", false, "CUST_RELIGION");
        public final static Property CustSex = new Property(31, String.class, "custSex", false, "CUST_SEX");
        public final static Property CustState = new Property(32, int.class, "custState", false, "CUST_STATE");
        public final static Property CustWeight = new Property(33, String.class, "custWeight", false, "CUST_WEIGHT");
        public final static Property CustWork = new Property(34, String.class, "custWork", false, "CUST_WORK");
        public final static Property CustWorkunit = new Property(35, String.class, "custWorkunit", false, "CUST_WORKUNIT");
        public final static Property DefaultMemberId = new Property(36, String.class, "defaultMemberId", false, "DEFAULT_MEMBER_ID");
        public final static Property Flag = new Property(37, String.class, "flag", false, "FLAG");
        /**
         * A boolean stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any nonzero
         * value as true.
         */
        public final static Property IsShowAdvisory = new Property(38, boolean.class, "isShowAdvisory", false, "IS_SHOW_ADVISORY");
        public final static Property JdOpenId = new Property(39, String.class, "jdOpenId", false, "JD_OPEN_ID");
        public final static Property OpenId = new Property(40, String.class, "openId", false, "OPEN_ID");
        public final static Property PregOpenId = new Property(41, String.class, "pregOpenId", false, "PREG_OPEN_ID");
        public final static Property UpdateTime = new Property(42, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateUserId = new Property(43, String.class, "updateUserId", false, "UPDATE_USER_ID");
        /**
         * Last column, ordinal 44, so it is bound as parameter 45 and read from offset + 44. A new
         * column appended after it would take ordinal 45 and parameter 46.
         */
        public final static Property Token = new Property(44, String.class, "token", false, "TOKEN");
    }


    public SessionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Forwards the owning DaoSession to AbstractDao along with the configuration. The other
     * constructor passes only the configuration.
     */
    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "SESSION"", so it
        // can run against a database that already has the table. With false, SQLite raises an
        // error if the table is present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Properties ordinal order. "_id" is an INTEGER PRIMARY KEY, which
        // SQLite treats as the rowid, so an insert that leaves it NULL gets a new id assigned.
        // Only the primitive-backed columns carry NOT NULL, matching the unconditional binds
        // below.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONFIG_STATE\" TEXT," + // 1: configState
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"CREATE_USER_ID\" TEXT," + // 3: createUserId
                "\"CUST_ADDRESS\" TEXT," + // 4: custAddress
                "\"CUST_BEAN_TOTAL\" INTEGER NOT NULL ," + // 5: custBeanTotal
                "\"CUST_BIRTH_WEEK\" TEXT," + // 6: custBirthWeek
                "\"CUST_BIRTHDAY\" TEXT," + // 7: custBirthday
                "\"CUST_CITY\" TEXT," + // 8: custCity
                "\"CUST_CODE\" TEXT," + // 9: custCode
                "\"CUST_COUNTRY\" TEXT," + // 10: custCountry
                "\"CUST_DISTRICT\" TEXT," + // 11: custDistrict
                "\"CUST_HEAD_SCULPTURE\" TEXT," + // 12: custHeadSculpture
                "\"CUST_HEIGHT\" TEXT," + // 13: custHeight
                "\"CUST_HX_CODE\" TEXT," + // 14: custHxCode
                "\"CUST_HX_PWD\" TEXT," + // 15: custHxPwd
                "\"CUST_ICARD\" TEXT," + // 16: custIcard
                "\"CUST_ID\" TEXT," + // 17: custId
                "\"CUST_LAST_LOGINTIME\" TEXT," + // 18: custLastLogintime
                "\"CUST_LIFE_STATE\" TEXT," + // 19: custLifeState
                "\"CUST_MARRIAGE\" INTEGER NOT NULL ," + // 20: custMarriage
                "\"CUST_NAME\" TEXT," + // 21: custName
                "\"CUST_NATION\" TEXT," + // 22: custNation
                "\"CUST_NICKNAME\" TEXT," + // 23: custNickname
                "\"CUST_PASSWORD\" TEXT," + // 24: custPassword
                "\"CUST_PERFECT_PROCESS\" INTEGER NOT NULL ," + // 25: custPerfectProcess
                "\"CUST_PHONE\" INTEGER NOT NULL ," + // 26: custPhone
                "\"CUST_PROVINCE\" TEXT," + // 27: custProvince
                "\"CUST_QRCODE\" TEXT," + // 28: custQrcode
                "\"CUST_REGISTER_TIME\" TEXT," + // 29: custRegisterTime
                "\"CUST_RELIGION\" TEXT," + // 30: custReligion
                "\"CUST_SEX\" TEXT," + // 31: custSex
                "\"CUST_STATE\" INTEGER NOT NULL ," + // 32: custState
                "\"CUST_WEIGHT\" TEXT," + // 33: custWeight
                "\"CUST_WORK\" TEXT," + // 34: custWork
                "\"CUST_WORKUNIT\" TEXT," + // 35: custWorkunit
                "\"DEFAULT_MEMBER_ID\" TEXT," + // 36: defaultMemberId
                "\"FLAG\" TEXT," + // 37: flag
                "\"IS_SHOW_ADVISORY\" INTEGER NOT NULL ," + // 38: isShowAdvisory
                "\"JD_OPEN_ID\" TEXT," + // 39: jdOpenId
                "\"OPEN_ID\" TEXT," + // 40: openId
                "\"PREG_OPEN_ID\" TEXT," + // 41: pregOpenId
                "\"UPDATE_TIME\" TEXT," + // 42: updateTime
                "\"UPDATE_USER_ID\" TEXT," + // 43: updateUserId
                "\"TOKEN\" TEXT);"); // 44: token
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes "DROP TABLE IF EXISTS "SESSION"" and does nothing when
        // the table is absent. With false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO statement for insert or update. Parameter n receives the field with ordinal
     * n - 1. A null object field is skipped, so its parameter stays unbound and SQLite writes
     * NULL. Primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Session entity) {
        // Bindings persist on a statement until cleared. Without this call, a reused statement
        // would keep the previous entity's value for any field that is null on this one, and store
        // stale data instead of NULL.
        stmt.clearBindings();

        // When the id is null, parameter 1 stays NULL. For an insert into the INTEGER PRIMARY KEY
        // column, SQLite then picks the new row id, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String configState = entity.getConfigState();
        if (configState != null) {
            stmt.bindString(2, configState);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(4, createUserId);
        }

        // Same pattern as the fields above: fetch once, bind only when non-null, using parameter
        // ordinal + 1 (custAddress has ordinal 4 and binds as parameter 5).
        String custAddress = entity.getCustAddress();
        if (custAddress != null) {
            stmt.bindString(5, custAddress);
        }
        // The int is widened to long for bindLong. It is bound even when 0 because the column is
        // NOT NULL.
        stmt.bindLong(6, entity.getCustBeanTotal());

        String custBirthWeek = entity.getCustBirthWeek();
        if (custBirthWeek != null) {
            stmt.bindString(7, custBirthWeek);
        }

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(8, custBirthday);
        }

        String custCity = entity.getCustCity();
        if (custCity != null) {
            stmt.bindString(9, custCity);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(10, custCode);
        }

        String custCountry = entity.getCustCountry();
        if (custCountry != null) {
            stmt.bindString(11, custCountry);
        }

        String custDistrict = entity.getCustDistrict();
        if (custDistrict != null) {
            stmt.bindString(12, custDistrict);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(13, custHeadSculpture);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(14, custHeight);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(15, custHxCode);
        }

        String custHxPwd = entity.getCustHxPwd();
        if (custHxPwd != null) {
            stmt.bindString(16, custHxPwd);
        }

        String custIcard = entity.getCustIcard();
        if (custIcard != null) {
            stmt.bindString(17, custIcard);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(18, custId);
        }

        String custLastLogintime = entity.getCustLastLogintime();
        if (custLastLogintime != null) {
            stmt.bindString(19, custLastLogintime);
        }

        String custLifeState = entity.getCustLifeState();
        if (custLifeState != null) {
            stmt.bindString(20, custLifeState);
        }
        // custMarriage has ordinal 20 and is always bound as parameter 21, like the other
        // primitive fields.
        stmt.bindLong(21, entity.getCustMarriage());

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(22, custName);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(23, custNation);
        }

        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(24, custNickname);
        }

        // The value is bound as plain text exactly as the entity holds it. Nothing in this mapping
        // transforms string fields.
        String custPassword = entity.getCustPassword();
        if (custPassword != null) {
            stmt.bindString(25, custPassword);
        }
        // Two primitives in a row, ordinals 25 and 26, bound as parameters 26 and 27 with no null
        // checks.
        stmt.bindLong(26, entity.getCustPerfectProcess());
        stmt.bindLong(27, entity.getCustPhone());

        String custProvince = entity.getCustProvince();
        if (custProvince != null) {
            stmt.bindString(28, custProvince);
        }

        String custQrcode = entity.getCustQrcode();
        if (custQrcode != null) {
            stmt.bindString(29, custQrcode);
        }

        String custRegisterTime = entity.getCustRegisterTime();
        if (custRegisterTime != null) {
            stmt.bindString(30, custRegisterTime);
        }

        String custReligion = entity.getCustReligion();
        if (custReligion != null) {
            stmt.bindString(31, custReligion);
        }

        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(32, custSex);
        }
        // custState is bound as parameter 33 unconditionally. The next text field, custWeight,
        // continues at 34.
        stmt.bindLong(33, entity.getCustState());

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(34, custWeight);
        }

        String custWork = entity.getCustWork();
        if (custWork != null) {
            stmt.bindString(35, custWork);
        }

        String custWorkunit = entity.getCustWorkunit();
        if (custWorkunit != null) {
            stmt.bindString(36, custWorkunit);
        }

        String defaultMemberId = entity.getDefaultMemberId();
        if (defaultMemberId != null) {
            stmt.bindString(37, defaultMemberId);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(38, flag);
        }
        // The boolean becomes 1L for true and 0L for false, the form readEntity decodes with a !=
        // 0 test.
        stmt.bindLong(39, entity.getIsShowAdvisory() ? 1L: 0L);

        String jdOpenId = entity.getJdOpenId();
        if (jdOpenId != null) {
            stmt.bindString(40, jdOpenId);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(41, openId);
        }

        String pregOpenId = entity.getPregOpenId();
        if (pregOpenId != null) {
            stmt.bindString(42, pregOpenId);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(43, updateTime);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(44, updateUserId);
        }

        // The final parameter is 45, so the SQL this statement was compiled from must have 45
        // placeholders in Properties order.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(45, token);
        }
    }

    /**
     * The same mapping for Android's SQLiteStatement type. Any change to column order, types or
     * null handling must be made identically here and in the DatabaseStatement overload, or the
     * two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Session entity) {
        // Clears earlier bindings for the same reason as the other overload: unbound parameters
        // must mean NULL, not a prior entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String configState = entity.getConfigState();
        if (configState != null) {
            stmt.bindString(2, configState);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(4, createUserId);
        }

        String custAddress = entity.getCustAddress();
        if (custAddress != null) {
            stmt.bindString(5, custAddress);
        }
        // Unconditional bind for the NOT NULL custBeanTotal column, parameter 6.
        stmt.bindLong(6, entity.getCustBeanTotal());

        String custBirthWeek = entity.getCustBirthWeek();
        if (custBirthWeek != null) {
            stmt.bindString(7, custBirthWeek);
        }

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(8, custBirthday);
        }

        String custCity = entity.getCustCity();
        if (custCity != null) {
            stmt.bindString(9, custCity);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(10, custCode);
        }

        String custCountry = entity.getCustCountry();
        if (custCountry != null) {
            stmt.bindString(11, custCountry);
        }

        String custDistrict = entity.getCustDistrict();
        if (custDistrict != null) {
            stmt.bindString(12, custDistrict);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(13, custHeadSculpture);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(14, custHeight);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(15, custHxCode);
        }

        String custHxPwd = entity.getCustHxPwd();
        if (custHxPwd != null) {
            stmt.bindString(16, custHxPwd);
        }

        String custIcard = entity.getCustIcard();
        if (custIcard != null) {
            stmt.bindString(17, custIcard);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(18, custId);
        }

        String custLastLogintime = entity.getCustLastLogintime();
        if (custLastLogintime != null) {
            stmt.bindString(19, custLastLogintime);
        }

        String custLifeState = entity.getCustLifeState();
        if (custLifeState != null) {
            stmt.bindString(20, custLifeState);
        }
        // Parameter 21, unconditional, matching the DatabaseStatement overload.
        stmt.bindLong(21, entity.getCustMarriage());

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(22, custName);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(23, custNation);
        }

        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(24, custNickname);
        }

        String custPassword = entity.getCustPassword();
        if (custPassword != null) {
            stmt.bindString(25, custPassword);
        }
        // Parameters 26 and 27 for custPerfectProcess and custPhone, both always bound.
        stmt.bindLong(26, entity.getCustPerfectProcess());
        stmt.bindLong(27, entity.getCustPhone());

        String custProvince = entity.getCustProvince();
        if (custProvince != null) {
            stmt.bindString(28, custProvince);
        }

        String custQrcode = entity.getCustQrcode();
        if (custQrcode != null) {
            stmt.bindString(29, custQrcode);
        }

        String custRegisterTime = entity.getCustRegisterTime();
        if (custRegisterTime != null) {
            stmt.bindString(30, custRegisterTime);
        }

        String custReligion = entity.getCustReligion();
        if (custReligion != null) {
            stmt.bindString(31, custReligion);
        }

        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(32, custSex);
        }
        stmt.bindLong(33, entity.getCustState());

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(34, custWeight);
        }

        String custWork = entity.getCustWork();
        if (custWork != null) {
            stmt.bindString(35, custWork);
        }

        String custWorkunit = entity.getCustWorkunit();
        if (custWorkunit != null) {
            stmt.bindString(36, custWorkunit);
        }

        String defaultMemberId = entity.getDefaultMemberId();
        if (defaultMemberId != null) {
            stmt.bindString(37, defaultMemberId);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(38, flag);
        }
        // Boolean encoded as 1L or 0L, the same as in the other overload.
        stmt.bindLong(39, entity.getIsShowAdvisory() ? 1L: 0L);

        String jdOpenId = entity.getJdOpenId();
        if (jdOpenId != null) {
            stmt.bindString(40, jdOpenId);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(41, openId);
        }

        String pregOpenId = entity.getPregOpenId();
        if (pregOpenId != null) {
            stmt.bindString(42, pregOpenId);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(43, updateTime);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(44, updateUserId);
        }

        String token = entity.getToken();
        if (token != null) {
            // Token is the last parameter, 45, matching the other overload and the table's final
            // column.
            stmt.bindString(45, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column. It is 0 for a plain query
        // and larger when other columns come first in the row. The isNull check returns null for a
        // NULL key instead of a numeric value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Session readEntity(Cursor cursor, int offset) {
        // Builds a new Session from constructor arguments in ordinal order, each read at offset +
        // ordinal. For example, with offset 3, custPhone is read from column 29. Nullable columns
        // go through isNull to yield Java null. Primitive columns are read directly, relying on
        // their NOT NULL constraint.
        Session entity = new Session(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // configState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custAddress
            cursor.getInt(offset + 5), // custBeanTotal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custBirthWeek
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // custBirthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // custCity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // custCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // custCountry
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // custDistrict
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custHeadSculpture
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // custHeight
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // custHxCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // custHxPwd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // custIcard
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // custId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // custLastLogintime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // custLifeState
            cursor.getInt(offset + 20), // custMarriage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // custName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // custNation
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // custNickname
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // custPassword
            cursor.getInt(offset + 25), // custPerfectProcess
            cursor.getLong(offset + 26), // custPhone
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // custProvince
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // custQrcode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // custRegisterTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // custReligion
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // custSex
            cursor.getInt(offset + 32), // custState
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // custWeight
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // custWork
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // custWorkunit
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // defaultMemberId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // flag
            cursor.getShort(offset + 38) != 0, // isShowAdvisory
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // jdOpenId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // openId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // pregOpenId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // updateTime
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // updateUserId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Session entity, int offset) {
        // Overwrites every field of an existing instance, the id included, from the same column
        // layout as the constructor-based overload. No earlier state of the object survives, and
        // both readEntity methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfigState(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustBeanTotal(cursor.getInt(offset + 5));
        entity.setCustBirthWeek(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustCountry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustDistrict(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustHeadSculpture(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCustHeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustHxCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustHxPwd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustIcard(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCustId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustLastLogintime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCustLifeState(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Primitive columns are read directly, with no null branch, in this overload as well.
        entity.setCustMarriage(cursor.getInt(offset + 20));
        entity.setCustName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCustNation(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustNickname(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCustPassword(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCustPerfectProcess(cursor.getInt(offset + 25));
        // custPhone comes from offset + 26 as a long, matching its bindLong at parameter 27.
        entity.setCustPhone(cursor.getLong(offset + 26));
        entity.setCustProvince(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustQrcode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCustRegisterTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCustReligion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCustSex(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCustState(cursor.getInt(offset + 32));
        entity.setCustWeight(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCustWork(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCustWorkunit(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setDefaultMemberId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFlag(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Any nonzero stored value sets the flag to true, consistent with the 1/0 encoding in
        // bindValues.
        entity.setIsShowAdvisory(cursor.getShort(offset + 38) != 0);
        entity.setJdOpenId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setOpenId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPregOpenId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUpdateTime(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUpdateUserId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // Final column at offset + 44. A row must hold at least offset + 45 columns for this read
        // to stay in range.
        entity.setToken(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Session entity, long rowId) {
        // Stores the SQLite row id that the insert produced, so the entity carries the key that
        // later key-based updates and deletes use. The same value is returned to AbstractDao as
        // the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Session entity) {
        // A null entity yields a null key instead of a NullPointerException. A non-null entity
        // returns its id, which is itself null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Session entity) {
        // This gives false for an entity whose id has not been set, for example a new object
        // before an insert fills the id through updateKeyAfterInsert. Unlike getKey, it
        // dereferences the entity directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that Session objects are updatable. This fits the setter-based
        // readEntity overload, which rewrites an existing instance in place.
        return true;
    }
    
}
