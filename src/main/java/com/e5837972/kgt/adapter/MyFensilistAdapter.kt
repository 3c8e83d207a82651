/*
 * Shows a list of mygzdj records, given at construction, as RecyclerView rows with a name,
 * follower and work counts, a round avatar, a badge and a button. No method here replaces or edits
 * that list. The adapter keeps the reference the caller passed, and getItemCount and binding read
 * it by position. Taps on the row or on the button go to the listener from
 * setOnKotlinItemClickListener, which must be set before any tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.mygzdj
import com.e5837972.kgt.util.FrescoUtil
import com.facebook.drawee.view.SimpleDraweeView

class MyFensilistAdapter(
    private var mContext: Context,
    private var albumList: List<mygzdj>
) : RecyclerView.Adapter<MyFensilistAdapter.ViewHolder>() {

    /**
     * Declared lateinit, so a tap before setOnKotlinItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.myfensi_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mygzdj1 = albumList[position]
        // Fall back to the username when no pet name is set
        val petname = if (mygzdj1.petname == "" || mygzdj1.petname.length == 0) {
            mygzdj1.username
        } else {
            mygzdj1.petname
        }
        holder.fsnum.text = "粉丝:${mygzdj1.fsnum}"
        holder.petname.text = petname
        holder.zuopinnum.text = "作品:${mygzdj1.songnum}"
        FrescoUtil.showCirclePic(mygzdj1.upic.trim(), holder.upic, 10f, -1)
        // Here djcheck is compared with the number 1, so only that value shows the badge.
        holder.isyc.visibility = if (mygzdj1.djcheck == 1) View.VISIBLE else View.GONE
        holder.guanzhubtn.setOnClickListener {
            // The button only reports the tap; the adapter itself neither removes the row nor
            // refreshes the list.
            itemClickListener.DelattionClickListener(mygzdj1, position)
        }
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(mygzdj1, position)
        }
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(djdata: mygzdj, position: Int)
        /**
         * Has an empty default body, so implementers need only override onItemClickListener.
         */
        fun DelattionClickListener(djdata: mygzdj, position: Int) {}
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values on
     * them.
     */
    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var guanzhubtn: ImageView = albumItemView.findViewById(R.id.id_guanzhu)
        var isyc: TextView = albumItemView.findViewById(R.id.id_isyc)
        var petname: TextView = albumItemView.findViewById(R.id.id_petname)
        var fsnum: TextView = albumItemView.findViewById(R.id.id_fsnum)
        var zuopinnum: TextView = albumItemView.findViewById(R.id.id_songnum)
        var upic: SimpleDraweeView = albumItemView.findViewById(R.id.id_upic)
    }
}
