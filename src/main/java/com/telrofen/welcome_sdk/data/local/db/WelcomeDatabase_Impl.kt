/*
 * Implements a Room database that serves three DAOs, creating each one lazily, and gives Room its
 * table-creation, schema-validation, clearing and migration hooks. Every SQL statement, table
 * name, column name and schema hash is built at run time by one of three decoders: decryptXor,
 * decryptTable, or the delegate's decryptRange. The decoders read tables set up in the companion
 * init blocks and call helper methods that are found by reflection and cached in MethodCache. Room
 * drives the flow through the OpenHelperDelegate that createOpenHelper hands it. Both companions
 * keep step counters modulo 128 that many methods read and update, so those values depend on call
 * order.
 */
package com.telrofen.welcome_sdk.data.local.db

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.RangeCursor
import com.telrofen.welcome_sdk.TableCursor
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao_Impl

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays

/**
 * Concrete WelcomeDatabase that holds one cached instance of each DAO. It passes Room an
 * OpenHelperDelegate for schema work and gets all schema text from the companion decoders below.
 */
class WelcomeDatabase_Impl : WelcomeDatabase() {
  @Volatile
  private var _featureConfigDao: FeatureConfigDao? = null

  /**
   * Follows the same lazy-publication rule as _featureConfigDao and is filled by faceInfoDao.
   */
  @Volatile
  private var _faceInfoDao: FaceInfoDao? = null

  /**
   * Filled by templateModelDaoOf in the companion, which locks on this same instance just as
   * faceInfoDao and featureConfigDao lock on this, so all three DAOs share one monitor.
   */
  @Volatile
  private var _templateModelDao: TemplateModelDao? = null

  /**
   * Double-checked lazy creation. The first null test skips locking once the DAO exists. The
   * second test, inside synchronized, stops two threads that both saw null from each building a
   * FaceInfoDao_Impl.
   */
  override fun faceInfoDao(): FaceInfoDao {
    if (_faceInfoDao != null) {
      return _faceInfoDao!!
    }
    // The synchronized block yields the stored field, so a thread that loses the race returns the
    // instance the winner built rather than a second one.
    val dao = synchronized(this) {
      if (_faceInfoDao == null) {
        _faceInfoDao = FaceInfoDao_Impl(this)
      }
      _faceInfoDao!!
    }
    return dao
  }

  /**
   * Same double-checked pattern as faceInfoDao, for FeatureConfigDao_Impl, so every caller gets
   * the one instance bound to this database.
   */
  override fun featureConfigDao(): FeatureConfigDao {
    if (_featureConfigDao != null) {
      return _featureConfigDao!!
    }
    val dao = synchronized(this) {
      if (_featureConfigDao == null) {
        _featureConfigDao = FeatureConfigDao_Impl(this)
      }
      _featureConfigDao!!
    }
    return dao
  }

  /**
   * Routes through dispatch instead of building the DAO here. The cast succeeds only when dispatch
   * takes its templateModelDaoOf branch, which uses the same double-checked locking as the other
   * two DAO getters.
   */
  override fun templateModelDao(): TemplateModelDao =
    dispatch(arrayOf<Any?>(this), -1672414469, 1672414472, System.identityHashCode(this)) as TemplateModelDao

  /**
   * Empties the tables inside one transaction by running three decoded statements and marking
   * success only after all of them finish. On both the success and failure paths the transaction
   * is ended first. A decoded query then runs with its cursor closed at once, and one more decoded
   * statement follows when no enclosing transaction is still open.
   */
  override fun clearAllTables() {
    // Advances flowStepA from flowStepB. With the initial values 0 and 1 this gives (1 + 13) % 128
    // = 14.
    flowStepA = (flowStepB + 13) % 128
    // Room's assertNotMainThread rejects calls on the main thread unless the builder allowed
    // main-thread queries, so this bulk delete normally runs on a worker thread.
    super.assertNotMainThread()
    // The writable database is opened before the try block, so a failure to open surfaces before
    // any transaction has begun and there is nothing to end.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Each decoder returns its text through slot 0 of the array passed in. The slot is cast to
      // String and interned before being executed, and a fresh array is used for every statement.
      var out = arrayOfNulls<Any>(1)
      decryptTable(true, intArrayOf(), "", out)
      _db.execSQL((out[0] as String).intern())
      out = arrayOfNulls(1)
      decryptTable(true, intArrayOf(), "", out)
      _db.execSQL((out[0] as String).intern())
      out = arrayOfNulls(1)
      decryptTable(false, intArrayOf(), "", out)
      _db.execSQL((out[0] as String).intern())
      // Reached only if all three statements ran. An exception from any of them skips this line,
      // so endTransaction rolls the three deletes back together.
      super.setTransactionSuccessful()
    } catch (e: Throwable) {
      // The transaction is ended here without ever being marked successful, which discards
      // whatever the earlier statements changed before the failure.
      super.endTransaction()
      val key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33158).toChar()
      val shift = Gravity.getAbsoluteGravity(0, 0) - 1218875895
      var out = arrayOfNulls<Any>(1)
      decryptXor("", "", key, "", shift, out)
      // The cursor returned by query is closed immediately, because only the effect of running the
      // query is wanted, not its rows.
      _db.query((out[0] as String).intern()).close()
      // inTransaction is still true when an outer transaction on this connection remains open. In
      // that case the extra statement is skipped, the same rule the success path applies below.
      if (!_db.inTransaction()) {
        out = arrayOfNulls(1)
        decryptTable(true, intArrayOf(), "", out)
        _db.execSQL((out[0] as String).intern())
      }
      // The original exception is rethrown unchanged once the cleanup work above has finished.
      throw e
    }
    // Commits here, because setTransactionSuccessful ran at the end of the try block.
    super.endTransaction()
    val key = (TextUtils.indexOf("", "", 0, 0) + 33158).toChar()
    val shift = -1218875895 - TextUtils.indexOf("", "")
    var out = arrayOfNulls<Any>(1)
    decryptXor("", "", key, "", shift, out)
    _db.query((out[0] as String).intern()).close()
    // An outer transaction on the same connection is still active, so the final statement is left
    // unrun, matching the check in the catch block.
    if (_db.inTransaction()) {
      return
    }
    // The parity of flowStepB + 49 picks whether decryptTable reverses its output. For flowStepB =
    // 1 the step is 50, flowStepA becomes 50, and the even branch passes true.
    val step = flowStepB + 49
    flowStepA = step % 128
    out = arrayOfNulls(1)
    if (step % 2 != 0) {
      decryptTable(false, intArrayOf(), "", out)
    } else {
      decryptTable(true, intArrayOf(), "", out)
    }
    _db.execSQL((out[0] as String).intern())
  }

  /**
   * Registers the three decoded table names with Room's InvalidationTracker so that observers
   * learn when those tables change. Both maps are empty because the tracker is given no shadow
   * tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    val tableNames = Array(3) { "" }
    var out = arrayOfNulls<Any>(1)
    decryptTable(false, intArrayOf(), "", out)
    // The names are decoded one at a time into separate arrays. Each slot receives its own
    // interned string in the order the tracker will receive them.
    tableNames[0] = (out[0] as String).intern()
    out = arrayOfNulls(1)
    decryptTable(false, intArrayOf(), "", out)
    tableNames[1] = (out[0] as String).intern()
    out = arrayOfNulls(1)
    decryptTable(false, intArrayOf(), "", out)
    tableNames[2] = (out[0] as String).intern()
    // The spread operator passes the three names as the tracker's vararg table list, in decoding
    // order.
    val tracker = InvalidationTracker(this, shadowTablesMap, viewTables, *tableNames)
    val step = flowStepB + 87
    flowStepA = step % 128
    if (step % 2 != 0) {
      12 / 0
    }
    return tracker
  }

  /**
   * Builds the SQLite open helper that Room uses for its connection. The delegate supplies the
   * create, validate and migration hooks. The two decoded strings go to RoomOpenHelper as its
   * identity hash and legacy hash, which it compares with the hash recorded in an existing
   * database file.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _callback: RoomOpenHelper.Delegate = OpenHelperDelegate(this)
    // getPackedPositionGroup extracts the group bits of a packed list position, and that value is
    // subtracted from the constant to form the first XOR seed for decryptXor.
    val firstKey = (21758 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
    val firstShift = android.os.Process.myTid() shr 22
    var out = arrayOfNulls<Any>(1)
    decryptXor("", "", firstKey, "", firstShift, out)
    val firstText = (out[0] as String).intern()
    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
    // The nested if maps currentThreadTimeMillis to -1, 0 or 1 by comparing it with -1, and
    // secondKey is 25966 minus that result. A reading of 5 ms gives 1 and a key of 25965.
    val secondKey = (25966 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
    val secondShift = TextUtils.indexOf("", '0', 0) + 1
    out = arrayOfNulls(1)
    decryptXor("", "", secondKey, "", secondShift, out)
    val secondText = (out[0] as String).intern()
    // RoomOpenHelper wraps the delegate, so Room's open logic can decide between creating,
    // migrating or validating before it calls the delegate hooks.
    val _sqliteConfig = RoomOpenHelper(config, _callback, firstText, secondText)
    val context: Context = config.context
    val name = config.name
    // The configuration takes the context and file name from Room's DatabaseConfiguration and the
    // RoomOpenHelper as its callback. The two boolean flags are passed as false.
    val configuration = SupportSQLiteOpenHelper.Configuration(context, name, _sqliteConfig, false, false)
    // The helper comes from whatever sqliteOpenHelperFactory the Room configuration carries, so a
    // custom factory set on the builder also receives the RoomOpenHelper callback.
    val helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(configuration)
    flowStepB = (flowStepA + 63) % 128
    return helper
  }

  /**
   * Returns a one-element list holding a new WelcomeDatabase_AutoMigration_2_3_Impl. Arrays.asList
   * yields a fixed-size list, so callers cannot add to it.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = Arrays.asList<Migration>(WelcomeDatabase_AutoMigration_2_3_Impl())
    flowStepB = (flowStepA + 77) % 128
    return _autoMigrations
  }

  /**
   * Goes through dispatch. Among dispatch's branches, only the fallback, which builds an empty
   * HashSet, returns a Set, so this reports that no AutoMigrationSpec classes are required.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
    dispatch(arrayOf<Any?>(this), 1304112363, -1304112363, System.identityHashCode(this)) as Set<Class<out AutoMigrationSpec>>

  /**
   * Maps each DAO interface to the converter classes its generated implementation declares. Room
   * checks these against the converters registered on the builder.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TemplateModelDao::class.java, TemplateModelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FaceInfoDao::class.java, FaceInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeatureConfigDao::class.java, FeatureConfigDao_Impl.getRequiredConverters())
    val step = flowStepA + 43
    flowStepB = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
    return _typeConvertersMap
  }

  /**
   * Room hook object handed to RoomOpenHelper, with 4 passed to the Delegate constructor as the
   * schema version. It holds the database so the drop, create and open hooks can reach mCallbacks
   * and the invalidation tracker through the outer companion.
   */
  private class OpenHelperDelegate(private val database: WelcomeDatabase_Impl) : RoomOpenHelper.Delegate(4) {
    /**
     * Executes six decoded statements in a fixed order. Each statement comes from a (key, count,
     * start) triple that tells decryptRange which slice of encodedChars to decode and with which
     * key.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
      // Updates the delegate counter before any statement runs. From the initial delegateStepB of
      // 1 this gives (1 + 41) % 128 = 42.
      delegateStepA = (delegateStepB + 41) % 128
      var key = (Color.red(0) + 58587).toChar()
      var count = TextUtils.indexOf("", '0', 0) + 112
      // The shr 16 leaves only the bits of the pressed-state duration from 65536 upward, and start
      // is taken from that.
      var start = ViewConfiguration.getPressedStateDuration() shr 16
      var out = arrayOfNulls<Any>(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      key = (3119 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
      count = (KeyEvent.getMaxKeyCode() shr 16) + 186
      start = 111 - (ViewConfiguration.getScrollBarSize() shr 8)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      key = (29181 - TextUtils.getTrimmedLength("")).toChar()
      count = TextUtils.getOffsetBefore("", 0) + 106
      start = 297 - TextUtils.getCapsMode("", 0, 0)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24015).toChar()
      count = (ViewConfiguration.getFadingEdgeLength() shr 16) + 146
      val uptimeMillis = SystemClock.uptimeMillis()
      // Here the comparison yields the sign of uptimeMillis, so start is 402 plus -1, 0 or 1. An
      // uptime of 5000 ms gives sign 1 and start 403.
      start = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 402
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      key = (TextUtils.indexOf("", '0') + 1).toChar()
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      // The sign of the packed child position is subtracted from 87. A packed value of 0 gives
      // sign 0 and a count of 87.
      count = 87 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      start = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 548
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      key = (30954 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
      val length = PointF.length(0.0f, 0.0f)
      // PointF.length returns the distance from the origin, which is never negative, so this
      // branch picks 0 for the origin itself and 1 for any other point.
      count = 106 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      start = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 637
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      val step = delegateStepB + 101
      delegateStepA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * Runs three decoded statements. It then gives every registered RoomDatabase.Callback its
     * onDestructiveMigration hook, with the same connection the statements used.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
      var key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
      var index = 0
      var count = TextUtils.indexOf("", "", 0) + 32
      var start = 743 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
      var out = arrayOfNulls<Any>(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      // toByte keeps only the low 8 bits of the modifier mask, sign-extended, before the result is
      // subtracted from 9154.
      key = (9154 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
      count = 38 - (ViewConfiguration.getTapTimeout() shr 16)
      start = 775 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      key = Gravity.getAbsoluteGravity(0, 0).toChar()
      count = -16777179 - Color.rgb(0, 0, 0)
      start = KeyEvent.getModifierMetaStateMask().toByte() + 814
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      db.execSQL((out[0] as String).intern())
      // A null list means no callbacks were added on the builder, so the loop is skipped.
      if (WelcomeDatabase_Impl.callbacksForDropCheck(database) != null) {
        // The size is read once before the loop, so the callback list must not shrink while the
        // hooks run.
        val size = WelcomeDatabase_Impl.callbacksForDropSize(database)!!.size
        while (index < size) {
          delegateStepB = (delegateStepA + 1) % 128
          // Callbacks run in list order, index 0 first, each receiving the connection on which the
          // drop statements just ran.
          WelcomeDatabase_Impl.callbacksForDropItem(database)!![index].onDestructiveMigration(db)
          index++
        }
      }
      delegateStepB = (delegateStepA + 25) % 128
    }

    /**
     * Forwards onCreate to every builder callback in list order. Room invokes this after
     * createAllTables has built the schema.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
      val step = delegateStepA + 69
      delegateStepB = step % 128
      if (step % 2 == 0) {
        WelcomeDatabase_Impl.callbacksForCreateCheck(database)
        throw NullPointerException()
      }
      // With no callback list there is nothing to notify and the method ends after the counter
      // update below.
      if (WelcomeDatabase_Impl.callbacksForCreateCheck(database) != null) {
        val size = WelcomeDatabase_Impl.callbacksForCreateSize(database)!!.size
        var index = 0
        while (index < size) {
          delegateStepA = (delegateStepB + 119) % 128
          // Each callback gets the same connection. A callback that throws stops the loop, so
          // later callbacks are not called.
          WelcomeDatabase_Impl.callbacksForCreateItem(database)!![index].onCreate(db)
          index++
          delegateStepB = (delegateStepA + 5) % 128
        }
      }
      val endStep = delegateStepB + 17
      delegateStepA = endStep % 128
      if (endStep % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * Runs each time the database opens. It stores the connection as mDatabase, initialises the
     * invalidation tracker on it, and then runs each builder callback's onOpen.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
      val step = delegateStepA + 123
      delegateStepB = step % 128
      val parity = step % 2
      var index = 0
      if (parity == 0) {
        WelcomeDatabase_Impl.setDatabase(database, db)
        WelcomeDatabase_Impl.initInvalidationTracker(database, db)
        val callbacks = WelcomeDatabase_Impl.callbacksForOpenCheck(database)
        58 / 0
        if (callbacks == null) {
          return
        }
      } else {
        // mDatabase is assigned before the tracker is initialised and before any callback runs, so
        // both find the open connection already in place.
        WelcomeDatabase_Impl.setDatabase(database, db)
        WelcomeDatabase_Impl.initInvalidationTracker(database, db)
        // A null callback list ends the hook right after the tracker setup.
        if (WelcomeDatabase_Impl.callbacksForOpenCheck(database) == null) {
          return
        }
      }
      // The size is read once, so the callback list must not change length while the hooks run.
      val size = WelcomeDatabase_Impl.callbacksForOpenSize(database)!!.size
      while (index < size) {
        WelcomeDatabase_Impl.callbacksForOpenItem(database)!![index].onOpen(db)
        index++
        delegateStepB = (delegateStepA + 77) % 128
      }
    }

    /**
     * Performs no post-migration work; it only advances delegateStepB.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
      delegateStepB = (delegateStepA + 29) % 128
    }

    /**
     * Room's dropFtsSyncTriggers removes its FTS content-sync triggers from the database before
     * the migration statements run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
      val step = delegateStepB + 23
      delegateStepA = step % 128
      if (step % 2 != 0) {
        dropFtsSyncTriggers(db)
        throw NullPointerException()
      }
      dropFtsSyncTriggers(db)
    }

    /**
     * Checks three expected tables against what TableInfo.read finds in the open database, one
     * table at a time. The first mismatch returns an invalid result whose message holds a decoded
     * prefix, the expected TableInfo, a decoded separator and the found TableInfo. Only when all
     * three tables match is a valid result returned.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
      var key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
      var count = 4 - KeyEvent.getDeadChar(0, 0)
      var start = KeyEvent.keyCodeFromString("") + 860
      var out = arrayOfNulls<Any>(1)
      decryptRange(key, count, start, out)
      // sharedText is used as the column type for several columns across the three tables, so it
      // is decoded once and reused.
      val sharedText = (out[0] as String).intern()
      // Holds the first table's expected columns, two in all. Each is keyed by a decoded name.
      val _columns1 = HashMap<String, TableInfo.Column>(2)
      val elapsedRealtime = SystemClock.elapsedRealtime()
      key = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
      val scrollFriction = ViewConfiguration.getScrollFriction()
      count = 11 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
      start = View.resolveSize(0, 0) + 850
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      // entryKey becomes the map key and entryValue the Column's own name. Room compares the two
      // column maps entry by entry.
      var entryKey = (out[0] as String).intern()
      key = (-1 - android.os.Process.getGidForName("")).toChar()
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      count = 10 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
      start = 849 - TextUtils.lastIndexOf("", '0')
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      var entryValue = (out[0] as String).intern()
      // Arguments are name, type, notNull, primaryKeyPosition, defaultValue and createdFrom. This
      // column is non-null and first in the primary key, with no default.
      _columns1.put(entryKey, TableInfo.Column(entryValue, sharedText, true, 1, null, 1))
      key = Gravity.getAbsoluteGravity(0, 0).toChar()
      count = 8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      start = Color.green(0) + 864
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
      count = 8 - TextUtils.indexOf("", "")
      start = android.os.Process.getGidForName("") + 865
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      // The second column may be null, and its primaryKeyPosition of 0 puts it outside the key.
      _columns1.put(entryKey, TableInfo.Column(entryValue, sharedText, false, 0, null, 1))
      // The first table is expected to have neither foreign keys nor indices, so both sets start
      // empty.
      val _foreignKeys1 = HashSet<Nothing>(0)
      val _indices1 = HashSet<TableInfo.Index>(0)
      key = (39194 - TextUtils.indexOf("", "", 0)).toChar()
      count = KeyEvent.keyCodeFromString("") + 9
      val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
      start = (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) + 871
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      var tableText = (out[0] as String).intern()
      // The expected description of the first table, built from tableText and the two-column map.
      val _info1 = TableInfo(tableText, _columns1, _foreignKeys1, _indices1)
      key = (39194 - Color.green(0)).toChar()
      count = 9 - TextUtils.indexOf("", "", 0)
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      start = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 871
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      // Reads the table's actual shape from the open database under a name decoded separately from
      // tableText, so the two decodes must produce the same text for the comparison to line up.
      val _existing1 = TableInfo.read(db, (out[0] as String).intern())
      // TableInfo.equals compares the table name, the column map, the foreign keys and the
      // indices. Any difference counts as a mismatch.
      if (!_info1.equals(_existing1)) {
        val builder = StringBuilder()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        key = (16591 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        count = 66 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        start = 881 - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val prefixed = builder.append((out[0] as String).intern()).append(_info1)
        key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val minVolume = AudioTrack.getMinVolume()
        count = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 9
        start = ExpandableListView.getPackedPositionGroup(0L) + 946
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val message = prefixed.append((out[0] as String).intern()).append(_existing1).toString()
        // Passing false tells Room the stored schema differs from the expected one, and the
        // message describes both shapes.
        val result = RoomOpenHelper.ValidationResult(false, message)
        delegateStepA = (delegateStepB + 37) % 128
        return result
      }
      // Second table: four columns, one unique index, no foreign keys.
      val _columns2 = HashMap<String, TableInfo.Column>(4)
      key = TextUtils.indexOf("", "").toChar()
      count = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12
      start = KeyEvent.getModifierMetaStateMask().toByte() + 956
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
      count = 11 - TextUtils.indexOf("", '0', 0)
      start = 955 - (android.os.Process.myPid() shr 22)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
      count = 6 - KeyEvent.getModifierMetaStateMask().toByte()
      val maxVolume = AudioTrack.getMaxVolume()
      start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 966
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      var entryExtra = (out[0] as String).intern()
      // Unlike the other columns, this one takes its type from entryExtra rather than sharedText.
      // It is the single primary-key column.
      _columns2.put(entryKey, TableInfo.Column(entryValue, entryExtra, true, 1, null, 1))
      key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
      val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
      count = (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 10
      start = 974 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
      count = 11 - TextUtils.getOffsetAfter("", 0)
      start = TextUtils.lastIndexOf("", '0', 0, 0) + 975
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      // Non-null and outside the primary key, with the shared type.
      _columns2.put(entryKey, TableInfo.Column(entryValue, sharedText, true, 0, null, 1))
      key = (56882 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
      val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
      count = (if (elapsedRealtimeNanos2 < 0L) -1 else if (elapsedRealtimeNanos2 == 0L) 0 else 1) + 12
      start = 984 - TextUtils.lastIndexOf("", '0')
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (KeyEvent.getModifierMetaStateMask().toByte() + 56883).toChar()
      count = TextUtils.getCapsMode("", 0, 0) + 13
      start = 985 - (ViewConfiguration.getScrollBarSize() shr 8)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      // Also non-null, outside the key and typed with sharedText.
      _columns2.put(entryKey, TableInfo.Column(entryValue, sharedText, true, 0, null, 1))
      key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
      count = Color.alpha(0) + 13
      val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
      start = 998 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      val minVolume = AudioTrack.getMinVolume()
      key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
      count = 12 - KeyEvent.getModifierMetaStateMask().toByte()
      val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      start = 998 - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      // The last column of this table may be null.
      _columns2.put(entryKey, TableInfo.Column(entryValue, sharedText, false, 0, null, 1))
      val _foreignKeys2 = HashSet<Nothing>(0)
      // Sized for the one index the second table is expected to have.
      val _indices2 = HashSet<TableInfo.Index>(1)
      key = KeyEvent.normalizeMetaState(0).toChar()
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      count = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 32
      val elapsedRealtime1 = SystemClock.elapsedRealtime()
      start = 1012 - (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      val indexText = (out[0] as String).intern()
      key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
      val complexToFloat = TypedValue.complexToFloat(0)
      count = 11 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
      start = Gravity.getAbsoluteGravity(0, 0) + 974
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      val firstList = Arrays.asList((out[0] as String).intern())
      key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6472).toChar()
      count = 3 - TextUtils.getOffsetAfter("", 0)
      start = 1044 - View.getDefaultSize(0, 0)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      val secondList = Arrays.asList((out[0] as String).intern())
      // Arguments are name, unique, columns and orders. This is a unique index over the single
      // column in firstList, with the ordering in secondList at the same position.
      _indices2.add(TableInfo.Index(indexText, true, firstList, secondList))
      key = TextUtils.getOffsetBefore("", 0).toChar()
      count = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15
      start = android.os.Process.getGidForName("") + 1048
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      tableText = (out[0] as String).intern()
      // Expected shape of the second table. It is compared only after the first table has already
      // matched.
      val _info2 = TableInfo(tableText, _columns2, _foreignKeys2, _indices2)
      key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
      count = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15
      start = ExpandableListView.getPackedPositionChild(0L) + 1048
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      val _existing2 = TableInfo.read(db, (out[0] as String).intern())
      // A mismatch here returns at once, so the third table is never read when the second one
      // differs.
      if (!_info2.equals(_existing2)) {
        val builder = StringBuilder()
        key = (30260 - TextUtils.lastIndexOf("", '0')).toChar()
        count = 72 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        start = 1062 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val prefixed = builder.append((out[0] as String).intern()).append(_info2)
        key = View.getDefaultSize(0, 0).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        count = 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val elapsedRealtime2 = SystemClock.elapsedRealtime()
        start = 947 - (if (elapsedRealtime2 < 0L) -1 else if (elapsedRealtime2 == 0L) 0 else 1)
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val message = prefixed.append((out[0] as String).intern()).append(_existing2).toString()
        return RoomOpenHelper.ValidationResult(false, message)
      }
      // Third table: three columns, all non-null, with the first as the primary key.
      val _columns3 = HashMap<String, TableInfo.Column>(3)
      key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
      count = TextUtils.indexOf("", "", 0) + 2
      start = View.getDefaultSize(0, 0) + 1134
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
      count = 2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
      val convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      start = 1134 - (if (convertQuartSecToDecDegrees2 > 0.0) 1 else if (convertQuartSecToDecDegrees2 == 0.0) 0 else -1)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      key = Color.red(0).toChar()
      count = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      start = Color.green(0) + 967
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryExtra = (out[0] as String).intern()
      // The key column takes its type from entryExtra.
      _columns3.put(entryKey, TableInfo.Column(entryValue, entryExtra, true, 1, null, 1))
      key = (8530 - Color.alpha(0)).toChar()
      count = 7 - TextUtils.getOffsetBefore("", 0)
      start = KeyEvent.normalizeMetaState(0) + 1136
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (TextUtils.indexOf("", "") + 8530).toChar()
      count = Color.blue(0) + 7
      start = 1136 - Color.argb(0, 0, 0, 0)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      // Non-null, outside the primary key, typed with sharedText.
      _columns3.put(entryKey, TableInfo.Column(entryValue, sharedText, true, 0, null, 1))
      key = (42039 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
      val convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      count = (if (convertQuartSecToDecDegrees3 > 0.0) 1 else if (convertQuartSecToDecDegrees3 == 0.0) 0 else -1) + 7
      val elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos()
      start = (if (elapsedRealtimeNanos3 < 0L) -1 else if (elapsedRealtimeNanos3 == 0L) 0 else 1) + 1142
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryKey = (out[0] as String).intern()
      key = (TextUtils.indexOf("", '0', 0, 0) + 42040).toChar()
      count = 7 - (ViewConfiguration.getLongPressTimeout() shr 16)
      start = 1143 - Drawable.resolveOpacity(0, 0)
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryValue = (out[0] as String).intern()
      val elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos()
      key = (1 - (if (elapsedRealtimeNanos4 < 0L) -1 else if (elapsedRealtimeNanos4 == 0L) 0 else 1)).toChar()
      count = (ViewConfiguration.getFadingEdgeLength() shr 16) + 7
      start = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 967
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      entryExtra = (out[0] as String).intern()
      // Non-null column typed with its own decoded text rather than sharedText.
      _columns3.put(entryKey, TableInfo.Column(entryValue, entryExtra, true, 0, null, 1))
      val _foreignKeys3 = HashSet<Nothing>(0)
      // The third table has no index and no foreign key.
      val _indices3 = HashSet<TableInfo.Index>(0)
      key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
      count = TextUtils.lastIndexOf("", '0', 0, 0) + 15
      start = TextUtils.getOffsetAfter("", 0) + 1150
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      tableText = (out[0] as String).intern()
      val _info3 = TableInfo(tableText, _columns3, _foreignKeys3, _indices3)
      val length = PointF.length(0.0f, 0.0f)
      key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
      count = TextUtils.indexOf("", "", 0, 0) + 14
      start = (ViewConfiguration.getEdgeSlop() shr 16) + 1150
      out = arrayOfNulls(1)
      decryptRange(key, count, start, out)
      val _existing3 = TableInfo.read(db, (out[0] as String).intern())
      if (!_info3.equals(_existing3)) {
        val builder = StringBuilder()
        val globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout()
        key = ((if (globalActionKeyTimeout2 < 0L) -1 else if (globalActionKeyTimeout2 == 0L) 0 else 1) + 32856).toChar()
        count = 76 - View.MeasureSpec.getMode(0)
        val convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        start = (if (convertQuartSecToDecDegrees4 > 0.0) 1 else if (convertQuartSecToDecDegrees4 == 0.0) 0 else -1) + 1164
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val prefixed = builder.append((out[0] as String).intern()).append(_info3)
        key = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        count = 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        start = 945 - android.os.Process.getGidForName("")
        out = arrayOfNulls(1)
        decryptRange(key, count, start, out)
        val message = prefixed.append((out[0] as String).intern()).append(_existing3).toString()
        return RoomOpenHelper.ValidationResult(false, message)
      }
      // Reached only after all three tables matched. The null message is the usual companion of a
      // valid result.
      return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Shared state for decryptRange and decodeMethodName. It is set once in the init block and
     * read by every delegate instance.
     */
    companion object {
      /**
       * Byte table of deltas that decodeMethodName adds, one per extra name byte.
       */
      private var rangeTable: ByteArray? = null
      private var rangeSeed: Int = 0
      private var rangeStepA: Int = 0
      private var rangeStepB: Int = 0

      // Counters driving the opaque branch checks of this delegate.
      private var delegateStepA: Int = 0
      private var delegateStepB: Int = 0
      /**
       * The encoded text that decryptRange slices. It is filled once in the init block and never
       * replaced.
       */
      private var encodedChars: CharArray? = null
      /**
       * Passed as the third argument of the per-character decoding call, so every character
       * decodes with the same key.
       */
      private var rangeKey: Long = 0L

      /**
       * Runs once, the first time the companion is used. The tables and counters are therefore in
       * place before any hook calls decryptRange.
       */
      init {
        initRangeTable()
        rangeStepA = 0
        rangeStepB = 1
        delegateStepA = 0
        delegateStepB = 1
        val chars = CharArray(1240)
        // asCharBuffer reads each char from two bytes in big-endian order, the ByteBuffer default.
        // get copies exactly 1240 chars into the array.
        ByteBuffer.wrap("".toByteArray(charset(""))).asCharBuffer().get(chars, 0, 1240)
        encodedChars = chars
        rangeKey = -8368003726480201433L
      }

      /**
       * Resets rangeTable and rangeSeed. The init block calls it before anything else.
       */
      @JvmStatic
      fun initRangeTable() {
        rangeTable = byteArrayOf()
        rangeSeed = 34
      }

      // Decodes `count` characters of the encoded table starting at `start` into out[0].
      private fun decryptRange(key: Char, count: Int, start: Int, out: Array<Any?>) {
        // Works in two passes. The first pass widens each char at encodedChars[start + position]
        // to a Long through one reflective method, then decodes it through another using the
        // cursor index, rangeKey and key. The second pass narrows every Long to a char. start +
        // count must not exceed 1240; for example, start 100 with count 3 reads entries 100, 101
        // and 102.
        val cursor = RangeCursor()
        // Decoded numbers are kept here, so narrowing to chars happens only after every position
        // has been decoded.
        val values = LongArray(count)
        cursor.index = 0
        rangeStepB = (rangeStepA + 5) % 128
        // position is read from cursor.index at the top of each pass. The reflective (cursor,
        // cursor) call at the bottom is the only thing that changes it, so the loop stops only if
        // that call advances the index.
        while (true) {
          val position = cursor.index
          if (position >= count) {
            val chars = CharArray(count)
            cursor.index = 0
            while (true) {
              val index = cursor.index
              if (index >= count) {
                out[0] = String(chars)
                return
              }
              // toInt().toChar() keeps the low 16 bits of each decoded Long. For example, 0x10041
              // becomes 0x0041.
              chars[index] = values[index].toInt().toChar()
              try {
                // The Method is looked up in the cache first. Class resolution and getMethod run
                // only on a miss, and the result is stored under the same key so later characters
                // reuse it.
                val cache = MethodCache.cache
                var method = cache[1597948195]
                if (method == null) {
                  val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                  val owner = MethodCache.resolveClass(
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                    View.resolveSize(0, 0) + 46,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2072
                  ) as Class<*>
                  val seed: Byte = 0
                  val seedCopy: Byte = seed
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(seed, seedCopy, (seedCopy + 1).toByte(), name)
                  method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  cache.put(1597948195, method)
                }
                (method as Method).invoke(null, cursor, cursor)
              } catch (e: Throwable) {
                // Reflection wraps a failure inside the invoked method in
                // InvocationTargetException. Rethrowing its cause shows callers the original
                // exception.
                throw e.cause ?: e
              }
            }
          }
          rangeStepA = (rangeStepB + 55) % 128
          // Indexes encodedChars from start, so position 0 of this slice reads entry start.
          val encoded = encodedChars!![start + position]
          val cache = MethodCache.cache
          val widened = try {
            var method = cache[1694590816]
            if (method == null) {
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val uptimeMillis = SystemClock.uptimeMillis()
              method = (MethodCache.resolveClass(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 82,
                3754 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
              ) as Class<*>).getMethod("", Integer.TYPE)
              cache.put(1694590816, method)
            }
            (method as Method).invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // cursor.index equals position at this point, since position was read from it at the top
          // of the pass.
          val index = cursor.index.toLong()
          val cipher = rangeKey
          val decoded = try {
            var method = cache[1489347031]
            if (method == null) {
              val owner = MethodCache.resolveClass(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52701).toChar(),
                83 - KeyEvent.getModifierMetaStateMask().toByte(),
                ExpandableListView.getPackedPositionGroup(0L) + 1002
              ) as Class<*>
              val seed: Byte = 0
              val seedCopy: Byte = seed
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(seed, seedCopy, seedCopy, name)
              val methodName = name[0] as String
              // The resolved method takes three longs and an int, matching the widened char, the
              // index, rangeKey and the key's char code.
              method = owner.getMethod(methodName, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
              cache.put(1489347031, method)
            }
            (method as Method).invoke(null, widened, index, cipher, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Stored at position, so the values array fills in order and each slot is written once.
          values[position] = decoded
          try {
            var method = cache[1597948195]
            if (method == null) {
              val edgeKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
              val length = PointF.length(0.0f, 0.0f)
              val owner = MethodCache.resolveClass(
                edgeKey,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 46,
                2072 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
              ) as Class<*>
              val seed: Byte = 0
              val seedCopy: Byte = seed
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(seed, seedCopy, (seedCopy + 1).toByte(), name)
              method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
              cache.put(1597948195, method)
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }

      // Builds a reflective method name from the byte table into out[0].
      private fun decodeMethodName(seedA: Byte, seedB: Byte, seedC: Byte, out: Array<Any?>) {
        // Builds a name of 1 - 4 * seedA bytes. The first byte is 99 - 2 * seedC, and each later
        // byte adds the next delta from rangeTable, starting at index 4 - 2 * seedB. For example,
        // seedA = -1 gives five bytes, positions 0 to 4.
        var value = 99 - seedC * 2
        var index = 4 - seedB * 2
        val scaled = seedA * 4
        val table = rangeTable
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = -1
        // With no table, the start index and value are shifted. The loop can then finish only if
        // it returns before it dereferences the table.
        if (table == null) {
          index++
          value = last + value
        }
        while (true) {
          position++
          bytes[position] = value.toByte()
          if (position == last) {
            // ISO_8859_1 maps each byte to the code point of the same unsigned value, so a byte of
            // -1 becomes the char 255.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
          }
          // Deltas are read in order and accumulate into value. Each byte depends on every delta
          // before it, and toByte keeps only the low 8 bits.
          val delta = table!![index]
          index++
          value += delta
        }
      }
    }
  }

  /**
   * Shared state for decryptXor, decryptTable, decodeName and the counters used across the outer
   * class. It is set once in the init block.
   */
  companion object {
    /**
     * Byte table of deltas that decodeName subtracts, one per extra name byte.
     */
    private var decodeTable: ByteArray? = null
    private var decodeSeed: Int = 0
    /**
     * Step counters that the decoders advance. Like the flow counters, they stay within 0 to 127.
     */
    private var cipherStepA: Int = 0
    private var cipherStepB: Int = 0

    // Counters driving the opaque branch checks.
    private var flowStepA: Int = 0
    private var flowStepB: Int = 0
    /**
     * cipherKey, cipherMask and cipherSalt are folded into every character decryptXor outputs.
     */
    private var cipherKey: Long = 0L
    private var cipherMask: Int = 0
    private var cipherSalt: Char = '\u0000'
    /**
     * Source characters from which decryptTable copies its slice.
     */
    private var charTable: CharArray? = null

    /**
     * Runs once, before any decoder or dispatch call uses these fields.
     */
    init {
      initDecodeTable()
      cipherStepA = 0
      cipherStepB = 1
      flowStepA = 0
      flowStepB = 1
      cipherKey = 4676060209648423530L
      cipherMask = 1617875562
      cipherSalt = '\u78c0'
      charTable = charArrayOf()
    }

    @JvmStatic
    fun initDecodeTable() {
      // Resets decodeTable and decodeSeed. The init block calls it first.
      decodeTable = byteArrayOf()
      decodeSeed = 10
    }

    // Runs the operation picked by the selector encoded in the three int arguments.
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
      // Builds a selector from bitwise NOTs and ORs of the three arguments combined with integer
      // weights, in Int arithmetic where overflow wraps. Selector 1 initialises the invalidation
      // tracker, 2 returns the callback list, 3 returns the TemplateModelDao, and any other value
      // returns a new empty HashSet.
      val notFirst = first.inv()
      val notSalt = salt.inv()
      val notSecond = second.inv()
      val mixed = (first or notSecond or salt).inv()
      val selector = (notSecond or notSalt).inv() * 713 + (mixed * 1426 + (((notFirst or second).inv() or (notFirst or notSalt).inv() or mixed) * -713 + (second * -712 + first * 714)))
      val result: Any?
      if (selector != 1) {
        if (selector != 2) {
          if (selector != 3) {
            // Casting args[0] checks the receiver type, so a wrong argument throws
            // ClassCastException before the empty set is built.
            args[0] as WelcomeDatabase_Impl
            result = HashSet<Class<out AutoMigrationSpec>>()
            flowStepB = (flowStepA + 61) % 128
          } else {
            result = templateModelDaoOf(args)
          }
        } else {
          result = callbacksOf(args)
        }
      } else {
        // This branch is the only one that reads args[1], so its callers must pass a two-element
        // array holding the database and the connection.
        val database = args[0] as WelcomeDatabase_Impl
        val db = args[1] as SupportSQLiteDatabase
        flowStepB = (flowStepA + 57) % 128
        // Room's internalInitInvalidationTracker binds the tracker to this connection so table
        // changes can be observed.
        database.internalInitInvalidationTracker(db)
        flowStepB = (flowStepA + 81) % 128
        result = null
      }
      return result
    }

    /**
     * Returns mCallbacks, which is null when the builder added no callbacks, and updates flowStepA
     * along the way.
     */
    private fun callbacksOf(args: Array<Any?>): Any? {
      val database = args[0] as WelcomeDatabase_Impl
      val stepB = flowStepB
      flowStepA = (stepB + 83) % 128
      val callbacks = database.mCallbacks
      val step = stepB + 61
      flowStepA = step % 128
      if (step % 2 != 0) {
        16 / 0
      }
      return callbacks
    }

    /**
     * Lazily builds the TemplateModelDao with double-checked locking on impl, the same monitor
     * that the other DAO getters lock on via this.
     */
    private fun templateModelDaoOf(args: Array<Any?>): Any {
      val impl = args[0] as WelcomeDatabase_Impl
      if (impl._templateModelDao != null) {
        return impl._templateModelDao!!
      }
      // The recheck inside the lock prevents a second TemplateModelDao_Impl when two threads
      // passed the first null test together.
      val dao = synchronized(impl) {
        if (impl._templateModelDao == null) {
          impl._templateModelDao = TemplateModelDao_Impl(impl)
        }
        impl._templateModelDao!!
      }
      return dao
    }

    @JvmStatic
    fun callbacksForDropItem(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      // Returns mCallbacks for the drop loop. Each call advances flowStepB, then flowStepA, modulo
      // 128.
      val step = flowStepA + 115
      var next = step % 128
      flowStepB = next
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity == 0) {
        34 / 0
      }
      next += 39
      flowStepA = next % 128
      return callbacks
    }

    @JvmStatic
    fun callbacksForDropCheck(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      val step = (flowStepA + 49) % 128
      flowStepB = step
      val callbacks = impl.mCallbacks
      flowStepA = (step + 21) % 128
      return callbacks
    }

    @JvmStatic
    fun callbacksForCreateCheck(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      val step = flowStepB + 7
      flowStepA = step % 128
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity != 0) {
        throw NullPointerException()
      }
      return callbacks
    }

    @JvmStatic
    fun callbacksForCreateSize(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      val step = flowStepA + 21
      flowStepB = step % 128
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity == 0) {
        throw NullPointerException()
      }
      return callbacks
    }

    @JvmStatic
    fun setDatabase(impl: WelcomeDatabase_Impl, db: SupportSQLiteDatabase): SupportSQLiteDatabase {
      flowStepA = (flowStepB + 33) % 128
      impl.mDatabase = db
      flowStepB = (flowStepA + 57) % 128
      return db
    }

    @JvmStatic
    fun initInvalidationTracker(impl: WelcomeDatabase_Impl, db: SupportSQLiteDatabase) {
      dispatch(arrayOf<Any?>(impl, db), -258513374, 258513375, System.currentTimeMillis().toInt())
    }

    // Decodes the data string with the key and table strings into out[0].
    private fun decryptXor(key: String?, data: String?, seed: Char, table: String?, shift: Int, out: Array<Any?>) {
      // Requires key, data and table to be non-null, because the !! checks below throw otherwise.
      // The key needs at least four chars and the table at least three. Both are copied, so the
      // caller's strings never change. Each output char comes from the evolving key and table
      // state XORed with the matching data char.
      val tableChars: CharArray?
      if (table != null) {
        cipherStepB = (cipherStepA + 45) % 128
        tableChars = table.toCharArray()
      } else {
        tableChars = null
      }
      val dataChars: CharArray? = data?.toCharArray()
      val keyChars: CharArray?
      if (key != null) {
        cipherStepA = (cipherStepB + 5) % 128
        keyChars = key.toCharArray()
      } else {
        keyChars = null
      }
      val state = CipherState()
      // Sizes come from the non-null copies. The data length sets how many characters are
      // produced.
      val keyLength = keyChars!!.size
      val keyCopy = CharArray(keyLength)
      val tableLength = tableChars!!.size
      val tableCopy = CharArray(tableLength)
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
      System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
      // Only the first key char is perturbed by seed. For example, 0x41 XOR 0x01 gives 0x40.
      keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
      // Char addition is taken modulo 65536 by toChar. A char of 0xFFFF plus 2 becomes 0x0001.
      tableCopy[2] = (tableCopy[2].code + shift).toChar()
      val dataLength = dataChars!!.size
      val result = CharArray(dataLength)
      state.index = 0
      // state.index is both the loop counter and the position in data and result, and it advances
      // by one at the end of each pass.
      while (state.index < dataLength) {
        val cache = MethodCache.cache
        val tableIndex = try {
          var method = cache[-1061146696]
          if (method == null) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val owner = MethodCache.resolveClass(
              ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
              46 - (ViewConfiguration.getWindowTouchSlop() shr 8),
              Color.rgb(0, 0, 0) + 16779288
            ) as Class<*>
            val seedByte: Byte = 0
            val seedCopy: Byte = seedByte
            val name = arrayOfNulls<Any>(1)
            decodeName(seedByte, seedCopy, (seedCopy + 2).toByte().toInt(), name)
            method = owner.getMethod(name[0] as String, Any::class.java)
            cache.put(-1061146696, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val keyIndex = try {
          var method = cache[-245091717]
          if (method == null) {
            val owner = MethodCache.resolveClass(
              (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
              TextUtils.indexOf("", "", 0, 0) + 39,
              Color.rgb(0, 0, 0) + 16779749
            ) as Class<*>
            val seedByte: Byte = 0
            val seedCopy: Byte = seedByte
            val name = arrayOfNulls<Any>(1)
            decodeName(seedByte, seedCopy, (seedCopy + 1).toByte().toInt(), name)
            method = owner.getMethod(name[0] as String, Any::class.java)
            cache.put(-245091717, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Cycles through the first four key chars: index 5 uses keyCopy[1]. The product is
        // computed in Int.
        val keyProduct = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        try {
          var method = cache[-1807552047]
          if (method == null) {
            val owner = MethodCache.resolveClass(
              (20213 - TextUtils.getOffsetAfter("", 0)).toChar(),
              73 - TextUtils.lastIndexOf("", '0'),
              TextUtils.lastIndexOf("", '0') + 194
            ) as Class<*>
            method = owner.getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE)
            cache.put(-1807552047, method)
          }
          (method as Method).invoke(null, state, keyProduct, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Uses the key char at keyIndex, which the reflective call chose, rather than the cyclic
        // index used for keyProduct.
        val indexedProduct = keyCopy[keyIndex].code * 32718
        val indexedChar = tableCopy[tableIndex]
        val mixedChar = try {
          var method = cache[1613469844]
          if (method == null) {
            val ownerKey = (42105 - Color.blue(0)).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val owner = MethodCache.resolveClass(
              ownerKey,
              53 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
              2845 - View.resolveSizeAndState(0, 0, 0)
            ) as Class<*>
            val seedByte: Byte = 0
            val seedCopy: Byte = seedByte
            val name = arrayOfNulls<Any>(1)
            decodeName(seedByte, seedCopy, seedCopy.toInt(), name)
            val methodName = name[0] as String
            method = owner.getMethod(methodName, Integer.TYPE, Integer.TYPE)
            cache.put(1613469844, method)
          }
          (method as Method).invoke(null, indexedProduct, indexedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Writing mixedChar into tableCopy and state.value into keyCopy makes each later character
        // depend on all earlier ones, so decoding must run in order from index 0.
        tableCopy[keyIndex] = mixedChar
        val stateValue = state.value
        keyCopy[keyIndex] = stateValue
        val index = state.index
        // The output char XORs state.value, the data char, and three terms built from cipherKey,
        // cipherMask and cipherSalt, each first XORed with the same 64-bit constant. The mask term
        // is cut to Int, the salt term to a 16-bit char, and the final toInt().toChar() keeps 16
        // bits.
        result[index] = ((stateValue.code xor dataChars[index].code).toLong()
          xor (cipherKey xor 0x40e4b3fc606ed26aL)
          xor (cipherMask.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
          xor (cipherSalt.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
        // Advancing the index here is what ends the loop after the last data char.
        state.index = index + 1
      }
      out[0] = String(result)
    }

    // Decodes a slice of the character table, shaped by the layout values, into out[0].
    private fun decryptTable(isReversed: Boolean, layout: IntArray, data: String?, out: Array<Any?>) {
      // Reads offset, length, shift and rotation from layout, which needs at least four entries.
      // It optionally re-maps charTable, copies a slice, chain-decodes that slice when data is
      // given, rotates it, optionally reverses it, and lowers every char by shift.
      val step = cipherStepA + 47
      cipherStepB = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      // data supplies one flag byte per position, so its encoded form must be at least length
      // bytes long.
      val bytes: ByteArray? = if (data != null) data.toByteArray(charset("")) else null
      val cursor = TableCursor()
      val offset = layout[0]
      val length = layout[1]
      val shift = layout[2]
      val rotation = layout[3]
      // The re-mapped copy replaces only the local variable. charTable itself is left as it was,
      // so the mapping runs again on every call.
      var table = charTable
      if (table != null) {
        val tableStep = cipherStepA + 79
        cipherStepB = tableStep % 128
        val decoded: CharArray
        val size: Int
        var position: Int
        if (tableStep % 2 == 0) {
          size = table.size
          decoded = CharArray(size)
          position = 1
        } else {
          size = table.size
          decoded = CharArray(size)
          position = 0
        }
        while (position < size) {
          val current = table[position]
          val charValue = try {
            val cache = MethodCache.cache
            var method = cache[551259601]
            if (method == null) {
              val ownerKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
              val ownerCount = 72 - TextUtils.getOffsetBefore("", 0)
              val pointLength = PointF.length(0.0f, 0.0f)
              method = (MethodCache.resolveClass(
                ownerKey,
                ownerCount,
                121 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
              ) as Class<*>).getMethod("", Integer.TYPE)
              cache.put(551259601, method)
            }
            (method as Method).invoke(null, current.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[position] = charValue
          position++
        }
        table = decoded
      }
      var chars = CharArray(length)
      // The table must be non-null and offset + length must not exceed its size, or arraycopy
      // throws.
      System.arraycopy(table, offset, chars, 0, length)
      if (bytes != null) {
        val decoded = CharArray(length)
        cursor.index = 0
        cipherStepB = (cipherStepA + 15) % 128
        var previous = '\u0000'
        while (true) {
          val position = cursor.index
          if (position >= length) {
            chars = decoded
            break
          }
          // A flag byte of exactly 1 selects the first reflective method. Any other byte value
          // selects the second.
          if (bytes[position].toInt() == 1) {
            cipherStepB = (cipherStepA + 93) % 128
            val current = chars[position]
            val charValue = try {
              val cache = MethodCache.cache
              var method = cache[-630908367]
              if (method == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = MethodCache.resolveClass(
                  (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 75,
                  266 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                method = owner.getMethod("", Integer.TYPE, Integer.TYPE)
                cache.put(-630908367, method)
              }
              (method as Method).invoke(null, current.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[position] = charValue
          } else {
            val current = chars[position]
            val charValue = try {
              val cache = MethodCache.cache
              var method = cache[-1193249630]
              if (method == null) {
                val ownerKey = KeyEvent.keyCodeFromString("").toChar()
                val ownerCount = Color.blue(0) + 90
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val owner = MethodCache.resolveClass(
                  ownerKey,
                  ownerCount,
                  1609 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                ) as Class<*>
                val seedByte: Byte = 0
                val seedCopy: Byte = seedByte
                val name = arrayOfNulls<Any>(1)
                decodeName(seedByte, seedCopy, (seedCopy.toInt() or 0x25).toByte().toInt(), name)
                val methodName = name[0] as String
                method = owner.getMethod(methodName, Integer.TYPE, Integer.TYPE)
                cache.put(-1193249630, method)
              }
              (method as Method).invoke(null, current.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[position] = charValue
          }
          // Reads the char just written, using the cursor index that matches position in this
          // pass.
          previous = decoded[cursor.index]
          try {
            val cache = MethodCache.cache
            var method = cache[61910177]
            if (method == null) {
              val owner = MethodCache.resolveClass(
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7808).toChar(),
                MotionEvent.axisFromString("") + 85,
                1086 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
              ) as Class<*>
              val seedByte: Byte = 0
              val seedCopy: Byte = seedByte
              val name = arrayOfNulls<Any>(1)
              decodeName(seedByte, seedCopy, (seedCopy.toInt() or 0x24).toByte().toInt(), name)
              method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
              cache.put(61910177, method)
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      var position: Int
      // Rotates left by rotation. For "abcde" with rotation 2, the first two chars move to the
      // end, giving "cdeab". rotation must not exceed length.
      if (rotation > 0) {
        cipherStepB = (cipherStepA + 67) % 128
        val copy = CharArray(length)
        position = 0
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      } else {
        position = 0
      }
      // Builds a reversed copy; for example, "cdeab" becomes "baedc".
      if (isReversed) {
        val reversed = CharArray(length)
        while (true) {
          cursor.index = position
          position = cursor.index
          if (position >= length) {
            break
          }
          reversed[position] = chars[length - position - 1]
          position++
        }
        chars = reversed
      }
      // Lowers every char by layout[2], the same value as shift: with shift 3, 'd' (100) becomes
      // 'a' (97).
      if (shift > 0) {
        var index = 0
        while (true) {
          cursor.index = index
          index = cursor.index
          if (index >= length) {
            break
          }
          chars[index] = (chars[index].code - layout[2]).toChar()
          index++
        }
      }
      out[0] = String(chars)
    }

    // Builds a reflective method name from the byte table into out[0].
    private fun decodeName(seedA: Byte, seedB: Byte, offset: Int, out: Array<Any?>) {
      // Builds a name of 3 * seedA + 1 bytes. The first byte is 104 - offset, and each later byte
      // subtracts the next delta from decodeTable, starting at 4 * seedB + 4. For example, seedA =
      // 1 gives four bytes.
      var index = seedB * 4 + 4
      var value = 104 - offset
      val last = seedA * 3
      val table = decodeTable
      val bytes = ByteArray(last + 1)
      var position = -1
      // With no table, the start value and index are recomputed. The loop can then finish only if
      // it returns before it dereferences the table.
      if (table == null) {
        var next = index
        next++
        position = -1
        value = -index + last
        index = next
      }
      while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
          // ISO_8859_1 maps each byte to the code point of the same unsigned value, so the name
          // holds exactly one char per byte.
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        val delta = table!![index]
        index++
        value = -delta + value
      }
    }

    @JvmStatic
    fun callbacksForOpenItem(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      // Returns mCallbacks for each onOpen callback. From flowStepA = 0 the counters become 17 and
      // then 72.
      val step = (flowStepA + 17) % 128
      flowStepB = step
      val callbacks = impl.mCallbacks
      flowStepA = (step + 55) % 128
      return callbacks
    }

    /**
     * Expects dispatch to take its callback branch, which returns mCallbacks. The nullable cast
     * lets a missing list pass through as null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun callbacksForOpenCheck(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? =
      dispatch(arrayOf<Any?>(impl), -1144078870, 1144078872, System.currentTimeMillis().toInt()) as List<RoomDatabase.Callback>?

    @JvmStatic
    fun callbacksForCreateItem(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      // Returns mCallbacks for each onCreate callback and sets flowStepB from flowStepA + 99
      // modulo 128.
      val step = flowStepA + 99
      flowStepB = step % 128
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity == 0) {
        throw NullPointerException()
      }
      return callbacks
    }

    @JvmStatic
    fun callbacksForOpenSize(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      // Returns mCallbacks so onOpen can read the loop size, setting flowStepA from flowStepB + 3.
      val step = flowStepB + 3
      flowStepA = step % 128
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity != 0) {
        throw NullPointerException()
      }
      return callbacks
    }

    @JvmStatic
    fun callbacksForDropSize(impl: WelcomeDatabase_Impl): List<RoomDatabase.Callback>? {
      // Returns mCallbacks so the drop loop can read its size, setting flowStepB from flowStepA +
      // 27.
      val step = flowStepA + 27
      flowStepB = step % 128
      val parity = step % 2
      val callbacks = impl.mCallbacks
      if (parity == 0) {
        throw NullPointerException()
      }
      return callbacks
    }
  }
}
