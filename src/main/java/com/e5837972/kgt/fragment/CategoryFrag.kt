/*
 * Shows a screen of dance-music categories, made of five fixed text entries plus tags fetched
 * through UserListViewModel. Every entry opens FragmentActivity with "sortname", "sortsel" and
 * "sorttype" = "djtag" extras. loadData requests the tag list, and initEvent observes the reply.
 * On a successful, non-empty reply, songTagShow creates one TextView per tag and positions each
 * one absolutely in sortdjtag, wrapping to new rows. Click handlers resolve their tag through
 * listdjtagvalue, using the view id as the index.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.FragmentActivity
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.CategoryFragLayoutBinding
import com.e5837972.kgt.fragment.vm.UserListViewModel
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.songtag.songTagData
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.view.WidgetController

class CategoryFrag : BaseVmFragment<CategoryFragLayoutBinding, UserListViewModel>() {

    /**
     * Accumulates every tag shown so far, in display order. It is never cleared here, so a later
     * reply appends to it rather than replacing it.
     */
    private val listdjtagvalue: MutableList<songTagData> = mutableListOf()

    companion object {
        private const val TAG = "CategoryFrag"
        fun newInstance(): CategoryFrag = CategoryFrag()
    }

    override fun initView(view: View) {

        // The five fixed handlers differ only in sortname and sortsel. When the fragment has no
        // context, the call is skipped and nothing starts.
        mBinding.djtext1.setOnClickListener {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("sortname", "劲爆串烧")
            intent.putExtra("sortsel", "kushiyaki")
            intent.putExtra("sorttype", "djtag")
            context?.startActivity(intent)
        }
        mBinding.djtext2.setOnClickListener {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("sortname", "中文舞曲")
            intent.putExtra("sortsel", "chinese")
            intent.putExtra("sorttype", "djtag")
            context?.startActivity(intent)
        }
        mBinding.djtext3.setOnClickListener {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("sortname", "外文舞曲")
            intent.putExtra("sortsel", "foreign")
            intent.putExtra("sorttype", "djtag")
            context?.startActivity(intent)
        }
        mBinding.djtext4.setOnClickListener {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("sortname", "推荐舞曲")
            intent.putExtra("sortsel", "recommend")
            intent.putExtra("sorttype", "djtag")
            context?.startActivity(intent)
        }
        mBinding.djtext5.setOnClickListener {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("sortname", "免费舞曲")
            intent.putExtra("sortsel", "free")
            intent.putExtra("sorttype", "djtag")
            context?.startActivity(intent)
        }
    }

    override fun bindView(): CategoryFragLayoutBinding {
        return CategoryFragLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // A code of 1 counts as success. An empty data list then shows nothing and raises no
        // toast, while any other code toasts msg.
        viewModel.mSongTagList.observe(this) {
            if (it!=null) {
                if(it.code == 1)
                {
                    if(it.data.isNotEmpty())
                        songTagShow(it.data.toMutableList())
                }
                else toast(it.msg)
            }
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> toast(it.msg)
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
            }
        }
    }

    override fun loadData() {
        viewModel.loadSongTagList(1, "", "", 50)
    }

    fun songTagShow(obj: MutableList<songTagData>)
    {
        val list: MutableList<TextView> = mutableListOf()
        val dip2px8 = GlobalUtil.dip2px(mContext, 8)
        val lpw = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpw.setMargins(20, 30, 20, 30)
        val dip2px7 = UIUtils.dip2px(mContext, 7f)
        val dip2px12 = UIUtils.dip2px(mContext, 12f)
        // Size before this batch is appended, so ids continue after earlier batches. For example,
        // with 3 earlier tags, a new batch of 2 gets ids 1003 and 1004, which map back to indices
        // 3 and 4.
        val base = listdjtagvalue.size
        obj.forEach {
            val tv = TextView(mContext)

            tv.text = it.appshowname.trim().toString()
            tv.setTextColor(mContext.getColor(R.color.normal_textcolor))
            tv.layoutParams = lpw
            tv.setPadding(dip2px12, dip2px7, dip2px12, dip2px7)
            tv.setBackgroundResource(R.drawable.hot_words_select)
            tv.isSingleLine = true
            listdjtagvalue.add(it)
            list.add(tv)
        }
        // Row limit in pixels: the full screen width minus 32 raw pixels, not dp.
        val maxWidth: Int = mContext.resources.displayMetrics.widthPixels - 32
        // The first row starts 12dp below sortdjtag's current height.
        var nextY = mBinding.sortdjtag.height + UIUtils.dip2px(mContext, 12f)

        // 循环添加
        var left = -1
        var i = 0
        // left == -1 marks the start of a row. In that case the tag is placed at 8dp without
        // checking its width, so even a tag wider than maxWidth gets a row of its own.
        while(i<list.size){
            list[i].setOnClickListener { v->
                val intent = Intent(context, FragmentActivity::class.java)
                // v.id - 1000 gives the tag's index in listdjtagvalue, for example id 1004 gives
                // index 4.
                intent.putExtra("sortname", listdjtagvalue[v.id - 1000].appshowname.trim().toString())
                intent.putExtra("sortsel", "taglist"+listdjtagvalue[v.id - 1000].id.toString().trim())
                intent.putExtra("sorttype", "djtag")
                context?.startActivity(intent)
            }
            // The id is 1000 plus the tag's index in listdjtagvalue, and the click handler subtracts 1000 to find
            // its entry in listdjtagvalue, so tags and entries must be added in the same order.
            list[i].id = 1000 + base + i
            if (left == -1) {
                left = UIUtils.dip2px(mContext, 8f)
                mBinding.sortdjtag.addView(list[i])
                WidgetController.setLayout(list[i], left, nextY)
            } else {
                // Advances past the previous tag's width plus an 8dp gap.
                left += (dip2px8 + WidgetController.getWidth(list[i -1 ]))
                // 如果这个标签的左边距加上自身的宽度大于一行的最大宽度，那么就需要换行。
                if ((left + WidgetController.getWidth(list[i]) + dip2px8) > maxWidth) {
                    left = -1
                    nextY += UIUtils.dip2px(mContext, 40f)
                    // Decrementing i makes the loop retry the same tag as the first item of the
                    // new row, placed 40dp lower, because i++ below brings it back to this index.
                    i--
                } else {
                    mBinding.sortdjtag.addView(list[i])
                    WidgetController.setLayout(list[i], left, nextY)
                }
            }
            i++
        }
    }
}
