// Host stand-in.
package com.jetbrains.cidr.lang.symbols.symtable

import com.intellij.openapi.project.Project
import com.jetbrains.cidr.lang.symbols.symtable.building.OCSymbolBuildingListener

object FileSymbolTablesCache {
  private val loaded = mutableSetOf<Project>()

  fun areSymbolsLoaded(project: Project) = project in loaded

  fun buildSymbols(project: Project) {
    loaded += project
    project.listeners.filterIsInstance<OCSymbolBuildingListener>().forEach { it.buildingFinished() }
  }
}
