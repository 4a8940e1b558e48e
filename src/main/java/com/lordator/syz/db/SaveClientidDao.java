/*
 * greenDAO mapping between SaveClientid objects and the SAVE_CLIENTID table, which has an
 * autoincrement _id and one text column. Property ordinals, the column order in createTable, the
 * bind placeholders and the cursor offsets all line up: ordinal n is column n, placeholder n + 1
 * and cursor offset + n. An insert leaves a null id unbound so SQLite assigns the key, and
 * updateKeyAfterInsert writes that key back into the entity.
 */
package com.lordator.syz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lordator.syz.db.dbentity.SaveClientid;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_CLIENTID".
*/
public class SaveClientidDao extends AbstractDao<SaveClientid, Long> {

    public static final String TABLENAME = "SAVE_CLIENTID";

    /**
     * Properties of entity SaveClientid.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument, true, marks _id as the primary key column; Clientid is the only
         * other column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Clientid = new Property(1, String.class, "clientid", false, "CLIENTID");
    }


    public SaveClientidDao(DaoConfig config) {
        super(config);
    }
    
    public SaveClientidDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_CLIENTID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CLIENTID\" TEXT);"); // 1: clientid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_CLIENTID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveClientid entity) {
        // Statements are reused across entities, so bindings from the previous entity are cleared
        // first; a null field then stays NULL instead of inheriting an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Placeholder 1 is _id; a null id leaves it NULL, so AUTOINCREMENT picks the next key
            // on insert.
            stmt.bindLong(1, id);
        }
 
        String clientid = entity.getClientid();
        if (clientid != null) {
            // Clientid has ordinal 1, so it binds at placeholder 2; if it is null, the column is
            // left NULL.
            stmt.bindString(2, clientid);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement; both overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveClientid entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientid = entity.getClientid();
        if (clientid != null) {
            stmt.bindString(2, clientid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets the same code read
        // rows whose columns do not begin at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaveClientid readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id from offset + 0, then clientid from offset
        // + 1, each null when the cell is NULL.
        SaveClientid entity = new SaveClientid( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // clientid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveClientid entity, int offset) {
        // Fills an existing object in place instead of creating a new one, overwriting both
        // fields, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveClientid entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it on the entity makes later saves
        // update this row instead of inserting a new one.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaveClientid entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveClientid entity) {
        // A null id means the entity has not been stored yet; greenDAO's save uses this to choose
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the new key back through updateKeyAfterInsert and
        // attach the entity to the session.
        return true;
    }
    
}
