// Host stand-in.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
  /**
   * Ignores parent, unlike IntelliJ, which disposes the child with it.
   */
  fun newDisposable(parent: Disposable) = Disposable {}

  fun dispose(disposable: Disposable) = disposable.dispose()
}
