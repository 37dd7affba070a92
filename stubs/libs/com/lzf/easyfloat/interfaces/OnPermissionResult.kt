// Stand-in for EasyFloat's OnPermissionResult (com.lzf.easyfloat): the outcome of the overlay permission request.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
