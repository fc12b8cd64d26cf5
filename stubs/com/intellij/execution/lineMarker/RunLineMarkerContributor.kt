// Host stand-in.
package com.intellij.execution.lineMarker

import com.intellij.psi.PsiElement

abstract class RunLineMarkerContributor {
  abstract fun getInfo(element: PsiElement): Info?

  class Info(val icon: Any, val actions: List<String>, val tooltipProvider: Any?)
}

object ExecutorAction {
  /**
   * Returns names; platform returns actions.
   */
  fun getActions() = listOf("Run", "Debug")
}
