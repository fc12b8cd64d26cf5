// Host stand-in, and the start.
package com.intellij.openapi.project

import com.intellij.execution.lineMarker.RunLineMarkerContributor
import com.intellij.openapi.Disposable
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.psi.PsiFile
import com.jetbrains.cidr.cpp.runfile.CppFileEntryPointDetector
import com.jetbrains.cidr.lang.symbols.symtable.FileSymbolTablesCache
import java.io.File

class Project {
  val messageBus get() = this
  val services = mutableMapOf<Class<*>, Any>()
  val listeners = mutableListOf<Any>()

  /**
   * The disposable is ignored, so listeners persist; real connections unsubscribe on disposal.
   */
  fun connect(disposable: Disposable) = this

  /**
   * Topic ignored.
   */
  fun <T : Any> subscribe(topic: Class<T>, listener: T) {
    listeners += listener
  }
}

fun main(args: Array<String>) {
  val project = Project()
  CppFileEntryPointDetector.getInstance()!!.onSingleFileProjectOpened(File(args[0]), project)
  FileSymbolTablesCache.buildSymbols(project)
  val provider = ExtensionPointName<RunLineMarkerContributor>("com.intellij.runLineMarkerContributor").extensionList.first()
  println(provider.getInfo(PsiFile(project, File(args[0])))?.actions)
}
