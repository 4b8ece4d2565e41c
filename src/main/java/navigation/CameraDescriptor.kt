package navigation

/**
 * Marks a value that may travel with a destination as its screen argument.
 */
interface CameraDescriptor
