// Host stand-in.
package com.intellij.openapi

fun interface Disposable {
  fun dispose()
}
