/*
 * Handles Room lifecycle events for a DelayedOnboardingDatabase_Impl. onCreate and onOpen pass
 * each event on to the callbacks that the database object holds, and they skip this instance.
 * dropAllTables runs fifteen SQL statements in a fixed order, then tells the database's callbacks
 * about the destructive migration. The statements come as slices of one static char table in the
 * companion, filled once when the class is first used. The companion also holds two counters
 * shared by every instance, plus a static entry point that stores module types through the running
 * SDK.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.util.dropFtsSyncTriggers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.room.RoomDatabase

import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import java.nio.ByteBuffer

/**
 * Bridges the Room open helper to DelayedOnboardingDatabase_Impl. The database field is lateinit,
 * so every override throws if it runs before database is assigned; LocalModule assigns it once Room
 * has built the database, before the database is first opened.
 */
internal class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {
    lateinit var database: DelayedOnboardingDatabase_Impl

    companion object {
        /**
         * stateA and stateB start at 0 and are only ever set to (other counter + positive
         * constant) % 128, so both stay in 0..127; because they live in the companion, all
         * instances share them.
         */
        private var stateA = 0
        private var stateB = 0
        private val encodedBytes: ByteArray? = null
        private val byteOffset: Int
        private var dispatchIndex: Int
        private var dispatchStep: Int
        private var decodeIndex: Int
        private var decodeStep: Int
        /**
         * Every statement dropAllTables executes is a slice of this table, taken by decodeString.
         */
        private var charTable: CharArray
        private var charKey: Long

        // Fills the static character table from its packed byte form.
        init {
            // Any Throwable raised while filling the table is rethrown unchanged; the JVM then
            // reports the companion's initialization as failed, and later uses of the class fail
            // too.
            try {
                byteOffset = 0
                initializeKeys()
                dispatchIndex = 0
                dispatchStep = 1
                decodeIndex = 0
                decodeStep = 1
                // asCharBuffer reads each pair of bytes as one char in ByteBuffer's default
                // big-endian order, and ISO-8859-1 turns each char of the literal into one byte,
                // so filling 6936 chars takes 13872 bytes.
                val cs = CharArray(6936)
                ByteBuffer.wrap(""
                        .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 6936)
                charTable = cs
                charKey = 8738266271489595282L
            } catch (thrown: Throwable) {
                // rethrowUnchecked throws on its own, so the outer throw never runs; it only lets
                // the compiler treat the line as ending the block.
                throw rethrowUnchecked<Throwable>(thrown)
            }
        }

        // Fills the key state used by decodeString.
        private fun initializeKeys() {
        }

        // Takes length chars of the char table from offset; key selects the cipher round.
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The result depends only on offset and length, since key is not read; String throws
            // IndexOutOfBoundsException if either is negative or offset + length runs past the
            // table. The string is handed back through out[0], and the caller casts it.
            out[0] = String(charTable, offset, length)
        }

        // Rethrows the given throwable unchanged, checked or not.
        @Suppress("UNCHECKED_CAST")
        // Stores the module types through the onboarding repository of the running SDK.
        @JvmStatic
        fun saveModuleTypes(moduleTypes: Array<ModuleTypeEntity>) {
            // JvmStatic lets Java callers reach this as a plain static method on the callback
            // class.
            IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
                .insertModuleTypes(moduleTypes)
        }

        /**
         * The cast to T is erased at runtime, so it never fails, and checked exceptions pass
         * through without being declared.
         */
        private fun <T : Throwable> rethrowUnchecked(thrown: Throwable): T {
            throw thrown as T
        }
    }

    /**
     * Runs the fifteen statements one by one, then calls onDestructiveMigration on each registered
     * callback. If execSQL throws, the later statements and all callbacks are skipped.
     */
    fun dropAllTables(db: SupportSQLiteDatabase) {
        // Each statement is decoded at runtime before it is executed.
        val key1 = Color.green(0).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val length1 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 40
        val offset1 = 3725 - (ViewConfiguration.getTouchSlop() shr 8)
        val out1 = arrayOfNulls<Any>(1)
        decodeString(key1, length1, offset1, out1)
        // intern returns the pooled copy of the statement text, and execSQL runs it as one
        // statement on db.
        db.execSQL((out1[0] as String).intern())
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val key2 = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
        val length2 = 37 - Color.red(0)
        val offset2 = 3766 - (ViewConfiguration.getScrollBarSize() shr 8)
        val out2 = arrayOfNulls<Any>(1)
        decodeString(key2, length2, offset2, out2)
        db.execSQL((out2[0] as String).intern())
        val key3 = (KeyEvent.normalizeMetaState(0) + 37206).toChar()
        val length3 = KeyEvent.normalizeMetaState(0) + 34
        // The slices sit back to back. Color.red(0) is 0, so length2 is 37, and 3766 + 37 = 3803;
        // Drawable.resolveOpacity returns its first argument when both are equal, so offset3 is
        // 3803 + 0 = 3803.
        val offset3 = Drawable.resolveOpacity(0, 0) + 3803
        val out3 = arrayOfNulls<Any>(1)
        decodeString(key3, length3, offset3, out3)
        db.execSQL((out3[0] as String).intern())
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val key4 = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 58932).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val length4 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 34
        val offset4 = TextUtils.lastIndexOf("", '0', 0) + 3838
        val out4 = arrayOfNulls<Any>(1)
        decodeString(key4, length4, offset4, out4)
        db.execSQL((out4[0] as String).intern())
        val key5 = (Color.argb(0, 0, 0, 0) + 30403).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val length5 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 34
        val offset5 = 3872 - KeyEvent.keyCodeFromString("")
        val out5 = arrayOfNulls<Any>(1)
        decodeString(key5, length5, offset5, out5)
        db.execSQL((out5[0] as String).intern())
        val key6 = (android.os.Process.myTid() shr 22).toChar()
        val maxVolume2 = AudioTrack.getMaxVolume()
        val length6 = 31 - (if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1)
        val offset6 = 3906 - TextUtils.indexOf("", '0', 0, 0)
        val out6 = arrayOfNulls<Any>(1)
        decodeString(key6, length6, offset6, out6)
        db.execSQL((out6[0] as String).intern())
        val key7 = ((ViewConfiguration.getTapTimeout() shr 16) + 11774).toChar()
        val length7 = View.resolveSize(0, 0) + 37
        val minVolume = AudioTrack.getMinVolume()
        val offset7 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3937
        val out7 = arrayOfNulls<Any>(1)
        decodeString(key7, length7, offset7, out7)
        db.execSQL((out7[0] as String).intern())
        val key8 = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 63144).toChar()
        val elapsedCpuTime2 = android.os.Process.getElapsedCpuTime()
        val length8 = (if (elapsedCpuTime2 < 0L) -1 else if (elapsedCpuTime2 == 0L) 0 else 1) + 32
        val offset8 = 3974 - View.combineMeasuredStates(0, 0)
        val out8 = arrayOfNulls<Any>(1)
        decodeString(key8, length8, offset8, out8)
        db.execSQL((out8[0] as String).intern())
        val key9 = TextUtils.indexOf("", "", 0).toChar()
        val length9 = (ViewConfiguration.getTouchSlop() shr 8) + 40
        val packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0)
        val offset9 = (if (packedPositionForGroup2 < 0L) -1 else if (packedPositionForGroup2 == 0L) 0 else 1) + 4007
        val out9 = arrayOfNulls<Any>(1)
        decodeString(key9, length9, offset9, out9)
        db.execSQL((out9[0] as String).intern())
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so key10 is char 0.
        val key10 = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val length10 = 35 - KeyEvent.getModifierMetaStateMask().toByte()
        val offset10 = 4047 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val out10 = arrayOfNulls<Any>(1)
        decodeString(key10, length10, offset10, out10)
        db.execSQL((out10[0] as String).intern())
        val key11 = (62513 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        // Same rgb value: -16777216 + 16777259 gives a length of 43.
        val length11 = Color.rgb(0, 0, 0) + 16777259
        val offset11 = MotionEvent.axisFromString("") + 4084
        val out11 = arrayOfNulls<Any>(1)
        decodeString(key11, length11, offset11, out11)
        db.execSQL((out11[0] as String).intern())
        val key12 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val length12 = (ViewConfiguration.getPressedStateDuration() shr 16) + 34
        val offset12 = TextUtils.indexOf("", "") + 4126
        val out12 = arrayOfNulls<Any>(1)
        decodeString(key12, length12, offset12, out12)
        db.execSQL((out12[0] as String).intern())
        val key13 = (39803 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val length13 = 41 - TextUtils.indexOf("", "", 0, 0)
        val offset13 = (ViewConfiguration.getLongPressTimeout() shr 16) + 4160
        val out13 = arrayOfNulls<Any>(1)
        decodeString(key13, length13, offset13, out13)
        db.execSQL((out13[0] as String).intern())
        val key14 = ((ViewConfiguration.getEdgeSlop() shr 16) + 60592).toChar()
        val length14 = 33 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val offset14 = 4200 - TextUtils.lastIndexOf("", '0', 0)
        val out14 = arrayOfNulls<Any>(1)
        decodeString(key14, length14, offset14, out14)
        db.execSQL((out14[0] as String).intern())
        val key15 = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val length15 = 40 - (ViewConfiguration.getScrollBarSize() shr 8)
        val offset15 = (KeyEvent.getMaxKeyCode() shr 16) + 4234
        val out15 = arrayOfNulls<Any>(1)
        decodeString(key15, length15, offset15, out15)
        db.execSQL((out15[0] as String).intern())
        // Callbacks are told only after all fifteen statements have succeeded, and only when the
        // database reports a non-null callback collection.
        if (DelayedOnboardingDatabase_Impl.callbacks(database) != null) {
            stateA = (stateB + 71) % 128
            val size = DelayedOnboardingDatabase_Impl.callbackList(database).size
            // Walks indices 0 until size of callbackList; when the list is empty, no callback
            // runs.
            for (index in 0 until size) {
                (DelayedOnboardingDatabase_Impl.dropCallbackItems(database)[index] as RoomDatabase.Callback).onDestructiveMigration(db)
                stateA = (stateB + 9) % 128
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // When the database reports no create callbacks, onCreate does nothing.
        if (DelayedOnboardingDatabase_Impl.createCallbacks(database) != null) {
            stateB = (stateA + 5) % 128
            // The first index is 0, so every create callback runs.
            // Both branches below give the same size.
            val start = 0
            // stateB is in 0..127 here, so either parity can occur, but the result is the same.
            val size: Int = if (stateB % 2 == 0) {
                DelayedOnboardingDatabase_Impl.createCallbackList(database).size
            } else {
                DelayedOnboardingDatabase_Impl.createCallbackList(database).size
            }
            for (index in start until size) {
                // This callback is in the list too; calling it again would recurse without end.
                val callback = DelayedOnboardingDatabase_Impl.createCallbackItems(database)[index] as RoomDatabase.Callback
                if (callback !== this) callback.onCreate(db)
                stateB = (stateA + 3) % 128
            }
        }

    }

    /**
     * The database's own setup and verification run on db before any registered open callback sees
     * it.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        stateA = (stateB + 47) % 128
        // onOpenSetup is called before onOpenVerify on every open.
        DelayedOnboardingDatabase_Impl.onOpenSetup(database, db)
        DelayedOnboardingDatabase_Impl.onOpenVerify(database, db)
        if (DelayedOnboardingDatabase_Impl.openCallbacks(database) != null) {
            val i = stateB + 1
            stateA = i % 128
            val x = i % 2
            // Every open callback but this one gets onOpen with the same db, in list order.
            val size = DelayedOnboardingDatabase_Impl.openCallbackList(database).size
            for (index in 0 until size) {
                // This callback is in the list too; calling it again would recurse without end.
                val callback = DelayedOnboardingDatabase_Impl.openCallbackItems(database)[index] as RoomDatabase.Callback
                if (callback !== this) callback.onOpen(db)
            }
        }

    }

    /**
     * Updates stateB twice; the final value is (stateA + 63) % 128, whichever branch runs.
     */
    fun onPreMigrate(db: SupportSQLiteDatabase) {
        // The branch below depends on the parity of stateB after this update; both branches
        // drop the FTS sync triggers and update stateB the same way.
        stateB = (stateA + 11) % 128
        if (stateB % 2 != 0) {
            // Room's dropFtsSyncTriggers removes the triggers Room keeps to sync FTS tables with
            // their content tables.
            dropFtsSyncTriggers(db)
            stateB = (stateA + 63) % 128
        }
        else {
            dropFtsSyncTriggers(db)
            stateB = (stateA + 63) % 128
        }
    }

    /**
     * Does no database work; it only moves stateA to (stateB + 11) % 128.
     */
    fun onPostMigrate(db: SupportSQLiteDatabase) {
        stateA = (stateB + 11) % 128
    }

}
