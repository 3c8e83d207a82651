/*
 * Adapts a list of Track objects into RecyclerView rows for a play queue, each row showing a
 * 1-based number, the title passed through GlobalUtil.rep_songname, and the formatted duration.
 * While binding, each row's track is compared with MusicService.mCurrTrack to choose between the
 * highlighted playing layout and the normal layout. Taps on the row and its three icons go, with
 * the track and its position, to a listener. setOnKotlinItemClickListener must be called before
 * any tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.commons.extensions.getFormattedDuration
import com.e5837972.kgt.R
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.GlobalUtil

class QueuelistAdapter (
    private var mContext: Context,
    list: List<Track>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var queueList: List<Track> = list

    /**
     * Until set, any tap throws UninitializedPropertyAccessException from inside the click lambda,
     * which the try in onBindViewHolder does not cover.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var num: TextView = albumItemView.findViewById(R.id.num)
        var textViewTitle: TextView = albumItemView.findViewById(R.id.id_title_tv)
        var textDuration: TextView = albumItemView.findViewById(R.id.id_duration_tv)
        var playanime: ProgressBar = albumItemView.findViewById(R.id.song_play)
        var songfav: ImageView = albumItemView.findViewById(R.id.songfav)
        var songdownload: ImageView = albumItemView.findViewById(R.id.songdownload)
        var songdel: ImageView = albumItemView.findViewById(R.id.songdel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.queue_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is only logged, so the holder keeps whatever a previous bind
        // left in its views.
        try {
            val track:Track=queueList[position]
            if (holder is ViewHolder) {
                // Position 0 is shown as "1".
                holder.num.text=(position+1).toString()
                holder.textViewTitle.text= GlobalUtil.rep_songname(track.title)
                holder.textDuration.text=track.duration.getFormattedDuration()

                // The track currently playing shows the play animation and fav/download actions
                if(MusicService.mCurrTrack==track)
                {
                    // The check uses ==, so Track's equals decides which row counts as playing.
                    holder.num.visibility=View.GONE
                    holder.textViewTitle.setTextColor(mContext.resources.getColor(R.color.red,null))
                    holder.playanime.visibility=View.VISIBLE
                    holder.textDuration.visibility=View.GONE
                    holder.songdownload.visibility=View.VISIBLE
                    holder.songfav.visibility=View.VISIBLE
                    holder.songdel.visibility=View.GONE
                }
                else
                {
                    // Holders are recycled, so this branch must reset every view the playing
                    // branch changed, or a reused row would keep the red title and hidden number.
                    holder.textViewTitle.setTextColor(mContext.resources.getColor(R.color.default_text_color,null))
                    holder.num.visibility=View.VISIBLE
                    holder.playanime.visibility=View.GONE
                    holder.textDuration.visibility=View.VISIBLE
                    holder.songdownload.visibility=View.GONE
                    holder.songfav.visibility=View.GONE
                    holder.songdel.visibility=View.VISIBLE
                }

                // Listeners are reattached on every bind so each lambda captures this row's track
                // and the position it had at bind time.
                holder.albumItemView.setOnClickListener {
                    itemClickListener.onItemClickListener(track,position)
                }
                holder.songfav.setOnClickListener {
                    itemClickListener.songfav(track,position)
                }
                holder.songdownload.setOnClickListener {
                    itemClickListener.songdownload(track,position)
                }
                holder.songdel.setOnClickListener {
                    itemClickListener.songdel(track,position)
                }
            }

        }
        catch (e:Exception)
        {
            Log.e(TAG, e.toString())
        }
    }

    override fun getItemCount(): Int {
        return queueList.size
    }

    /**
     * Each callback gets the track and its position from the most recent bind of that row.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(item: Track, position: Int)

        fun songfav(
            item: Track,
            position: Int
        )

        fun songdownload(
            item: Track,
            position: Int
        )

        fun songdel(
            item: Track,
            position: Int
        )
    }

    /**
     * Replaces any earlier listener; rows use whichever listener is set when they are tapped.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    companion object {
        /**
         * Log tag for binding errors.
         */
        val TAG:String="QueuelistAdapter"
    }
}
