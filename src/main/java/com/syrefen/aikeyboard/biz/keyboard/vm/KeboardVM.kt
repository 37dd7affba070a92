package com.syrefen.aikeyboard.biz.keyboard.vm

import com.syrefen.aikeyboard.common.vm.CommonVM

/**
 * This inherits all behaviour from CommonVM and adds nothing.
 */
class KeboardVM : CommonVM()
