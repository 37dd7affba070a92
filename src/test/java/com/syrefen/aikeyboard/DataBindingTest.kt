package com.syrefen.aikeyboard

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.syrefen.aikeyboard.databinding.LayoutMainPanelBinding
import com.syrefen.aikeyboard.databinding.UserActivityFirstLoginBinding
import com.syrefen.aikeyboard.databinding.UserActivityLoginCodeBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun dataBindingUtilGivesTheGeneratedBindingWithItsViews() {
        val first = DataBindingUtil.inflate<UserActivityFirstLoginBinding>(inflater, R.layout.user_activity_first_login, null, false)
        assertSame(first.root, first.rootView)
        assertSame(first.root.findViewById<View>(R.id.btn_first), first.btnFirst)
        assertSame(first.root.findViewById<View>(R.id.btn_next), first.btnNext)
        assertSame(first, DataBindingUtil.bind<UserActivityFirstLoginBinding>(first.root))

        val view = inflater.inflate(R.layout.user_activity_login_code, null)
        val code = DataBindingUtil.bind<UserActivityLoginCodeBinding>(view)!!
        assertSame(view.findViewById<View>(R.id.vcvCode), code.vcvCode)
        assertSame(view.findViewById<View>(R.id.btnNext), code.btnNext)
    }

    @Test
    fun viewBindingFindsTheKeyboardPanelViews() {
        val parent = FrameLayout(context)
        val panel = LayoutMainPanelBinding.inflate(inflater, parent)
        assertSame(parent, panel.getRoot())
        assertSame(parent.findViewById<View>(R.id.c_top_bar), panel.cTopBar)
        assertSame(parent.findViewById<View>(R.id.tv_relation), panel.tvRelation)
        assertSame(parent.findViewById<View>(R.id.tv_delete), panel.tvDelete)
        assertSame(parent.findViewById<View>(R.id.tv_send1), panel.tvSend1)
    }
}
