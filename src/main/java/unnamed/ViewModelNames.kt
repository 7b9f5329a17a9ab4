package unnamed

import kotlin.reflect.KClass

/**
 * The name a view model class is known by: its JVM class name.
 */
fun viewModelClassName(type: KClass<*>): String = type.java.name
