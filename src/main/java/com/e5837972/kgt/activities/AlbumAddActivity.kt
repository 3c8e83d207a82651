/*
 * Creates a song list from a cover image, a title, an intro and tracks chosen in
 * AlbumSelectSongActivity. setCover copies the picked cover into the cache. Tracks flow one way:
 * the picker's JSON result is written to viewModel.mAlbumSongList, and its observer refills the
 * adapter, the count label and the empty hint. The submit button joins the adapter's song ids and
 * calls the open submit, which AlbumEditActivity overrides. Both the add and the edit status go to
 * one observer, which shows the message and closes the screen on code 1.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.Album_SongListAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityAlbumAddBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

//新建歌单: 封面, 标题, 简介, 曲目(AlbumSelectSongActivity 选取)
open class AlbumAddActivity : BaseVmActivity<ActivityAlbumAddBinding, AlbumViewModel>() {

    /**
     * Its data is the current selection: it is sent to the picker and turned into the submitted
     * ids.
     */
    private lateinit var songAdapter: Album_SongListAdapter
    /**
     * Both launchers are assigned in initView before the click listeners that launch them are set,
     * so a click never finds them unassigned.
     */
    private lateinit var launcherImage: ActivityResultLauncher<String>
    private lateinit var launcherSongs: ActivityResultLauncher<Intent>

    // AlbumEditActivity extends this class, so the view model class is named here
    override fun getViewModelClass(): Class<AlbumViewModel> = AlbumViewModel::class.java

    override fun bindView(): ActivityAlbumAddBinding = ActivityAlbumAddBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle("新建歌单")
        setContentView(mBinding.root)
        mBinding.pageRecycler.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        songAdapter = Album_SongListAdapter(this)
        mBinding.pageRecycler.adapter = songAdapter
        songAdapter.setOnKotlinItemClickListener(object : Album_SongListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: Songinfo, position: Int) {
                GlobalUtil.playsinglesong(data)
            }

            override fun del(data: Songinfo, position: Int) {
                // The adapter is not touched here; the rows shown change only when the
                // mAlbumSongList observer runs again.
                viewModel.delAlbumSonglist(data)
            }
        })
        // GetContent gives null when the user backs out, and the current cover is then kept.
        launcherImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) setCover(uri)
        }
        // The picker hands back the whole song list as JSON
        launcherSongs = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // With no "songs" extra, such as after a cancelled pick, the list stays as it was.
            val songs = it.data?.getStringExtra("songs") ?: return@registerForActivityResult
            // Replaces the whole list rather than appending, so the picker's result must hold
            // every track to keep, including the ones it was given.
            viewModel.mAlbumSongList.value = Gson().fromJson(songs, object : TypeToken<MutableList<Songinfo>>() {}.type)
        }
        mBinding.pannelImage.setOnClickListener { launcherImage.launch("image/*") }
        mBinding.myUpic.setOnClickListener { launcherImage.launch("image/*") }
        mBinding.btnAddsong.setOnClickListener {
            val intent = Intent(this, AlbumSelectSongActivity::class.java)
            // The current tracks are sent as JSON under "songs" so the picker starts from them.
            intent.putExtra("songs", Gson().toJson(songAdapter.getdata()))
            launcherSongs.launch(intent)
        }
        mBinding.btnSubmit.setOnClickListener {
            // Sends the tracks as comma-separated ids: songids 12, 7 and 30 give "12,7,30", and an
            // empty list gives "".
            val ids = songAdapter.getdata().joinToString(",") { it.songid.toString() }
            // albumpic's text is the cache path that setCover wrote, and it is empty if no cover
            // was picked.
            submit(mBinding.title.text.toString().trim(), mBinding.content.text.toString().trim(), mBinding.albumpic.text.toString(), ids)
        }
    }

    /**
     * The same form values reach the edit screen's override, which chooses its own request.
     */
    open fun submit(title: String, content: String, file: String, ids: String) {
        viewModel.albumAdd(title, content, file, ids)
    }

    // The upload sends a local file, so the picked image is copied into the cache folder
    private fun setCover(uri: Uri) {
        // The file name is fixed, so each new pick overwrites the previous cover file.
        val file = File(cacheDir, "albumpic.jpg")
        // openInputStream can return null, and then nothing is copied, but the path is still set
        // below.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        mBinding.albumpic.setText(file.path)
        // Because the path never changes, Fresco would otherwise show its cached copy of the
        // earlier cover.
        Fresco.getImagePipeline().evictFromCache(Uri.fromFile(file))
        mBinding.myUpic.setImageURI(Uri.fromFile(file))
    }

    override fun initEvent() {
        viewModel.mAlbumSongList.observe(this) {
            songAdapter.saveData(it ?: listOf())
            // The count comes from the adapter after saveData; three tracks give "歌单曲目(3)".
            mBinding.listtext.text = "歌单曲目(${songAdapter.itemCount})"
            mBinding.selectAlbumTips.visibility = if (songAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        // One observer handles both the add and the edit results, so the edit screen gets the same
        // close-on-success behaviour.
        val status = Observer<dataResult> {
            showToast(it.msg)
            // Only code 1 closes the screen; any other code leaves the form open for another try
            // after the message.
            if (it.code == 1) finish()
        }
        viewModel.mAlbumAddStatus.observe(this, status)
        viewModel.mAlbumEditStatus.observe(this, status)
        // Finish hides the loading view only while viewModel.isStopped() is true; all other states
        // are ignored.
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> toast(it.msg)
                is LoadState.Finish -> if (viewModel.isStopped()) showLoading(false)
                else -> {}
            }
        }
    }
}
