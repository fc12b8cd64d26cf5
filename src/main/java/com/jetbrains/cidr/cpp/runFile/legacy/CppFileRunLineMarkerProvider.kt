/*
 * Supplies a run gutter marker for a file that has a single-file target and in which the detector
 * finds an entry point. Otherwise it defers to the parent provider and uses the parent's forced
 * info only when the normal info is null.
 */
package com.jetbrains.cidr.cpp.runFile.legacy

import com.intellij.execution.lineMarker.ExecutorAction
import com.intellij.execution.lineMarker.RunLineMarkerContributor
import com.intellij.icons.AllIcons
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.jetbrains.cidr.cpp.runfile.CppFileBuildTargetsService
import com.jetbrains.cidr.cpp.runfile.CppFileEntryPointDetector
import com.jetbrains.cidr.execution.OCTargetRunLineMarkerProvider

private class CppFileRunLineMarkerProvider : OCTargetRunLineMarkerProvider() {
  override fun getInfo(element: PsiElement): RunLineMarkerContributor.Info? {
    // Only the file element itself gets this marker, and only after detectEntryPoints has
    // registered the file.
    if (element is PsiFile && CppFileBuildTargetsService.hasSingleFileTarget(element)) {
      val detector = CppFileEntryPointDetector.getInstance()
      if (detector != null && detector.hasEntryPoint(element)) {
        logger.debug("$element has single file target, returning line marker info")
        return RunLineMarkerContributor.Info(AllIcons.RunConfigurations.TestState.Run, ExecutorAction.getActions(), null)
      }
    }

    // Without an executable target, fall back to the forced variant of the parent's info
    val superInfo = super.getInfo(element)
    // A non-null unforced result is discarded and null is returned; only a null result leads to
    // the forced call.
    return if (superInfo == null) super.getInfo(element, true) else {
      logger.debug("$element has executable target, no line marker needed")
      null
    }
  }
}
