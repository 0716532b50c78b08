/*
 * Owns the database schema, version 4, for four greenDAO tables and starts sessions on it. The
 * constructor registers one DAO class per table, which builds the config map that each DaoSession
 * copies. The static helpers create or drop all four tables. OpenHelper creates the tables on a
 * fresh database, while DevOpenHelper handles a version change by dropping every table and
 * recreating it, which loses the stored rows.
 */
package com.welriren.myapreg.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers, so raising it sends an existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CookBookSearchDao.createTable(db, ifNotExists);
        DoctorDao.createTable(db, ifNotExists);
        KnowledgeSearchDao.createTable(db, ifNotExists);
        SessionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CookBookSearchDao.dropTable(db, ifExists);
        DoctorDao.dropTable(db, ifExists);
        KnowledgeSearchDao.dropTable(db, ifExists);
        SessionDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a database at an older version, say 3, is emptied
        // and rebuilt before this session gets it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * onUpgrade is left to subclasses, since this class is abstract.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs on a new database, and DevOpenHelper
            // calls it only after dropping all tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS, so a table missing from the old schema does not stop the
            // upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering a DAO class adds its config to daoConfigMap, which DaoSession's constructor
     * looks up for each of the four classes.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CookBookSearchDao.class);
        registerDaoClass(DoctorDao.class);
        registerDaoClass(KnowledgeSearchDao.class);
        registerDaoClass(SessionDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a session-level identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
