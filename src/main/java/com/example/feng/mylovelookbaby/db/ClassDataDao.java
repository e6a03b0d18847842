/*
 * Maps ClassData objects to rows of the CLASS_DATA table for greenDAO. The Properties ordinals 0
 * to 7, the column order in createTable, the statement slots 1 to 8 in bindValues and the cursor
 * offsets in readEntity all follow one order, so adding or moving a column means changing all four
 * together. After an insert, greenDAO passes the new row id to updateKeyAfterInsert, which stores
 * it on the entity. That id is the key that getKey and hasKey report.
 */
package com.example.feng.mylovelookbaby.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.feng.mylovelookbaby.db.bean.ClassData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASS_DATA".
 */
public class ClassDataDao extends AbstractDao<ClassData, Long> {

    /**
     * The table name greenDAO uses; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CLASS_DATA";

    /**
     * Properties of entity ClassData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key (the true flag), and it maps to the column "_id", the name
         * Android cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property GradeName = new Property(3, String.class, "gradeName", false, "GRADE_NAME");
        /**
         * These int and long properties are primitives in ClassData, so their columns are NOT NULL
         * and are read back without a null check.
         */
        public final static Property Number = new Property(4, int.class, "number", false, "NUMBER");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property SchoolId = new Property(7, int.class, "schoolId", false, "SCHOOL_ID");
    }


    public ClassDataDao(DaoConfig config) {
        super(config);
    }

    public ClassDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields "CREATE TABLE IF NOT EXISTS \"CLASS_DATA\" (...)",
        // which does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"NAME\" TEXT," + // 2: name
                "\"GRADE_NAME\" TEXT," + // 3: gradeName
                "\"NUMBER\" INTEGER NOT NULL ," + // 4: number
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"SCHOOL_ID\" INTEGER NOT NULL );"); // 7: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassData entity) {
        // Cleared first because the statement is reused. A null id or string is then skipped and
        // stays NULL, and a null id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(4, gradeName);
        }
        // Each slot number is the property ordinal plus one, since SQLite binding starts at 1;
        // number, ordinal 4, goes into slot 5.
        stmt.bindLong(5, entity.getNumber());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getSchoolId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassData entity) {
        // Makes the same bindings as the DatabaseStatement version, for the raw SQLiteStatement
        // path; the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(4, gradeName);
        }
        stmt.bindLong(5, entity.getNumber());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getSchoolId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. It is non-zero when the row
        // comes from a query that joins other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClassData readEntity(Cursor cursor, int offset) {
        // The arguments follow the ClassData constructor order, which is the column order, so the
        // values at offset+4 to offset+7 land in number, type, createTime and schoolId.
        ClassData entity = new ClassData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gradeName
                cursor.getInt(offset + 4), // number
                cursor.getInt(offset + 5), // type
                cursor.getLong(offset + 6), // createTime
                cursor.getInt(offset + 7) // schoolId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassData entity, int offset) {
        // Refills an existing object in place instead of creating one, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGradeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setSchoolId(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClassData entity, long rowId) {
        // Writes the SQLite row id back so the object carries its key; a later update or delete
        // finds the row by it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClassData entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassData entity) {
        // Unlike getKey, this needs a non-null entity. True means the object was already inserted
        // or loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update() on these entities.
        return true;
    }

}
