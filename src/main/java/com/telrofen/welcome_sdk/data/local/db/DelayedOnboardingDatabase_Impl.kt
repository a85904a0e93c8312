/*
 * Provides the concrete Room database behind DelayedOnboardingDatabase. It hands out one lazily
 * built DAO per accessor, registers its tables with an InvalidationTracker, builds the SQLite open
 * helper, and reports its auto migration and the type converters each DAO needs. Every SQL
 * statement, table name and open-helper string is produced at runtime by decryptChars or
 * decryptInts in the companion. Those functions turn their arguments into text through methods
 * looked up by reflection and cached in ReflectionCache.methodCache. On open, the database is
 * stored in mDatabase before invalidation tracking starts, and the companion exposes those same
 * two steps and the callback list to other code.
 */
package com.telrofen.welcome_sdk.data.local.db

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.NameDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.NameDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.GeolocationDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.GeolocationDao_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao_Impl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.lang.reflect.Method
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * Room calls createOpenHelper, createInvalidationTracker and the migration and converter queries
 * while it builds the database. The DAO accessors are meant for use after that.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION")
public class DelayedOnboardingDatabase_Impl : DelayedOnboardingDatabase() {
  /**
   * Each DAO field uses Kotlin's default synchronized lazy, so its accessor builds the _Impl at
   * most once per database instance, on first call, even under concurrent calls. The _Impl
   * receives this database to run its queries through.
   */
  private val _delayedOnboardingDao: Lazy<DelayedOnboardingDao> = lazy {
    DelayedOnboardingDao_Impl(this)
  }

  private val _idScanDao: Lazy<IdScanDao> = lazy {
    IdScanDao_Impl(this)
  }

  private val _processIdDao: Lazy<ProcessIdDao> = lazy {
    ProcessIdDao_Impl(this)
  }

  private val _flowConfigDao: Lazy<FlowConfigDao> = lazy {
    FlowConfigDao_Impl(this)
  }

  private val _sessionConfigDao: Lazy<SessionConfigDao> = lazy {
    SessionConfigDao_Impl(this)
  }

  private val _moduleTypeDao: Lazy<ModuleTypeDao> = lazy {
    ModuleTypeDao_Impl(this)
  }

  private val _flowModulesDao: Lazy<FlowModulesDao> = lazy {
    FlowModulesDao_Impl(this)
  }

  private val _idScanResultDao: Lazy<IdScanResultDao> = lazy {
    IdScanResultDao_Impl(this)
  }

  private val _processIdResultDao: Lazy<ProcessIdResultDao> = lazy {
    ProcessIdResultDao_Impl(this)
  }

  private val _documentScanDao: Lazy<DocumentScanDao> = lazy {
    DocumentScanDao_Impl(this)
  }

  private val _documentScanResultDao: Lazy<DocumentScanResultDao> = lazy {
    DocumentScanResultDao_Impl(this)
  }

  private val _faceMatchDao: Lazy<FaceMatchDao> = lazy {
    FaceMatchDao_Impl(this)
  }

  private val _faceMatchResultDao: Lazy<FaceMatchResultDao> = lazy {
    FaceMatchResultDao_Impl(this)
  }

  private val _selfieScanResultDao: Lazy<SelfieScanResultDao> = lazy {
    SelfieScanResultDao_Impl(this)
  }

  private val _selfieScanDao: Lazy<SelfieScanDao> = lazy {
    SelfieScanDao_Impl(this)
  }

  private val _phoneDao: Lazy<PhoneDao> = lazy {
    PhoneDao_Impl(this)
  }

  private val _emailDao: Lazy<EmailDao> = lazy {
    EmailDao_Impl(this)
  }

  private val _nameDao: Lazy<NameDao> = lazy {
    NameDao_Impl(this)
  }

  private val _signatureDao: Lazy<SignatureDao> = lazy {
    SignatureDao_Impl(this)
  }

  private val _geolocationDao: Lazy<GeolocationDao> = lazy {
    GeolocationDao_Impl(this)
  }

  private val _userConsentDao: Lazy<UserConsentDao> = lazy {
    UserConsentDao_Impl(this)
  }

  /**
   * Empties the database in one transaction. If any statement throws, setTransactionSuccessful is
   * skipped, so endTransaction in the finally block rolls all of them back, and the exception
   * propagates after the cleanup steps have run.
   */
  public override fun clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built, so callers must use a background thread.
    super.assertNotMainThread()
    // Reading writableDatabase opens the database if needed. The same handle serves both the
    // statements and the cleanup in finally.
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // The statements are decoded at runtime
      _db.execSQL(decryptChars(((Process.getThreadPriority(0) + 20) shr 6) + 228, "",
          32 - ExpandableListView.getPackedPositionGroup(0L), true,
          30 - TextUtils.lastIndexOf("", '0', 0)).intern())
      _db.execSQL(decryptInts(intArrayOf(), KeyEvent.normalizeMetaState(0) + 28).intern())
      _db.execSQL(decryptChars(224 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), "",
          25 - signOf(AudioTrack.getMinVolume()), false,
          View.MeasureSpec.makeMeasureSpec(0, 0) + 11).intern())
      _db.execSQL(decryptChars(226 - signOf(PointF.length(0.0f, 0.0f)), "",
          (ViewConfiguration.getLongPressTimeout() shr 16) + 26, true,
          signOf(AudioTrack.getMaxVolume()) + 19).intern())
      _db.execSQL(decryptChars(226 - View.resolveSize(0, 0), "", 26 - Color.green(0), true,
          15 - TextUtils.indexOf("", '0')).intern())
      _db.execSQL(decryptChars(((Process.getThreadPriority(0) + 20) shr 6) + 219, "",
          21 - (ViewConfiguration.getTouchSlop() shr 8), true,
          18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern())
      _db.execSQL(decryptChars(226 - KeyEvent.normalizeMetaState(0), "",
          28 - (Process.myPid() shr 22), true, View.combineMeasuredStates(0, 0) + 24).intern())
      _db.execSQL(decryptInts(intArrayOf(), TextUtils.indexOf("", "", 0) + 24).intern())
      _db.execSQL(decryptInts(intArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 31).intern())
      _db.execSQL(decryptChars(View.getDefaultSize(0, 0) + 226, "",
          26 - ExpandableListView.getPackedPositionChild(0L), true,
          6 - signOf(ExpandableListView.getPackedPositionForGroup(0))).intern())
      _db.execSQL(decryptInts(intArrayOf(), Color.alpha(0) + 34).intern())
      _db.execSQL(decryptInts(intArrayOf(),
          (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25).intern())
      _db.execSQL(decryptInts(intArrayOf(), 32 - KeyEvent.keyCodeFromString("")).intern())
      _db.execSQL(decryptInts(intArrayOf(),
          (ViewConfiguration.getPressedStateDuration() shr 16) + 24).intern())
      _db.execSQL(decryptChars(227 - (ViewConfiguration.getScrollBarSize() shr 8), "",
          31 - (KeyEvent.getMaxKeyCode() shr 16), false, View.MeasureSpec.getMode(0) + 22).intern())
      // Marking success is the last step inside try, so a failure in any earlier statement leaves
      // the transaction unmarked.
      super.setTransactionSuccessful()
    } finally {
      // The transaction is ended before the following statements, so they run outside it.
      super.endTransaction()
      // The cursor is closed at once. The query runs only for its effect on the database; no rows
      // are read.
      _db.query(decryptInts(intArrayOf(), 27 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()).close()
      // This statement runs only when no transaction is still open. That holds unless the caller
      // began an outer transaction before calling clearAllTables, in which case the nested
      // endTransaction leaves the outer one open and the statement is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(decryptInts(intArrayOf(), Color.rgb(0, 0, 0) + 16777222).intern())
      }
    }
  }

  /**
   * Lists the tables whose changes Room tracks for observers and observable queries. The two empty
   * maps register no shadow tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Fifteen table names are built here. An observer may only name tables from this array, since
    // InvalidationTracker rejects table names it does not know.
    val _tableNames = arrayOf(
        decryptInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 18).intern(),
        decryptChars(View.MeasureSpec.getSize(0) + 244, "", (Process.myPid() shr 22) + 14, false,
            (ViewConfiguration.getScrollBarSize() shr 8) + 1).intern(),
        decryptInts(intArrayOf(), 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern(),
        decryptChars(246 - KeyEvent.keyCodeFromString(""), "",
            12 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false, Color.blue(0) + 3).intern(),
        decryptInts(intArrayOf(), 12 - signOf(TypedValue.complexToFloat(0))).intern(),
        decryptInts(intArrayOf(), 7 - View.getDefaultSize(0, 0)).intern(),
        decryptInts(intArrayOf(), signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 13).intern(),
        decryptChars(ExpandableListView.getPackedPositionChild(0L) + 245, "",
            ImageFormat.getBitsPerPixel(0) + 11, true,
            signOf(ViewConfiguration.getZoomControlsTimeout())).intern(),
        decryptInts(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 17).intern(),
        decryptChars(244 - Drawable.resolveOpacity(0, 0), "", AndroidCharacter.getMirror('0').code - 35,
            false, signOf(PointF.length(0.0f, 0.0f)) + 11).intern(),
        decryptChars(245 - Color.green(0), "", 20 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            true, (ViewConfiguration.getEdgeSlop() shr 16) + 11).intern(),
        decryptChars(TextUtils.indexOf("", '0', 0, 0) + 243, "", KeyEvent.normalizeMetaState(0) + 11,
            true, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8).intern(),
        decryptInts(intArrayOf(), View.MeasureSpec.getSize(0) + 18).intern(),
        decryptInts(intArrayOf(), 10 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(),
        decryptInts(intArrayOf(), View.getDefaultSize(0, 0) + 17).intern())
    // The spread operator passes the array as the tracker's vararg of table names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, *_tableNames)
  }

  /**
   * Wraps a RoomOpenHelper callback around the schema delegate and asks the factory carried by
   * config for the actual SQLite helper.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two decoded strings after the delegate fill RoomOpenHelper's identity hash and legacy
    // hash parameters. RoomOpenHelper compares these with the values recorded in an existing
    // database file when it opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        DelayedOnboardingDatabase_ImplDelegate(this@DelayedOnboardingDatabase_Impl) {
      // Table creation is left entirely to DelayedOnboardingDatabase_ImplDelegate.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        super.createAllTables(db)
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
      }

      // Runs on every open. mDatabase is assigned first, so the RoomDatabase already holds the
      // open handle when invalidation tracking is initialised on that same db.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      public override fun validateMigration(db: SupportSQLiteDatabase) {
      }

    }, decryptChars(208 - (ViewConfiguration.getLongPressTimeout() shr 16), "",
        32 - (Process.myTid() shr 22), false, 6 - View.MeasureSpec.getSize(0)).intern(),
        decryptChars(Color.alpha(0) + 208, "",
            32 - signOf(ExpandableListView.getPackedPositionForGroup(0)), false,
            19 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern())
    // config.name goes straight into the helper configuration. A null name makes the SQLite helper
    // open an in-memory database instead of a file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the Room builder, so the builder decides which SQLite implementation
    // actually opens the database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Returns a new one-element list on each call, holding a
   * DelayedOnboardingDatabase_AutoMigration_1_2_Impl instance. No entry from autoMigrationSpecs is
   * needed to build it.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Arrays.asList returns a fixed-size list, so adding to the result throws.
    val _autoMigrations: List<Migration> =
        Arrays.asList<Migration>(DelayedOnboardingDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  /**
   * Maps each DAO interface to the converter classes its _Impl reports. Room uses this map to
   * check that every required converter was supplied to the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(DelayedOnboardingDao::class.java, DelayedOnboardingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FlowConfigDao::class.java, FlowConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionConfigDao::class.java, SessionConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModuleTypeDao::class.java, ModuleTypeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FlowModulesDao::class.java, FlowModulesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IdScanDao::class.java, IdScanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IdScanResultDao::class.java, IdScanResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProcessIdDao::class.java, ProcessIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProcessIdResultDao::class.java, ProcessIdResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DocumentScanDao::class.java, DocumentScanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DocumentScanResultDao::class.java,
        DocumentScanResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelfieScanDao::class.java, SelfieScanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelfieScanResultDao::class.java,
        SelfieScanResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FaceMatchDao::class.java, FaceMatchDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FaceMatchResultDao::class.java, FaceMatchResultDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set means the auto migration needs no AutoMigrationSpec instance from the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Each accessor reads its lazy field, so the first call creates the DAO and every later call
   * returns that same object.
   */
  public override fun delayedOnboardingDao(): DelayedOnboardingDao = _delayedOnboardingDao.value

  public override fun idScanDao(): IdScanDao = _idScanDao.value

  public override fun processIdDao(): ProcessIdDao = _processIdDao.value

  public override fun flowConfigDao(): FlowConfigDao = _flowConfigDao.value

  public override fun sessionConfigDao(): SessionConfigDao = _sessionConfigDao.value

  public override fun moduleTypeDao(): ModuleTypeDao = _moduleTypeDao.value

  public override fun flowModulesDao(): FlowModulesDao = _flowModulesDao.value

  public override fun idScanResultDao(): IdScanResultDao = _idScanResultDao.value

  public override fun processIdResultDao(): ProcessIdResultDao = _processIdResultDao.value

  public override fun documentScanDao(): DocumentScanDao = _documentScanDao.value

  public override fun documentScanResultDao(): DocumentScanResultDao = _documentScanResultDao.value

  public override fun faceMatchDao(): FaceMatchDao = _faceMatchDao.value

  public override fun faceMatchResultDao(): FaceMatchResultDao = _faceMatchResultDao.value

  public override fun selfieScanResultDao(): SelfieScanResultDao = _selfieScanResultDao.value

  public override fun selfieScanDao(): SelfieScanDao = _selfieScanDao.value

  public override fun phoneDao(): PhoneDao = _phoneDao.value

  public override fun emailDao(): EmailDao = _emailDao.value

  public override fun nameDao(): NameDao = _nameDao.value

  public override fun signatureDao(): SignatureDao = _signatureDao.value

  public override fun geolocationDao(): GeolocationDao = _geolocationDao.value

  public override fun userConsentDao(): UserConsentDao = _userConsentDao.value

  /**
   * Holds the runtime string decoders and static accessors. Its private fields are shared by every
   * decode call in the process.
   */
  companion object {

    // Accessors used by DelayedOnboardingDatabaseCallback for the registered callbacks and the
    // open database.
    @JvmStatic
    fun callbacks(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

    /**
     * The !! variants throw NullPointerException when mCallbacks is null, so they may only be used
     * once callbacks are set. The callbacks, createCallbacks and openCallbacks variants return
     * null instead.
     */
    @JvmStatic
    fun callbackList(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    @JvmStatic
    fun dropCallbackItems(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    @JvmStatic
    fun createCallbacks(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

    @JvmStatic
    fun createCallbackList(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    @JvmStatic
    fun createCallbackItems(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    @JvmStatic
    fun openCallbacks(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

    @JvmStatic
    fun openCallbackList(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    @JvmStatic
    fun openCallbackItems(database: DelayedOnboardingDatabase_Impl): List<RoomDatabase.Callback> = database.mCallbacks!!

    /**
     * Assigns the open handle only, matching the first step of onOpen above. Callers pair it with
     * onOpenVerify in that order to reproduce onOpen.
     */
    @JvmStatic
    fun onOpenSetup(database: DelayedOnboardingDatabase_Impl, db: SupportSQLiteDatabase) {
      database.mDatabase = db
    }

    /**
     * Initialises invalidation tracking on db, the second step of onOpen, which runs after the
     * mDatabase assignment.
     */
    @JvmStatic
    fun onOpenVerify(database: DelayedOnboardingDatabase_Impl, db: SupportSQLiteDatabase) {
      database.internalInitInvalidationTracker(db)
    }

    /**
     * Source bytes that decodeName reads after the first output byte. A call reads size*3 of them,
     * starting at index offset*3+4.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * Passed as base to decodeName when decryptChars looks up its index-advancing method.
     */
    private val nameShift: Int = 8
    /**
     * Second argument of every char-mapping call in decryptChars.
     */
    private val charKey: Int = -1981027600
    /**
     * Input to the round keys in decryptInts. Each entry becomes one round key, and any non-empty
     * data needs entries at indexes 0 through 17.
     */
    private val keySchedule: IntArray = intArrayOf()

    /**
     * Returns -1, 0 or 1. NaN fails both comparisons and yields -1, while -0.0f equals 0.0f and
     * yields 0; signOf(2.5f) is 1.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    /**
     * Checks the negative case first; signOf(-7L) is -1 and signOf(0L) is 0.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    // Looks up a helper method once, caches it by key and calls it statically,
    // rethrowing the cause of a reflective failure
    private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
      // The catch covers the lookup as well as the call. A missing class or method has no cause
      // and is rethrown as itself, while an InvocationTargetException is unwrapped to the
      // exception the target method threw.
      try {
        val cache = ReflectionCache.methodCache
        // The key alone identifies the method. -2048914987 and 836327731 are each used at two call
        // sites, so only the first lookup to run under such a key is stored and used by both
        // sites.
        var method = cache[key]
        if (method == null) {
          method = lookup()
          cache[key] = method
        }
        // A null receiver makes this a static call, and args are spread to match the method's
        // parameters.
        return (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    /**
     * Builds a string of size*3+1 chars. The first byte is base+108 truncated to a byte, and each
     * later byte is the previous one minus the next nameBytes entry. For example, offset 1 and
     * size 1 give count 4 and read nameBytes[7], [8] and [9]. With size 0, as every call here
     * passes, the loop returns after one byte and never reads nameBytes.
     */
    private fun decodeName(offset: Byte, base: Short, size: Byte): String {
      var index = offset * 3 + 4
      val count = size * 3 + 1
      var value = base + 108
      val source = nameBytes
      val out = ByteArray(count)
      var position = 0
      if (source == null) {
        value -= index
        index++
      }
      while (true) {
        val next = position + 1
        // toByte keeps only the low 8 bits, so a subtraction that leaves the 0..255 range wraps.
        // ISO_8859_1 then maps each byte back to a char from 0 to 255.
        out[position] = value.toByte()
        if (next == count) {
          // Each byte becomes one char with a zero high byte
          return String(out, Charsets.ISO_8859_1)
        }
        val step = source!![index]
        index++
        position = next
        value -= step
      }
    }

    // Block decoder: two 16-bit halves per int pair, 16 rounds with reflective round steps
    private fun decryptInts(data: IntArray, length: Int): String {
      // Works over pairs of ints, so data must have an even size because each step reads
      // data[index] and data[index + 1]. out holds two chars per int, and the result is cut to its
      // first length chars.
      val state = BlockCipherState()
      val block = CharArray(4)
      val out = CharArray(data.size * 2)
      // Both key arrays pass every keySchedule entry through the same cached int-to-int method.
      // Only secondKeys is copied into roundKeys; firstKeys sets the copy length.
      val firstKeys = IntArray(keySchedule.size) { keyIndex ->
        invokeCached(-2048914987, arrayOf<Any?>(keySchedule[keyIndex])) {
          val type = ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0).toChar(),
              signOf(AudioTrack.getMinVolume()) + 46,
              2073 - signOf(ViewConfiguration.getScrollFriction())) as Class<*>
          type.getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
        } as Int
      }
      val roundKeys = IntArray(firstKeys.size)
      val secondKeys = IntArray(keySchedule.size) { keyIndex ->
        invokeCached(-2048914987, arrayOf<Any?>(keySchedule[keyIndex])) {
          val type = ReflectionCache.loadClass(Color.red(0).toChar(),
              View.resolveSizeAndState(0, 0, 0) + 46,
              2072 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
          type.getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
        } as Int
      }
      System.arraycopy(secondKeys, 0, roundKeys, 0, firstKeys.size)
      state.index = 0
      while (state.index < data.size) {
        val index = state.index
        val first = data[index]
        // Splitting and recombining loses nothing. toChar keeps the low 16 bits and code lies in
        // 0..65535, so for 0x12345678, block[0] is 0x1234, block[1] is 0x5678 and left is
        // 0x12345678 again. Negative ints round-trip the same way because shl and addition wrap in
        // 32 bits.
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (data[index + 1] shr 16).toChar()
        block[3] = data[index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Any change permuteKeys makes to roundKeys carries over to the next block, so blocks are
        // processed strictly in order from index 0.
        BlockCipherState.permuteKeys(roundKeys)
        // In each round, left is xored with roundKeys[round], passed through roundFunction, and
        // combined with state by the reflective method. The result becomes the new right half
        // while the old right becomes left, so the rounds read roundKeys[0] through [15].
        for (round in 0 until 16) {
          state.left = state.left xor roundKeys[round]
          val mixed = BlockCipherState.roundFunction(state.left)
          val result = invokeCached(-488173847, arrayOf<Any?>(state, mixed, state, state)) {
            val type = ReflectionCache.loadClass((60167 - Process.getGidForName("")).toChar(),
                View.MeasureSpec.getSize(0) + 51,
                801 - signOf(PointF.length(0.0f, 0.0f))) as Class<*>
            type.getMethod(decodeName(0, 3, 0), Any::class.java, Int::class.javaPrimitiveType,
                Any::class.java, Any::class.java)
          } as Int
          state.left = state.right
          state.right = result
        }
        // After the loop, the last swap is undone and the halves take roundKeys[16] and [17].
        // roundKeys therefore needs at least 18 entries whenever data is non-empty.
        val left = state.left
        val right = state.right
        state.right = left xor roundKeys[16]
        state.left = right xor roundKeys[17]
        // ushr and shr give the same char here, since toChar keeps only the low 16 bits.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.permuteKeys(roundKeys)
        val blockIndex = state.index
        // Output position is twice state.index, so the four chars built from ints i and i+1 land
        // at positions 2i to 2i+3.
        out[blockIndex * 2] = block[0]
        out[blockIndex * 2 + 1] = block[1]
        out[blockIndex * 2 + 2] = block[2]
        out[blockIndex * 2 + 3] = block[3]
        // This reflective call is the only thing that changes state.index inside the loop, so the
        // loop relies on it to move the index forward.
        invokeCached(819596022, arrayOf<Any?>(state, state)) {
          val type = ReflectionCache.loadClass(((KeyEvent.getMaxKeyCode() shr 16) + 31181).toChar(),
              92 - AndroidCharacter.getMirror('0').code,
              2118 - TextUtils.getTrimmedLength("")) as Class<*>
          type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
        }
      }
      return String(out, 0, length)
    }

    // Char decoder: shifts each char, maps it reflectively, then optionally rotates and reverses
    private fun decryptChars(shift: Int, data: String, length: Int, reverse: Boolean, rotation: Int): String {
      // data must hold at least length chars, since every position below length is read; any extra
      // chars are ignored.
      val chars = data.toCharArray()
      val state = CharCipherState()
      var out = CharArray(length)
      state.index = 0
      // As in decryptInts, state.index only moves through the reflective call under key 836327731
      // at the end of each pass.
      while (state.index < length) {
        val position = state.index
        state.current = chars[position]
        // Adding shift to the char code and converting back wraps modulo 65536; shift 3 turns code
        // 65534 into 1.
        val shifted = (shift + chars[position].code).toChar()
        // The shifted code and charKey go to a cached (Int, Int) method, and its Char result fills
        // the same position.
        out[position] = invokeCached(680585460, arrayOf<Any?>(shifted.code, charKey)) {
          val type = ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
              Color.blue(0) + 81, 2681 - KeyEvent.normalizeMetaState(0)) as Class<*>
          type.getMethod(decodeName(0, 5, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        } as Char
        invokeCached(836327731, arrayOf<Any?>(state, state)) {
          val type = ReflectionCache.loadClass(Color.alpha(0).toChar(), View.MeasureSpec.getMode(0) + 40,
              1988 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())) as Class<*>
          type.getMethod(decodeName(0, nameShift.toByte().toShort(), 0), Any::class.java, Any::class.java)
        }
      }
      // Rotates left by rotation: for abcde with rotation 2, out becomes cdeab. rotation must not
      // exceed length or arraycopy throws, and a value of 0 or less skips the step.
      if (rotation > 0) {
        state.rotation = rotation
        // The copy is needed because both arraycopy calls must read the old order while out is
        // being overwritten.
        val copy = CharArray(length)
        System.arraycopy(out, 0, copy, 0, length)
        System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
      }
      // Reversal runs after rotation, and the order matters. cdeab reverses to baedc, whereas
      // reversing abcde first and then rotating by 2 would give cbaed.
      if (reverse) {
        val reversed = CharArray(length)
        // The index is reset to 0 because the first loop left it at length, and the same cached
        // method advances it again below.
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = out[length - state.index - 1]
          invokeCached(836327731, arrayOf<Any?>(state, state)) {
            val type = ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                40 - TextUtils.getCapsMode("", 0, 0),
                1987 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
            type.getMethod(decodeName(0, nameShift.toByte().toShort(), 0), Any::class.java, Any::class.java)
          }
        }
        out = reversed
      }
      // Unlike decryptInts, nothing is trimmed here; out already has exactly length chars.
      return String(out)
    }
  }
}
