/*
 * Shows a ranked list of dj entries in a RecyclerView, one user_list_item row each, numbered from
 * 1, with distinct backgrounds for the first three places. albumList alone sets the row count and
 * contents. gzdjList is only searched by userid to set each row's follow switch, and ordertype
 * picks whether the second counter shows jifen or usercount. Taps on a row or on its switch go to
 * the listener set through setOnKotlinItemClickListener. That call must come before any tap,
 * because the field is lateinit.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.commons.views.MySwitchCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.dj
import com.e5837972.kgt.net.entity.mygzdj
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class UserlistAdapter(private val mContext: Context, private val albumList: List<dj>, private val gzdjList: List<mygzdj>,private val ordertype:String) : RecyclerView.Adapter<UserlistAdapter.ViewHolder>() {


    /**
     * Read only inside click handlers; reading it before setOnKotlinItemClickListener has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener


    //自定义一个回调接口来实现Click事件
    interface IKotlinItemClickListener {
        fun onItemClickListener(djdata:dj,position:Int)
        /**
         * Has an empty default body, so implementers may handle only row clicks; isgz is the
         * switch's checked state as read when the click fires.
         */
        fun AttionDJClickListener(djdata:dj,position:Int,isgz:Boolean) {}
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserlistAdapter.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.user_list_item, parent, false)
        return UserlistAdapter.ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UserlistAdapter.ViewHolder, position: Int) {
        val fdjInfo: dj = albumList[position]
        // Falls back to username whenever petname is empty.
        val showname=when {
            fdjInfo.petname!="" && fdjInfo.petname.isNotEmpty() -> fdjInfo.petname
            else -> fdjInfo.username
        }

        holder.fsnum.text="粉丝:"+fdjInfo.fsnum.toString()
        // Only the exact string "jifen" selects the points figure; any other ordertype, including
        // an empty one, shows usercount.
        if (ordertype=="jifen"){
            holder.zuopinnum.text="积分:"+fdjInfo.jifen.toString()
        }else{
            holder.zuopinnum.text="金币:"+fdjInfo.usercount.toString()
        }
        holder.petname.text=showname
       FrescoUtil.showCirclePic(fdjInfo.upic.trim(), holder.upic,10f,Color.WHITE)
        // Only djcheck equal to 1 shows this marker; every other value hides it and frees its
        // space.
        holder.isyc.visibility=when (fdjInfo.djcheck) {
            1-> View.VISIBLE
            else -> View.GONE
        }
        // Logged-out users always see the switch off; otherwise it is on when any gzdjList entry
        // has this row's userid, found by scanning the whole list on each bind.
        holder.guanzhubtn.isChecked=when {
            GlobalUtil.member_islogin -> gzdjList.filter{it.userid==fdjInfo.userid}.isNotEmpty()
            else -> false
        }
        // Rank is 1-based: position 0 shows "1".
        holder.num.text=(position+1).toString()
        // 前三名使用不同的背景色
       when(position){
           0-> holder.num.setBackgroundColor(Color.RED)
           1-> holder.num.setBackgroundColor(Color.CYAN)
           2-> holder.num.setBackgroundColor(Color.GREEN)
           else-> holder.num.setBackgroundColor(Color.GRAY)
       }
        // Both listeners are reattached on each bind and capture this bind's fdjInfo and position.
        holder.guanzhubtn.setOnClickListener {
            itemClickListener.AttionDJClickListener(fdjInfo,position,holder.guanzhubtn.isChecked)
        }
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(fdjInfo,position)
        }
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
            var albumItemView: View
            var guanzhubtn: MySwitchCompat
            var isyc:TextView
            var petname: TextView
            var fsnum: TextView
            var zuopinnum: TextView
            var upic: SimpleDraweeView
            var num:TextView

        init {
            this.albumItemView = albumItemView
            guanzhubtn = albumItemView.findViewById(R.id.id_guanzhu)
            isyc=albumItemView.findViewById(R.id.id_isyc)
            petname = albumItemView.findViewById(R.id.id_petname)
            fsnum = albumItemView.findViewById(R.id.id_fsnum)
            zuopinnum = albumItemView.findViewById(R.id.id_songnum)
            upic=albumItemView.findViewById(R.id.id_upic)
            num=albumItemView.findViewById(R.id.num)
        }
    }



}
