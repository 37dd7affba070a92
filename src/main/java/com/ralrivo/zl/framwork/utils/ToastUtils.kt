/*
 * Top-level helpers that build a toast through ToastPrivate and show it at once. toast and
 * singleToast use a short duration. singleToast cancels the previous single toast first, while
 * repeated toast calls queue behind each other.
 */
package com.ralrivo.zl.framwork.utils

import android.widget.Toast

fun toast(resId: Int) {
	ToastPrivate.getCenterToastByResId(resId, Toast.LENGTH_SHORT).show()
}

fun toast(text: CharSequence) {
	ToastPrivate.getCenterToast(text, Toast.LENGTH_SHORT).show()
}

fun singleToast(resId: Int) {
	ToastPrivate.getCenterSingleToastByResId(resId, Toast.LENGTH_SHORT).show()
}

fun singleToast(text: CharSequence) {
	ToastPrivate.getCenterSingleToast(text, Toast.LENGTH_SHORT).show()
}


fun showVToast(layoutId: Int) {
	ToastPrivate.getVToast(layoutId).show()
}

fun showVToast(text: CharSequence) {
	ToastPrivate.getVToast(text).show()
}

fun showCenterToast(text: CharSequence) {
	ToastPrivate.getCenterToast(text).show()
}


fun showSuccessToast(text: CharSequence) {
	ToastPrivate.getSuccessToast(text).show()
}

/**
 * A null text shows the error layout with an empty message.
 */
fun showErrorToast(text: CharSequence?) {
	ToastPrivate.getErrorToast(text).show()
}

fun showLoadingToast(text: CharSequence) {
	ToastPrivate.getLoadingToast(text).show()
}
