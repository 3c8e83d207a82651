/*
 * Shows a list of MyAttion entries as RecyclerView rows, each with a name, follower and work
 * counts, a round avatar, a badge and a switch. Callers fill the list through saveData, which
 * appends, or savedefaultData, which replaces. Both drop entries whose member userid is not above
 * zero, then redraw every row. onBindViewHolder reads the list by position and forwards row and
 * switch taps to the listener given to setOnKotlinItemClickListener, which must be set before the
 * first tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.commons.views.MySwitchCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.data.myattion.MyAttion
import com.e5837972.kgt.util.FrescoUtil
import com.facebook.drawee.view.SimpleDraweeView

class MyAttionlistAdapter(private var mContext: Context) : RecyclerView.Adapter<MyAttionlistAdapter.ViewHolder>() {

    /**
     * Only the two save methods change this list; getItemCount and onBindViewHolder read it
     * directly.
     */
    private var datalist: MutableList<MyAttion> = mutableListOf()
    /**
     * Declared lateinit, so a tap before setOnKotlinItemClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Returns the adapter's own list typed as List, not a copy, so later saves show up through the
     * returned reference.
     */
    fun getdate():List<MyAttion>{
        return datalist
    }

    fun saveData(mlist: List<MyAttion>) {
        LogUtil.e("saveData mlist " + mlist.size)
        // New rows go after the existing ones; for example, 10 shown rows plus 5 incoming entries,
        // one with userid 0, gives 14 rows.
        datalist.addAll(mlist.filter { it.member.userid > 0 }.toMutableList())
        notifyDataSetChanged()
    }
    fun savedefaultData(mlist: List<MyAttion>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        // Clearing first makes this a full replace, so an empty input leaves no rows.
        datalist.clear()
        datalist.addAll(mlist.filter { it.member.userid > 0 }.toMutableList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.myattion_list_item, parent, false)
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mygzdj1 = datalist[position]
        LogUtil.i(mygzdj1.toString())
        // Fall back to the username when no pet name is set
        val s = if (mygzdj1.member.petname.length == 0) {
            mygzdj1.member.username
        } else {
            mygzdj1.member.petname
        }
        // The trim applies to whichever name was chosen, so surrounding spaces never reach the
        // view.
        val petname = s.trim()
        holder.fsnum.text = "粉丝:${mygzdj1.member.fsnum}"
        holder.petname.text = petname
        holder.zuopinnum.text = "作品:${mygzdj1.member.songnum}"
        FrescoUtil.showCirclePic(mygzdj1.member.upic.trim(), holder.upic, 10f, -1)
        // The badge shows only when djcheck is exactly the string "1"; any other value, including
        // an empty string, hides it.
        holder.isyc.visibility = if (mygzdj1.member.djcheck == "1") View.VISIBLE else View.GONE
        // Every bind sets the switch on, so a recycled row never keeps the state another entry
        // left on it.
        holder.Guanzhubtn.isChecked = true

        holder.Guanzhubtn.setOnClickListener {
            // The position passed here is the one captured when this row was bound.
            itemClickListener.AttionDJClickListener(mygzdj1, position, holder.Guanzhubtn.isChecked)
        }
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(mygzdj1, position)
        }
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(item: MyAttion, position: Int)
        /**
         * Has an empty default body, so implementers need only override onItemClickListener.
         */
        fun AttionDJClickListener(item: MyAttion, position: Int, isgz: Boolean) {}

    }

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var Guanzhubtn: MySwitchCompat = albumItemView.findViewById(R.id.id_guanzhu)
        var isyc: TextView = albumItemView.findViewById(R.id.id_isyc)
        var petname: TextView = albumItemView.findViewById(R.id.id_petname)
        var fsnum: TextView = albumItemView.findViewById(R.id.id_fsnum)
        var zuopinnum: TextView = albumItemView.findViewById(R.id.id_songnum)
        var upic: SimpleDraweeView = albumItemView.findViewById(R.id.id_upic)
    }
}
