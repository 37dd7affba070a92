/*
 * Shows the saved emotion list for one scenario in a three-column grid, lets the user reorder it
 * by dragging, and saves the new order. onInitView builds the grid, adapter and drag helper and
 * appends an empty EmotionInfoBean. onInitData then inserts the cached list in front of that item.
 * It reads mAdapter, so it must run after onInitView. On save, the ids go to TagVM. On success the
 * list is cached without its last item, ModifyKeyboardEvent is posted and the screen closes.
 */
package com.syrefen.aikeyboard.biz.tag

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProviders
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.base.ui.CActivityManager
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.widgets.helper.SimpleItemTouchHelperCallback
import com.syrefen.aikeyboard.biz.tag.adapter.MyEmotionListAdapter
import com.syrefen.aikeyboard.biz.tag.vm.TagVM
import com.syrefen.aikeyboard.manager.DelayManager
import java.util.concurrent.TimeUnit

class MyTagListActivity : BaseActivity() {
    companion object {
        /**
         * The scenario id travels under "arg_param_item_id" and is read back in onInitData.
         */
        fun startActivity(activity: AbsActivity, scenarioId: Int) {
            val intent = Intent(activity, MyTagListActivity::class.java)
            intent.putExtra("arg_param_item_id", scenarioId)
            activity.startActivity(intent)
        }

    }

    /**
     * Stays 0 when the extra is missing, and is sent as "scenarioId" in the save body.
     */
    private var scenarioId = 0

    val vm by lazy {
        ViewModelProviders.of(this).get(TagVM::class.java)
    }

    private lateinit var mAdapter: MyEmotionListAdapter
    override fun onInitView(bundle: Bundle?) {


        findViewById<RecyclerView>(R.id.rvTagList).layoutManager =
            GridLayoutManager(this, 3)

        mAdapter = MyEmotionListAdapter()

        findViewById<RecyclerView>(R.id.rvTagList).adapter = mAdapter

        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.rvTagList))

        // The adapter decides when a drag begins and hands the view holder to the ItemTouchHelper.
        mAdapter.setOnStartDragListener {
            itemTouchHelper.startDrag(it)
        }


        // This trailing item must stay last: save skips items whose id is 0, and the success
        // handler drops the final element before caching.
        mAdapter.addData(EmotionInfoBean())
    }

    override fun onInitData() {
        scenarioId = intent.getIntExtra("arg_param_item_id", 0)

        // If the cache cannot be parsed, the list stays empty and only the trailing item is shown.
        var list: List<EmotionInfoBean> = arrayListOf()
        try {
            list = GsonUtils.fromJson(
                AppConfig.readJson("getMyKeyboardList"),
                object : TypeToken<List<EmotionInfoBean>>() {
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Inserting at index 0 keeps the item added in onInitView at the end.
        mAdapter.addData(0, list)
    }

    override fun setListener() {


        // throttleFirst ignores further taps within one second, so quick double taps send one
        // request.
        findViewById<TextView>(R.id.tvSave).clicks().throttleFirst(
            1,
            TimeUnit.SECONDS
        ).subscribe {

            val newList = arrayListOf<Any?>()
            for (emotion in mAdapter.data) {
                val itemId = emotion.id
                // Items with id 0 are skipped, so a list with ids 5, 9 and 0 sends two entries in
                // on-screen order.
                if (emotion.id != 0) {
                    val item = mutableMapOf<String, Any>()
                    item["emotionId"] = itemId
                    // Every entry gets the same weight, so the saved order comes only from its
                    // position in newList.
                    item["sortWeight"] = 1
                    newList.add(item)
                }
            }

            val body = mutableMapOf<String, Any>()
            body.put("scenarioId", scenarioId)
            body["newList"] = newList
            vm.modifyMyKeyBoard(body)

            // The matching dismissLoading runs at the start of the mModifyMyKeyboardList observer,
            // on both success and failure.
            showLoading()
        }




        // Only failures react here; a success result is ignored.
        vm.mMyKeyboardList.observe(this) {
            when (it) {
                is SuccessCase -> {
                }
                is FailCase -> {
                    showErrorToast(it.msg!!)
                }
            }
        }

        vm.mModifyMyKeyboardList.observe(this) {
            dismissLoading()
            when (it) {
                is SuccessCase -> {

                    // size - 1 drops the trailing item, so four adapter items cache the first
                    // three, and the next onInitData reloads them in the saved order.
                    val lastIndex = mAdapter.data.size -1
                    val subList = mAdapter.data.subList(0, lastIndex)
                    AppConfig.saveJson(GsonUtils.toJson(subList),"getMyKeyboardList")
                    // Tells subscribers elsewhere that the keyboard list changed.
                    RxBus.getDefault().post(ModifyKeyboardEvent())
                    showCenterToast("保存成功")

                    // The activity is finished through CActivityManager after a 100 ms delay
                    // rather than at once.
                    DelayManager.getInstance().startDelay(100, TimeUnit.MILLISECONDS){
                        CActivityManager.getInstance().finishActivity(this)
                    }


                }
                is FailCase -> {
                    showErrorToast(it.msg!!)
                }
            }
        }



    }


    override fun getContentResource(): Int {
        return R.layout.activity_mine_taglist
    }
}
