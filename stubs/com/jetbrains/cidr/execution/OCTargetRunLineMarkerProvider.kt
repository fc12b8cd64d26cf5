// Host stand-in.
package com.jetbrains.cidr.execution

import com.intellij.execution.lineMarker.ExecutorAction
import com.intellij.execution.lineMarker.RunLineMarkerContributor
import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

object OCTargetConfigurationHelper {
  fun hasEntryPoint(file: PsiFile?) = file?.text?.contains("main(") == true

  fun isEntryPoint(element: PsiElement) = element.containingFile.text.startsWith("main(", element.textOffset)

  fun isInEntryPointBody(element: PsiElement) = element.containingFile.text.take(element.textOffset)
    .substringAfter("main(", "\n}").lines().none { it.startsWith("}") }
}

open class OCTargetRunLineMarkerProvider : RunLineMarkerContributor() {
  protected val logger = Logger.getInstance(javaClass)

  /**
   * Passes force as false, so this stub never gives a marker, unlike CLion, which marks main entry
   * points.
   */
  override fun getInfo(element: PsiElement) = getInfo(element, false)

  fun getInfo(element: PsiElement, force: Boolean) =
    if (force && OCTargetConfigurationHelper.isEntryPoint(element)) Info(AllIcons.RunConfigurations.TestState.Run, ExecutorAction.getActions(), null) else null
}
