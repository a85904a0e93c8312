package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.NameDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.GeolocationDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao

/**
 * Offline onboarding store; DelayedOnboardingDatabase_Impl builds the DAOs.
 */
abstract class DelayedOnboardingDatabase : RoomDatabase() {

    abstract fun delayedOnboardingDao(): DelayedOnboardingDao

    abstract fun idScanDao(): IdScanDao

    abstract fun processIdDao(): ProcessIdDao

    abstract fun flowConfigDao(): FlowConfigDao

    abstract fun sessionConfigDao(): SessionConfigDao

    abstract fun moduleTypeDao(): ModuleTypeDao

    abstract fun flowModulesDao(): FlowModulesDao

    abstract fun idScanResultDao(): IdScanResultDao

    abstract fun processIdResultDao(): ProcessIdResultDao

    abstract fun documentScanDao(): DocumentScanDao

    abstract fun documentScanResultDao(): DocumentScanResultDao

    abstract fun faceMatchDao(): FaceMatchDao

    abstract fun faceMatchResultDao(): FaceMatchResultDao

    abstract fun selfieScanResultDao(): SelfieScanResultDao

    abstract fun selfieScanDao(): SelfieScanDao

    abstract fun phoneDao(): PhoneDao

    abstract fun emailDao(): EmailDao

    abstract fun nameDao(): NameDao

    abstract fun signatureDao(): SignatureDao

    abstract fun geolocationDao(): GeolocationDao

    abstract fun userConsentDao(): UserConsentDao
}
