/*
 * Shows a three-column grid of emotion tags backed by MyEmotionListAdapter. An ItemTouchHelper
 * built from SimpleItemTouchHelperCallback is attached to that grid, so the callback handles touch
 * gestures on its rows. onInitView does all the setup, and startActivity in the companion opens
 * the screen from any AbsActivity.
 */
package com.syrefen.aikeyboard.biz.tag

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.widgets.helper.SimpleItemTouchHelperCallback
import com.syrefen.aikeyboard.biz.tag.adapter.MyEmotionListAdapter
import com.syrefen.aikeyboard.biz.tag.vm.TagVM

class CreateMyTagActivity : BaseActivity() {

    /**
     * Created on first access and scoped to this activity through ViewModelProviders, so it
     * survives configuration changes.
     */
    val vm: TagVM by lazy {
        ViewModelProviders.of(this)[TagVM::class.java]
    }

    /**
     * Assigned in onInitView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MyEmotionListAdapter

    override fun getContentResource(): Int {
        return R.layout.activity_tag_create
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rvTagList).layoutManager = GridLayoutManager(this, 3)
        mAdapter = MyEmotionListAdapter()
        findViewById<RecyclerView>(R.id.rvTagList).adapter = mAdapter
        // The callback is built around the same adapter the grid uses. Attaching the helper to
        // that RecyclerView is what enables gesture handling for its rows.
        val callBack: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(callBack)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.rvTagList))
        mAdapter.setOnStartDragListener {
        }
    }

    override fun onInitData() {
    }

    override fun setListener() {
    }

    companion object {

        fun startActivity(activity: AbsActivity) {
            val intent = Intent(activity, CreateMyTagActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
