package com.telrofen.welcome_sdk

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A delayed-onboarding DAO on a real in-memory database that holds its one table. */
@RunWith(RobolectricTestRunner::class)
class DelayedOnboardingDaoTest {

    @Test
    fun flowConfigByIdSubscribedAgainReadsItsOwnRow() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FlowConfigDb::class.java)
            .allowMainThreadQueries().build()
        db.openHelper.writableDatabase.execSQL("INSERT INTO flow_config VALUES (1, 'first'), (2, 'second')")
        val byId = FlowConfigDao_Impl(db).getFlowConfigById(1)
        assertEquals("first", byId.blockingGet().flowTag)
        RoomSQLiteQuery.acquire("SELECT * FROM flow_config WHERE id = ?", 1).bindLong(1, 2)
        assertEquals("first", byId.blockingGet().flowTag)
    }
}

abstract class FlowConfigDb : RoomDatabase()

/** Found by Room's builder from [FlowConfigDb]'s name. */
class FlowConfigDb_Impl : FlowConfigDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) =
                        db.execSQL("CREATE TABLE flow_config (id INTEGER PRIMARY KEY, flowTag TEXT)")

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build())

    override fun createInvalidationTracker() = InvalidationTracker(this)

    override fun clearAllTables() {}
}
