package com.lordator.syz.db;

import static org.junit.Assert.assertEquals;

import com.lordator.syz.App;
import com.lordator.syz.common.BGSharedPreference;
import com.lordator.syz.db.dbentity.SaveLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps on the device: greenDAO rows and shared preferences. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void saveLoginRowIsInsertedQueriedAndUpdated() {
        SaveLoginDao dao = new DaoMaster(App.devOpenHelper.getWritableDatabase()).newSession().getSaveLoginDao();
        SaveLogin row = new SaveLogin();
        row.setUserid("D0001");
        row.setHeadImg("old.png");
        long id = dao.insert(row);

        SaveLogin found = dao.queryBuilder().where(SaveLoginDao.Properties.Id.eq(id)).build().list().get(0);
        found.setHeadImg("new.png");
        dao.update(found);

        dao.detachAll();
        assertEquals("new.png", dao.load(id).getHeadImg());
        assertEquals("D0001", dao.load(id).getUserid());
    }

    @Test
    public void preferencesKeepStringsAndLongs() {
        BGSharedPreference.put(RuntimeEnvironment.getApplication(), "config", "{\"a\":1}");
        BGSharedPreference.put(RuntimeEnvironment.getApplication(), "Is_Same_Day", 1234567890123L);
        assertEquals("{\"a\":1}", BGSharedPreference.get(RuntimeEnvironment.getApplication(), "config", ""));
        assertEquals(1234567890123L, BGSharedPreference.get(RuntimeEnvironment.getApplication(), "Is_Same_Day", 0L));
        assertEquals("", BGSharedPreference.get(RuntimeEnvironment.getApplication(), "missing", ""));
    }
}
