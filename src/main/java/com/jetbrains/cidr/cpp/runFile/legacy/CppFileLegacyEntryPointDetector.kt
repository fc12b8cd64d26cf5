/*
 * Registers a C++ file opened as a single-file project as a single-file build target once its
 * symbol tables exist, and answers whether elements are or lie within an entry point.
 * onSingleFileProjectOpened subscribes a listener for finished symbol building and also fires at
 * once if symbols are already loaded. An atomic flag lets only the first trigger launch the
 * coroutine. detectEntryPoints then records the file and disposes the disposable, which closes the
 * message bus connection. The coroutine scope comes from a project service that cancels it on
 * disposal.
 */
package com.jetbrains.cidr.cpp.runFile.legacy

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.cidr.cpp.runfile.CppFileBuildTargetsService
import com.jetbrains.cidr.cpp.runfile.CppFileEntryPointDetector
import com.jetbrains.cidr.execution.OCTargetConfigurationHelper
import com.jetbrains.cidr.lang.navigation.OCLineMarkerProvider
import com.jetbrains.cidr.lang.symbols.symtable.FileSymbolTablesCache
import com.jetbrains.cidr.lang.symbols.symtable.building.OCSymbolBuildingListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private class CppFileLegacyEntryPointDetector : CppFileEntryPointDetector {
  override fun hasEntryPoint(file: PsiFile?): Boolean {
    return OCTargetConfigurationHelper.hasEntryPoint(file)
  }

  /**
   * Triggers entry point detection after the symbol table is built.
   */
  override fun onSingleFileProjectOpened(virtualFile: VirtualFile, project: Project) {
    // The disposable is a child of the project service, so disposing that service also drops the
    // subscription, even if detection never ran.
    val disposable = Disposer.newDisposable(project.service<CppFileLegacyScopeProvider>())
    val isAlreadyCalled = AtomicBoolean(false)
    // Both the listener and the already-loaded check below may call this, possibly on different
    // threads; getAndSet lets exactly one of them launch.
    val runOnce = {
      if (!isAlreadyCalled.getAndSet(true)) {
        LOG.debug("CppFileLegacyEntryPointDetector#runnable")
        project.service<CppFileLegacyScopeProvider>().coroutineScope.launch {
          detectEntryPoints(project, disposable, virtualFile)
        }
      }
    }
    LOG.debug("Subscribing to OCSymbolBuildingListener")
    project.messageBus.connect(disposable)
      .subscribe(OCSymbolBuildingListener.TOPIC, SymbolBuildingListener(runOnce))
    // Symbols built before the subscription produce no buildingFinished event, so this check
    // covers that case.
    if (FileSymbolTablesCache.areSymbolsLoaded(project)) {
      LOG.debug("CppFileLegacyEntryPointDetector#areSymbolsLoaded")
      runOnce()
    }
  }

  override fun isMainOrIsInMain(element: PsiElement?): Boolean {
    if (element == null) return false
    if (element is LeafPsiElement) {
      // A leaf such as the name token is mapped to its owning symbol, so the name of the entry
      // point itself counts.
      val owner = OCLineMarkerProvider.getOwnerById(element)
      if (owner != null) {
        if (OCTargetConfigurationHelper.isEntryPoint(owner)) {
          return true
        }
      }
    }
    return OCTargetConfigurationHelper.isInEntryPointBody(element)
  }

  companion object {
    val LOG: Logger = Logger.getInstance(CppFileLegacyEntryPointDetector::class.java)
  }
}

private class CppFileLegacyScopeProvider(val coroutineScope: CoroutineScope) : Disposable {
  override fun dispose() = coroutineScope.cancel()
}

private class SymbolBuildingListener(private val onBuilt: () -> Unit) : OCSymbolBuildingListener {
  override fun buildingFinished() = onBuilt()
}

private fun detectEntryPoints(project: Project, disposable: Disposable, virtualFile: VirtualFile) {
  CppFileBuildTargetsService.singleFileTargets += virtualFile
  // Disposing disconnects the listener, so later symbol builds do not add the file again.
  Disposer.dispose(disposable)
}
