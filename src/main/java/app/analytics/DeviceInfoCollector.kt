package app.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

class DeviceInfoCollector(context: Context) {
    init {
        val osVersion = "Android ${Build.VERSION.RELEASE}"
        val brand = Build.BRAND
        val model = Build.MODEL

        try {
            val sdkVersion = Build.VERSION.SDK_INT
            var hasPhoneStatePermission = context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            val hasSmsPermission = context.checkCallingOrSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
            // READ_PHONE_NUMBERS is checked only on API 26 and above; on lower versions it counts
            // as not granted.
            val hasPhoneNumbersPermission = if (sdkVersion >= 26) {
                context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
            } else false

            if (hasPhoneStatePermission || hasSmsPermission || hasPhoneNumbersPermission) {
                val appContext = context.applicationContext
                val telephoneManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val phoneNumber = telephoneManager.line1Number
            }
        } catch (e: Exception) {
            // empty catch block
        }
    }
}
