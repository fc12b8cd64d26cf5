// Host stand-in.
package com.intellij.openapi.extensions

class ExtensionPointName<T>(private val name: String) {
  /**
   * Rebuilt per read; platform caches instances.
   */
  val extensionList: List<T>
    get() = Regex("<${name.removePrefix("com.intellij.")}\\s[^>]*implementation\\w*=\"([^\"]+)\"")
      .findAll(javaClass.getResource("/META-INF/plugin.xml")!!.readText())
      .map { Class.forName(it.groupValues[1]).getDeclaredConstructor().run { isAccessible = true; newInstance() as T } }
      .toList()
}
