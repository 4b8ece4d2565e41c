package storage

import android.content.Context
import session.YardSession

/**
 * What the app keeps on the device.
 */
class StorageModule(val kind: Int) {
    /**
     * Each call makes a new YardSession, but all of them share one preferences file.
     */
    fun provideSession(context: Context) = YardSession(context)
}
