/*
 * djuserid must be set in prepareData before initView, because the tab fragments are built with
 * it. The follow switch stays disabled until the DjInfo observer fills the profile. A click on the
 * switch sends a follow or an unfollow, and the result observers then reload the profile or
 * restore the switch.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityAlbumBinding
import com.e5837972.kgt.fragment.DjBbslistFragment
import com.e5837972.kgt.fragment.DjSongListFrag
import com.e5837972.kgt.fragment.UserFavlistFragment
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import kotlin.concurrent.fixedRateTimer

/**
 * A DJ's page: profile, follow switch, and tabs with the DJ's songs, guestbook and favourite songs.
 * Started with the extra "djuserid".
 */
class DjInfoActivity : BaseVmActivity<ActivityAlbumBinding, DjInFoViewModel>() {

    /**
     * Stays 0 when the extra is missing; initData then loads nothing, and the tabs are still built
     * with 0.
     */
    private var djuserid = 0

    override fun bindView(): ActivityAlbumBinding {
        return ActivityAlbumBinding.inflate(layoutInflater)
    }

    override fun prepareData(intent: Intent?) {
        if (intent != null) {
            djuserid = intent.getIntExtra("djuserid", 0)
        }
    }

    override fun initView() {
        setContentView(mBinding!!.root)
        hideTitleBar()
        mBinding!!.recentToolbar.setNavigationOnClickListener { finish() }

        // Enabled once the profile has arrived.
        mBinding!!.idGuanzhu.isEnabled = false
        // A guest sees the switch snap back to unchecked and gets the login prompt; no request is
        // sent.
        mBinding!!.idGuanzhu.setOnClickListener {
            if (!GlobalUtil.member_islogin) {
                mBinding!!.idGuanzhu.isChecked = false
                GlobalUtil.alert_login(this@DjInfoActivity)
                return@setOnClickListener
            }
            // The state after the click: checked follows, unchecked unfollows.
            if (mBinding!!.idGuanzhu.isChecked) {
                viewModel.attion(djuserid)
            } else {
                viewModel.unattion(djuserid)
            }
        }

        // setupWithViewPager takes the tab labels from the adapter's page titles and follows the
        // adapter when it is set below.
        mBinding!!.mainTabLayout.setupWithViewPager(mBinding!!.mainViewPager)
        // Titles and fragments pair up by position: songs, guestbook, favourites.
        val tabTitles = mutableListOf("作品", "留言", "收藏")
        val tabFragments = mutableListOf<Fragment>(
            DjSongListFrag.newInstance("all", "songid", "desc", djuserid),
            DjBbslistFragment.newInstance(djuserid, 0),
            UserFavlistFragment.newInstance(djuserid)
        )
        mBinding!!.mainViewPager.adapter =
            CommonFragmentPagerAdapter(supportFragmentManager, tabTitles, tabFragments)
        // With three pages, a limit of 2 keeps every tab alive whichever page is shown, so
        // switching tabs never rebuilds them.
        mBinding!!.mainViewPager.offscreenPageLimit = 2

        // If checkfresco() is false now, a timer checks again right away and then every second,
        // and cancels itself once the check passes.
        if (XimalayaKotlin.checkfresco())
            showQuickControl(true)
        else {
            mtimer = fixedRateTimer("", false, 0, 1000) {
                if (XimalayaKotlin.checkfresco()) {
                    cancel()
                    showQuickControl(true)
                }
            }
        }
    }

    override fun initEvent() {
        viewModel.DjInfo.observe(this) {
            // An empty petname falls back to the username.
            mBinding!!.toolbarTitle.text = if (it.petname == "") it.username else it.petname
            if (it.upic.isNotEmpty()) {
                mBinding!!.ivAlbumCover.setImageURI(Uri.parse(it.upic))
            }
            mBinding!!.tvAlbumIntro.text = it.instr
            mBinding!!.tvfsnum.text = "粉丝:" + it.fsnum
            mBinding!!.tvsongnum.text = "作品:" + it.songnum
            // Only a djcheck of "1" shows idIsyc; any other value hides it.
            mBinding!!.idIsyc.visibility = if (it.djcheck == "1") View.VISIBLE else View.GONE
            mBinding!!.idGuanzhu.isEnabled = true
        }

        // Code 1 means the member follows this DJ.
        viewModel.mIs_attion.observe(this) {
            // A null result or any other code leaves the switch unchecked.
            mBinding!!.idGuanzhu.isChecked = it != null && it.code == 1
        }

        // Posted only on success; the fans count is read again.
        viewModel.Action_attion.observe(this) {
            showToast(it.msg)
            viewModel.load_dj_details(djuserid)
        }

        // Unlike the follow result, the code is checked here, and only success reloads the
        // profile.
        viewModel.Action_unattion.observe(this) {
            if (it != null && it.code == 1) {
                showToast(it.msg)
                viewModel.load_dj_details(djuserid)
            } else {
                // Still followed.
                mBinding!!.idGuanzhu.isChecked = true
                if (it != null) showToast(it.msg)
            }
        }

        // Finish hides the loading view only once viewModel.isStopped() reports true.
        viewModel.loadState.observe(this) { state: LoadState ->
            when (state) {
                is LoadState.Start -> showLoading(true, state.tip)
                is LoadState.Error -> toast(this@DjInfoActivity, state.msg)
                is LoadState.Finish -> if (viewModel.isStopped()) showLoading(false)
            }
        }
    }

    override fun initData() {
        if (djuserid > 0) {
            viewModel.load_dj_details(djuserid)
            // A guest's follow state is never requested, so mIs_attion is not posted for them
            // here.
            if (GlobalUtil.member_islogin) viewModel.isattion(djuserid)
        }
    }
}
