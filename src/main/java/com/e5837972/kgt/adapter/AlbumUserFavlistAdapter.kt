/*
 * Shows a list of Songinfo rows in a RecyclerView, one row per song, each with cover, title,
 * uploader name, type, heat, favourite count, play time and badge icons. Rows come from datalist,
 * which the save methods fill and delSong shrinks; datahavelist holds songs whose add button is
 * greyed out and disabled. reset_cursong highlights one song's row and shows its progress bar, and
 * the highlight is then drawn again on every bind. setOnKotlinItemClickListener must be called
 * before any enabled add button is tapped.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjListAlbumAddsongBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class AlbumUserFavlistAdapter(private val mContext: Context) :
    RecyclerView.Adapter<AlbumUserFavlistAdapter.ViewHolder>() {
    /**
     * Looks up every child view once when the holder is created, so each bind only assigns values.
     */
    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var imageCover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
        var cancelFav: TextView = albumItemView.findViewById(R.id.song_cancel_fav)
        var song_play: ProgressBar = albumItemView.findViewById(R.id.song_play)
        var textViewTitle: TextView = albumItemView.findViewById(R.id.id_title_tv)
        var textViewIntro: TextView = albumItemView.findViewById(R.id.id_singer_tv)
        var textViewsongsort: TextView = albumItemView.findViewById(R.id.id_songsort)
        var textViewplaytime: TextView = albumItemView.findViewById(R.id.id_playtime)
        var textViewsongheat: TextView = albumItemView.findViewById(R.id.id_heat_tv)
        var textViewsongfav: TextView = albumItemView.findViewById(R.id.id_songfav)
        var list_item: androidx.constraintlayout.widget.ConstraintLayout =
            albumItemView.findViewById(R.id.list_item)
        var isyc: ImageView = albumItemView.findViewById(R.id.id_isyc)
        var isrecommend: ImageView = albumItemView.findViewById(R.id.is_recommend)
        var isonlyone: ImageView = albumItemView.findViewById(R.id.id_onlyone)
        var mysonginfo: Group = albumItemView.findViewById(R.id.songinfo)
        var mysongtool: Group = albumItemView.findViewById(R.id.songtool)
    }

    companion object {
      val TAG:String="UserFavlistAdapter"
    }

    /**
     * Rows in display order; getItemCount and every bind position index into this list.
     */
    private val datalist = mutableListOf<Songinfo>()
    /**
     * Only grows, and savedefaultData does not clear it, so a song stays disabled after the rows
     * are replaced.
     */
    private val datahavelist = mutableListOf<Songinfo>()
    /**
     * Returns the live list, not a copy, so a caller's edits change the rows without any notify
     * call.
     */
    fun getdate(): MutableList<Songinfo> {
        return datalist
    }


    /**
     * Appends even duplicates, then rebinds every row so each add button picks up its new enabled
     * state.
     */
    fun savehaveData(mlist: List<Songinfo>) {
        LogUtil.e("savehaveData mlist " + mlist.size)
        datahavelist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * Appends to the end of the existing rows, for example 20 rows plus 10 gives 30.
     */
    fun saveData(mlist: List<Songinfo>) {
        LogUtil.e("saveData mlist " + mlist.size)
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows but keeps cursongid, so the highlight comes back if that song is in the
     * new list.
     */
    fun savedefaultData(mlist: List<Songinfo>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * songid must be a decimal integer string, or toInt throws; only the first row with exactly
     * that id is removed, and a negated id does not match.
     */
    fun delSong(songid:String){
        val  data=datalist.firstOrNull { it.songid==songid.toInt() }
        if(data!=null){
            datalist.remove(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Starts at -1 and changes only when reset_cursong finds the requested song.
     */
    private var cursongid: Int = -1


    // Song ids may appear negated in the list, so both signs count as a match.
    fun reset_cursong(songid: Int) {
        var index_old = -1
        var index_new = -1
        // Scans the whole list, so if an id appears twice the later row's index wins.
        for (i in datalist.indices) {
            val data = datalist[i]
            if (data.songid == songid || data.songid == -songid) {
                index_new = i
            }
            if (data.songid == cursongid || data.songid == -cursongid) {
                index_old = i
            }
        }
        // The old row is rebound even when the new song is missing; cursongid is then unchanged,
        // so for example asking for 7 when only 5 is listed leaves 5 highlighted.
        if (index_old >= 0) {
            notifyItemChanged(index_old)
        }
        if (index_new >= 0) {
            cursongid = songid
            notifyItemChanged(index_new)
        }
    }

    private var ITEM_VIEW_TYPE_NORMAL = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView: View
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = DjListAlbumAddsongBinding
            .inflate(LayoutInflater.from(mContext), parent, false)
        itemView = binding.root

        return ViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is only logged, so the recycled row keeps whatever values it
        // showed before.
        try {
            val songinfo = datalist[position]
            holder.textViewTitle.text = songinfo.songname
            FrescoUtil.showCirclePic(songinfo.djinfo.upic.trim(),holder.imageCover,5.0f,mContext.getColor(R.color.white))
            LogUtil.i(songinfo.djinfo.upic)
            if (cursongid == songinfo.songid || cursongid == -songinfo.songid) {
                holder.song_play.visibility = View.VISIBLE
                holder.list_item.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.half_grey)
                )
            } else {
                holder.song_play.visibility = View.GONE
                holder.list_item.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.normal_bgcolor)
                )
            }
            // An empty petname falls back to username.
            holder.textViewIntro.text =
                if (songinfo.djinfo.petname == "") songinfo.djinfo.username else songinfo.djinfo.petname
            holder.textViewsongsort.text = songinfo.songtype
            holder.textViewsongheat.text = "热度:" + songinfo.heat
            holder.textViewsongfav.text = "关注:" + songinfo.songfav
            holder.textViewplaytime.text = GlobalUtil.playtimetostr(songinfo.songtime)
            if (songinfo.tj == "1") {
                holder.isrecommend.visibility = View.VISIBLE
            } else {
                holder.isrecommend.visibility = View.GONE
            }
            if (songinfo.djcheck == 1) {
                holder.isyc.visibility = View.VISIBLE
            } else {
                holder.isyc.visibility = View.GONE
            }
            if (songinfo.onlyone=="1") {
                holder.isonlyone.visibility = View.VISIBLE
            } else {
                holder.isonlyone.visibility = View.GONE
            }
            // Matches by Songinfo's equals, not by songid, so a copy whose fields differ in any
            // way counts as not added.
            val tmp=datahavelist.firstOrNull{it==songinfo}
            if(tmp!=null){
                holder.cancelFav.isEnabled=false
                holder.cancelFav.setTextColor(mContext.getColor(R.color.gray))
            }else{
                holder.cancelFav.isEnabled=true
                holder.cancelFav.setTextColor(mContext.getColor(R.color.white_text))
                // The position is captured at bind time; notifyDataSetChanged after each list
                // change rebinds rows, so it stays current.
                holder.cancelFav.setOnClickListener { itemClickListener.addsong(songinfo, position) }
            }
        } catch (e: Exception) {
            LogUtil.e("onBindViewHolder $e")
        }
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    /**
     * Both branches give ITEM_VIEW_TYPE_NORMAL, so every row shares one layout.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int = if (position % 2 == 0) {
            ITEM_VIEW_TYPE_NORMAL
        } else {
            ITEM_VIEW_TYPE_NORMAL
        }
        return viewType
    }

    /**
     * If this has not been set, tapping an enabled add button throws
     * UninitializedPropertyAccessException inside the click handler, outside the bind try block.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener

    interface IKotlinItemClickListener {
        fun onItemClickListener(data: Songinfo?, position: Int)

        /**
         * Called from the add button of a row whose song is not in datahavelist.
         */
        fun addsong(data: Songinfo?, position: Int)
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
