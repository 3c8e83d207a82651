/*
 * Shows an album as a RecyclerView list: an album-info header at position 0, a "play all" row at
 * position 1, then one row per entry of trackList. isClicks holds one selection flag per track,
 * and it is resized on every bind so it can be indexed with the track index (adapter position
 * minus 2). A track row is highlighted when its flag is set or its song id matches
 * playingmusic.playid. Every click is passed to the listener with the raw adapter position, so the
 * listener must be set before any row is clicked.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.TrackListHeader2Binding
import com.e5837972.kgt.databinding.TrackListHeaderBinding
import com.e5837972.kgt.databinding.TrackListItemBinding
import com.e5837972.kgt.net.entity.songlist
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.playingmusic
import com.facebook.drawee.view.SimpleDraweeView

import java.util.ArrayList

import jp.wasabeef.glide.transformations.BlurTransformation

class TrackAdapter(
    private val mContext: Context,
    private val trackList: List<Any>,
    private val albumInfos: Array<String>,
    private val showImageCover: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for track rows; it differs from the header types 0 and 1 in the companion object.
     */
    private val ITEM_VIEW_TYPE_NORMAL = 10
    /**
     * Selection flags, one per trackList entry. At most one is true after selected_itemshow runs.
     */
    private val isClicks: MutableList<Boolean> = ArrayList()

    // Resizes the selection flags to the track list, keeping the previously selected index
    private fun select_datacheck() {
        // Rebuilds only when the sizes differ. The last true flag is kept, and is dropped if its
        // index is past the new list end. For example, empty flags with 5 tracks give five false
        // entries.
        if (isClicks.size != trackList.size) {
            var selindex = -1
            for (i in isClicks.indices) {
                if (isClicks[i]) selindex = i
            }
            isClicks.clear()
            for (i in trackList.indices) {
                if (i == selindex) isClicks.add(true) else isClicks.add(
                    false
                )
            }
        }
    }

    /**
     * Takes a track index, not an adapter position. It clears every flag and then marks only pos.
     */
    private fun selected_itemshow(pos: Int) {
        if (pos > isClicks.size) return
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        isClicks[pos] = true
        // A full refresh repaints the previously highlighted row back to the normal colour as well
        // as the new one.
        this.notifyDataSetChanged()
    }

    class ContentViewHolder(binding3: TrackListItemBinding) :
        RecyclerView.ViewHolder(binding3.root) {
        val imageCover: ImageView = binding3.idImageCover
        val textViewTitle: TextView = binding3.idTitleTv
        val textViewPlayCount: TextView = binding3.idPlayCountTv
        val textViewDuration: TextView = binding3.idDurationTv
        val list_item: RelativeLayout = binding3.listItem
    }

    class HeaderView2Holder(binding2: TrackListHeader2Binding) :
        RecyclerView.ViewHolder(binding2.root) {
        val llPlayAll: LinearLayout = binding2.llPlayAll
    }

    class HeaderViewHolder(binding: TrackListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val headerview: RelativeLayout = binding.headerView
        val tvTitle: TextView = binding.tvAlbumTitle
        val tvAlbumAuthor: TextView = binding.tvAlbumAuthor
        val tvAlbumSubscribe: TextView = binding.tvAlbumSubscribe
        val tvAlbumPlayCount: TextView = binding.tvAlbumPlayCount
        val tvAlbumIntro: TextView = binding.tvAlbumIntro
        val ivAlbumCover: SimpleDraweeView = binding.ivAlbumCover
        val ivAlbumCoverBg: ImageView = binding.ivAlbumCoverBg
    }

    /**
     * Any view type other than the two header types gets a track row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                val binding = TrackListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(
                    binding
                )
            }

            ITEM_TYPE_HEADER2 -> {
                val binding2 = TrackListHeader2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderView2Holder(
                    binding2
                )
            }

            else -> {
                val binding3 = TrackListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ContentViewHolder(
                    binding3
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Runs before indexing isClicks, so the flag list matches trackList even after the
            // list has grown.
            select_datacheck()
            if (holder is ContentViewHolder) {
                // The two header rows occupy positions 0 and 1
                val data = trackList[position - 2]
                // Entries that are not songlist keep whatever text the recycled row had, but still
                // get a click listener below.
                if (data is songlist) {
                    holder.textViewTitle.text = data.songname
                    holder.textViewPlayCount.text = GlobalUtil.formatNum("", false)
                    // songtime is treated as seconds. For example, 245 is formatted as "04:05".
                    holder.textViewDuration.text = DateUtils.formatElapsedTime(data.songtime.toLong())
                    if (showImageCover) {
                        Glide.with(mContext)
                            .load(data.upic)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(15)
                                )
                            )
                            .into(holder.imageCover)
                    }
                    // Both branches set a colour because rows are recycled and may still carry an
                    // earlier highlight. && binds tighter than ||, so the playing song is
                    // highlighted even when isClicks is empty.
                    if (isClicks.isNotEmpty() && isClicks[position - 2] || playingmusic.playid == data.songid.toLong()) {
                        holder.list_item.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext, R.color.half_grey
                            ))
                    } else {
                        holder.list_item.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext, R.color.normal_bgcolor
                            ))}
                }

                // The listener captures position at bind time. This stays correct because
                // selected_itemshow rebinds every row.
                holder.list_item.setOnClickListener {
                    itemClickListener.onItemClickListener(position)
                    selected_itemshow(position - 2)
                }
            } else if (holder is HeaderViewHolder) {
                holder.headerview.setOnClickListener {
                    itemClickListener.onItemClickListener(position)
                }
                // albumInfos must hold at least six entries. Index 5 is the cover URL, used both
                // for the rounded Fresco cover and for the blurred Glide background.
                holder.tvTitle.text = albumInfos[0]
                holder.tvAlbumAuthor.text = albumInfos[1]
                holder.tvAlbumSubscribe.text = albumInfos[2]
                holder.tvAlbumPlayCount.text = albumInfos[3]
                holder.tvAlbumIntro.text = albumInfos[4]
                FrescoUtil.showfilletPic(
                    albumInfos[5].trim(),
                    holder.ivAlbumCover, 15F, 0F, -1
                )
                Glide.with(mContext)
                    .load(albumInfos[5].trim())
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(80)
                        )
                    )
                    .into(holder.ivAlbumCoverBg)
            } else if (holder is HeaderView2Holder) {
                holder.llPlayAll.setOnClickListener {
                    itemClickListener.onItemClickListener(position)
                }
            }
        } catch (e: Exception) {
            val res = e.toString()
            print(res)}
    }

    override fun getItemCount(): Int {
        // The two header rows are always counted, so an empty track list still shows both headers.
        return trackList.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // Only positions 0 and 1 are headers; every later position is a track row.
        return if (position == 0) ITEM_TYPE_HEADER else if (position == 1) ITEM_TYPE_HEADER2 else ITEM_VIEW_TYPE_NORMAL
    }

    /**
     * Set through setOnKotlinItemClickListener. It is only read inside click handlers.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Receives adapter positions: 0 is the album header, 1 is "play all", and 2 or more is track
     * position − 2.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The header constants double as the view types returned for positions 0 and 1.
     */
    companion object {
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_HEADER2 = 1
        private const val ITEM_TYPE_CONTENT = 2
    }
}
