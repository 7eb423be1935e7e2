/*
 * Implements the abstract database for Room. It registers the five tables with the invalidation
 * tracker and builds the SQLite open helper, whose delegate creates, drops, opens and validates
 * those tables. It also hands out a single, lazily built DAO. Room drives the delegate: when the
 * file is first created, createAllTables runs, the schema is checked against onValidateSchema, and
 * then onCreate runs. On each open, onOpen stores the connection and starts change tracking. The
 * CREATE statements, the TableInfo expectations and the identity hash describe the same schema, so
 * all three must change together.
 */
package com.prisanex.glitter.livewallpaper.database

import android.annotation.SuppressLint
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Silences lint warnings about calling Room's restricted-scope APIs such as RoomOpenHelper and
 * TableInfo.
 */
@SuppressLint("RestrictedApi")
internal class GlitterDatabase_Impl : GlitterDatabase() {
    @Volatile
    private var daoImpl: GlitterDao_Impl? = null

    /**
     * Builds the tracker that notifies observers when a listed table changes. The two empty maps
     * mean there are no FTS shadow tables and no database views.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // These names must match the tables created in createAllTables, because changes are
        // tracked only for the tables listed here.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Particles", "Sparkles", "Directional",
            "ParticleCustom", "DirectionalCustom")
    }

    protected override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to Delegate is the schema version and must match version = 1 on the
        // @Database annotation of GlitterDatabase.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(_db: SupportSQLiteDatabase) {
                // Particles and Directional declare their key NOT NULL, while Sparkles and the two
                // custom tables do not. onValidateSchema mirrors each choice in the notNull flag
                // of the id column, so the two places must stay in step.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Particles` (`id_particles` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_theme` TEXT, `categories` TEXT, `link_thumb` TEXT, `list_particles` TEXT, `premium` INTEGER, `selected` INTEGER)")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Sparkles` (`id_sparkles` INTEGER PRIMARY KEY AUTOINCREMENT, `name_theme` TEXT, `categories` TEXT, `link_thumb` TEXT, `premium` INTEGER, `selected` INTEGER)")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Directional` (`id_directional` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_theme` TEXT, `categories` TEXT, `link_thumb` TEXT, `list_directional` TEXT, `premium` INTEGER, `selected` INTEGER)")
                // Only the two custom tables declare selected NOT NULL, so inserting a row there
                // with a null selected fails with a constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ParticleCustom` (`id_particle_custom` INTEGER PRIMARY KEY AUTOINCREMENT, `name_theme` TEXT, `categories` TEXT, `link_thumb` TEXT, `premium` INTEGER, `selected` INTEGER NOT NULL)")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DirectionalCustom` (`id_directional_custom` INTEGER PRIMARY KEY AUTOINCREMENT, `name_theme` TEXT, `categories` TEXT, `link_thumb` TEXT, `premium` INTEGER, `selected` INTEGER NOT NULL)")
                // room_master_table stores the schema identity hash. INSERT OR REPLACE with the
                // fixed id keeps exactly one row, which RoomOpenHelper reads on later opens and
                // compares with the hash passed to it below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f6521ddfdb6516380571408c96b0033')")
            }

            // Room uses this when it rebuilds the schema instead of migrating. It drops the five
            // entity tables but leaves room_master_table, then tells each callback a destructive
            // migration happened.
            public override fun dropAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("DROP TABLE IF EXISTS `Particles`")
                _db.execSQL("DROP TABLE IF EXISTS `Sparkles`")
                _db.execSQL("DROP TABLE IF EXISTS `Directional`")
                _db.execSQL("DROP TABLE IF EXISTS `ParticleCustom`")
                _db.execSQL("DROP TABLE IF EXISTS `DirectionalCustom`")
                // mCallbacks may be null, in which case no callback runs; otherwise the callbacks
                // run in list order.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    run {
                        var _i: Int = 0
                        val _size: Int = _callbacks.size
                        while (_i < _size) {
                            _callbacks.get(_i).onDestructiveMigration(_db)
                            _i++
                        }
                    }
                }
            }

            // Runs after the tables are first created and forwards the event to each registered
            // RoomDatabase.Callback.
            public override fun onCreate(_db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    run {
                        var _i: Int = 0
                        val _size: Int = _callbacks.size
                        while (_i < _size) {
                            _callbacks.get(_i).onCreate(_db)
                            _i++
                        }
                    }
                }
            }

            public override fun onOpen(_db: SupportSQLiteDatabase) {
                // Records the connection and starts invalidation tracking on it before the user
                // callbacks run, so those callbacks see a database whose change tracking is
                // already active.
                mDatabase = _db
                internalInitInvalidationTracker(_db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    run {
                        var _i: Int = 0
                        val _size: Int = _callbacks.size
                        while (_i < _size) {
                            _callbacks.get(_i).onOpen(_db)
                            _i++
                        }
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            // After a migration, the library helper drops any FTS content-sync triggers Room
            // created.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the live file. The first mismatch returns a failed result
            // whose message prints both layouts, and Room fails the open with that message.
            public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The initial capacity equals the table's column count, which is 7 here.
                val _columnsParticles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                // The Column arguments are name, declared type, notNull, primary-key position (1
                // for the key, 0 otherwise), default value and origin. For id_particles, notNull
                // is true to match the NOT NULL in its CREATE statement.
                _columnsParticles.put("id_particles", TableInfo.Column("id_particles", "INTEGER", true, 1, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("name_theme", TableInfo.Column("name_theme", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("link_thumb", TableInfo.Column("link_thumb", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("list_particles", TableInfo.Column("list_particles", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticles.put("selected", TableInfo.Column("selected", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                // These sets are empty because no table declares foreign keys or indices. Adding
                // an index to the SQL without adding it here makes the comparison fail.
                val _foreignKeysParticles: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesParticles: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoParticles: TableInfo = TableInfo("Particles", _columnsParticles, _foreignKeysParticles,
                    _indicesParticles)
                val _existingParticles: TableInfo = TableInfo.Companion.read(_db, "Particles")
                // Compares column names, types, nullability and key positions. For example, if the
                // stored id_particles lacked NOT NULL, the two would differ and validation would
                // stop at this table.
                if (!_infoParticles.equals(_existingParticles)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Particles(com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom).\n" + " Expected:\n" + _infoParticles + "\n" + " Found:\n" + _existingParticles)
                }
                // id_sparkles is given notNull false below, even though it is the key, because its
                // CREATE statement omits NOT NULL.
                val _columnsSparkles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsSparkles.put("id_sparkles", TableInfo.Column("id_sparkles", "INTEGER", false, 1, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsSparkles.put("name_theme", TableInfo.Column("name_theme", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsSparkles.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsSparkles.put("link_thumb", TableInfo.Column("link_thumb", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsSparkles.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsSparkles.put("selected", TableInfo.Column("selected", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                val _foreignKeysSparkles: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSparkles: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSparkles: TableInfo = TableInfo("Sparkles", _columnsSparkles, _foreignKeysSparkles,
                    _indicesSparkles)
                val _existingSparkles: TableInfo = TableInfo.Companion.read(_db, "Sparkles")
                if (!_infoSparkles.equals(_existingSparkles)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Sparkles(com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom).\n" + " Expected:\n" + _infoSparkles + "\n" + " Found:\n" + _existingSparkles)
                }
                // Directional follows the same layout as Particles: seven columns, including a NOT
                // NULL key and a list text column.
                val _columnsDirectional: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsDirectional.put("id_directional", TableInfo.Column("id_directional", "INTEGER", true, 1, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("name_theme", TableInfo.Column("name_theme", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("link_thumb", TableInfo.Column("link_thumb", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("list_directional", TableInfo.Column("list_directional", "TEXT", false, 0,
                    null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectional.put("selected", TableInfo.Column("selected", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                val _foreignKeysDirectional: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDirectional: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDirectional: TableInfo = TableInfo("Directional", _columnsDirectional, _foreignKeysDirectional,
                    _indicesDirectional)
                val _existingDirectional: TableInfo = TableInfo.Companion.read(_db, "Directional")
                if (!_infoDirectional.equals(_existingDirectional)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Directional(com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom).\n" + " Expected:\n" + _infoDirectional + "\n" + " Found:\n" + _existingDirectional)
                }
                val _columnsParticleCustom: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsParticleCustom.put("id_particle_custom", TableInfo.Column("id_particle_custom", "INTEGER", false,
                    1, null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticleCustom.put("name_theme", TableInfo.Column("name_theme", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticleCustom.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticleCustom.put("link_thumb", TableInfo.Column("link_thumb", "TEXT", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsParticleCustom.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                // selected is the only non-key column marked notNull, matching the NOT NULL in
                // this table's and DirectionalCustom's CREATE statements.
                _columnsParticleCustom.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                val _foreignKeysParticleCustom: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesParticleCustom: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoParticleCustom: TableInfo = TableInfo("ParticleCustom", _columnsParticleCustom,
                    _foreignKeysParticleCustom, _indicesParticleCustom)
                val _existingParticleCustom: TableInfo = TableInfo.Companion.read(_db, "ParticleCustom")
                if (!_infoParticleCustom.equals(_existingParticleCustom)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "ParticleCustom(com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom).\n" + " Expected:\n" + _infoParticleCustom + "\n" + " Found:\n" + _existingParticleCustom)
                }
                // This table is checked last. Because validation returns at the first failing
                // table, a mismatch here is reported only when the four tables before it pass.
                val _columnsDirectionalCustom: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsDirectionalCustom.put("id_directional_custom", TableInfo.Column("id_directional_custom",
                    "INTEGER", false, 1, null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectionalCustom.put("name_theme", TableInfo.Column("name_theme", "TEXT", false, 0,
                    null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectionalCustom.put("categories", TableInfo.Column("categories", "TEXT", false, 0,
                    null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectionalCustom.put("link_thumb", TableInfo.Column("link_thumb", "TEXT", false, 0,
                    null, TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectionalCustom.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                _columnsDirectionalCustom.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
                    TableInfo.Companion.CREATED_FROM_ENTITY))
                val _foreignKeysDirectionalCustom: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesDirectionalCustom: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDirectionalCustom: TableInfo = TableInfo("DirectionalCustom", _columnsDirectionalCustom,
                    _foreignKeysDirectionalCustom, _indicesDirectionalCustom)
                val _existingDirectionalCustom: TableInfo = TableInfo.Companion.read(_db,
                    "DirectionalCustom")
                if (!_infoDirectionalCustom.equals(_existingDirectionalCustom)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "DirectionalCustom(com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom).\n" + " Expected:\n" + _infoDirectionalCustom + "\n" + " Found:\n" + _existingDirectionalCustom)
                }
                // All five tables matched, and a null message marks success.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "2f6521ddfdb6516380571408c96b0033", "ceb88b062ad73304901bdb69b8708284")
        // Wraps the callback in a SQLite configuration whose file name is configuration.name,
        // which getInstance sets to the app's package name.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(_openCallback).build()
        // The factory comes from the builder configuration. The helper it returns opens the file
        // when a database is first requested and calls _openCallback on create, upgrade and open.
        val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    // Empties all five tables in one transaction, then checkpoints the WAL and vacuums the file.
    public override fun clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The deletes run inside one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all five tables.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Particles`")
            _db.execSQL("DELETE FROM `Sparkles`")
            _db.execSQL("DELETE FROM `Directional`")
            _db.execSQL("DELETE FROM `ParticleCustom`")
            _db.execSQL("DELETE FROM `DirectionalCustom`")
            super.setTransactionSuccessful()
        } finally {
            // The checkpoint and VACUUM sit in finally, so they run even after a failed delete.
            // The checkpoint's cursor is closed at once because only its side effect matters.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No auto-migrations are declared, so the method ignores the spec map and returns an empty
     * list.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * The set is empty, so the builder does not have to supply any AutoMigrationSpec classes.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Maps each DAO to the type converters it needs. The empty list means GlitterDao needs none.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(GlitterDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Uses double-checked lazy creation. The unlocked check is cheap once daoImpl is set, and the
     * second check under the lock stops two threads from each building a GlitterDao_Impl.
     */
    override val dao: GlitterDao
        get() {
            if (daoImpl != null) {
                return daoImpl!!
            } else {
                synchronized(this) {
                    if (daoImpl == null) {
                        daoImpl = GlitterDao_Impl(this)
                    }
                    return daoImpl!!
                }
            }
        }
}
