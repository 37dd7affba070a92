package com.syrefen.aikeyboard.common.ui

import android.graphics.Color
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.common.ARG_PARAM_INDEX
import com.syrefen.aikeyboard.common.ARG_PARAM_LIST
import com.syrefen.aikeyboard.common.adapter.ImageBrowserAdapter

/**
 * Full-screen image browser: one page per URL of the ARG_PARAM_LIST extra, opening at
 * ARG_PARAM_INDEX. A tap on an image closes it.
 */
class ShowImageActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager

    override fun getContentResource(): Int = 0

    override fun onInitView(savedInstanceState: Bundle?) {
        viewPager = ViewPager(this)
        viewPager.setBackgroundColor(Color.BLACK)
        setContentView(viewPager)
    }

    override fun onInitData() {
        val urls = intent.getStringArrayListExtra(ARG_PARAM_LIST) ?: arrayListOf()
        viewPager.adapter = ImageBrowserAdapter(this, urls)
        viewPager.currentItem = intent.getIntExtra(ARG_PARAM_INDEX, 0)
    }

    override fun setListener() {
    }
}
