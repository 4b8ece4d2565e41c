/*
 * On each get call, builds an AppConfig from the OS release, the brand and model, and the
 * system-wide first locale as a language tag rather than the app's own. It also records the
 * package name and the Secure ANDROID_ID.
 */
package app.provider2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import deviceinfo.AppConfig

class DeviceInfoProvider(
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<AppConfig> {
    override fun get(): AppConfig {
        val context = contextProvider.get()
        return AppConfig(
            osVersion = "Android ${Build.VERSION.RELEASE}",
            deviceModel = "${Build.BRAND} ${Build.MODEL}",
            deviceLocale = Resources.getSystem().configuration.locales[0].toLanguageTag(),
            packageName = context.packageName,
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
    }
}
