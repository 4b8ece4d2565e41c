package app.resolver

import app.cache.NoCache
import app.descriptors.ClassDescriptor
import app.descriptors.LookupLocation
import app.lookup.JavaClassRequest
import app.render.ModuleProvider
import app.util.findPackage
import java.util.HashMap

class ClassResolver {
    val provider: Any
    val cache: Any

    constructor(provider: ModuleProvider) {
        this.provider = provider
        this.cache = NoCache
    }

    constructor() {
        provider = HashMap<Any?, Any?>()
        cache = HashMap<Any?, Any?>()
    }

    /**
     * Nested requests resolve through the outer class's member scope; top-level requests resolve
     * through the parent package's fragment. Returns null when neither an outer class nor a
     * package name is present.
     */
    fun findClass(request: JavaClassRequest): ClassDescriptor? {
        val packageFqName = request.packageName

        if (packageFqName != null) {
            request.markProcessed()
        }

        val javaClass = request.javaClass()

        // Nested classes are looked up in the scope of their resolved outer class
        if (javaClass != null) {
            // Recurses once per nesting level until it reaches a top-level class.
            val foundClass = findClass(javaClass)
            return foundClass?.memberScope?.getContributedClass(
                request.name,
                LookupLocation.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        }

        if (packageFqName == null) return null

        val basePackge = packageFqName.parent
        // Only the ModuleProvider constructor has packages to look in; with the no-arg constructor,
        // provider is a HashMap and no class is found.
        val fragment = findPackage((provider as? ModuleProvider ?: return null).packageFragments(basePackge)) ?: return null
        return fragment.scope.javaScope.resolveClass(request.name, request)
    }
}
