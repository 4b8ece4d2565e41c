package app.watch

/**
 * The watch companion's controller, handed to the screens that hold it.
 */
interface WatchController
