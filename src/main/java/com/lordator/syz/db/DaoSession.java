/*
 * Builds the three greenDAO data-access objects that share one database and hands them out from a
 * single session. The constructor copies each DAO's configuration, gives each copy an identity
 * scope of the requested type, and then builds and registers the DAOs. clear() empties those
 * scopes, so later reads load fresh objects instead of cached ones.
 */
package com.lordator.syz.db;

import com.lordator.syz.db.dbentity.SaveClientid;
import com.lordator.syz.db.dbentity.SaveDoctor;
import com.lordator.syz.db.dbentity.SaveLogin;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations, each holding the identity scope that
     * clear() empties.
     */
    private final DaoConfig saveClientidDaoConfig;
    private final DaoConfig saveDoctorDaoConfig;
    private final DaoConfig saveLoginDaoConfig;

    private final SaveClientidDao saveClientidDao;
    private final SaveDoctorDao saveDoctorDao;
    private final SaveLoginDao saveLoginDao;

    /**
     * The map must hold an entry for each of the three DAO classes; if one is missing, get returns
     * null and clone throws NullPointerException. Cloning keeps cached entities from being shared
     * between sessions built from the same map.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        saveClientidDaoConfig = daoConfigMap.get(SaveClientidDao.class).clone();
        saveClientidDaoConfig.initIdentityScope(type);

        saveDoctorDaoConfig = daoConfigMap.get(SaveDoctorDao.class).clone();
        saveDoctorDaoConfig.initIdentityScope(type);

        saveLoginDaoConfig = daoConfigMap.get(SaveLoginDao.class).clone();
        saveLoginDaoConfig.initIdentityScope(type);

        saveClientidDao = new SaveClientidDao(saveClientidDaoConfig, this);
        saveDoctorDao = new SaveDoctorDao(saveDoctorDaoConfig, this);
        saveLoginDao = new SaveLoginDao(saveLoginDaoConfig, this);

        // Registration lets inherited session methods such as insert(entity) find the DAO from the
        // entity's class.
        registerDao(SaveClientid.class, saveClientidDao);
        registerDao(SaveDoctor.class, saveDoctorDao);
        registerDao(SaveLogin.class, saveLoginDao);
    }
    
    public void clear() {
        saveClientidDaoConfig.clearIdentityScope();
        saveDoctorDaoConfig.clearIdentityScope();
        saveLoginDaoConfig.clearIdentityScope();
    }

    public SaveClientidDao getSaveClientidDao() {
        return saveClientidDao;
    }

    public SaveDoctorDao getSaveDoctorDao() {
        return saveDoctorDao;
    }

    public SaveLoginDao getSaveLoginDao() {
        return saveLoginDao;
    }

}
