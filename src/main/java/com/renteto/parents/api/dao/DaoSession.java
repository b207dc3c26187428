/*
 * Gives one database session its own set of DAOs. The constructor copies each DAO config from
 * DaoMaster's map, gives the copy an identity scope of the requested type, builds the DAO on it,
 * and registers the DAO under its entity class so the base session's generic insert, load and
 * delete methods can find it. clear() empties those scopes, and the getters hand out the DAOs.
 */
package com.renteto.parents.api.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig parentDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig campusCityDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final ParentDao parentDao;
    private final TokenDao tokenDao;
    private final CategoryDao categoryDao;
    private final CampusCityDao campusCityDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; the config must be in the map, or get() returns null here.
        parentDaoConfig = daoConfigMap.get(ParentDao.class).clone();
        parentDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        campusCityDaoConfig = daoConfigMap.get(CampusCityDao.class).clone();
        campusCityDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // The configs must be prepared before this step, since each DAO keeps its config and scope
        // from construction.
        parentDao = new ParentDao(parentDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        campusCityDao = new CampusCityDao(campusCityDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(Parent.class, parentDao);
        registerDao(Token.class, tokenDao);
        registerDao(Category.class, categoryDao);
        registerDao(CampusCity.class, campusCityDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public void clear() {
        // Clearing drops cached entities only; database rows are untouched, and the next load
        // reads them afresh.
        parentDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        campusCityDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public ParentDao getParentDao() {
        return parentDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CampusCityDao getCampusCityDao() {
        return campusCityDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
