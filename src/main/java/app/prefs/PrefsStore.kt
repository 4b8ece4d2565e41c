package app.prefs

import android.content.Context

class PrefsStore(context: Context) {
    // Its simple name is used as the preferences file name
    class PrefsTag
    companion object { val tag: String = PrefsTag::class.java.simpleName }
    /**
     * The file name comes from the nested class's simple name, so renaming PrefsTag moves stored
     * values to a new, empty file.
     */
    val prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
    val editor = prefs.edit()
}
