/*
 * Binds top-level comment rows in a MultiType list. onCreateViewHolder inflates the row layout,
 * and the ViewHolder caches its child views. onBindViewHolder then fills those views from the
 * ParentComment's songbbs item and wires the click handlers. Each click forwards the item and its
 * current position to the one listener stored by setOnKotlinItemClickListener, which must be
 * called before any row is clicked because the lateinit field throws if read unset. The name,
 * counts, badge and time are each set or hidden on every bind, so a recycled row never keeps
 * values from an earlier comment.
 */
package com.e5837972.kgt.common.adater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.common.model.CommentUtils
import com.e5837972.kgt.common.model.ParentComment
import com.e5837972.kgt.net.data.bbslist.songbbs
import com.e5837972.kgt.util.DateUtil
import com.facebook.drawee.view.SimpleDraweeView

import me.drakeet.multitype.ItemViewBinder

class ParentCommentAdapter : ItemViewBinder<ParentComment, ParentCommentAdapter.ViewHolder>() {
    /**
     * Set only through setOnKotlinItemClickListener and shared by every row this binder binds.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return ParentCommentAdapter.ViewHolder(inflater.inflate(R.layout.comment_parentlist_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ParentComment) {
        val item = data.comment

        // Falls back to the username when the nickname is empty.
        val petname = if ((item.member.petname == "") || (item.member.petname.isEmpty())) {
            item.member.username
        } else {
            item.member.petname
        }

        CommentUtils.replaceEmoticons(holder.bbscontent, item.content.trim())
        // Counts are shown only when above zero; otherwise the count is cleared and hidden.
        if (item.good > 0) {
            holder.goodnum.text = item.good.toString()
            holder.goodnum.visibility = View.VISIBLE
        } else {
            holder.goodnum.text = ""
            holder.goodnum.visibility = View.GONE
        }

        if (item.bad > 0) {
            holder.badnum.text = item.bad.toString()
            holder.badnum.visibility = View.VISIBLE
        } else {
            holder.badnum.text = ""
            holder.badnum.visibility = View.GONE
        }

        holder.petname.text = petname
        holder.upic.setImageURI(item.member.upic.trim())
        // The label is shown only when djcheck is exactly the string "1".
        holder.isyc.visibility = if (item.member.djcheck == "1") View.VISIBLE else View.GONE

        // Groups 2 to 5 each pick the badge one level below the group number, and group 6 picks
        // vip_99; for example, group 4 shows vip_3.
        when (item.member.membergroup_groupid) {
            6 -> {
                holder.vip.setImageResource(R.drawable.vip_99)
            }
            5 -> {
                holder.vip.setImageResource(R.drawable.vip_4)
            }
            4 -> {
                holder.vip.setImageResource(R.drawable.vip_3)
            }
            3 -> {
                holder.vip.setImageResource(R.drawable.vip_2)
            }
            2 -> {
                holder.vip.setImageResource(R.drawable.vip_1)
            }
        }

        // A group of 1 or lower hides the badge.
        if (item.member.membergroup_groupid > 1) {
            holder.vip.visibility = View.VISIBLE
        } else {
            holder.vip.visibility = View.GONE
        }

        // An empty addtime clears the time text.
        if (item.addtime.isNotEmpty()) {
            holder.bbstime.text = DateUtil.getTimeDiv(item.addtime, "")
        } else {
            holder.bbstime.text = ""
        }

        // Each listener reads absoluteAdapterPosition at click time rather than at bind time, so
        // the reported position stays current after items are inserted or removed above the row.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClickListener(item, holder.absoluteAdapterPosition)
        }

        holder.badpanle.setOnClickListener {
            itemClickListener.bad(item, holder.absoluteAdapterPosition)
        }

        holder.goodpanel.setOnClickListener {
            itemClickListener.good(item, holder.absoluteAdapterPosition)
        }

        holder.btn_resubmit.setOnClickListener {
            itemClickListener.recomment(item, holder.absoluteAdapterPosition)
        }
    }


    /**
     * Looks up every child view once when the row is created, so later binds reuse these
     * references instead of searching the layout again.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isyc: TextView
        var vip: ImageView
        var petname: TextView
        var bbscontent: TextView
        var bbstime: TextView
        var btn_resubmit: TextView
        var goodpanel: LinearLayout
        var goodnum: TextView
        var badnum: TextView
        var badpanle: LinearLayout
        var upic: SimpleDraweeView

        init {
            isyc = itemView.findViewById(R.id.id_isyc)
            vip = itemView.findViewById(R.id.id_vip)
            petname = itemView.findViewById(R.id.id_petname)
            bbscontent = itemView.findViewById(R.id.id_content)
            bbstime = itemView.findViewById(R.id.id_time)
            btn_resubmit = itemView.findViewById(R.id.btn_resubmit)
            goodpanel = itemView.findViewById(R.id.goodpanel)
            goodnum = itemView.findViewById(R.id.goodnum)
            badnum = itemView.findViewById(R.id.badnum)
            badpanle = itemView.findViewById(R.id.badpanle)
            upic = itemView.findViewById(R.id.id_upic)
        }
    }

    /**
     * Each callback receives the clicked comment and the row's adapter position at the moment of
     * the click.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(data: songbbs, position: Int)
        fun good(data: songbbs, position: Int)
        fun bad(data: songbbs, position: Int)
        fun recomment(data: songbbs, position: Int)
    }


    /**
     * Replaces any earlier listener and must be called before rows can be clicked.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
