// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat), with the pattern the app uses.
package com.lzf.easyfloat.enums

/** When a float is visible. ALL_TIME: a system overlay, up whether the app is in front or not. */
enum class ShowPattern {
    ALL_TIME
}
