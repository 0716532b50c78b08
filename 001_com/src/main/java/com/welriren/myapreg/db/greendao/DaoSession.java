/*
 * Gives one unit of work access to the four DAOs. The constructor copies each DAO config from the
 * master's map, sets up that copy's identity scope with the requested type, builds the DAO on it
 * and registers it under its entity class, so the session's generic entity methods find the right
 * DAO. The copied configs are kept so that clear can empty every identity scope.
 */
package com.welriren.myapreg.db.greendao;

import com.welriren.myapreg.db.CookBookSearch;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.KnowledgeSearch;
import com.welriren.myapreg.db.Session;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cookBookSearchDaoConfig;
    private final DaoConfig doctorDaoConfig;
    private final DaoConfig knowledgeSearchDaoConfig;
    private final DaoConfig sessionDaoConfig;

    private final CookBookSearchDao cookBookSearchDao;
    private final DoctorDao doctorDao;
    private final KnowledgeSearchDao knowledgeSearchDao;
    private final SessionDao sessionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing one with other
        // sessions. The map must hold all four DAO classes, or get returns null and clone throws.
        cookBookSearchDaoConfig = daoConfigMap.get(CookBookSearchDao.class).clone();
        cookBookSearchDaoConfig.initIdentityScope(type);

        doctorDaoConfig = daoConfigMap.get(DoctorDao.class).clone();
        doctorDaoConfig.initIdentityScope(type);

        knowledgeSearchDaoConfig = daoConfigMap.get(KnowledgeSearchDao.class).clone();
        knowledgeSearchDaoConfig.initIdentityScope(type);

        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        cookBookSearchDao = new CookBookSearchDao(cookBookSearchDaoConfig, this);
        doctorDao = new DoctorDao(doctorDaoConfig, this);
        knowledgeSearchDao = new KnowledgeSearchDao(knowledgeSearchDaoConfig, this);
        sessionDao = new SessionDao(sessionDaoConfig, this);

        // Registration lets entity-based calls on the session pick the DAO from the entity's
        // class.
        registerDao(CookBookSearch.class, cookBookSearchDao);
        registerDao(Doctor.class, doctorDao);
        registerDao(KnowledgeSearch.class, knowledgeSearchDao);
        registerDao(Session.class, sessionDao);
    }
    
    /**
     * Empties the identity scopes, so later loads read rows from the database instead of returning
     * cached objects.
     */
    public void clear() {
        cookBookSearchDaoConfig.clearIdentityScope();
        doctorDaoConfig.clearIdentityScope();
        knowledgeSearchDaoConfig.clearIdentityScope();
        sessionDaoConfig.clearIdentityScope();
    }

    public CookBookSearchDao getCookBookSearchDao() {
        return cookBookSearchDao;
    }

    public DoctorDao getDoctorDao() {
        return doctorDao;
    }

    public KnowledgeSearchDao getKnowledgeSearchDao() {
        return knowledgeSearchDao;
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

}
