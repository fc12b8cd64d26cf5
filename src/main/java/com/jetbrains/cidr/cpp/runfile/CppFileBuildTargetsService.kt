/*
 * Holds one process-wide mutable set of files; a PSI file is checked through its virtual file.
 */
package com.jetbrains.cidr.cpp.runfile

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile

object CppFileBuildTargetsService {
  val singleFileTargets = mutableSetOf<VirtualFile>()

  fun hasSingleFileTarget(file: PsiFile) = file.virtualFile in singleFileTargets
}
