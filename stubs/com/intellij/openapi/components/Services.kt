// Host stand-in.
package com.intellij.openapi.components

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Builds unregistered classes; platform throws.
 */
inline fun <reified T : Any> Project.service(): T = services.getOrPut(T::class.java) {
  T::class.java.declaredConstructors[0].run {
    isAccessible = true
    newInstance(*Array(parameterCount) { CoroutineScope(Dispatchers.Unconfined) })
  }
} as T
