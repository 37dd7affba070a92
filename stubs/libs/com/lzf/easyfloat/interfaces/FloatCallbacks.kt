// Stand-in for EasyFloat's FloatCallbacks (com.lzf.easyfloat): the callback DSL, of which the app sets no callback.
package com.lzf.easyfloat.interfaces

class FloatCallbacks {
    /** Receiver of the registerCallback { } block. */
    class Builder
}
