/*
 * Shows a list of DJ users with avatar, display name, follower count, work count and a badge for
 * checked users, and passes row taps to an IKotlinItemClickListener. The two feeding methods
 * differ: savedefaultData replaces the list, while saveData appends to it. A saveData call after
 * savedefaultData therefore grows the list rather than resetting it.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.data.ycdj.DjResultInfo
import com.facebook.drawee.view.SimpleDraweeView

//用户列表
class DjlistAdapter(private var mContext: Context): RecyclerView.Adapter<DjlistAdapter.ViewHolder>() {

    private var albumList: MutableList<DjResultInfo> = mutableListOf()
    private var gzdjList: MutableList<DjResultInfo> = mutableListOf()
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Appends to what is already shown, so 20 rows plus a list of 10 gives 30. Duplicates are not
     * filtered.
     */
    fun saveData(mlist: List<DjResultInfo>) {
        LogUtil.e("saveData mlist "+mlist.size)
        albumList.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * Clears first, so the result holds only mlist, and an empty mlist empties the view.
     */
    fun savedefaultData(mlist: List<DjResultInfo>) {
        LogUtil.e("savedefaultData mlist "+mlist.size)
        albumList.clear()
        albumList.addAll(mlist)
        notifyDataSetChanged()
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView){
        var albumItemView: View = albumItemView
        var isyc : TextView = albumItemView.findViewById(R.id.id_isyc)
        var petname : TextView = albumItemView.findViewById(R.id.id_petname)
        var fsnum : TextView = albumItemView.findViewById(R.id.id_fsnum)
        var zuopinnum : TextView = albumItemView.findViewById(R.id.id_songnum)
        var upic : SimpleDraweeView = albumItemView.findViewById(R.id.id_upic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext!!).inflate(R.layout.djuser_list_item, parent, false)
        val holder = ViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var data = albumList[position]
        // Falls back to username when petname is empty. Both checks test the same empty case.
        var petname = if(data.petname=="" || data.petname.length==0) data.username else data.petname
        holder.fsnum.setText("粉丝数:"+data.fsnum)
        holder.zuopinnum.setText("分享作品:"+data.songnum)
        holder.petname.setText(petname)
        // Whitespace is trimmed before the string is parsed as the image URI.
        holder.upic.setImageURI(Uri.parse(data.upic.trim().toString()))
        // The badge shows only when djcheck is exactly "1". Any other value hides it with GONE, so
        // it takes no space.
        holder.isyc.setVisibility(if(data.djcheck.equals("1")) View.VISIBLE else View.GONE)

        // Needs setOnKotlinItemClickListener first; otherwise the lateinit field throws when the
        // row is tapped.
        holder.albumItemView.setOnClickListener{
            itemClickListener.onItemClickListener(data,position)
        }
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener{
        fun onItemClickListener(djdata:DjResultInfo, position: Int)
    }
}
