/*
 * Extensions that build an explicit Intent for the component named by the reified type argument,
 * so callers write startActivity<Target>() instead of passing a class. Each overload may assign
 * flags and copy a Bundle of extras. It then either returns the Intent or hands it to
 * startActivity, startActivityForResult or startService on the receiver. Flags are assigned, not
 * combined, so a passed value replaces whatever the Intent held.
 */
package com.ralrivo.zl.framwork.utils.extend

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

inline fun <reified T : Context> Context.newIntent(): Intent =
    Intent(this, T::class.java)

inline fun <reified T : Context> Context.newIntent(flags: Int): Intent {
    return Intent(this, T::class.java).apply { this.flags = flags }
}

inline fun <reified T : Context> Context.newIntent(flags: Int, extras: Bundle): Intent {
    return Intent(this, T::class.java).apply {
        this.flags = flags
        // putExtras copies the bundle's entries into the Intent's own extras.
        this.putExtras(extras)
    }
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
) {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    flags: Int
) {
    val i = Intent(this, T::class.java)
    i.flags = flags
    startActivity(i)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    extras: Bundle
) {
    val i = Intent(this, T::class.java)
    // An explicit zero, so no launch flags are set.
    i.flags = 0
    i.putExtras(extras)
    startActivity(i)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    flags: Int,
    extras: Bundle
) {
    val i = Intent(this, T::class.java)
    i.flags = flags
    i.putExtras(extras)
    startActivity(i)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResult(
    requestCode: Int
) {
    val i = Intent(this, T::class.java)
    startActivityForResult(i, requestCode)
}

/**
 * Both trailing parameters are Int, so their order decides their meaning:
 * startActivityForResult<A>(1, flags) uses 1 as the request code, and the result comes back to the
 * receiver's onActivityResult with that code.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResult(
    requestCode: Int,
    flags: Int
) {
    val i = Intent(this, T::class.java)
    i.flags = flags
    startActivityForResult(i, requestCode)
}

/**
 * Here the extras come first and the request code second, unlike the Int-only overloads.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResult(
    extras: Bundle,
    requestCode: Int
) {
    val i = Intent(this, T::class.java)
    i.flags = 0
    i.putExtras(extras)
    startActivityForResult(i, requestCode)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResult(
    extras: Bundle,
    requestCode: Int,
    flags: Int
) {
    val i = Intent(this, T::class.java)
    i.flags = flags
    i.putExtras(extras)
    startActivityForResult(i, requestCode)
}

inline fun <reified T : Service> Context.startService(
): ComponentName {
    // The !! turns a null from startService, which the platform returns when the service cannot be
    // found, into a NullPointerException.
    return startService(Intent(this, T::class.java))!!
}

inline fun <reified T : Service> Context.startService(
    flags: Int
): ComponentName {
    val i = Intent(this, T::class.java)
    i.flags = flags
    return startService(i)!!
}

inline fun <reified T : Service> Context.startService(
    extras: Bundle
): ComponentName {
    val i = Intent(this, T::class.java)
    i.flags = 0
    i.putExtras(extras)
    return startService(i)!!
}

inline fun <reified T : Service> Context.startService(
    extras: Bundle,
    flags: Int
): ComponentName {
    val i = Intent(this, T::class.java)
    i.flags = flags
    i.putExtras(extras)
    return startService(i)!!
}

inline fun <reified T : Context> Context.newIntent(extras: Bundle): Intent {
    return Intent(this, T::class.java).apply {
        this.flags = 0
        this.putExtras(extras)
    }
}
