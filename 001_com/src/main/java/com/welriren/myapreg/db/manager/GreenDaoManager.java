/*
 * Keeps one greenDAO database, opened lazily through the static DaoMaster and DaoSession fields,
 * and a singleton that wraps its DAOs for the logged-in session, doctors, chat groups and three
 * kinds of search history. init must run before any instance method, because every DAO field stays
 * null until then. The current Session is cached in memory and stored in a table that saveSession
 * keeps to one row; setSession also hands the user's details to MntExtendedAttribute. The
 * search-history adders skip or refresh duplicates by owner and search text, and the getters
 * return null instead of an empty list.
 */
package com.welriren.myapreg.db.manager;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.welriren.myapreg.app.http.ApiController;
import com.welriren.myapreg.db.CookBookSearch;
import com.welriren.myapreg.db.CookBookSearchDao;
import com.welriren.myapreg.db.DaoMaster;
import com.welriren.myapreg.db.DaoSession;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.DoctorDao;
import com.welriren.myapreg.db.HxChatGroup;
import com.welriren.myapreg.db.HxChatGroupDao;
import com.welriren.myapreg.db.KnowledgeSearch;
import com.welriren.myapreg.db.KnowledgeSearchDao;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.SessionDao;
import com.welriren.myapreg.db.WikiSearchBean;
import com.welriren.myapreg.db.WikiSearchBeanDao;
import com.welriren.myapreg.utils.ToastUtil;

import java.util.List;

public class GreenDaoManager {
    private static final String DB_NAME = "myapreg_db";
    private static GreenDaoManager single;
    /**
     * Static and shared by every caller of getDaoSession, so the database is opened once and
     * reused by all DAOs.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;
    private Context context;

    /**
     * In-memory copy of the stored session: null until getSession loads it or setSession sets it,
     * and cleared again by delSession.
     */
    private Session session;
    private SessionDao sessionDao;
    private DoctorDao doctorDao;
    private CookBookSearchDao cookBookSearchDao;
    private KnowledgeSearchDao knowledgeSearchDao;
    private WikiSearchBeanDao wikiSearchBeanDao;
    private HxChatGroupDao hxChatGroupDao;

    public static synchronized GreenDaoManager getInstance() {
        if (single == null) {
            single = new GreenDaoManager();
        }
        return single;
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises, so stored data is not migrated.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // Going through getDaoMaster opens the database when a session is requested before any
            // DaoMaster exists.
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void init(Context context) {
        this.context = context;
        // This call creates the static daoSession if needed; the following lines read that field
        // directly and depend on it being set here.
        sessionDao = GreenDaoManager.getDaoSession(context).getSessionDao();
        sessionDao = daoSession.getSessionDao();
        doctorDao = daoSession.getDoctorDao();
        cookBookSearchDao = daoSession.getCookBookSearchDao();
        knowledgeSearchDao = daoSession.getKnowledgeSearchDao();
        wikiSearchBeanDao = daoSession.getWikiSearchBeanDao();
        hxChatGroupDao = daoSession.getHxChatGroupDao();
    }

    public Session getSession() {
        if (session == null) {
            // unique() gives null on an empty table, so getSession returns null before any session
            // has been saved; it throws if more than one row exists, which saveSession prevents.
            session = (sessionDao.queryBuilder().unique());
        }
        return session;
    }

    /**
     * Replaces the cached session, fills a Customer from it for MntExtendedAttribute, then
     * persists it; the session and its sex value must be non-null, since both are dereferenced.
     */
    public void setSession(Session session) {
        this.session = session;
        Customer customer = new Customer();
        customer.setA(session.getCustHeadSculpture());
        customer.setN(customerName(session));
        // A sex value of "1" maps to 1; any other value, including an empty string, maps to 2.
        customer.setS(session.getCustSex().equals("1") ? 1 : 2);
        customer.setUi(session.getCustId());
        customer.setT(1);
        MntExtendedAttribute.setCustomer(customer);
        saveSession();
    }

    /**
     * Returns the first non-empty of nickname, name and chat code; for example an empty nickname
     * with the name "abc" gives "abc".
     */
    private String customerName(Session session) {
        if (TextUtils.isEmpty(session.getCustNickname())) {
            if (TextUtils.isEmpty(session.getCustName())) {
                return session.getCustHxCode();
            } else {
                return session.getCustName();
            }
        } else {
            return session.getCustNickname();
        }
    }

    public void delSession() {
        sessionDao.deleteAll();
        session = null;
    }

    public void saveSession() {
        // Clearing the table first keeps it to the single row that getSession reads with unique().
        sessionDao.deleteAll();
        sessionDao.insertOrReplace(session);
    }

    /**
     * Returns the session's default member id, or null when that id is empty; in the empty case it
     * shows tips as a toast when tips is non-empty and calls getUserInfo first. getSession must
     * return a session here, or this call throws.
     */
    public static String findMemberId(String tips) {
        String memberId = GreenDaoManager.getInstance().getSession().getDefaultMemberId();
        if (TextUtils.isEmpty(memberId)) {
            if (!TextUtils.isEmpty(tips))
                ToastUtil.showMessage(tips);
            new ApiController(null).getUserInfo();
            return null;
        }
        return memberId;
    }

    /**
     * Same lookup with no toast, since an empty tips string is skipped.
     */
    public static String findMemberId() {
        return findMemberId("");
    }

    public void addCookBookSearch(CookBookSearch cookBookSearch) {
        // Looks for a row with the same owner and search text; if one exists, the new entry is
        // dropped, so each term is stored once per owner.
        List<CookBookSearch> queryList = cookBookSearchDao
                .queryBuilder()
                .where(CookBookSearchDao.Properties.OwnerId.eq(cookBookSearch.getOwnerId()),
                        CookBookSearchDao.Properties.Search.eq(cookBookSearch.getSearch()))
                .list();
        if (queryList != null && queryList.size() > 0) return;
        cookBookSearchDao.insertOrReplace(cookBookSearch);
    }

    public void delCookBookSearch(CookBookSearch cookBookSearch) {
        cookBookSearchDao.delete(cookBookSearch);
    }

    public void delAllCookBookSearch(String ownerId) {
        List<CookBookSearch> queryList = cookBookSearchDao
                .queryBuilder()
                .where(CookBookSearchDao.Properties.OwnerId.eq(ownerId))
                .list();

        if (queryList != null && queryList.size() > 0) {
            // deleteInTx removes all of the owner's rows in one transaction.
            cookBookSearchDao.deleteInTx(queryList);
        }
    }

    public List<CookBookSearch> getMyCookBookSearch(String ownerId) {
        // Highest ids first, capped at five; an owner with no history gets null rather than an
        // empty list.
        List<CookBookSearch> searchList = cookBookSearchDao.queryBuilder().where(CookBookSearchDao.Properties.OwnerId.eq(ownerId)).orderDesc(CookBookSearchDao.Properties.Id).limit(5).list();
        if (searchList != null && searchList.size() > 0) {
            return searchList;
        }
        return null;
    }

    public void addKnowledgeSearch(KnowledgeSearch knowledgeSearch) {
        List<KnowledgeSearch> queryList = knowledgeSearchDao
                .queryBuilder()
                .where(KnowledgeSearchDao.Properties.OwnerId.eq(knowledgeSearch.getOwnerId()),
                        KnowledgeSearchDao.Properties.Search.eq(knowledgeSearch.getSearch()))
                .list();
        if (queryList != null && queryList.size() > 0) return;
        knowledgeSearchDao.insertOrReplace(knowledgeSearch);
    }

    public List<KnowledgeSearch> getKnowledgeSearch(String ownerId) {
        // Unlike the cookbook query, this returns all of the owner's entries with no order or
        // limit, and null when there are none.
        List<KnowledgeSearch> searchList = knowledgeSearchDao.queryBuilder().where(KnowledgeSearchDao.Properties.OwnerId.eq(ownerId)).list();
        if (searchList != null && searchList.size() > 0) {
            return searchList;
        }
        return null;
    }

    public void addWikiSearchBean(WikiSearchBean wikiSearchBean) {
        // Duplicates are matched on owner, text and search type together; the same text under
        // another type is stored as a separate entry.
        List<WikiSearchBean> queryList = wikiSearchBeanDao
                .queryBuilder()
                .where(WikiSearchBeanDao.Properties.OwnerId.eq(wikiSearchBean.getOwnerId()),
                        WikiSearchBeanDao.Properties.Search.eq(wikiSearchBean.getSearch()),
                        WikiSearchBeanDao.Properties.SearchType.eq(wikiSearchBean.getSearchType())
                )
                .list();
        if (queryList != null && queryList.size() > 0) {
            // On a match, only the stored row's time is set to now and updated, which moves it to
            // the top of getWikiSearchBean; the passed-in bean is discarded.
            queryList.get(0).setRecentSearchTime(System.currentTimeMillis());
            wikiSearchBeanDao.update(queryList.get(0));
            return;
        }
        // A new bean keeps whatever RecentSearchTime the caller set, and that time decides where
        // it appears in getWikiSearchBean.
        wikiSearchBeanDao.insertOrReplace(wikiSearchBean);
    }


    public void clearWikiSearchBeanByType(String ownerId, int searchType) {
        List<WikiSearchBean> queryList = wikiSearchBeanDao
                .queryBuilder()
                .where(WikiSearchBeanDao.Properties.OwnerId.eq(ownerId),
                        WikiSearchBeanDao.Properties.SearchType.eq(searchType)
                )
                .list();
        if (queryList != null && queryList.size() > 0) {
            wikiSearchBeanDao.deleteInTx(queryList);
        }
    }


    /**
     * Returns the ten newest entries by RecentSearchTime for that owner and type, or null when
     * there are none.
     */
    public List<WikiSearchBean> getWikiSearchBean(String ownerId, int searchType) {
        List<WikiSearchBean> searchList = wikiSearchBeanDao
                .queryBuilder()
                .where(WikiSearchBeanDao.Properties.OwnerId.eq(ownerId),
                        WikiSearchBeanDao.Properties.SearchType.eq(searchType)
                )
                .orderDesc(WikiSearchBeanDao.Properties.RecentSearchTime)
                .limit(10).list();
        if (searchList != null && searchList.size() > 0) {
            return searchList;
        }
        return null;
    }


    public void addFriendList(List<Doctor> list) {
        // insertOrReplace matches on the primary key, so a doctor that is already stored is
        // overwritten instead of duplicated.
        doctorDao.insertOrReplaceInTx(list);
    }

    /**
     * Returns null when no doctor has that chat code; if several match, unique() throws, the
     * exception is printed, and the caller also gets null.
     */
    public Doctor getDoctor(String docHxCode) {
        Doctor doctor = null;
        try {
            doctor = doctorDao.queryBuilder().where(DoctorDao.Properties.DocHxCode.eq(docHxCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doctor;
    }

    public void delDoctor(String docHxCode) {
        Doctor doctor = getDoctor(docHxCode);
        if (doctor != null) {
            doctorDao.delete(doctor);
        }
    }

    public void insertionChatGroup(List<HxChatGroup> list) {
        // The whole table is replaced: clearing it first drops groups that are missing from the
        // new list.
        hxChatGroupDao.deleteAll();
        hxChatGroupDao.insertOrReplaceInTx(list);
    }

    /**
     * Returns null when no group matches; unlike getDoctor, a duplicate code throws out of this
     * method.
     */
    public HxChatGroup selectChatGroup(String clusterHxCode){
        return hxChatGroupDao.queryBuilder()
                .where(HxChatGroupDao.Properties.ClusterHxCode.eq(clusterHxCode))
                .unique();
    }
}
