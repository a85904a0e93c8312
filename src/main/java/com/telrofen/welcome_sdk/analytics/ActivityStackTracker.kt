/*
 * Keeps a list of activities, adding each one on create and removing it on destroy. finishAll can
 * then close every activity still held and clear the list.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.os.Bundle

class ActivityStackTracker : ActivityLifecycleListener() {

    private val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activities.remove(activity)
    }

    /**
     * Iterates over a copy, so removals through onActivityDestroyed cannot change the list being
     * looped over. Returns true only if at least one activity was not already finishing, and false
     * for an empty list.
     */
    fun finishAll(): Boolean {
        var accomplished = false
        if (activities.size > 0) {
            activities.toList().forEach {
                if (!it.isFinishing) {
                    it.finish()
                    accomplished = true
                }
            }
            activities.clear()
        }
        return accomplished
    }

}
