/*
 * Hosts a full-screen WebView that loads a URL passed in the starting intent and shows the page
 * title in the top bar. The companion starters put the URL, and optionally a title, under string
 * extra keys. onInitView reads those extras back, builds the WebView in code, attaches it to the
 * llroot container and loads the page. A title supplied by the caller takes priority; otherwise
 * the page's own title fills it once received. The back button steps back through web history
 * before leaving, and onDestroy detaches and tears down the WebView.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.widgets.CTopBar

class CommonH5Activity : BaseActivity() {

    private lateinit var webview: WebView


    private var url: String = ""
    /**
     * Empty means no title was passed. onReceivedTitle then replaces it with the first page title,
     * after which it stays fixed even when later pages report other titles.
     */
    private var mTitle: String = ""


    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, CommonH5Activity::class.java)
            // This key must match the one read in onInitView. The one-argument form sends no
            // title, so the page's title is shown.
            intent.putExtra("arg_param_item_url", url)

            context.startActivity(intent)
        }

        fun startActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, CommonH5Activity::class.java)
            intent.putExtra("arg_param_item_url", url)
            intent.putExtra("arg_param_title", title)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onInitView(savedInstanceState: Bundle?) {


        webview = WebView(this@CommonH5Activity)
        val params: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webview.layoutParams = params
        val ll = findViewById<LinearLayout>(R.id.llroot)
        ll.addView(webview)
        url = intent.extras?.getString("arg_param_item_url") ?: ""
        mTitle = intent.extras?.getString("arg_param_title") ?: ""

        webview.loadUrl(url)
        // Setting a WebViewClient, even an empty one, keeps link navigation inside this WebView
        // instead of handing it to another app.
        webview.webViewClient = object : WebViewClient() {
        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                if(mTitle.isEmpty()) {
                    mTitle = title
                }
                findViewById<CTopBar>(R.id.c_top_bar).setTitleText(mTitle)
            }
        }
        findViewById<CTopBar>(R.id.c_top_bar).setOnBackBtnClickListener {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                // Reached only when the WebView has no earlier page, so back leaves the activity.
                super.onBackPressedSupport()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        webview.clearHistory()
        //2、销毁View渲染区域，往WebView对象的父视图ViewGroup移除WebView对象
        webview.parent?.let { (it as ViewGroup).removeView(webview) }
        webview.loadUrl("about:blank")
        webview.stopLoading()
        webview.webChromeClient = null
        webview.destroy()
    }



    override fun getContentResource(): Int = R.layout.user_activity_h5

    override fun onInitData() {

    }

    override fun setListener() {


    }
}
