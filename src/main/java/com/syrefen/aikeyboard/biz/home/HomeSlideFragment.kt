/*
 * Drawer menu that lists conversations. onInitData fills the list from the JSON that
 * AppConfig.readJson returns for getConversationList. Each later RefreshMenuEvent asks HomeVM for
 * the list again, and the mConversationList observer puts the result into the adapter. Tapping the
 * new button or a row starts MyKeyboardGuideActivity and posts MenuOpenEvent, which HomeFragment
 * handles by closing the open drawer.
 */
package com.syrefen.aikeyboard.biz.home

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.event.MenuOpenEvent
import com.syrefen.aikeyboard.base.event.RefreshMenuEvent
import com.syrefen.aikeyboard.base.model.ConversationListInfo
import com.syrefen.aikeyboard.biz.home.adapter.MyConversationListAdapter
import com.syrefen.aikeyboard.biz.home.vm.HomeVM
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_home_slide.*

import java.util.concurrent.TimeUnit

class HomeSlideFragment : HomeBaseFragment() {

    companion object {
        fun newInstance(): HomeSlideFragment {
            val fragment = HomeSlideFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var mAdapter: MyConversationListAdapter

    override fun getContentResource(): Int = R.layout.fragment_home_slide


    override fun onInitView(savedInstanceState: Bundle?) {
        rvEmotion.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = MyConversationListAdapter()
        rvEmotion.adapter = mAdapter
    }

    override fun setListeners() {
        // throttleFirst drops further clicks within one second of the first, so a quick double tap
        // starts the activity only once.
        tvNew.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            MyKeyboardGuideActivity.startActivity(mActivity!!, 0)
            RxBus.getDefault().post(MenuOpenEvent())
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            MyKeyboardGuideActivity.startActivity(
                mActivity!!,
                item.id.toInt(),
                item.scenarioId,
                item.relationId
            )
            RxBus.getDefault().post(MenuOpenEvent())

        }

        // The observer is bound to this fragment's lifecycle. A SuccessCase with null records
        // empties the list, while a SuccessCase with null data leaves the list unchanged.
        vm.mConversationList.observe(this) { dc ->
            when (dc) {
                is SuccessCase<*> -> dc.data?.let {
                    mAdapter.setNewInstance(it.records ?: mutableListOf())
                }
                is FailCase<*> -> showErrorToast(dc.msg!!)

            }
        }
    }

    override fun onInitData() {
        val json = AppConfig.readJson("getConversationList")
        val conversationInfo = GsonUtils.fromJson<ConversationListInfo>(
            json,
            object : TypeToken<ConversationListInfo>() {}
        )
        // A null parse result or null records shows an empty list rather than failing.
        mAdapter.setNewInstance(conversationInfo?.records ?: mutableListOf())

    }

    override fun registerEvent() {
        addRxBusEvent(RefreshMenuEvent::class.java, Consumer {
            // The reply arrives asynchronously through the mConversationList observer registered
            // in setListeners.
            vm.getConversationList()
        })
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
    }

    /**
     * The ViewModel is created lazily on first access, which happens in setListeners after the
     * view exists.
     */
    val vm by lazy { ViewModelProviders.of(this).get(HomeVM::class.java) }

}
