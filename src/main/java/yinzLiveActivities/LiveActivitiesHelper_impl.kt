package yinzLiveActivities

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alletec.livenotifications.LiveActivitiesManager
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R
import java.util.UUID

/**
 * The app's side of live activities: whether it may post notifications, the id this install
 * registers under, and team colours by tricode. Made by the application at start, it installs
 * itself as LiveActivitiesManager's helper and loads the live activities config.
 */
class LiveActivitiesHelper_impl(private val app: Application) : LiveActivitiesManager.LiveActivitiesHelper {

    init {
        LiveActivitiesManager.helper = this
        LiveActivitiesManager.start(app)
    }

    override val pushNotificationsEnabled: Boolean?
        get() = NotificationManagerCompat.from(app).areNotificationsEnabled()

    override fun getREGISTRATION_DEVICE_ID(): String? {
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        synchronized(this) {
            return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_DEVICE_ID, it).apply()
            }
        }
    }

    override fun getPrimaryColorForTricode(tricode: String): Int =
        if (LogoFactory.hasPrimaryColorForTriCode(tricode)) LogoFactory.primaryColorIntForTriCode(tricode)
        else ContextCompat.getColor(app, R.color.team_primary)

    companion object {
        private const val PREFS = "live_activities_helper"
        private const val KEY_DEVICE_ID = "registration_device_id"
    }
}
