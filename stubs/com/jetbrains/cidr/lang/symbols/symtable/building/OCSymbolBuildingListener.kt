// Host stand-in.
package com.jetbrains.cidr.lang.symbols.symtable.building

interface OCSymbolBuildingListener {
  fun buildingFinished()

  companion object {
    // A plain Class here, not a message-bus Topic as in CLion.
    val TOPIC = OCSymbolBuildingListener::class.java
  }
}
