/*
 * Input method service whose keyboard view is a CExpressionPanel built each time the framework
 * asks for an input view. It also handles clicks, showing a centred toast for the tv_global_action
 * view.
 */
package com.syrefen.aikeyboard.biz.keyboard.service

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.view.View
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.keyboard.view.CExpressionPanel

//真正的输入法服务
class SyrefenService : InputMethodService(), View.OnClickListener {
    private var mCExpressionPanel: CExpressionPanel? = null

    override fun onCreateInputView(): View {
        Logger.d("onCreateInputView")
        val contentView= layoutInflater.inflate(R.layout.keyboard_global, null)//获取键盘布局
        // A new panel replaces the stored reference each time the framework recreates the input
        // view.
        mCExpressionPanel=CExpressionPanel(this)
        return mCExpressionPanel!!
    }

    override fun onClick(v: View?) {
        // Only the tv_global_action id reacts, and clicks from any other view are ignored.
        if (v?.id == R.id.tv_global_action) {
            showCenterToast("粘贴他的话")
        }
    }
}
