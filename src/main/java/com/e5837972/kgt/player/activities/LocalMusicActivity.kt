/*
 * Lists the audio files MediastoreUtil finds, in a one-page ViewPager whose only page is the
 * tracks list. loadSongs queries on a background thread and replaces songs, the list the adapter
 * shows, on the UI thread. Tapping a row queues it as a Track and plays it. Deleting removes a
 * Uri-based file and reloads the list.
 */
package com.e5837972.kgt.player.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.e5837972.commons.helpers.ensureBackgroundThread
import com.e5837972.kgt.activities.BaseActivity
import com.e5837972.kgt.activities.PlaySongAction
import com.e5837972.kgt.adapter.DownloadListAdapter
import com.e5837972.kgt.databinding.ActivityLocalmusicBinding
import com.e5837972.kgt.databinding.FragmentTracksBinding
import com.e5837972.kgt.net.entity.localsong
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.util.MediastoreUtil
import com.e5837972.kgt.util.playingmusic

/** Songs on the device (MediaStore): play one, delete one. */
class LocalMusicActivity : BaseActivity() {
    private lateinit var binding: ActivityLocalmusicBinding
    private lateinit var tracksBinding: FragmentTracksBinding
    private val songs = ArrayList<localsong>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalmusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tracksBinding = FragmentTracksBinding.inflate(layoutInflater)
        // With one page, the tab strip shows one tab. The page is the tracks binding's root, built
        // once in onCreate.
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = 1
            override fun getPageTitle(position: Int) = "本地歌曲"
            override fun isViewFromObject(view: View, obj: Any) = view == obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(tracksBinding.root)
                return tracksBinding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.mainTabsHolder.setupWithViewPager(binding.viewpager)
        val adapter = DownloadListAdapter(this, songs)
        adapter.setOnKotlinItemClickListener(object : DownloadListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                val song = songs[position]
                // songid is a Long cut to Int for Track and PlaySongAction. Duration goes from ms
                // to seconds, so 215000 becomes 215.
                val id = song.songid.toInt()
                // songpath becomes text either way: a content Uri string or a file path.
                val track = Track(0, id, song.songname, song.singer, song.songpath.toString(), (song.duration / 1000).toInt(),
                    "", "", 0, id, id, 0)
                playingmusic.setplayid(song.songid)
                addQueueItems(listOf(track), PlaySongAction(id))
            }

            override fun del(position: Int) {
                val path = songs[position].songpath
                ensureBackgroundThread {
                    // Only a Uri path is deleted. A song held by file path is just reloaded and
                    // stays in the list.
                    if (path is Uri) MediastoreUtil(this@LocalMusicActivity).deletefile(path)
                    loadSongs()
                }
            }
        })
        tracksBinding.tracksList.layoutManager = LinearLayoutManager(this)
        tracksBinding.tracksList.adapter = adapter
        tracksBinding.tracksPlaceholder.text = "暂无本地歌曲"
        ensureBackgroundThread { loadSongs() }
    }

    private fun loadSongs() {
        // The query runs off the UI thread. songs is changed only inside runOnUiThread, so the
        // adapter never sees it change between frames.
        val list = MediastoreUtil(this).queryformaudio()
        runOnUiThread {
            songs.clear()
            songs.addAll(list)
            tracksBinding.tracksList.adapter?.notifyDataSetChanged()
            // The placeholder shows only when the query found no songs.
            tracksBinding.tracksPlaceholder.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
