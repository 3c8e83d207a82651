/*
 * Reuses the new-song-list form to edit an existing list. prepareData reads the "id" extra,
 * initData loads the details and tracks only for an id above 0, and the mAlbumInfo observer fills
 * in the title, intro and cover.
 */
package com.e5837972.kgt.activities

import android.content.Intent

//编辑歌单: 新建歌单的页面, 先载入歌单 id 的内容和曲目
class AlbumEditActivity : AlbumAddActivity() {

    private var id: Int = 0

    override fun prepareData(intent: Intent?) {
        id = intent?.getIntExtra("id", 0) ?: 0
    }

    override fun initView() {
        super.initView()
        setTitle("编辑歌单")
    }

    override fun initData() {
        if (id > 0) {
            viewModel.loadalbumdetail(id)
            viewModel.loadalbumsonglist(id)
        }
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.mAlbumInfo.observe(this) {
            mBinding.title.setText(it.data.title.trim())
            mBinding.content.setText(it.data.content.trim())
            mBinding.myUpic.setImageURI(it.data.albumimage.trim())
        }
    }

    // Without a new cover the edit goes without a file
    override fun submit(title: String, content: String, file: String, ids: String) {
        // An empty file means setCover never ran on this screen.
        if (file.isEmpty()) viewModel.albumEdit(title, content, ids, id)
        else viewModel.albumEdit_havefile(title, content, file, ids, id)
    }
}
