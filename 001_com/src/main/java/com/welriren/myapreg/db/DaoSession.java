/*
 * Holds the six DAOs of one session. The constructor copies each DAO's config from the master's
 * map and gives the copy an identity scope of the requested type. It then builds each DAO on its
 * copy and registers it by entity class, so generic session calls find the right DAO. Cloning
 * keeps the identity caches separate for each session and leaves the shared map unchanged, and
 * clear empties those caches without touching the database.
 */
package com.welriren.myapreg.db;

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

    /**
     * The configs are kept so that clear can reach each DAO's identity scope.
     */
    private final DaoConfig cookBookSearchDaoConfig;
    private final DaoConfig doctorDaoConfig;
    private final DaoConfig hxChatGroupDaoConfig;
    private final DaoConfig knowledgeSearchDaoConfig;
    private final DaoConfig sessionDaoConfig;
    private final DaoConfig wikiSearchBeanDaoConfig;

    private final CookBookSearchDao cookBookSearchDao;
    private final DoctorDao doctorDao;
    private final HxChatGroupDao hxChatGroupDao;
    private final KnowledgeSearchDao knowledgeSearchDao;
    private final SessionDao sessionDao;
    private final WikiSearchBeanDao wikiSearchBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO below. Otherwise get returns null and the
     * clone call throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so initIdentityScope on the copy leaves the
        // master's shared config unchanged.
        cookBookSearchDaoConfig = daoConfigMap.get(CookBookSearchDao.class).clone();
        cookBookSearchDaoConfig.initIdentityScope(type);

        doctorDaoConfig = daoConfigMap.get(DoctorDao.class).clone();
        doctorDaoConfig.initIdentityScope(type);

        hxChatGroupDaoConfig = daoConfigMap.get(HxChatGroupDao.class).clone();
        hxChatGroupDaoConfig.initIdentityScope(type);

        knowledgeSearchDaoConfig = daoConfigMap.get(KnowledgeSearchDao.class).clone();
        knowledgeSearchDaoConfig.initIdentityScope(type);

        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        wikiSearchBeanDaoConfig = daoConfigMap.get(WikiSearchBeanDao.class).clone();
        wikiSearchBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each one receives this
        // session.
        cookBookSearchDao = new CookBookSearchDao(cookBookSearchDaoConfig, this);
        doctorDao = new DoctorDao(doctorDaoConfig, this);
        hxChatGroupDao = new HxChatGroupDao(hxChatGroupDaoConfig, this);
        knowledgeSearchDao = new KnowledgeSearchDao(knowledgeSearchDaoConfig, this);
        sessionDao = new SessionDao(sessionDaoConfig, this);
        wikiSearchBeanDao = new WikiSearchBeanDao(wikiSearchBeanDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession calls such as insert(entity) choose
        // the DAO from the object's class.
        registerDao(CookBookSearch.class, cookBookSearchDao);
        registerDao(Doctor.class, doctorDao);
        registerDao(HxChatGroup.class, hxChatGroupDao);
        registerDao(KnowledgeSearch.class, knowledgeSearchDao);
        registerDao(Session.class, sessionDao);
        registerDao(WikiSearchBean.class, wikiSearchBeanDao);
    }

    /**
     * Drops the cached entities from every identity scope, so later loads read again from the
     * database. Stored rows are not changed.
     */
    public void clear() {
        cookBookSearchDaoConfig.clearIdentityScope();
        doctorDaoConfig.clearIdentityScope();
        hxChatGroupDaoConfig.clearIdentityScope();
        knowledgeSearchDaoConfig.clearIdentityScope();
        sessionDaoConfig.clearIdentityScope();
        wikiSearchBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public CookBookSearchDao getCookBookSearchDao() {
        return cookBookSearchDao;
    }

    public DoctorDao getDoctorDao() {
        return doctorDao;
    }

    public HxChatGroupDao getHxChatGroupDao() {
        return hxChatGroupDao;
    }

    public KnowledgeSearchDao getKnowledgeSearchDao() {
        return knowledgeSearchDao;
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

    public WikiSearchBeanDao getWikiSearchBeanDao() {
        return wikiSearchBeanDao;
    }
}
