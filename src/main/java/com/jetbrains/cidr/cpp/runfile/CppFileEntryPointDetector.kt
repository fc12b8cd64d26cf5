/*
 * Defines a pluggable contract of three hooks, resolved through an extension point.
 */
package com.jetbrains.cidr.cpp.runfile

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

interface CppFileEntryPointDetector {
  fun hasEntryPoint(file: PsiFile?): Boolean

  fun onSingleFileProjectOpened(virtualFile: VirtualFile, project: Project)

  fun isMainOrIsInMain(element: PsiElement?): Boolean

  companion object {
    /**
     * Returns the first registered implementation, or null when none is registered, so callers
     * must check for null.
     */
    fun getInstance() = ExtensionPointName<CppFileEntryPointDetector>("com.intellij.cpp.entryPointDetector").extensionList.firstOrNull()
  }
}
