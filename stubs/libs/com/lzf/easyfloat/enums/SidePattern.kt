// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat), with the patterns the app uses.
package com.lzf.easyfloat.enums

/** Where a dragged float comes to rest when released. */
enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,

    /** Moves to the nearer of the left and right screen edges. */
    RESULT_HORIZONTAL
}
