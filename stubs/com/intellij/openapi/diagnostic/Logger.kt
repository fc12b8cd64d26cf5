// Host stand-in.
package com.intellij.openapi.diagnostic

class Logger(private val name: String) {
  /**
   * Prints regardless of level.
   */
  fun debug(message: String) = System.err.println("$name: $message")

  companion object {
    fun getInstance(type: Class<*>) = Logger(type.simpleName)
  }
}
