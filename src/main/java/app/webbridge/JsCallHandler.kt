package app.webbridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * A call a web page makes by name, with its arguments by key or by position.
 */
interface JsCallHandler {
    fun name(): String

    /**
     * Named arguments land here; positional ones go to the JSONArray overload.
     */
    fun call(params: JSONObject)

    fun call(params: JSONArray)
}
