package providers

/**
 * Marks the Application that injects the app's services.
 */
interface ServiceInjectorProvider
