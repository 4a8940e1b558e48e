/*
 * Maps SaveDoctor objects to rows of the SAVE_DOCTOR table and back for greenDAO. createTable and
 * dropTable manage a table of nine TEXT columns, bindValues writes an entity's fields into a
 * prepared statement, and the two readEntity methods build or refill an entity from a cursor row.
 * Column positions are tied together across the Properties ordinals, the CREATE TABLE order, the
 * bind indices and the cursor offsets, so adding or reordering a field means changing all of them
 * together. The table has no primary key: the key type is Void, and every key method returns null
 * or false.
 */
package com.lordator.syz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lordator.syz.db.dbentity.SaveDoctor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_DOCTOR".
*/
public class SaveDoctorDao extends AbstractDao<SaveDoctor, Void> {

    public static final String TABLENAME = "SAVE_DOCTOR";

    /**
     * Properties of entity SaveDoctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * the flag is false for all nine, so no column is the key. Ordinal n matches bind index n
         * + 1 and cursor column offset + n.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property HeadImg = new Property(1, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property RealName = new Property(2, String.class, "RealName", false, "REAL_NAME");
        public final static Property HosName = new Property(3, String.class, "HosName", false, "HOS_NAME");
        public final static Property DepartName = new Property(4, String.class, "DepartName", false, "DEPART_NAME");
        public final static Property Mobile = new Property(5, String.class, "Mobile", false, "MOBILE");
        public final static Property RoleTpye = new Property(6, String.class, "RoleTpye", false, "ROLE_TPYE");
        public final static Property DepId = new Property(7, String.class, "DepId", false, "DEP_ID");
        public final static Property HosId = new Property(8, String.class, "HosId", false, "HOS_ID");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the two-argument form below.
     */
    public SaveDoctorDao(DaoConfig config) {
        super(config);
    }
    
    public SaveDoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. No
        // column is declared PRIMARY KEY or NOT NULL, so any field may hold NULL and identical
        // rows may repeat.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_DOCTOR\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"HEAD_IMG\" TEXT," + // 1: HeadImg
                "\"REAL_NAME\" TEXT," + // 2: RealName
                "\"HOS_NAME\" TEXT," + // 3: HosName
                "\"DEPART_NAME\" TEXT," + // 4: DepartName
                "\"MOBILE\" TEXT," + // 5: Mobile
                "\"ROLE_TPYE\" TEXT," + // 6: RoleTpye
                "\"DEP_ID\" TEXT," + // 7: DepId
                "\"HOS_ID\" TEXT);"); // 8: HosId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an SQL error when the table is absent; dropping the table removes
        // every saved doctor row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_DOCTOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveDoctor entity) {
        // Statements are reused, so clearing comes first: a null field is skipped below, and
        // without the reset it would keep the previous entity's value instead of being stored as
        // NULL.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // Bind indices are 1-based, one above the Property ordinal: Id has ordinal 0 and index
            // 1, and HosId has ordinal 8 and index 9.
            stmt.bindString(1, Id);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(2, HeadImg);
        }
 
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(3, RealName);
        }
 
        String HosName = entity.getHosName();
        if (HosName != null) {
            stmt.bindString(4, HosName);
        }
 
        String DepartName = entity.getDepartName();
        if (DepartName != null) {
            stmt.bindString(5, DepartName);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(6, Mobile);
        }
 
        String RoleTpye = entity.getRoleTpye();
        if (RoleTpye != null) {
            stmt.bindString(7, RoleTpye);
        }
 
        String DepId = entity.getDepId();
        if (DepId != null) {
            stmt.bindString(8, DepId);
        }
 
        String HosId = entity.getHosId();
        if (HosId != null) {
            stmt.bindString(9, HosId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveDoctor entity) {
        // Does the same binding as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement; the two must stay identical, or rows written by one path will differ
        // from rows written by the other.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(2, HeadImg);
        }
 
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(3, RealName);
        }
 
        String HosName = entity.getHosName();
        if (HosName != null) {
            stmt.bindString(4, HosName);
        }
 
        String DepartName = entity.getDepartName();
        if (DepartName != null) {
            stmt.bindString(5, DepartName);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(6, Mobile);
        }
 
        String RoleTpye = entity.getRoleTpye();
        if (RoleTpye != null) {
            stmt.bindString(7, RoleTpye);
        }
 
        String DepId = entity.getDepId();
        if (DepId != null) {
            stmt.bindString(8, DepId);
        }
 
        String HosId = entity.getHosId();
        if (HosId != null) {
            stmt.bindString(9, HosId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SaveDoctor readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row, which is above zero when the
        // query selects other columns first; with offset 3, HosId is read from column 11. The
        // constructor arguments follow the Property ordinals.
        SaveDoctor entity = new SaveDoctor( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HeadImg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RealName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HosName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DepartName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RoleTpye
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DepId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // HosId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveDoctor entity, int offset) {
        // Refills an existing object in place, with the same null handling and column order as the
        // method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeadImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHosName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDepartName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoleTpye(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDepId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHosId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SaveDoctor entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SaveDoctor entity) {
        // Returns null because SaveDoctor has no key, so no row can be addressed by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveDoctor entity) {
        // Returns false for every entity, including ones just read, since none carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks SaveDoctor as changeable through its setters, which the in-place readEntity
        // overload uses.
        return true;
    }
    
}
