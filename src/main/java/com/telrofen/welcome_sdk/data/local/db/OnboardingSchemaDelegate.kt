/*
 * Checks that the tables of an open SQLite database match fifteen expected Room table
 * descriptions. onValidateSchema gets every table name, column name, declared type and message
 * prefix from decodeChunk, which copies a span of the companion's chunkTable into the first slot
 * of a one-element array. For each table it fills a column map, pairs it with empty foreign-key
 * and index sets in a TableInfo, reads the live table with TableInfo.read, and compares the two
 * with equals. The first table that differs ends the method with an invalid result whose message
 * joins a fetched prefix, the expected description, a shared separator and the found description.
 * If all fifteen match, it returns a valid result with no message, and two of the failure paths
 * also write the companion's facingState from apiState.
 */
package com.telrofen.welcome_sdk.data.local.db

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.HashMap
import java.util.HashSet

import androidx.room.util.TableInfo

// Schema check of the onboarding database delegate. It builds the expected table descriptions,
// compares each one with the table read from the database, and reports the first mismatch.
// Names, types and messages come from decodeChunk, declared with the class's other members:
//   private fun decodeChunk(seed: Char, length: Int, offset: Int, out: Array<Any?>)
internal abstract class OnboardingSchemaDelegate(version: Int) : RoomOpenHelper.Delegate(version) {

    /**
     * Runs the table checks in a fixed order, one through fifteen, and stops at the first
     * mismatch, so the message only ever describes one table even when several differ. The opening
     * block fetches the column types, the two primary-key column names, the separator and four
     * column names that several tables share. Every later table reuses these values, so they must
     * be fetched before the first column map is built. Each table then takes the same steps: fill
     * a column map, fetch the table name, build the expected TableInfo, fetch the name again to
     * read the live table, and compare.
     */
    public override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each argument passed to decodeChunk is an Android call folded with a constant, so the
        // number that arrives is that sum. Here Process.myPid() shr 22 is 0 for any pid below
        // 4194304, which leaves seed0 at char code 0.
        val seed0 = (Process.myPid() shr 22).toChar()
        // Thread priorities run from -20 to 19, so getThreadPriority(0) + 20 lies between 0 and 39
        // and shr 6 turns it into 0. That makes length0 7.
        val length0 = ((Process.getThreadPriority(0) + 20) shr 6) + 7
        // Long.compareTo gives -1, 0 or 1. Elapsed realtime is positive once the device has run
        // for a millisecond, so offset0 works out to 4277 - 1 = 4276.
        val offset0 = 4277 - SystemClock.elapsedRealtime().compareTo(0L)
        // decodeChunk returns nothing and hands its String back through out[0], which is why each
        // fetch allocates a one-slot array. The same four-step pattern repeats for every name in
        // the method.
        val out0 = arrayOfNulls<Any>(1)
        decodeChunk(seed0, length0, offset0, out0)
        // columnType and columnType2 are the declared types of every column but one; only a single
        // column of table fifteen uses a third type. The cast holds because decodeChunk always
        // stores a String, and intern returns the pooled copy. Map lookups and TableInfo
        // comparisons go by equals, so they don't depend on the interning.
        val columnType = (out0[0] as String).intern()
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so seed1 is char
        // 0. getCapsMode with no requested modes returns 0, which makes length1 4.
        val seed1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val length1 = TextUtils.getCapsMode("", 0, 0) + 4
        // Color.red(0) extracts bits 16 to 23 of 0, which is 0, so offset1 is 4346.
        val offset1 = Color.red(0) + 4346
        val out1 = arrayOfNulls<Any>(1)
        decodeChunk(seed1, length1, offset1, out1)
        val columnType2 = (out1[0] as String).intern()
        val seed2 = (6772 - (Process.myTid() shr 22)).toChar()
        val length2 = 1 - Process.getGidForName("")
        val offset2 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4274
        val out2 = arrayOfNulls<Any>(1)
        decodeChunk(seed2, length2, offset2, out2)
        // idColumn is the primary-key column, at key position 1, of tables one, two, three, five,
        // six, ten, eleven, twelve and fourteen. Tables seven, eight, nine, thirteen and fifteen
        // use idColumn2 instead, and table four has neither.
        val idColumn = (out2[0] as String).intern()
        val seed3 = (18810 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val length3 = (Process.myTid() shr 22) + 9
        val offset3 = TextUtils.lastIndexOf("", '0', 0) + 4484
        val out3 = arrayOfNulls<Any>(1)
        decodeChunk(seed3, length3, offset3, out3)
        // foundSeparator is fetched once here and placed between the expected and found
        // descriptions in every one of the fifteen failure messages. That is why it has to exist
        // before any table is compared.
        val foundSeparator = (out3[0] as String).intern()
        // TextUtils.indexOf on an empty string returns -1, so seed4 is -1 - (-1), which is char 0.
        // length4 is 12 for any pid below 4194304.
        val seed4 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val length4 = (Process.myPid() shr 22) + 12
        val offset4 = Color.red(0) + 4314
        val out4 = arrayOfNulls<Any>(1)
        decodeChunk(seed4, length4, offset4, out4)
        // sharedColumn and sharedColumn2 are added as not-null columnType columns, outside the
        // key, to tables one, six, eight, ten, twelve and fourteen. Changing either name here
        // changes the expectation for all six tables at once.
        val sharedColumn = (out4[0] as String).intern()
        // AndroidCharacter.getMirror('0') returns '0' unchanged, code 48, so seed5 is char 0. The
        // same 48 feeds several lengths and offsets further down.
        val seed5 = (AndroidCharacter.getMirror('0').code - 48).toChar()
        val length5 = (ViewConfiguration.getEdgeSlop() shr 16) + 9
        // getGlobalActionKeyTimeout() is positive, so its compareTo(0L) is 1 and offset5 is 4326.
        val offset5 = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4325
        val out5 = arrayOfNulls<Any>(1)
        decodeChunk(seed5, length5, offset5, out5)
        val sharedColumn2 = (out5[0] as String).intern()
        val seed6 = (View.resolveSize(0, 0) + 14195).toChar()
        // With the same positive timeout, length6 is 3, and a positive elapsedRealtimeNanos makes
        // offset6 5327.
        val length6 = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2
        val offset6 = 5328 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        val out6 = arrayOfNulls<Any>(1)
        decodeChunk(seed6, length6, offset6, out6)
        // idColumn2 is the primary-key column of tables seven, eight, nine, thirteen and fifteen.
        val idColumn2 = (out6[0] as String).intern()
        val seed7 = (6262 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        // 48 - 37 gives length7 = 11. TypedValue.complexToFloat(0) is 0.0, so offset7 below is
        // 4335.
        val length7 = AndroidCharacter.getMirror('0').code - 37
        val offset7 = TypedValue.complexToFloat(0).compareTo(0.0f) + 4335
        val out7 = arrayOfNulls<Any>(1)
        decodeChunk(seed7, length7, offset7, out7)
        // sharedColumn3 appears in tables one, seven, nine, thirteen and fifteen, always with
        // columnType2, but its not-null flag differs. It is false in one and nine and true in
        // seven, thirteen and fifteen. Each map holds its own Column, so changing the flag in one
        // table leaves the others as they are.
        val sharedColumn3 = (out7[0] as String).intern()
        val seed8 = (38255 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val length8 = TextUtils.indexOf("", '0') + 6
        val offset8 = TextUtils.indexOf("", "", 0) + 5407
        val out8 = arrayOfNulls<Any>(1)
        decodeChunk(seed8, length8, offset8, out8)
        // sharedColumn4 is nullable in tables seven, nine, eleven and thirteen, and not-null only
        // in table fifteen.
        val sharedColumn4 = (out8[0] as String).intern()
        // The initial capacity 6 matches the six columns put into this map. Capacity only sizes
        // the HashMap. A duplicate key would replace the earlier Column and leave one entry fewer,
        // and the comparison with the live table would then see that.
        val columns1: MutableMap<String, TableInfo.Column> = HashMap(6)
        // The Column arguments are name, declared type, not-null, primary-key position, default
        // value and a created-from flag. Position 1 marks the first column of the primary key and
        // 0 marks a column outside it. Every column in this method has a null default and a final
        // argument of 1.
        columns1[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed9 = (5734 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        // MotionEvent.axisFromString returns -1 for a label it doesn't know, so length9 is 17, the
        // same as length10 below, where resolveOpacity(0, 0) returns 0.
        val length9 = MotionEvent.axisFromString("") + 18
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. So offset9
        // is -16772933 + 16777216 = 4283, and offset10 below is also 4283 for a maximum fling
        // velocity under 65536.
        val offset9 = -16772933 - Color.rgb(0, 0, 0)
        val out9 = arrayOfNulls<Any>(1)
        decodeChunk(seed9, length9, offset9, out9)
        // Each column is written as a map key and a Column name from two separate fetches.
        // TableInfo.read keys the live table's columns by their names, so the two fetches must
        // yield the same text or the maps never compare equal. In the pair above, both calls read
        // 17 chars from 4283.
        val columnKey1 = (out9[0] as String).intern()
        val seed10 = (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 5734).toChar()
        val length10 = 17 - Drawable.resolveOpacity(0, 0)
        val offset10 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4283
        val out10 = arrayOfNulls<Any>(1)
        decodeChunk(seed10, length10, offset10, out10)
        val columnName1 = (out10[0] as String).intern()
        columns1[columnKey1] = TableInfo.Column(columnName1, columnType, true, 0, null, 1)
        val seed11 = (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
        val length11 = 14 - (ViewConfiguration.getTapTimeout() shr 16)
        // PointF.length(0, 0) is 0.0, whose compareTo(0.0f) is 0, so offset11 is 4300, and
        // offset12 below is 4300 - Color.red(0), also 4300. With a tap timeout under 65536 ms and
        // a non-negative thread time, both lengths come to 14, so key and name read the same span.
        val offset11 = 4300 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
        val out11 = arrayOfNulls<Any>(1)
        decodeChunk(seed11, length11, offset11, out11)
        val columnKey2 = (out11[0] as String).intern()
        val seed12 = Gravity.getAbsoluteGravity(0, 0).toChar()
        val length12 = 15 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val offset12 = 4300 - Color.red(0)
        val out12 = arrayOfNulls<Any>(1)
        decodeChunk(seed12, length12, offset12, out12)
        val columnName2 = (out12[0] as String).intern()
        columns1[columnKey2] = TableInfo.Column(columnName2, columnType, true, 0, null, 1)
        columns1[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns1[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        // This is the only nullable column in table one. The false flag is compared against the
        // live column's not-null flag, so a NOT NULL constraint on it in the database would fail
        // the check.
        columns1[sharedColumn3] = TableInfo.Column(sharedColumn3, columnType2, false, 0, null, 1)
        // These are empty sets rather than null: the expected table declares no foreign keys and
        // no indices. TableInfo.read fills both sets from the live table, so a foreign key or
        // index on the real table makes the two descriptions unequal.
        val foreignKeys1 = HashSet<Nothing>(0)
        val indices1 = HashSet<Nothing>(0)
        val seed13 = KeyEvent.keyCodeFromString("").toChar()
        // AudioTrack.getMaxVolume() is 1.0, so its compareTo(0.0f) is 1 and length13 is 18.
        val length13 = AudioTrack.getMaxVolume().compareTo(0.0f) + 17
        val offset13 = 4350 - KeyEvent.getDeadChar(0, 0)
        val out13 = arrayOfNulls<Any>(1)
        decodeChunk(seed13, length13, offset13, out13)
        // tableName1 names the expected TableInfo. The name passed to TableInfo.read below comes
        // from a second fetch and must give the same text, because equality compares table names
        // too.
        val tableName1 = (out13[0] as String).intern()
        // TableInfo equality compares name, columns, foreign keys and indices. Room compares the
        // columns on their name, not-null flag, key position and the affinity it derives from the
        // declared type.
        val expected1 = TableInfo(tableName1, columns1, foreignKeys1, indices1)
        val seed14 = View.resolveSizeAndState(0, 0, 0).toChar()
        val length14 = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 18
        val offset14 = 4350 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val out14 = arrayOfNulls<Any>(1)
        decodeChunk(seed14, length14, offset14, out14)
        // TableInfo.read queries the live schema of the named table on the given connection. A
        // table that doesn't exist comes back with no columns, which can't equal an expected table
        // that has columns.
        val existing1 = TableInfo.read(database, (out14[0] as String).intern())
        // This is a content comparison, not identity, so two separately built descriptions match
        // whenever their parts do.
        if (expected1 != existing1) {
            // The failure message has four parts: a prefix fetched for this table's failure path,
            // the expected table's toString, foundSeparator, and the found table's toString. Each
            // failure path fetches its prefix from its own offset.
            val builder = StringBuilder()
            val seed15 = (23162 - TextUtils.indexOf("", "", 0, 0)).toChar()
            // Message prefixes are longer spans than names. With a pressed-state duration under
            // 65536 ms the shift is 0, so length15 is 115.
            val length15 = (ViewConfiguration.getPressedStateDuration() shr 16) + 115
            val offset15 = 4368 - (ViewConfiguration.getScrollBarSize() shr 8)
            val out15 = arrayOfNulls<Any>(1)
            decodeChunk(seed15, length15, offset15, out15)
            val message = builder.append((out15[0] as String).intern()).append(expected1).append(foundSeparator).append(existing1).toString()
            // Returning here skips every later table, so a database with several mismatched tables
            // reports only the earliest in this order.
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table two has ten columns: idColumn as primary key plus nine key and name pairs, none of
        // them shared with another table.
        val columns2: MutableMap<String, TableInfo.Column> = HashMap(10)
        columns2[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed15 = (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar()
        val length15 = 11 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
        // -16777216 + 16781708 gives offset15 = 4492. For a long-press timeout under 65536 ms,
        // offset16 below is also 4492, the same start as this key.
        val offset15 = Color.rgb(0, 0, 0) + 16781708
        val out15 = arrayOfNulls<Any>(1)
        decodeChunk(seed15, length15, offset15, out15)
        val columnKey3 = (out15[0] as String).intern()
        // Color.alpha(0) takes the top eight bits of 0, so seed16 is char 0.
        val seed16 = Color.alpha(0).toChar()
        val length16 = 12 - (ViewConfiguration.getEdgeSlop() shr 16)
        val offset16 = 4492 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val out16 = arrayOfNulls<Any>(1)
        decodeChunk(seed16, length16, offset16, out16)
        val columnName3 = (out16[0] as String).intern()
        // Most of table two's columns are nullable columnType2 columns outside the key; only the
        // pair at columnKey5 is not-null.
        columns2[columnKey3] = TableInfo.Column(columnName3, columnType2, false, 0, null, 1)
        val seed17 = TextUtils.indexOf("", "", 0).toChar()
        val length17 = 16 - TextUtils.indexOf("", "", 0)
        val offset17 = 4504 - TextUtils.getTrimmedLength("")
        val out17 = arrayOfNulls<Any>(1)
        decodeChunk(seed17, length17, offset17, out17)
        val columnKey4 = (out17[0] as String).intern()
        val seed18 = TextUtils.indexOf("", "", 0).toChar()
        val length18 = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 15
        val offset18 = Process.getElapsedCpuTime().compareTo(0L) + 4503
        val out18 = arrayOfNulls<Any>(1)
        decodeChunk(seed18, length18, offset18, out18)
        val columnName4 = (out18[0] as String).intern()
        columns2[columnKey4] = TableInfo.Column(columnName4, columnType2, false, 0, null, 1)
        val seed19 = View.getDefaultSize(0, 0).toChar()
        // Color.blue(0) is 0, so length19 is 22. A positive zoom-controls timeout makes offset19
        // 4520, matching offset20 below, where resolveSizeAndState(0, 0, 0) keeps length20 at 22.
        val length19 = Color.blue(0) + 22
        val offset19 = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 4519
        val out19 = arrayOfNulls<Any>(1)
        decodeChunk(seed19, length19, offset19, out19)
        val columnKey5 = (out19[0] as String).intern()
        val seed20 = (-1 - Process.getGidForName("")).toChar()
        val length20 = 22 - View.resolveSizeAndState(0, 0, 0)
        val offset20 = Color.blue(0) + 4520
        val out20 = arrayOfNulls<Any>(1)
        decodeChunk(seed20, length20, offset20, out20)
        val columnName5 = (out20[0] as String).intern()
        // This is the only not-null column of table two besides its primary key.
        columns2[columnKey5] = TableInfo.Column(columnName5, columnType2, true, 0, null, 1)
        val seed21 = KeyEvent.keyCodeFromString("").toChar()
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format 0, so length21 is 15.
        // That equals length22 below for a thread id under 4194304, and both offsets are 4542 with
        // the usual small window touch slop.
        val length21 = 14 - ImageFormat.getBitsPerPixel(0)
        val offset21 = KeyEvent.normalizeMetaState(0) + 4542
        val out21 = arrayOfNulls<Any>(1)
        decodeChunk(seed21, length21, offset21, out21)
        val columnKey6 = (out21[0] as String).intern()
        val seed22 = (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
        val length22 = (Process.myTid() shr 22) + 15
        val offset22 = 4542 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val out22 = arrayOfNulls<Any>(1)
        decodeChunk(seed22, length22, offset22, out22)
        val columnName6 = (out22[0] as String).intern()
        columns2[columnKey6] = TableInfo.Column(columnName6, columnType2, false, 0, null, 1)
        // getMaximumDrawingCacheSize() shr 24 is 0 for any cache size below 16777216 bytes, which
        // leaves seed23 at 19741.
        val seed23 = (19741 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
        val length23 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 10
        val offset23 = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 4557
        val out23 = arrayOfNulls<Any>(1)
        decodeChunk(seed23, length23, offset23, out23)
        val columnKey7 = (out23[0] as String).intern()
        val seed24 = ((ViewConfiguration.getTouchSlop() shr 8) + 19741).toChar()
        val length24 = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
        val offset24 = 4557 - View.resolveSize(0, 0)
        val out24 = arrayOfNulls<Any>(1)
        decodeChunk(seed24, length24, offset24, out24)
        val columnName7 = (out24[0] as String).intern()
        columns2[columnKey7] = TableInfo.Column(columnName7, columnType2, false, 0, null, 1)
        val seed25 = (25748 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar()
        // combineMeasuredStates(0, 0) is 0, so length25 is 11. getCapsMode adds nothing to
        // offset25, leaving 4567.
        val length25 = View.combineMeasuredStates(0, 0) + 11
        val offset25 = 4567 - TextUtils.getCapsMode("", 0, 0)
        val out25 = arrayOfNulls<Any>(1)
        decodeChunk(seed25, length25, offset25, out25)
        val columnKey8 = (out25[0] as String).intern()
        val seed26 = (25747 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val length26 = 11 - TextUtils.getCapsMode("", 0, 0)
        // getPackedPositionForChild(0, 0) sets the child-type flag in the top bit, which makes the
        // Long negative and its compareTo(0L) -1. So offset26 is 4567, the same start as the key
        // above, with length26 at 11.
        val offset26 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 4568
        val out26 = arrayOfNulls<Any>(1)
        decodeChunk(seed26, length26, offset26, out26)
        val columnName8 = (out26[0] as String).intern()
        columns2[columnKey8] = TableInfo.Column(columnName8, columnType2, false, 0, null, 1)
        val seed27 = (18164 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
        val length27 = 20 - View.MeasureSpec.getMode(0)
        val offset27 = 4578 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        val out27 = arrayOfNulls<Any>(1)
        decodeChunk(seed27, length27, offset27, out27)
        val columnKey9 = (out27[0] as String).intern()
        val seed28 = (18163 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val length28 = 19 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
        val offset28 = 4578 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val out28 = arrayOfNulls<Any>(1)
        decodeChunk(seed28, length28, offset28, out28)
        val columnName9 = (out28[0] as String).intern()
        columns2[columnKey9] = TableInfo.Column(columnName9, columnType2, false, 0, null, 1)
        val seed29 = (48130 - TextUtils.indexOf("", '0')).toChar()
        val length29 = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14
        val offset29 = 4599 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        val out29 = arrayOfNulls<Any>(1)
        decodeChunk(seed29, length29, offset29, out29)
        val columnKey10 = (out29[0] as String).intern()
        val seed30 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 48131).toChar()
        val length30 = Color.red(0) + 14
        val offset30 = 4598 - KeyEvent.keyCodeFromString("")
        val out30 = arrayOfNulls<Any>(1)
        decodeChunk(seed30, length30, offset30, out30)
        val columnName10 = (out30[0] as String).intern()
        columns2[columnKey10] = TableInfo.Column(columnName10, columnType2, false, 0, null, 1)
        val seed31 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 38256).toChar()
        val length31 = KeyEvent.getDeadChar(0, 0) + 13
        // KeyEvent.normalizeMetaState(0) is 0, so offset31 is 4612. offset32 below is 4612 -
        // Color.green(0), also 4612, and length32 is 13 for a non-negative thread time.
        val offset31 = 4612 - KeyEvent.normalizeMetaState(0)
        val out31 = arrayOfNulls<Any>(1)
        decodeChunk(seed31, length31, offset31, out31)
        val columnKey11 = (out31[0] as String).intern()
        val seed32 = (38256 - KeyEvent.keyCodeFromString("")).toChar()
        val length32 = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 12
        val offset32 = 4612 - Color.green(0)
        val out32 = arrayOfNulls<Any>(1)
        decodeChunk(seed32, length32, offset32, out32)
        val columnName11 = (out32[0] as String).intern()
        columns2[columnKey11] = TableInfo.Column(columnName11, columnType2, false, 0, null, 1)
        val foreignKeys2 = HashSet<Nothing>(0)
        val indices2 = HashSet<Nothing>(0)
        val seed33 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val length33 = (ViewConfiguration.getEdgeSlop() shr 16) + 14
        // convertQuartSecToDecDegrees(0) divides 0 by a constant and gives 0.0, so the compareTo
        // adds 0 and offset33 is 4625.
        val offset33 = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 4625
        val out33 = arrayOfNulls<Any>(1)
        decodeChunk(seed33, length33, offset33, out33)
        val tableName2 = (out33[0] as String).intern()
        // Table two is expected with ten columns, no foreign keys and no indices. A live table
        // with any extra column also fails, because the maps must be equal, not merely overlap.
        val expected2 = TableInfo(tableName2, columns2, foreignKeys2, indices2)
        val seed34 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val length34 = TextUtils.getOffsetBefore("", 0) + 14
        val offset34 = 4625 - (ViewConfiguration.getTouchSlop() shr 8)
        val out34 = arrayOfNulls<Any>(1)
        decodeChunk(seed34, length34, offset34, out34)
        // The live table is read under the second fetch of the name, which has to match tableName2
        // for a valid result.
        val existing2 = TableInfo.read(database, (out34[0] as String).intern())
        if (expected2 != existing2) {
            val builder = StringBuilder()
            val seed35 = (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar()
            val length35 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 107
            // lastIndexOf on an empty string returns -1, so offset35 is 4639. A key-repeat timeout
            // under 65536 ms keeps length35 at 107.
            val offset35 = TextUtils.lastIndexOf("", '0') + 4640
            val out35 = arrayOfNulls<Any>(1)
            decodeChunk(seed35, length35, offset35, out35)
            val message = builder.append((out35[0] as String).intern()).append(expected2).append(foundSeparator).append(existing2).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table three holds two columns: idColumn as primary key and one nullable columnType2
        // column.
        val columns3: MutableMap<String, TableInfo.Column> = HashMap(2)
        columns3[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed35 = (57555 - Color.green(0)).toChar()
        val length35 = 8 - Color.red(0)
        // AudioTrack.getMinVolume() is 0.0, so the compareTo is 0 and offset35 is 4746. offset36
        // below is 4745 - (-1) from indexOf on an empty string, also 4746. Both lengths are 8,
        // since Color.red(0) and resolveOpacity(0, 0) are 0.
        val offset35 = 4746 - AudioTrack.getMinVolume().compareTo(0.0f)
        val out35 = arrayOfNulls<Any>(1)
        decodeChunk(seed35, length35, offset35, out35)
        val columnKey12 = (out35[0] as String).intern()
        val seed36 = (AudioTrack.getMaxVolume().compareTo(0.0f) + 57554).toChar()
        val length36 = Drawable.resolveOpacity(0, 0) + 8
        val offset36 = 4745 - TextUtils.indexOf("", '0')
        val out36 = arrayOfNulls<Any>(1)
        decodeChunk(seed36, length36, offset36, out36)
        val columnName12 = (out36[0] as String).intern()
        columns3[columnKey12] = TableInfo.Column(columnName12, columnType2, false, 0, null, 1)
        val foreignKeys3 = HashSet<Nothing>(0)
        val indices3 = HashSet<Nothing>(0)
        val seed37 = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
        val length37 = (ViewConfiguration.getScrollBarSize() shr 8) + 11
        val offset37 = 4755 - SystemClock.uptimeMillis().compareTo(0L)
        val out37 = arrayOfNulls<Any>(1)
        decodeChunk(seed37, length37, offset37, out37)
        val tableName3 = (out37[0] as String).intern()
        // The expected table three has no foreign keys or indices, like every table in this
        // method.
        val expected3 = TableInfo(tableName3, columns3, foreignKeys3, indices3)
        val seed38 = TextUtils.getOffsetBefore("", 0).toChar()
        val length38 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val offset38 = 4755 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val out38 = arrayOfNulls<Any>(1)
        decodeChunk(seed38, length38, offset38, out38)
        val existing3 = TableInfo.read(database, (out38[0] as String).intern())
        // Same mismatch handling as tables one and two; only the prefix span differs.
        if (expected3 != existing3) {
            val builder = StringBuilder()
            val seed39 = (Gravity.getAbsoluteGravity(0, 0) + 3713).toChar()
            val length39 = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 101
            val offset39 = (KeyEvent.getMaxKeyCode() shr 16) + 4765
            val out39 = arrayOfNulls<Any>(1)
            decodeChunk(seed39, length39, offset39, out39)
            val message = builder.append((out39[0] as String).intern()).append(expected3).append(foundSeparator).append(existing3).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table four is the only table without idColumn or idColumn2. Its single column, added
        // below, is its not-null columnType2 primary key at position 1.
        val columns4: MutableMap<String, TableInfo.Column> = HashMap(1)
        val seed39 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val length39 = View.resolveSizeAndState(0, 0, 0) + 10
        // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified measure spec, so length39
        // is 10. offset40 below is 4865 - (-1) = 4866, the same start as offset39 when the
        // two-string indexOf adds 0.
        val offset39 = TextUtils.indexOf("", "", 0) + 4866
        val out39 = arrayOfNulls<Any>(1)
        decodeChunk(seed39, length39, offset39, out39)
        val columnKey13 = (out39[0] as String).intern()
        val seed40 = View.MeasureSpec.getSize(0).toChar()
        val length40 = (ViewConfiguration.getTouchSlop() shr 8) + 10
        val offset40 = 4865 - TextUtils.indexOf("", '0', 0)
        val out40 = arrayOfNulls<Any>(1)
        decodeChunk(seed40, length40, offset40, out40)
        val columnName13 = (out40[0] as String).intern()
        columns4[columnKey13] = TableInfo.Column(columnName13, columnType2, true, 1, null, 1)
        val foreignKeys4 = HashSet<Nothing>(0)
        val indices4 = HashSet<Nothing>(0)
        // getModifierMetaStateMask() is an Int mask; toByte keeps only its low eight bits before
        // the subtraction.
        val seed41 = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val length41 = 11 - Process.getGidForName("")
        val offset41 = Color.alpha(0) + 4876
        val out41 = arrayOfNulls<Any>(1)
        decodeChunk(seed41, length41, offset41, out41)
        val tableName4 = (out41[0] as String).intern()
        // A live table four with a composite key or extra columns fails, because the expected map
        // has exactly one entry at key position 1.
        val expected4 = TableInfo(tableName4, columns4, foreignKeys4, indices4)
        val seed42 = Drawable.resolveOpacity(0, 0).toChar()
        val length42 = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val offset42 = SystemClock.uptimeMillis().compareTo(0L) + 4875
        val out42 = arrayOfNulls<Any>(1)
        decodeChunk(seed42, length42, offset42, out42)
        val existing4 = TableInfo.read(database, (out42[0] as String).intern())
        if (expected4 != existing4) {
            val builder = StringBuilder()
            val seed43 = (Color.rgb(0, 0, 0) + 16784560).toChar()
            val length43 = View.combineMeasuredStates(0, 0) + 102
            val offset43 = 4887 - ExpandableListView.getPackedPositionChild(0L)
            val out43 = arrayOfNulls<Any>(1)
            decodeChunk(seed43, length43, offset43, out43)
            val message = builder.append((out43[0] as String).intern()).append(expected4).append(foundSeparator).append(existing4).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table five has, besides idColumn, three not-null columnType columns and one not-null
        // columnType2 column, all outside the key.
        val columns5: MutableMap<String, TableInfo.Column> = HashMap(5)
        columns5[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed43 = View.MeasureSpec.getSize(0).toChar()
        val length43 = Color.alpha(0) + 14
        // getScrollFriction() is a positive float, so its compareTo(0.0f) is 1 and offset43 is
        // 4300. offset44 = -16772916 + 16777216 is 4300 as well, and both lengths are 14 because
        // Color.alpha(0) and Gravity.getAbsoluteGravity(0, 0) are 0.
        val offset43 = 4301 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val out43 = arrayOfNulls<Any>(1)
        decodeChunk(seed43, length43, offset43, out43)
        val columnKey14 = (out43[0] as String).intern()
        val seed44 = (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
        val length44 = 14 - Gravity.getAbsoluteGravity(0, 0)
        val offset44 = -16772916 - Color.rgb(0, 0, 0)
        val out44 = arrayOfNulls<Any>(1)
        decodeChunk(seed44, length44, offset44, out44)
        val columnName14 = (out44[0] as String).intern()
        columns5[columnKey14] = TableInfo.Column(columnName14, columnType, true, 0, null, 1)
        val seed45 = (53893 - View.MeasureSpec.getMode(0)).toChar()
        val length45 = 16 - ExpandableListView.getPackedPositionType(0L)
        val offset45 = TextUtils.getCapsMode("", 0, 0) + 4990
        val out45 = arrayOfNulls<Any>(1)
        decodeChunk(seed45, length45, offset45, out45)
        val columnKey15 = (out45[0] as String).intern()
        val seed46 = (SystemClock.uptimeMillis().compareTo(0L) + 53892).toChar()
        val length46 = Color.argb(0, 0, 0, 0) + 16
        // -16777216 + 16782206 gives offset46 = 4990, the same start as offset45, where
        // getCapsMode with no requested modes adds 0.
        val offset46 = Color.rgb(0, 0, 0) + 16782206
        val out46 = arrayOfNulls<Any>(1)
        decodeChunk(seed46, length46, offset46, out46)
        val columnName15 = (out46[0] as String).intern()
        columns5[columnKey15] = TableInfo.Column(columnName15, columnType2, true, 0, null, 1)
        val seed47 = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val length47 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9
        val offset47 = 5006 - TextUtils.indexOf("", "", 0)
        val out47 = arrayOfNulls<Any>(1)
        decodeChunk(seed47, length47, offset47, out47)
        val columnKey16 = (out47[0] as String).intern()
        val seed48 = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
        val length48 = Color.red(0) + 9
        val offset48 = 5006 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val out48 = arrayOfNulls<Any>(1)
        decodeChunk(seed48, length48, offset48, out48)
        val columnName16 = (out48[0] as String).intern()
        columns5[columnKey16] = TableInfo.Column(columnName16, columnType, true, 0, null, 1)
        val seed49 = (36486 - TextUtils.lastIndexOf("", '0')).toChar()
        val length49 = 12 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val offset49 = KeyEvent.normalizeMetaState(0) + 5015
        val out49 = arrayOfNulls<Any>(1)
        decodeChunk(seed49, length49, offset49, out49)
        val columnKey17 = (out49[0] as String).intern()
        val seed50 = (36488 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
        val length50 = 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val offset50 = (ViewConfiguration.getEdgeSlop() shr 16) + 5015
        val out50 = arrayOfNulls<Any>(1)
        decodeChunk(seed50, length50, offset50, out50)
        val columnName17 = (out50[0] as String).intern()
        columns5[columnKey17] = TableInfo.Column(columnName17, columnType, true, 0, null, 1)
        val foreignKeys5 = HashSet<Nothing>(0)
        val indices5 = HashSet<Nothing>(0)
        // Color.rgb(0, 0, 0) + 16777216 is 0, so seed51 is char 0.
        val seed51 = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val length51 = 13 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
        val offset51 = (ViewConfiguration.getTouchSlop() shr 8) + 5027
        val out51 = arrayOfNulls<Any>(1)
        decodeChunk(seed51, length51, offset51, out51)
        val tableName5 = (out51[0] as String).intern()
        val expected5 = TableInfo(tableName5, columns5, foreignKeys5, indices5)
        val seed52 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val length52 = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 12
        val offset52 = 5027 - (KeyEvent.getMaxKeyCode() shr 16)
        val out52 = arrayOfNulls<Any>(1)
        decodeChunk(seed52, length52, offset52, out52)
        val existing5 = TableInfo.read(database, (out52[0] as String).intern())
        // A mismatch in table five skips tables six through fifteen.
        if (expected5 != existing5) {
            val builder = StringBuilder()
            val seed53 = View.getDefaultSize(0, 0).toChar()
            val length53 = TextUtils.getTrimmedLength("") + 103
            val offset53 = (ViewConfiguration.getLongPressTimeout() shr 16) + 5039
            val out53 = arrayOfNulls<Any>(1)
            decodeChunk(seed53, length53, offset53, out53)
            val message = builder.append((out53[0] as String).intern()).append(expected5).append(foundSeparator).append(existing5).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table six has idColumn, six key and name pairs, then sharedColumn and sharedColumn2. Two
        // of the pairs are not-null columnType, and the other four are nullable columnType2.
        val columns6: MutableMap<String, TableInfo.Column> = HashMap(9)
        columns6[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed53 = View.MeasureSpec.getSize(0).toChar()
        val length53 = (KeyEvent.getMaxKeyCode() shr 16) + 19
        val offset53 = KeyEvent.normalizeMetaState(0) + 5142
        val out53 = arrayOfNulls<Any>(1)
        decodeChunk(seed53, length53, offset53, out53)
        val columnKey18 = (out53[0] as String).intern()
        val seed54 = TextUtils.getOffsetBefore("", 0).toChar()
        val length54 = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        // (getThreadPriority(0) + 20) shr 6 is 0 for every priority from -20 to 19, so offset54
        // stays 5142.
        val offset54 = 5142 - ((Process.getThreadPriority(0) + 20) shr 6)
        val out54 = arrayOfNulls<Any>(1)
        decodeChunk(seed54, length54, offset54, out54)
        val columnName18 = (out54[0] as String).intern()
        columns6[columnKey18] = TableInfo.Column(columnName18, columnType2, false, 0, null, 1)
        val seed55 = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val length55 = 18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val offset55 = 5161 - View.MeasureSpec.getSize(0)
        val out55 = arrayOfNulls<Any>(1)
        decodeChunk(seed55, length55, offset55, out55)
        val columnKey19 = (out55[0] as String).intern()
        val seed56 = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val length56 = (ViewConfiguration.getScrollBarSize() shr 8) + 18
        val offset56 = View.MeasureSpec.makeMeasureSpec(0, 0) + 5161
        val out56 = arrayOfNulls<Any>(1)
        decodeChunk(seed56, length56, offset56, out56)
        val columnName19 = (out56[0] as String).intern()
        columns6[columnKey19] = TableInfo.Column(columnName19, columnType2, false, 0, null, 1)
        val seed57 = (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
        val length57 = (ViewConfiguration.getScrollBarSize() shr 8) + 7
        val offset57 = 5179 - Color.argb(0, 0, 0, 0)
        val out57 = arrayOfNulls<Any>(1)
        decodeChunk(seed57, length57, offset57, out57)
        val columnKey20 = (out57[0] as String).intern()
        val seed58 = TextUtils.indexOf("", "", 0).toChar()
        val length58 = 7 - ((Process.getThreadPriority(0) + 20) shr 6)
        val offset58 = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 5179
        val out58 = arrayOfNulls<Any>(1)
        decodeChunk(seed58, length58, offset58, out58)
        val columnName20 = (out58[0] as String).intern()
        columns6[columnKey20] = TableInfo.Column(columnName20, columnType2, false, 0, null, 1)
        val seed59 = (42822 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
        val length59 = KeyEvent.normalizeMetaState(0) + 12
        val offset59 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5186
        val out59 = arrayOfNulls<Any>(1)
        decodeChunk(seed59, length59, offset59, out59)
        val columnKey21 = (out59[0] as String).intern()
        val seed60 = (42822 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
        val length60 = 12 - Color.red(0)
        val offset60 = 5186 - Color.red(0)
        val out60 = arrayOfNulls<Any>(1)
        decodeChunk(seed60, length60, offset60, out60)
        val columnName21 = (out60[0] as String).intern()
        columns6[columnKey21] = TableInfo.Column(columnName21, columnType, true, 0, null, 1)
        val seed61 = TextUtils.getCapsMode("", 0, 0).toChar()
        val length61 = View.getDefaultSize(0, 0) + 9
        val offset61 = 5197 - Process.getGidForName("")
        val out61 = arrayOfNulls<Any>(1)
        decodeChunk(seed61, length61, offset61, out61)
        val columnKey22 = (out61[0] as String).intern()
        val seed62 = (-1 - MotionEvent.axisFromString("")).toChar()
        val length62 = 8 - TextUtils.lastIndexOf("", '0', 0)
        val offset62 = 5198 - Color.alpha(0)
        val out62 = arrayOfNulls<Any>(1)
        decodeChunk(seed62, length62, offset62, out62)
        val columnName22 = (out62[0] as String).intern()
        columns6[columnKey22] = TableInfo.Column(columnName22, columnType2, false, 0, null, 1)
        val seed63 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val length63 = 11 - TextUtils.lastIndexOf("", '0', 0, 0)
        // complexToFraction(0, 0.0f, 0.0f) is 0.0, so offset63 is 5207, and length63 is 11 - (-1)
        // = 12. The name at offset64 below starts at 5207 + getPackedPositionGroup(0L).
        val offset63 = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 5207
        val out63 = arrayOfNulls<Any>(1)
        decodeChunk(seed63, length63, offset63, out63)
        val columnKey23 = (out63[0] as String).intern()
        val seed64 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val length64 = 12 - ExpandableListView.getPackedPositionGroup(0L)
        val offset64 = ExpandableListView.getPackedPositionGroup(0L) + 5207
        val out64 = arrayOfNulls<Any>(1)
        decodeChunk(seed64, length64, offset64, out64)
        val columnName23 = (out64[0] as String).intern()
        columns6[columnKey23] = TableInfo.Column(columnName23, columnType, true, 0, null, 1)
        columns6[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns6[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        val foreignKeys6 = HashSet<Nothing>(0)
        val indices6 = HashSet<Nothing>(0)
        val seed65 = (64132 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val length65 = 7 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
        val offset65 = Drawable.resolveOpacity(0, 0) + 5219
        val out65 = arrayOfNulls<Any>(1)
        decodeChunk(seed65, length65, offset65, out65)
        val tableName6 = (out65[0] as String).intern()
        // Table six must have exactly these nine columns, including the two shared ones, for the
        // check to pass.
        val expected6 = TableInfo(tableName6, columns6, foreignKeys6, indices6)
        val seed66 = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 64132).toChar()
        val length66 = 8 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val offset66 = 5219 - ExpandableListView.getPackedPositionType(0L)
        val out66 = arrayOfNulls<Any>(1)
        decodeChunk(seed66, length66, offset66, out66)
        val existing6 = TableInfo.read(database, (out66[0] as String).intern())
        if (expected6 != existing6) {
            val builder = StringBuilder()
            val seed67 = Color.argb(0, 0, 0, 0).toChar()
            val length67 = 102 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
            val offset67 = (ViewConfiguration.getTouchSlop() shr 8) + 5226
            val out67 = arrayOfNulls<Any>(1)
            decodeChunk(seed67, length67, offset67, out67)
            val message = builder.append((out67[0] as String).intern()).append(expected6).append(foundSeparator).append(existing6).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table seven is the widest at twelve columns: idColumn2, nine key and name pairs,
        // sharedColumn3 as not-null and sharedColumn4 as nullable.
        val columns7: MutableMap<String, TableInfo.Column> = HashMap(12)
        columns7[idColumn2] = TableInfo.Column(idColumn2, columnType, true, 1, null, 1)
        val seed67 = (Color.argb(0, 0, 0, 0) + 57641).toChar()
        val length67 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 9
        val offset67 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5330
        val out67 = arrayOfNulls<Any>(1)
        decodeChunk(seed67, length67, offset67, out67)
        val columnKey24 = (out67[0] as String).intern()
        val seed68 = (57641 - View.getDefaultSize(0, 0)).toChar()
        val length68 = View.MeasureSpec.getMode(0) + 10
        val offset68 = 5329 - TextUtils.indexOf("", '0')
        val out68 = arrayOfNulls<Any>(1)
        decodeChunk(seed68, length68, offset68, out68)
        val columnName24 = (out68[0] as String).intern()
        columns7[columnKey24] = TableInfo.Column(columnName24, columnType, true, 0, null, 1)
        val seed69 = TextUtils.indexOf("", "").toChar()
        val length69 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 9
        // indexOf on an empty string gives -1, so offset69 is 5198. offset70 below is 5197 -
        // getBitsPerPixel(0), 5197 + 1, also 5198. length70 is 9 for a non-negative thread time,
        // which length69 matches for a window touch slop under 256.
        val offset69 = TextUtils.indexOf("", '0', 0) + 5199
        val out69 = arrayOfNulls<Any>(1)
        decodeChunk(seed69, length69, offset69, out69)
        val columnKey25 = (out69[0] as String).intern()
        val seed70 = TextUtils.getCapsMode("", 0, 0).toChar()
        val length70 = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 8
        val offset70 = 5197 - ImageFormat.getBitsPerPixel(0)
        val out70 = arrayOfNulls<Any>(1)
        decodeChunk(seed70, length70, offset70, out70)
        val columnName25 = (out70[0] as String).intern()
        columns7[columnKey25] = TableInfo.Column(columnName25, columnType2, false, 0, null, 1)
        val seed71 = Color.green(0).toChar()
        // -16777202 + 16777216 gives length71 = 14. convertQuartSecToDecDegrees(0) is 0.0, so
        // offset71 is 5340.
        val length71 = -16777202 - Color.rgb(0, 0, 0)
        val offset71 = 5340 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
        val out71 = arrayOfNulls<Any>(1)
        decodeChunk(seed71, length71, offset71, out71)
        val columnKey26 = (out71[0] as String).intern()
        val seed72 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val length72 = ExpandableListView.getPackedPositionGroup(0L) + 14
        val offset72 = MotionEvent.axisFromString("") + 5341
        val out72 = arrayOfNulls<Any>(1)
        decodeChunk(seed72, length72, offset72, out72)
        val columnName26 = (out72[0] as String).intern()
        columns7[columnKey26] = TableInfo.Column(columnName26, columnType, true, 0, null, 1)
        val seed73 = View.MeasureSpec.getMode(0).toChar()
        val length73 = 11 - ExpandableListView.getPackedPositionGroup(0L)
        val offset73 = 5354 - TextUtils.indexOf("", "", 0)
        val out73 = arrayOfNulls<Any>(1)
        decodeChunk(seed73, length73, offset73, out73)
        val columnKey27 = (out73[0] as String).intern()
        val seed74 = Color.red(0).toChar()
        val length74 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 11
        val offset74 = (ViewConfiguration.getPressedStateDuration() shr 16) + 5354
        val out74 = arrayOfNulls<Any>(1)
        decodeChunk(seed74, length74, offset74, out74)
        val columnName27 = (out74[0] as String).intern()
        columns7[columnKey27] = TableInfo.Column(columnName27, columnType, true, 0, null, 1)
        val seed75 = Color.blue(0).toChar()
        // As with seed41, toByte keeps only the low byte of the modifier mask before it is added.
        val length75 = KeyEvent.getModifierMetaStateMask().toByte() + 11
        val offset75 = 5364 - ExpandableListView.getPackedPositionChild(0L)
        val out75 = arrayOfNulls<Any>(1)
        decodeChunk(seed75, length75, offset75, out75)
        val columnKey28 = (out75[0] as String).intern()
        val seed76 = AudioTrack.getMinVolume().compareTo(0.0f).toChar()
        val length76 = 10 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        val offset76 = TextUtils.lastIndexOf("", '0', 0) + 5366
        val out76 = arrayOfNulls<Any>(1)
        decodeChunk(seed76, length76, offset76, out76)
        val columnName28 = (out76[0] as String).intern()
        columns7[columnKey28] = TableInfo.Column(columnName28, columnType2, true, 0, null, 1)
        val seed77 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8700).toChar()
        val length77 = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
        val offset77 = 5375 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val out77 = arrayOfNulls<Any>(1)
        decodeChunk(seed77, length77, offset77, out77)
        val columnKey29 = (out77[0] as String).intern()
        val seed78 = (8700 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar()
        val length78 = 10 - KeyEvent.normalizeMetaState(0)
        val offset78 = TextUtils.getOffsetBefore("", 0) + 5375
        val out78 = arrayOfNulls<Any>(1)
        decodeChunk(seed78, length78, offset78, out78)
        val columnName29 = (out78[0] as String).intern()
        columns7[columnKey29] = TableInfo.Column(columnName29, columnType2, true, 0, null, 1)
        val seed79 = (ImageFormat.getBitsPerPixel(0) + 13356).toChar()
        val length79 = 9 - Process.getGidForName("")
        // combineMeasuredStates(0, 0) is 0, so offset79 is 5385. offset80 below is 5386 - 1 for
        // positive elapsed nanoseconds, also 5385.
        val offset79 = View.combineMeasuredStates(0, 0) + 5385
        val out79 = arrayOfNulls<Any>(1)
        decodeChunk(seed79, length79, offset79, out79)
        val columnKey30 = (out79[0] as String).intern()
        val seed80 = (Color.argb(0, 0, 0, 0) + 13355).toChar()
        val length80 = 10 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val offset80 = 5386 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        val out80 = arrayOfNulls<Any>(1)
        decodeChunk(seed80, length80, offset80, out80)
        val columnName30 = (out80[0] as String).intern()
        columns7[columnKey30] = TableInfo.Column(columnName30, columnType, true, 0, null, 1)
        val seed81 = (42976 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val length81 = TextUtils.lastIndexOf("", '0', 0) + 13
        val offset81 = (Process.myTid() shr 22) + 5395
        val out81 = arrayOfNulls<Any>(1)
        decodeChunk(seed81, length81, offset81, out81)
        val columnKey31 = (out81[0] as String).intern()
        val seed82 = (42977 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
        val length82 = 11 - TextUtils.lastIndexOf("", '0', 0, 0)
        val offset82 = 5395 - View.MeasureSpec.getMode(0)
        val out82 = arrayOfNulls<Any>(1)
        decodeChunk(seed82, length82, offset82, out82)
        val columnName31 = (out82[0] as String).intern()
        columns7[columnKey31] = TableInfo.Column(columnName31, columnType2, true, 0, null, 1)
        // Not-null here, while tables one and nine list sharedColumn3 as nullable.
        columns7[sharedColumn3] = TableInfo.Column(sharedColumn3, columnType2, true, 0, null, 1)
        columns7[sharedColumn4] = TableInfo.Column(sharedColumn4, columnType2, false, 0, null, 1)
        val seed83 = (28582 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
        val length83 = Gravity.getAbsoluteGravity(0, 0) + 11
        val offset83 = 5412 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val out83 = arrayOfNulls<Any>(1)
        decodeChunk(seed83, length83, offset83, out83)
        val columnKey32 = (out83[0] as String).intern()
        val seed84 = (28581 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val length84 = 12 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val offset84 = 5411 - MotionEvent.axisFromString("")
        val out84 = arrayOfNulls<Any>(1)
        decodeChunk(seed84, length84, offset84, out84)
        val columnName32 = (out84[0] as String).intern()
        columns7[columnKey32] = TableInfo.Column(columnName32, columnType2, true, 0, null, 1)
        val foreignKeys7 = HashSet<Nothing>(0)
        val indices7 = HashSet<Nothing>(0)
        val seed85 = (KeyEvent.keyCodeFromString("") + 63805).toChar()
        val length85 = TextUtils.indexOf("", '0', 0, 0) + 15
        // -16771793 + 16777216 gives offset85 = 5423. offset86 below matches it, since
        // normalizeMetaState(0) is 0. length85 is 15 plus -1 from indexOf on an empty string, 14,
        // which length86 equals when the maximum drawing cache size is under 16777216.
        val offset85 = -16771793 - Color.rgb(0, 0, 0)
        val out85 = arrayOfNulls<Any>(1)
        decodeChunk(seed85, length85, offset85, out85)
        val tableName7 = (out85[0] as String).intern()
        val expected7 = TableInfo(tableName7, columns7, foreignKeys7, indices7)
        val seed86 = (63805 - (Process.myPid() shr 22)).toChar()
        val length86 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
        val offset86 = KeyEvent.normalizeMetaState(0) + 5423
        val out86 = arrayOfNulls<Any>(1)
        decodeChunk(seed86, length86, offset86, out86)
        // The read name is taken from the same span as tableName7, as the previous comment traces.
        val existing7 = TableInfo.read(database, (out86[0] as String).intern())
        if (expected7 != existing7) {
            val builder = StringBuilder()
            val seed87 = (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 39424).toChar()
            val length87 = 114 - KeyEvent.getDeadChar(0, 0)
            val offset87 = Color.blue(0) + 5437
            val out87 = arrayOfNulls<Any>(1)
            decodeChunk(seed87, length87, offset87, out87)
            // A failure message carries both full descriptions, so it grows with the column count;
            // table seven's is the longest of these since it has twelve columns.
            val message = builder.append((out87[0] as String).intern()).append(expected7).append(foundSeparator).append(existing7).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table eight has no columns of its own: only idColumn2 as primary key and the two shared
        // not-null columns.
        val columns8: MutableMap<String, TableInfo.Column> = HashMap(3)
        columns8[idColumn2] = TableInfo.Column(idColumn2, columnType, true, 1, null, 1)
        columns8[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns8[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        val foreignKeys8 = HashSet<Nothing>(0)
        val indices8 = HashSet<Nothing>(0)
        val seed87 = ((KeyEvent.getMaxKeyCode() shr 16) + 24713).toChar()
        val length87 = Color.blue(0) + 10
        // For a scroll bar size under 256 the shift is 0, so offset87 is 5551, equal to offset88
        // below, and both lengths are 10.
        val offset87 = 5551 - (ViewConfiguration.getScrollBarSize() shr 8)
        val out87 = arrayOfNulls<Any>(1)
        decodeChunk(seed87, length87, offset87, out87)
        val tableName8 = (out87[0] as String).intern()
        val expected8 = TableInfo(tableName8, columns8, foreignKeys8, indices8)
        val seed88 = (Gravity.getAbsoluteGravity(0, 0) + 24713).toChar()
        val length88 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10
        val offset88 = 5551 - TextUtils.indexOf("", "", 0, 0)
        val out88 = arrayOfNulls<Any>(1)
        decodeChunk(seed88, length88, offset88, out88)
        val existing8 = TableInfo.read(database, (out88[0] as String).intern())
        if (expected8 != existing8) {
            val builder = StringBuilder()
            val seed89 = (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
            val length89 = 110 - View.MeasureSpec.getMode(0)
            val offset89 = 5560 - ImageFormat.getBitsPerPixel(0)
            val out89 = arrayOfNulls<Any>(1)
            decodeChunk(seed89, length89, offset89, out89)
            val message = builder.append((out89[0] as String).intern()).append(expected8).append(foundSeparator).append(existing8).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table nine has idColumn2, one not-null columnType pair, two nullable columnType2 pairs,
        // and sharedColumn3 and sharedColumn4 both nullable.
        val columns9: MutableMap<String, TableInfo.Column> = HashMap(6)
        columns9[idColumn2] = TableInfo.Column(idColumn2, columnType, true, 1, null, 1)
        val seed89 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 24713).toChar()
        val length89 = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9
        val offset89 = (ViewConfiguration.getScrollBarSize() shr 8) + 5551
        val out89 = arrayOfNulls<Any>(1)
        decodeChunk(seed89, length89, offset89, out89)
        val columnKey33 = (out89[0] as String).intern()
        val seed90 = (24713 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val length90 = 10 - Color.red(0)
        // View.getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so offset90 is
        // 5551.
        val offset90 = 5551 - View.getDefaultSize(0, 0)
        val out90 = arrayOfNulls<Any>(1)
        decodeChunk(seed90, length90, offset90, out90)
        val columnName33 = (out90[0] as String).intern()
        columns9[columnKey33] = TableInfo.Column(columnName33, columnType, true, 0, null, 1)
        val seed91 = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val length91 = TextUtils.lastIndexOf("", '0', 0, 0) + 9
        // With convertQuartSecToDecDegrees(0) at 0.0, offset91 is 5671, and offset92 below adds
        // resolveSize(0, 0), which is 0.
        val offset91 = 5671 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
        val out91 = arrayOfNulls<Any>(1)
        decodeChunk(seed91, length91, offset91, out91)
        val columnKey34 = (out91[0] as String).intern()
        val seed92 = (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
        val length92 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8
        val offset92 = View.resolveSize(0, 0) + 5671
        val out92 = arrayOfNulls<Any>(1)
        decodeChunk(seed92, length92, offset92, out92)
        val columnName34 = (out92[0] as String).intern()
        columns9[columnKey34] = TableInfo.Column(columnName34, columnType2, false, 0, null, 1)
        val seed93 = View.combineMeasuredStates(0, 0).toChar()
        val length93 = TextUtils.indexOf("", "", 0, 0) + 17
        val offset93 = Color.red(0) + 5679
        val out93 = arrayOfNulls<Any>(1)
        decodeChunk(seed93, length93, offset93, out93)
        val columnKey35 = (out93[0] as String).intern()
        val seed94 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val length94 = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val offset94 = Drawable.resolveOpacity(0, 0) + 5679
        val out94 = arrayOfNulls<Any>(1)
        decodeChunk(seed94, length94, offset94, out94)
        val columnName35 = (out94[0] as String).intern()
        columns9[columnKey35] = TableInfo.Column(columnName35, columnType2, false, 0, null, 1)
        columns9[sharedColumn3] = TableInfo.Column(sharedColumn3, columnType2, false, 0, null, 1)
        columns9[sharedColumn4] = TableInfo.Column(sharedColumn4, columnType2, false, 0, null, 1)
        val foreignKeys9 = HashSet<Nothing>(0)
        val indices9 = HashSet<Nothing>(0)
        val seed95 = TextUtils.indexOf("", "", 0).toChar()
        val length95 = 17 - TextUtils.getTrimmedLength("")
        val offset95 = TextUtils.lastIndexOf("", '0', 0, 0) + 5697
        val out95 = arrayOfNulls<Any>(1)
        decodeChunk(seed95, length95, offset95, out95)
        val tableName9 = (out95[0] as String).intern()
        // Table nine is expected with six columns; the two shared columns count toward that six.
        val expected9 = TableInfo(tableName9, columns9, foreignKeys9, indices9)
        val seed96 = KeyEvent.keyCodeFromString("").toChar()
        val length96 = 16 - ExpandableListView.getPackedPositionChild(0L)
        val offset96 = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 5696
        val out96 = arrayOfNulls<Any>(1)
        decodeChunk(seed96, length96, offset96, out96)
        val existing9 = TableInfo.read(database, (out96[0] as String).intern())
        if (expected9 != existing9) {
            val builder = StringBuilder()
            val seed97 = TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
            val length97 = TextUtils.lastIndexOf("", '0', 0) + 124
            val offset97 = 5713 - TextUtils.indexOf("", "")
            val out97 = arrayOfNulls<Any>(1)
            decodeChunk(seed97, length97, offset97, out97)
            val message = builder.append((out97[0] as String).intern()).append(expected9).append(foundSeparator).append(existing9).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table ten has idColumn, three nullable columnType2 pairs, then sharedColumn and
        // sharedColumn2 as not-null.
        val columns10: MutableMap<String, TableInfo.Column> = HashMap(6)
        columns10[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed97 = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
        val length97 = TextUtils.indexOf("", "", 0) + 13
        val offset97 = 5835 - TextUtils.indexOf("", '0', 0, 0)
        val out97 = arrayOfNulls<Any>(1)
        decodeChunk(seed97, length97, offset97, out97)
        val columnKey36 = (out97[0] as String).intern()
        val seed98 = Color.argb(0, 0, 0, 0).toChar()
        val length98 = ExpandableListView.getPackedPositionGroup(0L) + 13
        val offset98 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5836
        val out98 = arrayOfNulls<Any>(1)
        decodeChunk(seed98, length98, offset98, out98)
        val columnName36 = (out98[0] as String).intern()
        columns10[columnKey36] = TableInfo.Column(columnName36, columnType2, false, 0, null, 1)
        val seed99 = (28300 - KeyEvent.getDeadChar(0, 0)).toChar()
        val length99 = KeyEvent.keyCodeFromString("") + 13
        val offset99 = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 5849
        val out99 = arrayOfNulls<Any>(1)
        decodeChunk(seed99, length99, offset99, out99)
        val columnKey37 = (out99[0] as String).intern()
        val seed100 = (28300 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val length100 = View.resolveSizeAndState(0, 0, 0) + 13
        val offset100 = 5849 - View.resolveSize(0, 0)
        val out100 = arrayOfNulls<Any>(1)
        decodeChunk(seed100, length100, offset100, out100)
        val columnName37 = (out100[0] as String).intern()
        columns10[columnKey37] = TableInfo.Column(columnName37, columnType2, false, 0, null, 1)
        val seed101 = (12659 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val length101 = 9 - (KeyEvent.getMaxKeyCode() shr 16)
        val offset101 = View.getDefaultSize(0, 0) + 5862
        val out101 = arrayOfNulls<Any>(1)
        decodeChunk(seed101, length101, offset101, out101)
        val columnKey38 = (out101[0] as String).intern()
        val seed102 = (12658 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val length102 = 9 - Drawable.resolveOpacity(0, 0)
        // combineMeasuredStates(0, 0) is 0 and getDefaultSize(0, 0) is 0, so the key and name
        // offsets of this pair are both 5862.
        val offset102 = View.combineMeasuredStates(0, 0) + 5862
        val out102 = arrayOfNulls<Any>(1)
        decodeChunk(seed102, length102, offset102, out102)
        val columnName38 = (out102[0] as String).intern()
        columns10[columnKey38] = TableInfo.Column(columnName38, columnType2, false, 0, null, 1)
        columns10[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns10[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        val foreignKeys10 = HashSet<Nothing>(0)
        val indices10 = HashSet<Nothing>(0)
        val seed103 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val length103 = 13 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
        val offset103 = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 5871
        val out103 = arrayOfNulls<Any>(1)
        decodeChunk(seed103, length103, offset103, out103)
        val tableName10 = (out103[0] as String).intern()
        val expected10 = TableInfo(tableName10, columns10, foreignKeys10, indices10)
        val seed104 = KeyEvent.getDeadChar(0, 0).toChar()
        val length104 = 13 - (ViewConfiguration.getTouchSlop() shr 8)
        val offset104 = Gravity.getAbsoluteGravity(0, 0) + 5871
        val out104 = arrayOfNulls<Any>(1)
        decodeChunk(seed104, length104, offset104, out104)
        val existing10 = TableInfo.read(database, (out104[0] as String).intern())
        if (expected10 != existing10) {
            val builder = StringBuilder()
            val seed105 = (TextUtils.indexOf("", "") + 60912).toChar()
            val length105 = View.MeasureSpec.getMode(0) + 119
            val offset105 = TextUtils.lastIndexOf("", '0', 0, 0) + 5885
            val out105 = arrayOfNulls<Any>(1)
            decodeChunk(seed105, length105, offset105, out105)
            val message = builder.append((out105[0] as String).intern()).append(expected10).append(foundSeparator).append(existing10).toString()
            // The failure result is built before the counter step, and it is returned whatever
            // the counter's parity.
            val result = RoomOpenHelper.ValidationResult(false, message)
            // state counter check; an odd value also returns the result
            val counter = apiState + 87
            // The left operand's sign carries through Kotlin's %, so a negative counter would
            // leave facingState negative. For instance, if apiState were 41, the counter would be
            // 128 and facingState 0.
            facingState = counter % 128
            // An odd counter also returns the failure result, so the caller always gets a
            // validation result.
            if (counter % 2 != 0) {
                return result
            }
            return result
        }
        // Table eleven has idColumn, two not-null columnType pairs, three nullable columnType2
        // pairs and sharedColumn4 as nullable, seven columns in all.
        val columns11: MutableMap<String, TableInfo.Column> = HashMap(7)
        columns11[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed105 = (35991 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
        val length105 = TextUtils.indexOf("", "", 0) + 16
        val offset105 = Color.green(0) + 6003
        val out105 = arrayOfNulls<Any>(1)
        decodeChunk(seed105, length105, offset105, out105)
        val columnKey39 = (out105[0] as String).intern()
        val seed106 = (35991 - Color.red(0)).toChar()
        val length106 = TextUtils.lastIndexOf("", '0') + 17
        val offset106 = View.combineMeasuredStates(0, 0) + 6003
        val out106 = arrayOfNulls<Any>(1)
        decodeChunk(seed106, length106, offset106, out106)
        val columnName39 = (out106[0] as String).intern()
        columns11[columnKey39] = TableInfo.Column(columnName39, columnType, true, 0, null, 1)
        val seed107 = (31134 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val length107 = Color.green(0) + 10
        val offset107 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6019
        val out107 = arrayOfNulls<Any>(1)
        decodeChunk(seed107, length107, offset107, out107)
        val columnKey40 = (out107[0] as String).intern()
        val seed108 = (31134 - Color.green(0)).toChar()
        val length108 = KeyEvent.getDeadChar(0, 0) + 10
        val offset108 = TypedValue.complexToFloat(0).compareTo(0.0f) + 6019
        val out108 = arrayOfNulls<Any>(1)
        decodeChunk(seed108, length108, offset108, out108)
        val columnName40 = (out108[0] as String).intern()
        columns11[columnKey40] = TableInfo.Column(columnName40, columnType, true, 0, null, 1)
        val seed109 = (22423 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val length109 = 13 - TextUtils.getCapsMode("", 0, 0)
        val offset109 = 6028 - TextUtils.lastIndexOf("", '0', 0)
        val out109 = arrayOfNulls<Any>(1)
        decodeChunk(seed109, length109, offset109, out109)
        val columnKey41 = (out109[0] as String).intern()
        val seed110 = (22424 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
        val length110 = View.combineMeasuredStates(0, 0) + 13
        val offset110 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 6028
        val out110 = arrayOfNulls<Any>(1)
        decodeChunk(seed110, length110, offset110, out110)
        val columnName41 = (out110[0] as String).intern()
        columns11[columnKey41] = TableInfo.Column(columnName41, columnType2, false, 0, null, 1)
        val seed111 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val length111 = 17 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val offset111 = SystemClock.elapsedRealtime().compareTo(0L) + 6041
        val out111 = arrayOfNulls<Any>(1)
        decodeChunk(seed111, length111, offset111, out111)
        val columnKey42 = (out111[0] as String).intern()
        val seed112 = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val length112 = View.MeasureSpec.getMode(0) + 17
        val offset112 = 6042 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val out112 = arrayOfNulls<Any>(1)
        decodeChunk(seed112, length112, offset112, out112)
        val columnName42 = (out112[0] as String).intern()
        columns11[columnKey42] = TableInfo.Column(columnName42, columnType2, false, 0, null, 1)
        val seed113 = TextUtils.getOffsetBefore("", 0).toChar()
        // getCapsMode with no requested modes and getOffsetBefore at index 0 both return 0, so
        // this key and the name below are each 26 chars long.
        val length113 = TextUtils.getCapsMode("", 0, 0) + 26
        val offset113 = 6058 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
        val out113 = arrayOfNulls<Any>(1)
        decodeChunk(seed113, length113, offset113, out113)
        val columnKey43 = (out113[0] as String).intern()
        val seed114 = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar()
        val length114 = TextUtils.getOffsetBefore("", 0) + 26
        val offset114 = Color.green(0) + 6059
        val out114 = arrayOfNulls<Any>(1)
        decodeChunk(seed114, length114, offset114, out114)
        val columnName43 = (out114[0] as String).intern()
        columns11[columnKey43] = TableInfo.Column(columnName43, columnType2, false, 0, null, 1)
        columns11[sharedColumn4] = TableInfo.Column(sharedColumn4, columnType2, false, 0, null, 1)
        val foreignKeys11 = HashSet<Nothing>(0)
        val indices11 = HashSet<Nothing>(0)
        val seed115 = (TextUtils.getCapsMode("", 0, 0) + 47746).toChar()
        val length115 = 20 - (KeyEvent.getMaxKeyCode() shr 16)
        val offset115 = (ViewConfiguration.getTapTimeout() shr 16) + 6085
        val out115 = arrayOfNulls<Any>(1)
        decodeChunk(seed115, length115, offset115, out115)
        val tableName11 = (out115[0] as String).intern()
        // Table eleven leaves out sharedColumn3, so a live table that has it fails the comparison.
        val expected11 = TableInfo(tableName11, columns11, foreignKeys11, indices11)
        val seed116 = (47746 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val length116 = TextUtils.indexOf("", "") + 20
        val offset116 = SystemClock.elapsedRealtime().compareTo(0L) + 6084
        val out116 = arrayOfNulls<Any>(1)
        decodeChunk(seed116, length116, offset116, out116)
        val existing11 = TableInfo.read(database, (out116[0] as String).intern())
        if (expected11 != existing11) {
            val builder = StringBuilder()
            val seed117 = (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
            val length117 = TextUtils.indexOf("", "", 0) + 132
            val offset117 = TextUtils.indexOf("", "") + 6105
            val out117 = arrayOfNulls<Any>(1)
            decodeChunk(seed117, length117, offset117, out117)
            val message = builder.append((out117[0] as String).intern()).append(expected11).append(foundSeparator).append(existing11).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table twelve has idColumn, two nullable columnType2 pairs, one not-null columnType pair,
        // and sharedColumn and sharedColumn2.
        val columns12: MutableMap<String, TableInfo.Column> = HashMap(6)
        columns12[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed117 = (-1 - MotionEvent.axisFromString("")).toChar()
        val length117 = 10 - TextUtils.getOffsetAfter("", 0)
        // getMirror('0') has code 48, so offset117 is 6237, which offset118 below matches for a
        // fading edge length under 65536.
        val offset117 = AndroidCharacter.getMirror('0').code + 6189
        val out117 = arrayOfNulls<Any>(1)
        decodeChunk(seed117, length117, offset117, out117)
        val columnKey44 = (out117[0] as String).intern()
        val seed118 = Color.red(0).toChar()
        val length118 = 11 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val offset118 = 6237 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val out118 = arrayOfNulls<Any>(1)
        decodeChunk(seed118, length118, offset118, out118)
        val columnName44 = (out118[0] as String).intern()
        columns12[columnKey44] = TableInfo.Column(columnName44, columnType2, false, 0, null, 1)
        val seed119 = TextUtils.getTrimmedLength("").toChar()
        val length119 = 16 - Drawable.resolveOpacity(0, 0)
        val offset119 = 6247 - Drawable.resolveOpacity(0, 0)
        val out119 = arrayOfNulls<Any>(1)
        decodeChunk(seed119, length119, offset119, out119)
        val columnKey45 = (out119[0] as String).intern()
        val seed120 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val length120 = 16 - View.MeasureSpec.getSize(0)
        val offset120 = (ViewConfiguration.getTouchSlop() shr 8) + 6247
        val out120 = arrayOfNulls<Any>(1)
        decodeChunk(seed120, length120, offset120, out120)
        val columnName45 = (out120[0] as String).intern()
        columns12[columnKey45] = TableInfo.Column(columnName45, columnType2, false, 0, null, 1)
        val seed121 = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
        val length121 = (ViewConfiguration.getPressedStateDuration() shr 16) + 12
        // For a key-repeat delay under 65536 ms, offset121 is 5207, the start used for table six's
        // columnKey23. With length121 at 12, the same length as length63, this key reads the same
        // span, so tables six and twelve expect a column of the same name.
        val offset121 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5207
        val out121 = arrayOfNulls<Any>(1)
        decodeChunk(seed121, length121, offset121, out121)
        val columnKey46 = (out121[0] as String).intern()
        val seed122 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val length122 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12
        val offset122 = View.MeasureSpec.getMode(0) + 5207
        val out122 = arrayOfNulls<Any>(1)
        decodeChunk(seed122, length122, offset122, out122)
        val columnName46 = (out122[0] as String).intern()
        columns12[columnKey46] = TableInfo.Column(columnName46, columnType, true, 0, null, 1)
        columns12[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns12[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        val foreignKeys12 = HashSet<Nothing>(0)
        val indices12 = HashSet<Nothing>(0)
        val seed123 = (TextUtils.lastIndexOf("", '0', 0) + 44939).toChar()
        val length123 = 11 - KeyEvent.normalizeMetaState(0)
        val offset123 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6263
        val out123 = arrayOfNulls<Any>(1)
        decodeChunk(seed123, length123, offset123, out123)
        val tableName12 = (out123[0] as String).intern()
        // Table twelve is expected with six columns and no foreign keys or indices.
        val expected12 = TableInfo(tableName12, columns12, foreignKeys12, indices12)
        val seed124 = (44938 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        val length124 = 11 - Gravity.getAbsoluteGravity(0, 0)
        val offset124 = ((Process.getThreadPriority(0) + 20) shr 6) + 6263
        val out124 = arrayOfNulls<Any>(1)
        decodeChunk(seed124, length124, offset124, out124)
        val existing12 = TableInfo.read(database, (out124[0] as String).intern())
        if (expected12 != existing12) {
            val builder = StringBuilder()
            val seed125 = (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 49861).toChar()
            val length125 = Color.alpha(0) + 113
            val offset125 = 6273 - TextUtils.lastIndexOf("", '0', 0, 0)
            val out125 = arrayOfNulls<Any>(1)
            decodeChunk(seed125, length125, offset125, out125)
            val message = builder.append((out125[0] as String).intern()).append(expected12).append(foundSeparator).append(existing12).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table thirteen has idColumn2, two not-null columnType pairs, sharedColumn3 as not-null
        // and sharedColumn4 as nullable.
        val columns13: MutableMap<String, TableInfo.Column> = HashMap(5)
        columns13[idColumn2] = TableInfo.Column(idColumn2, columnType, true, 1, null, 1)
        val seed125 = (36235 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val length125 = 13 - KeyEvent.getModifierMetaStateMask().toByte()
        val offset125 = 6387 - AudioTrack.getMinVolume().compareTo(0.0f)
        val out125 = arrayOfNulls<Any>(1)
        decodeChunk(seed125, length125, offset125, out125)
        val columnKey47 = (out125[0] as String).intern()
        val seed126 = (TextUtils.lastIndexOf("", '0', 0) + 36236).toChar()
        val length126 = 15 - SystemClock.uptimeMillis().compareTo(0L)
        // resolveSize(0, 0) is 0, so offset126 is 6387, the same as offset125 above, where
        // getMinVolume() compares equal to 0.0.
        val offset126 = View.resolveSize(0, 0) + 6387
        val out126 = arrayOfNulls<Any>(1)
        decodeChunk(seed126, length126, offset126, out126)
        val columnName47 = (out126[0] as String).intern()
        columns13[columnKey47] = TableInfo.Column(columnName47, columnType, true, 0, null, 1)
        val seed127 = ((KeyEvent.getMaxKeyCode() shr 16) + 15692).toChar()
        val length127 = 16 - TextUtils.getCapsMode("", 0, 0)
        val offset127 = TextUtils.getOffsetAfter("", 0) + 6401
        val out127 = arrayOfNulls<Any>(1)
        decodeChunk(seed127, length127, offset127, out127)
        val columnKey48 = (out127[0] as String).intern()
        // 15740 - 48 from getMirror('0') gives seed128 char 15692, the same base as seed127 when
        // the max key code shifted right by 16 is 0.
        val seed128 = (15740 - AndroidCharacter.getMirror('0').code).toChar()
        val length128 = 15 - TextUtils.lastIndexOf("", '0', 0, 0)
        val offset128 = 6402 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
        val out128 = arrayOfNulls<Any>(1)
        decodeChunk(seed128, length128, offset128, out128)
        val columnName48 = (out128[0] as String).intern()
        columns13[columnKey48] = TableInfo.Column(columnName48, columnType, true, 0, null, 1)
        columns13[sharedColumn3] = TableInfo.Column(sharedColumn3, columnType2, true, 0, null, 1)
        columns13[sharedColumn4] = TableInfo.Column(sharedColumn4, columnType2, false, 0, null, 1)
        val foreignKeys13 = HashSet<Nothing>(0)
        val indices13 = HashSet<Nothing>(0)
        val seed129 = TextUtils.indexOf("", "", 0).toChar()
        val length129 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 18
        val offset129 = 6417 - ((Process.getThreadPriority(0) + 20) shr 6)
        val out129 = arrayOfNulls<Any>(1)
        decodeChunk(seed129, length129, offset129, out129)
        val tableName13 = (out129[0] as String).intern()
        val expected13 = TableInfo(tableName13, columns13, foreignKeys13, indices13)
        val seed130 = View.combineMeasuredStates(0, 0).toChar()
        val length130 = 18 - Color.argb(0, 0, 0, 0)
        val offset130 = 6416 - TextUtils.lastIndexOf("", '0', 0)
        val out130 = arrayOfNulls<Any>(1)
        decodeChunk(seed130, length130, offset130, out130)
        val existing13 = TableInfo.read(database, (out130[0] as String).intern())
        if (expected13 != existing13) {
            val builder = StringBuilder()
            val seed131 = (56211 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val length131 = View.getDefaultSize(0, 0) + 126
            val offset131 = View.combineMeasuredStates(0, 0) + 6435
            val out131 = arrayOfNulls<Any>(1)
            decodeChunk(seed131, length131, offset131, out131)
            val message = builder.append((out131[0] as String).intern()).append(expected13).append(foundSeparator).append(existing13).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Table fourteen has idColumn, one not-null columnType2 column, and sharedColumn and
        // sharedColumn2.
        val columns14: MutableMap<String, TableInfo.Column> = HashMap(4)
        columns14[idColumn] = TableInfo.Column(idColumn, columnType, true, 1, null, 1)
        val seed131 = ExpandableListView.getPackedPositionType(0L).toChar()
        val length131 = 11 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        val offset131 = TextUtils.getTrimmedLength("") + 6561
        val out131 = arrayOfNulls<Any>(1)
        decodeChunk(seed131, length131, offset131, out131)
        val columnKey49 = (out131[0] as String).intern()
        val seed132 = Color.blue(0).toChar()
        val length132 = (Process.myPid() shr 22) + 10
        val offset132 = ImageFormat.getBitsPerPixel(0) + 6562
        val out132 = arrayOfNulls<Any>(1)
        decodeChunk(seed132, length132, offset132, out132)
        val columnName49 = (out132[0] as String).intern()
        // This column is not-null and outside the key, like every column of table fourteen except
        // idColumn.
        columns14[columnKey49] = TableInfo.Column(columnName49, columnType2, true, 0, null, 1)
        columns14[sharedColumn] = TableInfo.Column(sharedColumn, columnType, true, 0, null, 1)
        columns14[sharedColumn2] = TableInfo.Column(sharedColumn2, columnType, true, 0, null, 1)
        val foreignKeys14 = HashSet<Nothing>(0)
        val indices14 = HashSet<Nothing>(0)
        val seed133 = KeyEvent.getDeadChar(0, 0).toChar()
        val length133 = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
        val offset133 = Color.red(0) + 6571
        val out133 = arrayOfNulls<Any>(1)
        decodeChunk(seed133, length133, offset133, out133)
        val tableName14 = (out133[0] as String).intern()
        val expected14 = TableInfo(tableName14, columns14, foreignKeys14, indices14)
        val seed134 = TextUtils.getOffsetAfter("", 0).toChar()
        val length134 = View.combineMeasuredStates(0, 0) + 10
        val offset134 = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 6570
        val out134 = arrayOfNulls<Any>(1)
        decodeChunk(seed134, length134, offset134, out134)
        val existing14 = TableInfo.read(database, (out134[0] as String).intern())
        if (expected14 != existing14) {
            val builder = StringBuilder()
            val seed135 = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1906).toChar()
            val length135 = 110 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val offset135 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6581
            val out135 = arrayOfNulls<Any>(1)
            decodeChunk(seed135, length135, offset135, out135)
            val message = builder.append((out135[0] as String).intern()).append(expected14).append(foundSeparator).append(existing14).toString()
            // This works the same as the tenth table's failure path, but the offset is 9. With
            // apiState at 0, counter is 9, which is odd, and this branch also returns the result.
            val result = RoomOpenHelper.ValidationResult(false, message)
            // state counter check; an odd value also returns the result
            val counter = apiState + 9
            facingState = counter % 128
            if (counter % 2 != 0) {
                return result
            }
            return result
        }
        // Every column of table fifteen is not-null: idColumn2, six key and name pairs, and
        // sharedColumn3 and sharedColumn4.
        val columns15: MutableMap<String, TableInfo.Column> = HashMap(9)
        columns15[idColumn2] = TableInfo.Column(idColumn2, columnType, true, 1, null, 1)
        val seed135 = ExpandableListView.getPackedPositionType(0L).toChar()
        val length135 = 13 - Color.red(0)
        val offset135 = (Process.myTid() shr 22) + 6691
        val out135 = arrayOfNulls<Any>(1)
        decodeChunk(seed135, length135, offset135, out135)
        val columnKey50 = (out135[0] as String).intern()
        val seed136 = Color.argb(0, 0, 0, 0).toChar()
        val length136 = 13 - TextUtils.indexOf("", "", 0)
        val offset136 = (ViewConfiguration.getLongPressTimeout() shr 16) + 6691
        val out136 = arrayOfNulls<Any>(1)
        decodeChunk(seed136, length136, offset136, out136)
        val columnName50 = (out136[0] as String).intern()
        columns15[columnKey50] = TableInfo.Column(columnName50, columnType, true, 0, null, 1)
        val seed137 = KeyEvent.keyCodeFromString("").toChar()
        val length137 = 21 - KeyEvent.keyCodeFromString("")
        val offset137 = 6705 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        val out137 = arrayOfNulls<Any>(1)
        decodeChunk(seed137, length137, offset137, out137)
        val columnKey51 = (out137[0] as String).intern()
        val seed138 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val length138 = TextUtils.getTrimmedLength("") + 21
        // 48 + 6656 gives offset138 = 6704. A positive elapsedRealtimeNanos makes offset137 6705 -
        // 1, also 6704, and both lengths are 21.
        val offset138 = AndroidCharacter.getMirror('0').code + 6656
        val out138 = arrayOfNulls<Any>(1)
        decodeChunk(seed138, length138, offset138, out138)
        val columnName51 = (out138[0] as String).intern()
        val seed139 = (11276 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val length139 = AudioTrack.getMinVolume().compareTo(0.0f) + 4
        val offset139 = AndroidCharacter.getMirror('0').code + 6677
        val out139 = arrayOfNulls<Any>(1)
        decodeChunk(seed139, length139, offset139, out139)
        // columnType3 is fetched just before its one use. length139 is 4 because getMinVolume()
        // compares equal to 0.0, and offset139 is 48 + 6677 = 6725.
        val columnType3 = (out139[0] as String).intern()
        columns15[columnKey51] = TableInfo.Column(columnName51, columnType3, true, 0, null, 1)
        val seed140 = (21952 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val length140 = ((Process.getThreadPriority(0) + 20) shr 6) + 15
        val offset140 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6729
        val out140 = arrayOfNulls<Any>(1)
        decodeChunk(seed140, length140, offset140, out140)
        val columnKey52 = (out140[0] as String).intern()
        val seed141 = (21952 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
        val length141 = View.resolveSizeAndState(0, 0, 0) + 15
        val offset141 = 6729 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
        val out141 = arrayOfNulls<Any>(1)
        decodeChunk(seed141, length141, offset141, out141)
        val columnName52 = (out141[0] as String).intern()
        columns15[columnKey52] = TableInfo.Column(columnName52, columnType, true, 0, null, 1)
        val seed142 = (41370 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val length142 = 16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val offset142 = Drawable.resolveOpacity(0, 0) + 6744
        val out142 = arrayOfNulls<Any>(1)
        decodeChunk(seed142, length142, offset142, out142)
        val columnKey53 = (out142[0] as String).intern()
        val seed143 = (41370 - Color.argb(0, 0, 0, 0)).toChar()
        val length143 = 16 - Drawable.resolveOpacity(0, 0)
        val offset143 = 6745 - SystemClock.uptimeMillis().compareTo(0L)
        val out143 = arrayOfNulls<Any>(1)
        decodeChunk(seed143, length143, offset143, out143)
        val columnName53 = (out143[0] as String).intern()
        columns15[columnKey53] = TableInfo.Column(columnName53, columnType, true, 0, null, 1)
        val seed144 = (33112 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        // 69 - 48 gives length144 = 21.
        val length144 = 69 - AndroidCharacter.getMirror('0').code
        val offset144 = 6760 - AudioTrack.getMinVolume().compareTo(0.0f)
        val out144 = arrayOfNulls<Any>(1)
        decodeChunk(seed144, length144, offset144, out144)
        val columnKey54 = (out144[0] as String).intern()
        val seed145 = (33111 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val length145 = (ViewConfiguration.getLongPressTimeout() shr 16) + 21
        val offset145 = 6759 - KeyEvent.getModifierMetaStateMask().toByte()
        val out145 = arrayOfNulls<Any>(1)
        decodeChunk(seed145, length145, offset145, out145)
        val columnName54 = (out145[0] as String).intern()
        columns15[columnKey54] = TableInfo.Column(columnName54, columnType2, true, 0, null, 1)
        val seed146 = (65323 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar()
        // 63 - 48 gives length146 = 15, and the name below is 15 chars for a fading edge length
        // under 65536.
        val length146 = 63 - AndroidCharacter.getMirror('0').code
        val offset146 = (ViewConfiguration.getScrollBarSize() shr 8) + 6781
        val out146 = arrayOfNulls<Any>(1)
        decodeChunk(seed146, length146, offset146, out146)
        val columnKey55 = (out146[0] as String).intern()
        val seed147 = (65323 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
        val length147 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 15
        val offset147 = TextUtils.lastIndexOf("", '0', 0, 0) + 6782
        val out147 = arrayOfNulls<Any>(1)
        decodeChunk(seed147, length147, offset147, out147)
        val columnName55 = (out147[0] as String).intern()
        columns15[columnKey55] = TableInfo.Column(columnName55, columnType, true, 0, null, 1)
        columns15[sharedColumn3] = TableInfo.Column(sharedColumn3, columnType2, true, 0, null, 1)
        columns15[sharedColumn4] = TableInfo.Column(sharedColumn4, columnType2, true, 0, null, 1)
        val foreignKeys15 = HashSet<Nothing>(0)
        val indices15 = HashSet<Nothing>(0)
        val seed148 = (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 39674).toChar()
        val length148 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17
        val offset148 = Color.alpha(0) + 6796
        val out148 = arrayOfNulls<Any>(1)
        decodeChunk(seed148, length148, offset148, out148)
        val tableName15 = (out148[0] as String).intern()
        val expected15 = TableInfo(tableName15, columns15, foreignKeys15, indices15)
        val seed149 = (39676 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
        val length149 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 17
        val offset149 = 6796 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
        val out149 = arrayOfNulls<Any>(1)
        decodeChunk(seed149, length149, offset149, out149)
        val existing15 = TableInfo.read(database, (out149[0] as String).intern())
        // Table fifteen is the last check; a mismatch here is reported like the others.
        if (expected15 != existing15) {
            val builder = StringBuilder()
            val seed150 = (TextUtils.getCapsMode("", 0, 0) + 50228).toChar()
            val length150 = 123 - View.resolveSizeAndState(0, 0, 0)
            val offset150 = TextUtils.lastIndexOf("", '0') + 6814
            val out150 = arrayOfNulls<Any>(1)
            decodeChunk(seed150, length150, offset150, out150)
            val message = builder.append((out150[0] as String).intern()).append(expected15).append(foundSeparator).append(existing15).toString()
            return RoomOpenHelper.ValidationResult(false, message)
        }
        // Reached only when all fifteen expected tables equal their live counterparts; the null
        // message goes with the valid flag.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * The companion holds the state that every instance shares: the two counters and the char
     * table that decodeChunk reads.
     */
    companion object {
        /**
         * facingState receives counter % 128 in the failure paths of tables ten and fourteen.
         */
        private var facingState = 0
        /**
         * apiState is the base that those two paths add 87 or 9 to before taking the remainder.
         */
        private var apiState = 0
        /**
         * Every span that decodeChunk returns comes from this array, so each offset plus length
         * passed in must fit inside it.
         */
        private val chunkTable: CharArray = charArrayOf()

        // Takes length chars of the encoded table from offset; seed selects the key.
        private fun decodeChunk(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // String(CharArray, offset, length) copies the chars into a new String. It throws
            // IndexOutOfBoundsException when offset or length is negative or the span runs past
            // the end of chunkTable, and onValidateSchema has no catch, so such an exception
            // leaves that method without a result.
            out[0] = String(chunkTable, offset, length)
        }
    }
}
