package intercom.domain

import ds.ApiResult

/**
 * A load's state as the intercom domain names it: the app's ApiResult (loading, the data or the
 * failure).
 */
typealias State<T> = ApiResult<T>
