package providers

/**
 * Marks the Application that injects the app's broadcast receivers.
 */
interface ReceiverInjectorProvider
