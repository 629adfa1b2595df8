/*
 * Builds a greenDAO session for two entity types, SearchHistoryBean and UserDbBean, each served by
 * its own DAO. The constructor copies each DAO's config from the shared map, gives the copy an
 * identity scope of the requested type, creates the DAO from it and registers it under its entity
 * class; clear() empties both scopes.
 */
package com.ixmerex.norrerix.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userDbBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserDbBeanDao userDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope; if the map has no entry
        // for the class, get returns null and clone throws NullPointerException.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);



        userDbBeanDaoConfig = daoConfigMap.get(UserDbBeanDao.class).clone();
        userDbBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after both configs have their identity scopes, because each DAO
        // takes the config it is handed.
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);


        userDbBeanDao = new UserDbBeanDao(userDbBeanDaoConfig, this);

        // Registration lets the session's entity-class based methods, such as insert or load, find
        // the matching DAO.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);

        registerDao(UserDbBean.class, userDbBeanDao);
    }

    /**
     * Empties both identity scopes, so later loads go back to the database instead of returning
     * cached entity objects.
     */
    public void clear() {
        searchHistoryBeanDaoConfig.clearIdentityScope();

        userDbBeanDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserDbBeanDao getUserDbBeanDao() {
        return userDbBeanDao;
    }

}
