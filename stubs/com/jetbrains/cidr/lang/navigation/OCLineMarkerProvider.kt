// Host stand-in.
package com.jetbrains.cidr.lang.navigation

import com.intellij.psi.PsiElement

object OCLineMarkerProvider {
  fun getOwnerById(element: PsiElement): PsiElement? = element
}
