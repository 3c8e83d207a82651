/*
 * Shows a single help article. The id string comes from the launching intent and is parsed to an
 * Int for HelpViewModel.loadHelpInfo. The result arrives through the mHelpInfo LiveData observed
 * in initEvent: on code 0 the window title, date, headline and HTML body are filled, otherwise the
 * server message is shown. A second observer on loadState shows a loading indicator when a load
 * starts and toasts its error message. The id field is shared state: onCreate and prepareData
 * write it, and initData reads it.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.e5837972.kgt.activities.vm.HelpViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityHelpInfoBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.helplist.HelpInfoResult
import com.e5837972.kgt.util.DateUtil

class HelpInfoActivity : BaseVmActivity<ActivityHelpInfoBinding, HelpViewModel>() {
    /**
     * Empty means no id was supplied, and initData then sends no request.
     */
    private var id = ""
    override fun bindView() = ActivityHelpInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initEvent() {
        viewModel.apply {
            mHelpInfo.observe(this@HelpInfoActivity, Observer<HelpInfoResult> {
                LogUtil.i(it.data.toString())
                if (it.code == 0) {
                    //帖子内容
                    LogUtil.i(it.toString())
                    title = it.data.newstitle
                    mBinding!!.apply {
                        // createtime is taken as seconds and scaled to milliseconds for DateUtil,
                        // e.g. "1600000000" becomes 1600000000000; toLong throws on a non-numeric
                        // value.
                        idAddtime.text = DateUtil.transToString(it.data.createtime.toLong() * 1000)
                        idNewstitle.text = it.data.newstitle
                        // With no base URL, the HTML string is rendered as given, decoded as
                        // UTF-8.
                        idNewscontent.loadDataWithBaseURL(null, it.data.newscontent, "text/html", "UTF-8",null)
                    }

                } else {
                    showToast(it.msg)
                }
            })
            loadState.observe(this@HelpInfoActivity, Observer {
                if (it is LoadState.Start) {
                    showLoading(true, it.tip)
                } else if (it is LoadState.Error) {
                    toast(
                        this@HelpInfoActivity,
                        it.msg
                    )
                } else if (it is LoadState.Finish) {
                    if (isStopped()) {
                        showLoading(false)
                    }
                }
            })
        }
    }

    override fun prepareData(intent: Intent?) {
        val intent = intent
        id = intent?.getStringExtra("id") ?: ""
    }

    override fun initData() {
        // Only the empty case is skipped; toInt still throws NumberFormatException on a
        // non-numeric id.
        if (id.length > 0) {
            viewModel.loadHelpInfo(id.toInt())
        }
    }

    override fun initView() {
        title = ""
        setContentView(mBinding!!.root)
    }
}
