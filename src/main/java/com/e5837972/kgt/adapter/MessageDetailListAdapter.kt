/*
 * Shows one chat conversation as a RecyclerView list, where each message is a system notice, a
 * text the current member sent, or a text they received. getItemViewType picks the row kind (1, 2
 * or 3) from the conversation's issys flag and from the message's sender id. onCreateViewHolder
 * inflates the matching layout for that kind, and onBindViewHolder binds a fresh view binding to
 * the holder's itemView and fills it from the message list. A separate isClicks list keeps one
 * selection flag per row; select_datacheck resizes it and selected_itemshow moves the selection.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e5837972.kgt.R
import com.e5837972.kgt.common.model.CommentUtils
import com.e5837972.kgt.databinding.ItemSysmessageBinding
import com.e5837972.kgt.databinding.ItemTextReceiveBinding
import com.e5837972.kgt.databinding.ItemTextSendBinding
import com.e5837972.kgt.net.entity.messageinfo
import com.e5837972.kgt.net.entity.messagetype_list
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import androidx.recyclerview.widget.RecyclerView

class MessageDetailListAdapter(
    private val mContext: Context,
    infolist: List<messageinfo>,
    messagetype: messagetype_list
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each inflate in onCreateViewHolder overwrites these, so they only ever hold the most
     * recently created row's binding; onBindViewHolder binds its own copy from the holder's
     * itemView instead.
     */
    private lateinit var binding_sys: ItemSysmessageBinding
    private lateinit var binding_sendtxt: ItemTextSendBinding
    private lateinit var binding_receivetxt: ItemTextReceiveBinding
    private val Mmessagelist_: List<messageinfo>
    private val messagetype: messagetype_list
    private var itemClickListener: IKotlinItemClickListener? = null
    /**
     * One selection flag per message position, kept parallel to Mmessagelist_ by select_datacheck.
     */
    private val isClicks: MutableList<Boolean> = ArrayList()
    private val TAG = "MessageDetailListAdapter"
    private val NOTIFICATION: Int = R.layout.item_notification
    private val SEND_TEXT: Int = R.layout.item_text_send
    private val RECEIVE_TEXT: Int = R.layout.item_text_receive
    private val SEND_STICKER: Int = R.layout.item_sticker_send
    private val RECEIVE_STICKER: Int = R.layout.item_sticker_receive
    private val SEND_IMAGE: Int = R.layout.item_image_send
    private val RECEIVE_IMAGE: Int = R.layout.item_image_receive
    private val SEND_VIDEO: Int = R.layout.item_video_send
    private val RECEIVE_VIDEO: Int = R.layout.item_video_receive
    private val SEND_LOCATION: Int = R.layout.item_location_send
    private val RECEIVE_LOCATION: Int = R.layout.item_location_receive
    private val SEND_AUDIO: Int = R.layout.item_audio_send
    private val RECEIVE_AUDIO: Int = R.layout.item_audio_receive
    private val SEND_FILE: Int = R.layout.item_file_send
    private val RECEIVE_FILE: Int = R.layout.item_file_receive
    private val SYS_MSG: Int = R.layout.item_sysmessage

    /**
     * Rebuilds isClicks only when its size differs from the message count, keeping the last
     * selected index. Example: flags [false,true,false] with 5 messages become
     * [false,true,false,false,false]. If the kept index is past the new size, no flag ends up
     * true.
     */
    private fun select_datacheck() {
        if (isClicks.size != Mmessagelist_.size) {
            var tmp: Int = -1
            for (isClick_f in 0 until isClicks.size) {
                if (isClicks[isClick_f]) {
                    tmp = isClick_f
                }
            }
            isClicks.clear()
            for (isClick_f in 0 until Mmessagelist_.size) {
                if (isClick_f == tmp) {
                    isClicks.add(true)
                } else {
                    isClicks.add(false)
                }
            }
        }
    }
    /**
     * Makes pos the single selected row. Every previously true flag is cleared and its row redrawn
     * before pos is set and redrawn. Positions at or past the flag count are ignored.
     */
    private fun selected_itemshow(pos: Int) {
        if (pos >= isClicks.size) return
        for (isClick_f in 0 until isClicks.size) {
            if (isClicks[isClick_f]) {
                isClicks[isClick_f] = false
                notifyItemChanged(isClick_f)
            }
        }
        isClicks[pos] = true
        notifyItemChanged(pos)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 3 come from getItemViewType; any other value falls back to the system-message
        // layout.
        return when (viewType) {
            1 -> {
                binding_sys = ItemSysmessageBinding.inflate(LayoutInflater.from(mContext),parent,false)
                ViewHolder(binding_sys.root,viewType)
            }
            2 -> {
                binding_sendtxt = ItemTextSendBinding.inflate(LayoutInflater.from(mContext),parent,false)
                ViewHolder(binding_sendtxt.root,viewType)
            }
            3 -> {
                binding_receivetxt = ItemTextReceiveBinding.inflate(LayoutInflater.from(mContext),parent,false)
                ViewHolder(binding_receivetxt.root,viewType)
            }
            else -> {
                binding_sys = ItemSysmessageBinding.inflate(LayoutInflater.from(mContext),parent,false)
                ViewHolder(binding_sys.root,viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        return  Mmessagelist_.size
    }

    /**
     * For a system conversation (issys not 0), every row is type 1. Otherwise a row is type 2 when
     * its sender id equals GlobalUtil.member_userid, and type 3 for anyone else.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messagetype.issys == 0) {
            if (Mmessagelist_[position].senduserid == GlobalUtil.member_userid) {
                2
            } else {
                3
            }
        } else {
            1
        }
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
    /**
     * Callbacks receive a row position; the listener is stored by setOnKotlinItemClickListener.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun del(position: Int)
    }
    /**
     * The timestamp flag is computed first and shared by both text branches. Any exception while
     * binding is logged and swallowed, so that row keeps whatever its recycled view last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val m = Mmessagelist_[position]
            var date_txt = Mmessagelist_[position].addtime.trim().toString()
            var showdatetxt = false
            // If addtime does not validate as a date, showdatetxt stays false and the time label
            // stays visible.
            if (DateUtil.validateIsDate(date_txt)) {
                Log.d("TAG", "onBindViewHolder: "+ position+"  /"+ Mmessagelist_.size)
                val long_date = DateUtil.transToTimeStamp(date_txt)
                // The value set here for position 0 is replaced by the comparisons below whenever
                // they run; a single-message list is both first and last, so only the comparison
                // with now decides it.
                if(position == 0){
                    showdatetxt = true
                }
                if (position < Mmessagelist_.size - 1) {
                    //将当前时间和上一条时间做比较
                    val long_date_next = DateUtil.transToTimeStamp(Mmessagelist_[position + 1].addtime.trim().toString())
                    // Example: a current stamp of 1000 and a next-row stamp of 960 differ by 40,
                    // which is over 30, so showdatetxt is true. The difference is in whatever unit
                    // DateUtil.transToTimeStamp returns.
                    showdatetxt = long_date - long_date_next > 30
                }
                // The last row has no next message, so it is measured against the current time
                // instead.
                if (position == Mmessagelist_.size - 1){
                    //将当前时间和系统当前时间做比较
                    val long_date_next = DateUtil.transToTimeStamp(DateUtil.getNowDateTime())
                    showdatetxt = long_date - long_date_next > 30
                }
            }
            if (holder.itemViewType == 1) {
                val binding_sys = ItemSysmessageBinding.bind(holder.itemView)
                // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY is used only above API
                // 24; API 24 and below use the one-argument form.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                    binding_sys.tvContent.text = Html.fromHtml(Mmessagelist_[position].msgcontent,Html.FROM_HTML_MODE_LEGACY)
                    binding_sys.tvName.text = Html.fromHtml(Mmessagelist_[position].msgtitle,Html.FROM_HTML_MODE_LEGACY)
                } else {
                    binding_sys.tvContent.text = Html.fromHtml(Mmessagelist_[position].msgcontent)
                    binding_sys.tvName.text = Html.fromHtml(Mmessagelist_[position].msgtitle)
                }
                // addtime is parsed with the "yyyy-MM-dd HH:mm" pattern and shown as
                // year-month-day only, built from DateUtil's parts.
                val date = DateUtil.parseStrToDate(Mmessagelist_[position].addtime.trim()
                    .toString(), "yyyy-MM-dd HH:mm")
                binding_sys.tvTime.text = "${DateUtil.getYear(date)}-${DateUtil.getMonth(date)}-${DateUtil.getDay(date)}"
            } else if (holder.itemViewType == 2) {
                val binding_sendtxt = ItemTextSendBinding.bind(holder.itemView)
                binding_sendtxt.tvName.text ="我"
                // Sent messages always show the logged-in member's avatar from GlobalUtil, not
                // data from the message.
                val memphoto = GlobalUtil.member_upic.trim().toString()
                FrescoUtil.showCirclePic(memphoto, binding_sendtxt.ivAvatar, 10f, -1)
                CommentUtils.replaceEmoticons(binding_sendtxt.tvText, Mmessagelist_[position].msgcontent)
                // INVISIBLE hides the time but keeps its space, so the bubble layout does not
                // shift between rows.
                if(showdatetxt){
                    binding_sendtxt.tvTime.visibility = View.INVISIBLE
                }else {
                    binding_sendtxt.tvTime.visibility = View.VISIBLE
                    binding_sendtxt.tvTime.text =
                        DateUtil.getChatTimeDiv(Mmessagelist_[position].addtime.trim().toString(), "")
                }
                // Only the value 1 shows the sending spinner, and only 1 shows the error and retry
                // views; any other value hides them.
                if(m.issending == 1) {
                    binding_sendtxt.pbSending.visibility = View.VISIBLE
                } else {
                    binding_sendtxt.pbSending.visibility = View.GONE
                }
                if(m.iserror == 1){
                    binding_sendtxt.llError.visibility = View.VISIBLE
                    binding_sendtxt.tvRetry.visibility = View.VISIBLE
                }else{
                    binding_sendtxt.llError.visibility = View.GONE
                    binding_sendtxt.tvRetry.visibility = View.GONE
                }
            } else if(holder.itemViewType == 3) {
                val binding_receivetxt = ItemTextReceiveBinding.bind(holder.itemView)
                // The sender's name and avatar come from the conversation's messagetype and are
                // the same for every received row; petname is used unless it equals "", in which
                // case username is used.
                binding_receivetxt.tvName.text = if(messagetype.petname == "") {messagetype.username} else {messagetype.petname}
                CommentUtils.replaceEmoticons(binding_receivetxt.tvText, Mmessagelist_[position].msgcontent)
                if(showdatetxt){
                    binding_receivetxt.tvTime.visibility = View.INVISIBLE
                }else {
                    binding_receivetxt.tvTime.visibility = View.VISIBLE
                    binding_receivetxt.tvTime.text =
                        DateUtil.getChatTimeDiv(Mmessagelist_[position].addtime.trim().toString(), "")
                }
                binding_receivetxt.tvTime.text = DateUtil.getTimeDiv(Mmessagelist_[position].addtime.trim().toString(),"")
                val memphoto = messagetype.upic.trim().toString()
                FrescoUtil.showCirclePic(memphoto, binding_receivetxt.ivAvatar, 10f, -1)
            }
        }catch (e: Exception) {
            Log.e(TAG, "onBindViewHolder: "+e )
            e.printStackTrace()
        }
    }

    /**
     * The viewType argument is not stored; the adapter reads holder.itemViewType, which
     * RecyclerView sets.
     */
    class ViewHolder(var albumItemView: View, viewType: Int) :
        RecyclerView.ViewHolder(albumItemView)

    /**
     * Every count and position lookup reads the list and conversation object assigned here.
     */
    init {
        Mmessagelist_ = infolist
        this.messagetype = messagetype
    }
}
