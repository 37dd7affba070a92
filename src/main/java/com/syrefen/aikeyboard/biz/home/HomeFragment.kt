/*
 * Hosts the home screen's drawer. onInitView loads HomeMainFragment into the content frame and
 * HomeSlideFragment into the menu frame. A MenuOpenEvent on the RxBus toggles the drawer at the
 * start edge, and opening it also posts RefreshMenuEvent, which HomeSlideFragment handles by
 * reloading its conversation list.
 */
package com.syrefen.aikeyboard.biz.home

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.ViewModelProviders

import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.event.MenuOpenEvent
import com.syrefen.aikeyboard.base.event.RefreshMenuEvent
import com.syrefen.aikeyboard.biz.home.vm.HomeVM

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_home.*


class HomeFragment : HomeBaseFragment() {

    private lateinit var mHomeMainFragment: HomeMainFragment

    companion object {
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getContentResource(): Int = R.layout.fragment_home

    // The ViewModel is scoped to this fragment, so HomeSlideFragment's own
    // ViewModelProviders.of(this) gets a separate HomeVM instance.
    val vm by lazy { ViewModelProviders.of(this).get(HomeVM::class.java) }

    override fun onInitView(savedInstanceState: Bundle?) {
        mHomeMainFragment = HomeMainFragment.newInstance()
        loadRootFragment(R.id.content_frame, mHomeMainFragment)
        loadRootFragment(R.id.menu_frame, HomeSlideFragment.newInstance())
        drawerLayout.setScrimColor(Color.parseColor("#80111114"))
    }

    override fun setListeners() {
    }

    override fun onInitData() {
    }

    override fun registerEvent() {
        addRxBusEvent(MenuOpenEvent::class.java, Consumer {
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.openDrawer(Gravity.START)
                // The event is posted only when opening, so closing the drawer triggers no reload.
                RxBus.getDefault().post(RefreshMenuEvent())
            } else {
                drawerLayout.closeDrawer(Gravity.START)
            }

        })
    }
}
