// Host stand-in.
package com.intellij.openapi.vfs

typealias VirtualFile = java.io.File
