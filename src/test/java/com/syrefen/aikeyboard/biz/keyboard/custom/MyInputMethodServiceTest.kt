/*
 * Starts MyInputMethodService on an EditText in a bare activity, following the system's order:
 * create the service, build its input view, then start input through the InputMethod interface
 * using the field's connection. It then checks that the service keeps that connection, reads the
 * global action key's label and reads the candidates view text.
 */
package com.syrefen.aikeyboard.biz.keyboard.custom

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import com.syrefen.aikeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The demo keyboard, started on a host app's field. */
@RunWith(RobolectricTestRunner::class)
class MyInputMethodServiceTest {

    @Test
    fun showsItsGlobalKeyAndACandidatesView() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(host)
        host.setContentView(edit)
        edit.requestFocus()
        val ime = Robolectric.buildService(MyInputMethodService::class.java).create().get()
        // The input view is built before startInput, the order the system uses.
        val view = ime.onCreateInputView()
        val ic = edit.onCreateInputConnection(EditorInfo())
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(ic, EditorInfo())
        // assertSame requires the very connection object that was passed in, not an equal one.
        assertSame(ic, ime.currentInputConnection)
        assertEquals("粘贴他的话", view.findViewById<TextView>(R.id.tv_global_action).text.toString())
        assertEquals("fdsfdsf", (ime.onCreateCandidatesView() as TextView).text.toString())
    }
}
