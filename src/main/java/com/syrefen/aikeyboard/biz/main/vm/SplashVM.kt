/*
 * Subclass of CommonVM that declares no members of its own.
 */
package com.syrefen.aikeyboard.biz.main.vm

import com.syrefen.aikeyboard.common.vm.CommonVM

class SplashVM : CommonVM() {

}
