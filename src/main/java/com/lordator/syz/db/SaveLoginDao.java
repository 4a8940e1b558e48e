/*
 * greenDAO mapping between SaveLogin objects and the SAVE_LOGIN table, which has an autoincrement
 * _id, sixteen nullable text columns and two NOT NULL integer columns. The Properties ordinals,
 * the CREATE TABLE column order, the 1-based bind placeholders and the cursor offsets all follow
 * one order, so a field at ordinal n binds to placeholder n + 1 and is read from offset + n. The
 * two bindValues overloads and the two readEntity overloads repeat this mapping, and they must be
 * edited together with createTable whenever a column is added, removed or moved.
 */
package com.lordator.syz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lordator.syz.db.dbentity.SaveLogin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_LOGIN".
*/
public class SaveLoginDao extends AbstractDao<SaveLogin, Long> {

    /**
     * Table name that matches the one written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SAVE_LOGIN";

    /**
     * Properties of entity SaveLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth Property argument marks the primary key; only Id has it set to true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The third argument is the entity property name used in greenDAO queries, and the last is
         * the SQL column name; for userid they differ only in case.
         */
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property HeadImg = new Property(2, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property RealName = new Property(3, String.class, "RealName", false, "REAL_NAME");
        public final static Property HosName = new Property(4, String.class, "HosName", false, "HOS_NAME");
        public final static Property DepartName = new Property(5, String.class, "DepartName", false, "DEPART_NAME");
        public final static Property Mobile = new Property(6, String.class, "Mobile", false, "MOBILE");
        /**
         * The property and its column are spelled RoleTpye and ROLE_TPYE; queries must use this
         * exact spelling to match the table.
         */
        public final static Property RoleTpye = new Property(7, String.class, "RoleTpye", false, "ROLE_TPYE");
        public final static Property DepId = new Property(8, String.class, "DepId", false, "DEP_ID");
        public final static Property HosId = new Property(9, String.class, "HosId", false, "HOS_ID");
        public final static Property NickName = new Property(10, String.class, "NickName", false, "NICK_NAME");
        /**
         * The column is spelled WX__UNION_ID, with two underscores, and this spelling must match
         * the one in createTable.
         */
        public final static Property Wx_UnionID = new Property(11, String.class, "Wx_UnionID", false, "WX__UNION_ID");
        public final static Property Gender = new Property(12, String.class, "Gender", false, "GENDER");
        /**
         * Age is stored as TEXT, so ordering by AGE in SQL compares strings; for example, "9"
         * sorts after "10".
         */
        public final static Property Age = new Property(13, String.class, "Age", false, "AGE");
        public final static Property MainDoctor = new Property(14, String.class, "MainDoctor", false, "MAIN_DOCTOR");
        public final static Property DiagnosisType = new Property(15, String.class, "DiagnosisType", false, "DIAGNOSIS_TYPE");
        public final static Property DrugName = new Property(16, String.class, "DrugName", false, "DRUG_NAME");
        /**
         * IsRegister and lastTime use primitive types, so they map to NOT NULL columns and are
         * bound and read without null checks.
         */
        public final static Property IsRegister = new Property(17, int.class, "IsRegister", false, "IS_REGISTER");
        /**
         * lastTime is a long stored in an INTEGER column, which SQLite holds in up to 8 bytes, so
         * the full long range is preserved.
         */
        public final static Property LastTime = new Property(18, long.class, "lastTime", false, "LAST_TIME");
    }


    public SaveLoginDao(DaoConfig config) {
        super(config);
    }
    
    public SaveLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's onCreate path passes false, so this CREATE fails if the table is already
        // there; the upgrade path drops it first.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions that readEntity reads at offset + n, so a new
        // column must take the same slot in every method below.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"HEAD_IMG\" TEXT," + // 2: HeadImg
                "\"REAL_NAME\" TEXT," + // 3: RealName
                "\"HOS_NAME\" TEXT," + // 4: HosName
                "\"DEPART_NAME\" TEXT," + // 5: DepartName
                "\"MOBILE\" TEXT," + // 6: Mobile
                "\"ROLE_TPYE\" TEXT," + // 7: RoleTpye
                "\"DEP_ID\" TEXT," + // 8: DepId
                "\"HOS_ID\" TEXT," + // 9: HosId
                "\"NICK_NAME\" TEXT," + // 10: NickName
                "\"WX__UNION_ID\" TEXT," + // 11: Wx_UnionID
                "\"GENDER\" TEXT," + // 12: Gender
                "\"AGE\" TEXT," + // 13: Age
                "\"MAIN_DOCTOR\" TEXT," + // 14: MainDoctor
                "\"DIAGNOSIS_TYPE\" TEXT," + // 15: DiagnosisType
                "\"DRUG_NAME\" TEXT," + // 16: DrugName
                "\"IS_REGISTER\" INTEGER NOT NULL," + // 17: IsRegister
                "\"LAST_TIME\" INTEGER NOT NULL);"); // 18: lastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every saved login row along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveLogin entity) {
        // Cleared first because greenDAO reuses compiled statements; without this, a null field
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves placeholder 1 NULL, so AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            // Each text field is bound only when non-null, and the cleared slot otherwise stays
            // NULL; userid at ordinal 1 goes to placeholder 2.
            stmt.bindString(2, userid);
        }
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(3, HeadImg);
        }
        String RealName = entity.getRealName();
        if (RealName != null) {
            // RealName has ordinal 3, so it binds at placeholder 4 and is read back from offset +
            // 3; every field follows this plus-one rule.
            stmt.bindString(4, RealName);
        }
        String HosName = entity.getHosName();
        if (HosName != null) {
            stmt.bindString(5, HosName);
        }
        String DepartName = entity.getDepartName();
        if (DepartName != null) {
            stmt.bindString(6, DepartName);
        }
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(7, Mobile);
        }
        String RoleTpye = entity.getRoleTpye();
        if (RoleTpye != null) {
            stmt.bindString(8, RoleTpye);
        }
        String DepId = entity.getDepId();
        if (DepId != null) {
            stmt.bindString(9, DepId);
        }
        String HosId = entity.getHosId();
        if (HosId != null) {
            stmt.bindString(10, HosId);
        }
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(11, NickName);
        }
        String Wx_UnionID = entity.getWx_UnionID();
        if (Wx_UnionID != null) {
            // Wx_UnionID has ordinal 11, so it binds at placeholder 12 and is read back from
            // offset + 11.
            stmt.bindString(12, Wx_UnionID);
        }
        String Gender = entity.getGender();
        if (Gender != null) {
            stmt.bindString(13, Gender);
        }
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(14, Age);
        }
        String MainDoctor = entity.getMainDoctor();
        if (MainDoctor != null) {
            stmt.bindString(15, MainDoctor);
        }
        String DiagnosisType = entity.getDiagnosisType();
        if (DiagnosisType != null) {
            stmt.bindString(16, DiagnosisType);
        }
        String DrugName = entity.getDrugName();
        if (DrugName != null) {
            // DrugName is the last nullable column, at ordinal 16 and placeholder 17.
            stmt.bindString(17, DrugName);
        }
        // Placeholders 18 and 19 are bound unconditionally because these getters return
        // primitives, so the NOT NULL columns always receive a value.
        stmt.bindLong(18, entity.getIsRegister());
        stmt.bindLong(19, entity.getLastTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveLogin entity) {
        // Same mapping for Android's SQLiteStatement; it must stay identical to the overload
        // above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // As in the other overload, a null id leaves _id NULL so SQLite assigns the key.
            stmt.bindLong(1, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(3, HeadImg);
        }
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(4, RealName);
        }
        String HosName = entity.getHosName();
        if (HosName != null) {
            stmt.bindString(5, HosName);
        }
        String DepartName = entity.getDepartName();
        if (DepartName != null) {
            stmt.bindString(6, DepartName);
        }
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(7, Mobile);
        }
        String RoleTpye = entity.getRoleTpye();
        if (RoleTpye != null) {
            stmt.bindString(8, RoleTpye);
        }
        String DepId = entity.getDepId();
        if (DepId != null) {
            stmt.bindString(9, DepId);
        }
        String HosId = entity.getHosId();
        if (HosId != null) {
            stmt.bindString(10, HosId);
        }
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(11, NickName);
        }
        String Wx_UnionID = entity.getWx_UnionID();
        if (Wx_UnionID != null) {
            stmt.bindString(12, Wx_UnionID);
        }
        String Gender = entity.getGender();
        if (Gender != null) {
            stmt.bindString(13, Gender);
        }
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(14, Age);
        }
        String MainDoctor = entity.getMainDoctor();
        if (MainDoctor != null) {
            stmt.bindString(15, MainDoctor);
        }
        String DiagnosisType = entity.getDiagnosisType();
        if (DiagnosisType != null) {
            stmt.bindString(16, DiagnosisType);
        }
        String DrugName = entity.getDrugName();
        if (DrugName != null) {
            stmt.bindString(17, DrugName);
        }
        // These are the same two unconditional bindings as above, at placeholders 18 and 19.
        stmt.bindLong(18, entity.getIsRegister());
        stmt.bindLong(19, entity.getLastTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL at this offset; otherwise it returns the stored key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaveLogin readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must follow
        // the column order. Swapping two text columns would still compile but would put each value
        // into the wrong field; the last two arguments have no isNull check because their columns
        // are NOT NULL.
        SaveLogin entity = new SaveLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HeadImg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RealName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HosName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DepartName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RoleTpye
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DepId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // HosId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NickName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Wx_UnionID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Gender
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Age
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // MainDoctor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DiagnosisType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // DrugName
            cursor.getInt(offset + 17), // IsRegister
            cursor.getLong(offset + 18) // lastTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveLogin entity, int offset) {
        // Overwrites every field of an existing object, so any stale value in it is replaced,
        // including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHosName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRoleTpye(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDepId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHosId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNickName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWx_UnionID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGender(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAge(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMainDoctor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDiagnosisType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDrugName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // No isNull check here, because IS_REGISTER and LAST_TIME are declared NOT NULL.
        entity.setIsRegister(cursor.getInt(offset + 17));
        entity.setLastTime(cursor.getLong(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveLogin entity, long rowId) {
        // Writes the SQLite row id back into the entity, so it now has a key and later saves
        // update this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaveLogin entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveLogin entity) {
        // A null id means the entity has not been inserted yet; greenDAO's save uses this to
        // choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO store the key from updateKeyAfterInsert and attach the
        // entity to the session's identity scope.
        return true;
    }
    
}
