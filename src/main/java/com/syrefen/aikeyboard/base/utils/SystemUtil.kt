/*
 * Stateless singleton of device and system queries: locale, OS release, model and brand from
 * Build, the telephony device ID, navigation-bar presence, background state and host-name
 * resolution. launchThirdApp opens a URL scheme and shows a dialog when that fails. getPublicIp
 * runs a GetPublicIPTask on a new thread pool and blocks until the lookup ends.
 */
package com.syrefen.aikeyboard.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.appcompat.app.AppCompatActivity

import com.ralrivo.zl.framwork.utils.getDp2px
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.widgets.dialog.VDialog

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * 系统相关的，比如获取当前版本号
 */
object SystemUtil {

    fun getSystemLanguage(): String {
        return Locale.getDefault().getLanguage()
    }

    fun getSystemLanguageList():Array<Locale> {
        return Locale.getAvailableLocales()
    }

    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getSystemModel(): String {
        return Build.MODEL
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }


    fun getIMEI(ctx: Context): String? {
        // TelephonyManager.deviceId requires the READ_PHONE_STATE permission and can return null.
        return (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
    }

    fun checkDeviceHasNavigationBar(activity: AppCompatActivity?): Boolean {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        val hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
        // deviceHasKey checks the device's key map, not the given activity.
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

        // True only when the device has neither a permanent menu key nor a hardware back key.
        return !hasMenuKey && !hasBackKey
    }



    fun launchThirdApp(activity: AppCompatActivity, schemeUrl: String, appName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // NEW_TASK starts the target app in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from the launch, such as ActivityNotFoundException when no app handles
            // the scheme, shows a tips dialog that names appName.
            VDialog.Builder(activity)
                .widthPadding(getDp2px(46))
                .title(activity.getString(R.string.va_dialog_tips))
                .subTitle("系统未检测到“" + appName + "”\n请前往应用中心下载")
                .mainButton(activity.getString(R.string.confirm))
                .cancelButton(activity.getString(R.string.cancle))
                .build()
                .show()

        }

    }

    fun getPublicIp(host: String): String {
        try {
            // get() blocks the calling thread until name resolution finishes, and a null task
            // result becomes an empty string.
            return Executors.newCachedThreadPool().submit(GetPublicIPTask(host)).get() ?: ""
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return ""
    }
    class GetPublicIPTask(var host: String): Callable<String> {
        /**
         * Returns the resolved address of host as text, or null when the name cannot be resolved.
         */
        override fun call(): String? {
            try {
                return InetAddress.getByName(host).hostAddress
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * 是否应用于后台
     */
    fun isApplicationInBackground(context: Context): Boolean {
        // Looks for this package's process among the running processes. It reports background
        // whenever that process's importance is anything but foreground, and returns false if the
        // process is not listed.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskList = am.getRunningAppProcesses()
        for (info in taskList) {
            if (info.processName == context.getPackageName()) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }


}
