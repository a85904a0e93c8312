package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.results.IdProcessResult
import io.reactivex.Completable
import io.reactivex.Maybe

class ProcessIdModuleRepository(
        private val db: DelayedOnboardingDatabase
) {

    fun getProcessId(id: Long): Maybe<ProcessIdEntity> = db.processIdDao().getProcessIdById(id)

    /**
     * Stores the result of the ID processing and marks the step of the given processId as synced.
     */
    fun saveEntity(result: IdProcessResult, processId: Long): Completable =
            db.processIdResultDao().insertProcessIdResult(
                    ProcessIdResultEntity(0L, System.currentTimeMillis(), null, null, result.resultCode.name, null)
            ).flatMapCompletable {
                db.processIdDao().markSynced(processId)
            }
}
