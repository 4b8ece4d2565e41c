package logout

/**
 * Home-screen widget data that belongs to the signed-in user.
 */
interface WidgetDao {
    /**
     * This is not a suspend function, so it runs on the thread of the logout coroutine.
     */
    fun clear()
}
