/*
 * Shows a payment web page in a WebView, taking its address from the intent extra "url", and turns
 * page navigation into payment outcomes. MyWebViewClient copies the Referer header of each
 * intercepted request into mReferer. Its shouldOverrideUrlLoading reuses that value when reloading
 * pages under one prefix. It hands weixin pay links to an external activity through AvoidOnResult,
 * and offers other http(s) URLs to the Alipay PayTask interceptor before loading them itself. Each
 * outcome ends in showSuccessDialog or showCancelDialog, which set the activity result and finish.
 * onInitView must create mWebView first, since later members dereference it with !!.
 */
package com.syrefen.aikeyboard.biz.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.alipay.sdk.app.PayTask
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.utils.Logger
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.PhotoUtils
import com.syrefen.aikeyboard.base.widgets.dialog.VDialog
import com.syrefen.aikeyboard.biz.pay.vm.PayVM

import io.github.anotherjack.avoidonresult.AvoidOnResult

import java.util.HashMap

class H5PayDemoActivity : BaseActivity() {
    /**
     * Created lazily and scoped to this activity; only showSuccessDialog uses it.
     */
    val vm : PayVM by lazy { ViewModelProviders.of(this).get(PayVM::class.java) }

    /**
     * Set in onInitView and cleared in onDestroy; other members assume it is non-null between
     * those calls.
     */
    private var mWebView: WebView? = null
    override fun onInitView(savedInstanceState: Bundle?) {

        var extras: Bundle? = null
        // Any exception or missing extras finishes the activity and returns before any view is
        // built.
        try {
            extras = intent.extras
        } catch (e: Exception) {
            finish()
            return
        }

        if (extras == null) {
            finish()
            return
        }

        var mUrl: String? = null
        try {
            mUrl = extras.getString("url")
        } catch (e: Exception) {
            finish()
            return
        }

        // The dialog finishes the activity only when confirmed; the setup below still runs
        // meanwhile.
        if (TextUtils.isEmpty(mUrl)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.error_missing_h5_pay_url)
                .setPositiveButton(
                    R.string.confirm
                ) { dialog, which -> finish() }.show()
        }


        // The view tree is built in code: a full-screen vertical LinearLayout holding the WebView
        // with weight 1.
        val webLayout = LinearLayout(applicationContext)
        val webParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webLayout.orientation = LinearLayout.VERTICAL
        setContentView(webLayout, webParam)
        mWebView = WebView(
            applicationContext
        )

        webParam.weight = 1f
        mWebView!!.visibility = View.VISIBLE
        webLayout.addView(mWebView, webParam)

        val webSettings = mWebView!!.settings
        // JavaScript, DOM storage and cookies are on, with third-party cookies only on API 21 and
        // up; file access and file-URL access are off.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        }
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.loadsImagesAutomatically = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        num = 0;
        mWebView!!.setVerticalScrollbarOverlay(true)
        mWebView!!.setWebChromeClient(WebChromeClient())
        mWebView!!.setWebViewClient(MyWebViewClient())
        val map = HashMap<String, String>()
        // The first load sends mReferer as the Referer header, so it carries the field's initial
        // value.
        map["Referer"] = mReferer
        mWebView!!.loadUrl(
            mUrl!!, map
        )
        // This static switch enables remote debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(true)
    }

    private var num =0
    /**
     * Declared inner so it can write mReferer and open this activity's dialogs.
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }



        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Remember the latest Referer so WeChat pay pages are loaded with it
            val headers = request!!.requestHeaders
            if (headers.containsKey("Referer")) {
                mReferer = headers["Referer"]!!
            }
            // Only observes headers; returning the default response lets the request load
            // unchanged.
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Every branch returns true, so the WebView never follows a link on its own; pages load
         * only through the explicit loadUrl calls here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("url $url")
            return if (url.startsWith("https://wx.tenpay.com")) {
                val extraHeaders: MutableMap<String, String> = HashMap()
                // The Referer is attached only when mReferer is non-empty; otherwise the URL
                // reloads with no extra headers.
                if (!TextUtils.isEmpty(mReferer)) extraHeaders["Referer"] = mReferer
                view.loadUrl(url, extraHeaders)
                true
            } else if (url.startsWith("weixin://wap/pay?")) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                // The external app's result arrives through the subscription; only RESULT_OK shows
                // success, and any other result is ignored.
                AvoidOnResult(this@H5PayDemoActivity).startForResult(intent).subscribe {
                    if(it.resultCode == Activity.RESULT_OK){
                        showSuccessDialog()
                    }
                }
                true
            } else if (url.startsWith("http") || url.startsWith("https")) {
                // Let the Alipay SDK take over pay URLs; otherwise load the page normally
                val task = PayTask(this@H5PayDemoActivity)
                val activity = this@H5PayDemoActivity
                // A true return means the SDK took the URL and will report through the callback;
                // the dialogs are posted with runOnUiThread so they show on the UI thread.
                if (task.payInterceptorWithUrl(
                        url,
                        true
                    ) { returnUrl ->
                        val resultCode = returnUrl.resultCode
                        Logger.d("code $resultCode")
                        // A result code of "9000" leads to the success dialog; any other code,
                        // including null, leads to the cancel dialog.
                        if (resultCode == "9000") {
                            activity.runOnUiThread { showSuccessDialog() }
                        } else {
                            activity.runOnUiThread { showCancelDialog() }
                        }
                    }
                ) {
                    return true
                } else {
                    // When the SDK declines the URL, it loads in the same WebView.
                    view.loadUrl(url)
                }
                true
            } else {
                // A URL with any other scheme is dropped with no action.
                true
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // The default WebViewClient handling cancels the load on a certificate error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * The VM is asked to refresh user info before the dialog opens; tvSure returns RESULT_OK to
     * the caller and finishes.
     */
    fun showSuccessDialog(){
        vm.getUserInfo(null)
        val dialog = VDialog.Builder(this)
            .inflateLayoutViewId(R.layout.common_dialog_pay_success)
            .build()
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    /**
     * tvHotLine opens a preview of a bundled asset image; tvSure returns RESULT_CANCELED and
     * finishes.
     */
    private fun showCancelDialog() {
        val dialog = VDialog.Builder(this)
            .inflateLayoutViewId(R.layout.common_dialog_pay_cancel)
            .build()
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvHotLine).setOnClickListener {
            PhotoUtils.doImagePreview(this, "file:///android_asset/img.png")
        }
        dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Returns 0 because onInitView sets the content view itself.
     */
    override fun getContentResource() = 0


    override fun onInitData() {
    }

    override fun setListener() {
    }

    /**
     * Shared between the initial load, shouldInterceptRequest, which WebView calls off the UI
     * thread, and the Referer-reload branch.
     */
    private var mReferer = "shop.example"

    /**
     * Steps back through web history first; finishes only when there is none.
     */
    override fun onBackPressedSupport() {
        if (mWebView!!.canGoBack()) {
            mWebView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mWebView != null) {
            // Child views are removed before destroy, and any throwable from destroy is ignored so
            // teardown always reaches the null reset.
            mWebView!!.removeAllViews()
            try {
                mWebView!!.destroy()
            } catch (ignored: Throwable) {
            }

            mWebView = null
        }
    }
}
