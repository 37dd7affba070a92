package com.syrefen.aikeyboard.biz.main

import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.utils.Utils
import com.syrefen.aikeyboard.base.db.model.MyObjectBox
import io.objectbox.BoxStore

/**
 * The application: framework set-up (BaseApplication) and the ObjectBox store of the users.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        private var boxStore: BoxStore? = null

        /**
         * The one BoxStore, built on first use; null where ObjectBox's native library can't load
         * on this machine.
         */
        @JvmStatic
        @Synchronized
        fun getBoxStore(): BoxStore? {
            if (boxStore == null) {
                try {
                    boxStore = MyObjectBox.builder().androidContext(Utils.getApp()).build()
                } catch (e: LinkageError) {
                    e.printStackTrace()
                }
            }
            return boxStore
        }
    }
}
