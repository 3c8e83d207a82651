/*
 * Binds one child comment row in a multi-type list. onCreateViewHolder inflates the row layout,
 * and ViewHolder looks up its views once. onBindViewHolder then fills in the text, counts, avatar,
 * badges and time from the songbbs carried by the ChildComment. Clicks on the row, the good or bad
 * panel, the reply button or the reply-target label all go to the single IKotlinItemClickListener,
 * along with the current adapter position. setOnKotlinItemClickListener must run before any click,
 * because the listener field is lateinit and reading it unset throws.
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
import com.e5837972.kgt.common.model.ChildComment
import com.e5837972.kgt.common.model.CommentUtils
import com.e5837972.kgt.net.data.bbslist.songbbs
import com.e5837972.kgt.util.DateUtil
import com.facebook.drawee.view.SimpleDraweeView

import me.drakeet.multitype.ItemViewBinder

class ChildCommentAdapter : ItemViewBinder<ChildComment, ChildCommentAdapter.ViewHolder>() {
    /**
     * Set only through setOnKotlinItemClickListener, and shared by every bound row.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    override fun onBindViewHolder(holder: ViewHolder, iteminfo: ChildComment) {

        // The cast expects data to hold a songbbs; any other type throws ClassCastException.
        val item = iteminfo.data as songbbs
        // The display name is petname when it is non-empty, else username; with petname "" and
        // username "abc" the label shows "abc".
        var s = if (item.member.petname.isEmpty()) item.member.username else item.member.petname
        CommentUtils.replaceEmoticons(holder.bbscontent, item.content.trim())
        // Only positive counts set the text and show the view. Zero or less hides the view.
        if (item.good > 0) {
            holder.goodnum.text = (item.good.toString())
            holder.goodnum.visibility = View.VISIBLE
        } else {
            holder.goodnum.visibility = View.GONE
        }

        if (item.bad > 0) {
            holder.badnum.text = (item.bad.toString())
            holder.badnum.visibility = View.VISIBLE
        } else {
            holder.badnum.visibility = View.GONE
        }

        holder.petname.text = (s)
        holder.upic.setImageURI(item.member.upic.trim())
        holder.isyc.visibility = if (item.member.djcheck == "1") View.VISIBLE else View.GONE

        // Group ids 2 to 6 each pick one badge drawable, other ids set no image here, and the
        // visibility line below decides whether the badge is shown.
        when (item.member.membergroup_groupid) {
            2 -> holder.vip.setImageResource(R.drawable.vip_1)
            3 -> holder.vip.setImageResource(R.drawable.vip_2)
            4 -> holder.vip.setImageResource(R.drawable.vip_3)
            5 -> holder.vip.setImageResource(R.drawable.vip_4)
            6 -> holder.vip.setImageResource(R.drawable.vip_99)
        }

        // Any group id above 1 makes the badge visible; any other id hides it.
        holder.vip.visibility = if (item.member.membergroup_groupid > 1) View.VISIBLE else View.GONE
        // An empty addtime gives empty text without calling DateUtil.
        holder.bbstime.text = if (item.addtime.isNotEmpty()) DateUtil.getTimeDiv(item.addtime, "") else ""

        var repleytouser = item.repleytouser


        // The reply-target label is shown only when repleytouser is non-null and has at least one
        // non-whitespace character.
        if (repleytouser != null && !repleytouser.isBlank() && repleytouser.isNotEmpty()) {

            holder.repleytouser.text = ("▶" + item.repleytouser.trim())
            holder.repleytouser.visibility = View.VISIBLE

            holder.repleytouser.setOnClickListener {
                // absoluteAdapterPosition is read when the click happens, not at bind time, so it
                // reflects inserts or removals above this row since binding.
                itemClickListener.recomment(item, holder.absoluteAdapterPosition, item.repleytouser)
            }
        } else {
            holder.repleytouser.visibility = View.GONE
            // Clearing the listener keeps a recycled holder from firing the previous row's reply
            // target.
            holder.repleytouser.setOnClickListener(null)
        }
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClickListener(item, holder.absoluteAdapterPosition)
        }

        holder.badpanle.setOnClickListener {
            itemClickListener.bad(item, holder.absoluteAdapterPosition)
        }

        holder.goodpanel.setOnClickListener {
            itemClickListener.good(item, holder.absoluteAdapterPosition);
        }

        holder.btn_resubmit.setOnClickListener {

            // Unlike the reply-target label, this button passes the comment author's display name,
            // picked with the same petname-or-username fallback, so the reply goes to this
            // comment's writer.
            var s = if (item.member.petname.isEmpty()) item.member.username else item.member.petname
            itemClickListener.recomment(item, holder.absoluteAdapterPosition, s)
        }

    }

    /**
     * Holds view references found once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isyc: TextView = itemView.findViewById(R.id.id_isyc)
        var vip: ImageView = itemView.findViewById(R.id.id_vip)
        var petname: TextView = itemView.findViewById(R.id.id_petname)
        var bbscontent: TextView = itemView.findViewById(R.id.id_content)
        var bbstime: TextView = itemView.findViewById(R.id.id_time)
        var btn_resubmit: TextView = itemView.findViewById(R.id.btn_resubmit)
        var goodpanel: LinearLayout = itemView.findViewById(R.id.goodpanel)
        var goodnum:TextView=itemView.findViewById(R.id.goodnum)
        var badnum:TextView=itemView.findViewById(R.id.badnum)
        var badpanle: LinearLayout = itemView.findViewById(R.id.badpanle)

        var repleytouser: TextView = itemView.findViewById(R.id.id_repleytouser)
        var upic: SimpleDraweeView = itemView.findViewById(R.id.id_upic)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var view = inflater.inflate(R.layout.commont_childlist_item, parent, false);
        return ViewHolder(view)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Callbacks the host implements; each receives the clicked songbbs and its position, and
     * recomment also receives the name being replied to.
     */
    interface IKotlinItemClickListener {
        fun bad(data: songbbs, position: Int);
        fun good(data: songbbs, position: Int);
        fun onItemClickListener(data: songbbs, position: Int);
        fun recomment(data: songbbs, position: Int, repleytouser: String)
    }
}
