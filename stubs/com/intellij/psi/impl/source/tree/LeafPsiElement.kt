// Host stand-in.
package com.intellij.psi.impl.source.tree

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class LeafPsiElement(file: PsiFile, offset: Int) : PsiElement(file, offset)
