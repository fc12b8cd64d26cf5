// Host stand-in.
package com.intellij.icons

object AllIcons {
  object RunConfigurations {
    object TestState {
      /**
       * String, not Icon.
       */
      const val Run = "run"
    }
  }
}
