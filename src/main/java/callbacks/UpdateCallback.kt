package callbacks

/**
 * What a stories SDK screen runs to update its content.
 */
typealias UpdateCallback = () -> Unit
