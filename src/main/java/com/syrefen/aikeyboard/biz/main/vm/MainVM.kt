/*
 * Open subclass of CommonVM whose checkVersion method has an empty body.
 */
package com.syrefen.aikeyboard.biz.main.vm

import com.syrefen.aikeyboard.common.vm.CommonVM

open class MainVM : CommonVM() {

    fun checkVersion() {
    }

}
