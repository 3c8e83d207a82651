/*
 * Shows one album's detail screen: the album id comes from the launching intent, and initData uses
 * it to ask AlbumViewModel for the detail, the song list and the favourite state. Observers
 * registered in initEvent fill the cover, text and counts, set the favourite toggle, and show the
 * result message of each action. The song list sits in a single-tab pager built once the detail
 * arrives. The favourite, like and dislike controls in initView send the same id back to the view
 * model, so the id must be read before any of these run.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityAlbuminfoBinding
import com.e5837972.kgt.fragment.AlbumInfoSongFragment
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.GlobalUtil
import com.google.android.material.tabs.TabLayout

class AlbumInfoActivity : BaseVmActivity<ActivityAlbuminfoBinding, AlbumViewModel>() {

    /**
     * Album id taken from the intent extra "id"; 0 means no album, and initData then loads
     * nothing.
     */
    private var id: Int = 0

    companion object {
        private const val TAG = "AlbumInfoActivity"
    }

    override fun bindView(): ActivityAlbuminfoBinding {
        return ActivityAlbuminfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            // Read here and again in prepareData with the same key and default, so both paths give
            // the same id.
            id = intent.getIntExtra("id", 0)
        }

    }


    override fun initEvent() {

        viewModel.mIs_fav.observe(this@AlbumInfoActivity) { it ->
            LogUtil.i("mIs_attion" + it)
            // Only a non-null response with code 1 checks the toggle; a null response or any other
            // code unchecks it.
            if (it != null && it.code == 1) {
                //关注成功
                mBinding!!.idFav.isChecked = true
            } else {
                mBinding!!.idFav.isChecked = false
            }
        }

        // Both branches show the server message, so success and failure differ only in the text
        // the server sends. The same holds for the favourite and unfavourite observers below.
        viewModel.action_zan_cai.observe(this@AlbumInfoActivity) { it ->
            if (it!!.code == 1) {
                //点赞成功
                showToast(it.msg)
            } else {
                showToast(it.msg)
            }
        }

        viewModel.action_fav.observe(this@AlbumInfoActivity) { it ->
            if (it!!.code == 1) {
                showToast(it.msg)
            } else {
                showToast(it.msg)
            }
        }

        viewModel.action_unfav.observe(this@AlbumInfoActivity) { it ->
            if (it!!.code == 1) {
                showToast(it.msg)
            } else {
                showToast(it.msg)
            }
        }


        viewModel.mAlbumInfo.observe(this@AlbumInfoActivity, Observer { it ->
            if (it != null) {
                // An empty image string is skipped, so the cover keeps whatever the layout set.
                if (it.data.albumimage.length > 0) {
                    mBinding!!.ivAlbumCover.setImageURI(Uri.parse(it.data.albumimage))
                }

                // The toggle is disabled in initView and turned on only here, so the user cannot
                // press it before the album detail has loaded.
                mBinding!!.idFav.isEnabled = true

                //内容
                mBinding!!.content.text = it.data.content!!.trim().toString()

                //标题
                mBinding!!.toolbarTitle.text = it.data.title!!.trim().toString()

                //赞
                mBinding!!.goodnum.text = "(" + it.data.good + ")"
                //踩
                mBinding!!.badnum.text = "(" + it.data.bad + ")"
                //发布时间
                mBinding!!.addtime.text = "发布于:" + it.data.createtime


                // This listener is attached inside the detail observer, so each detail emission
                // adds another listener to the tab layout.
                mBinding!!.mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {

                        // Tab 0 (the song list) shows the quick-play control and the bottom bar;
                        // every other position hides both.
                        when (tab!!.position) {
                            0 -> {
                                showQuickControl(true)
                                mBinding!!.bottomContainer.visibility =View.VISIBLE
                            }
                            else -> {
                                showQuickControl(false)
                                mBinding!!.bottomContainer.visibility =View.GONE
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        LogUtil.i("onTabSelected: $tab")
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        LogUtil.i("onTabSelected: $tab")
                    }
                })

                mBinding!!.mainTabLayout.setupWithViewPager(mBinding!!.mainViewPager)

                val tabTitles: MutableList<String> = ArrayList()
                val tabFragments: MutableList<Fragment> = ArrayList()

                tabTitles.add("曲目列表")

                val playFragment: Fragment = AlbumInfoSongFragment.newInstance(id)
                // The song fragment is built from the id field, so it gets the same album the
                // detail was loaded for.
                tabFragments.add(0, playFragment)

                mBinding!!.mainViewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager, tabTitles, tabFragments)

                mBinding!!.mainViewPager.offscreenPageLimit = 2//ViewPage要加载的页面的个数

            }
        })


        viewModel.loadState.observe(this@AlbumInfoActivity){ state: LoadState ->
            when (state) {
                is LoadState.Start -> {
                    showLoading(true,state.tip)
                }
                is LoadState.Error -> {
                    toast(this@AlbumInfoActivity, state.msg)
                }
                is LoadState.Finish -> {
                    // Finish hides the loading view only when viewModel.isStopped() returns true;
                    // otherwise the indicator stays up.
                    if(viewModel.isStopped()) showLoading(false)
                }
                else -> {
                }
            }
        }

    }

    override fun prepareData(intent: Intent?) {
        try {
            if (intent != null) {
                id = intent.getIntExtra("id", 0)
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e("onCreate: $e")
        }

    }

    override fun initData() {
        // A missing or zero id skips all three requests, so the screen stays empty and the
        // favourite toggle stays disabled.
        if (id > 0) {

            viewModel.loadalbumdetail(id)
            viewModel.loadalbumsonglist(id)
            viewModel.isfav(id)
        }
    }

    override fun initView() {
        setContentView(mBinding!!.root)


        hideTitleBar()

        mBinding!!.recentToolbar.setNavigationOnClickListener {
            //点击导航栏返回键
            finish()
        }


        // Kept disabled until the album detail observer enables it.
        mBinding!!.idFav.isEnabled = false

        //点击收藏
        mBinding!!.idFav.setOnClickListener {


            // When logged out, the toggle is forced back to unchecked so it doesn't show a
            // favourite that was never stored; the login prompt is shown and no request is sent.
            if (!GlobalUtil.member_islogin) {

                mBinding!!.idFav.isChecked = false

                GlobalUtil.alert_login(this@AlbumInfoActivity)

                return@setOnClickListener
            }


            // The checked state at the time of the click picks the call: checked sends fav,
            // unchecked sends unfav.
            if (mBinding!!.idFav.isChecked) {
                viewModel!!.fav(id)
            } else {
                viewModel!!.unfav(id)
            }
        }

        // The count text and its icon both send the same like request; the dislike pair below does
        // the same.
        mBinding!!.goodnum.setOnClickListener {
            //赞
            viewModel!!.zan(id)
        }

        mBinding!!.goodimage.setOnClickListener {
            //赞
            viewModel!!.zan(id)
        }

        mBinding!!.badnum.setOnClickListener {
            //踩
            viewModel!!.bad(id)
        }

        mBinding!!.badimage.setOnClickListener {
            //踩
            viewModel!!.bad(id)
        }

    }
}
