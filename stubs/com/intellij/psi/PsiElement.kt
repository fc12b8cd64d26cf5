// Host stand-in.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

open class PsiElement(file: PsiFile?, val textOffset: Int) {
  val containingFile: PsiFile = file ?: this as PsiFile
}

class PsiFile(val project: Project, val virtualFile: VirtualFile) : PsiElement(null, 0) {
  val text = virtualFile.readText()
}
