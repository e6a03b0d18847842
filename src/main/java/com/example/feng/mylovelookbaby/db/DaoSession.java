/*
 * greenDAO session exposing a single DAO, for ClassData entities. The constructor clones the
 * shared ClassDataDao configuration and gives the copy its own identity scope. It builds the DAO
 * over that copy and registers it under the entity class. clear empties only this session's cache.
 */
package com.example.feng.mylovelookbaby.db;

import com.example.feng.mylovelookbaby.db.bean.ClassData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig classDataDaoConfig;

    private final ClassDataDao classDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in the shared map.
        classDataDaoConfig = daoConfigMap.get(ClassDataDao.class).clone();
        classDataDaoConfig.initIdentityScope(type);

        classDataDao = new ClassDataDao(classDataDaoConfig, this);

        registerDao(ClassData.class, classDataDao);
    }

    public void clear() {
        classDataDaoConfig.clearIdentityScope();
    }

    public ClassDataDao getClassDataDao() {
        return classDataDao;
    }

}
