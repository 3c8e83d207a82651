/*
 * Runs a song search screen. The SearchView posts trimmed queries into the view model's
 * mSearchWords LiveData, and the observer in initEvent reacts to each posted word. The pager
 * starts with a single history tab. The first posted word makes search() append a results tab
 * holding a SongSearchFrag built from queryString. Later words only refill the box, select page 1
 * and hide the keyboard. queryString is shared state: the text listener writes it, and the Enter
 * key, the search button and search() read it.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.SearchViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivitySearchBinding
import com.e5837972.kgt.fragment.SearchHotWordFragment
import com.e5837972.kgt.fragment.SongSearchFrag
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.android.material.tabs.TabLayout
import kotlin.concurrent.fixedRateTimer

/**
 * 搜索页面
 */
class SearchActivity :
    BaseVmActivity<ActivitySearchBinding, SearchViewModel>(), View.OnTouchListener {
    companion object {
        private const val TAG: String = "SearchActivity"
    }
    private var mImm: InputMethodManager? = null
    private lateinit var pageaddpter: CommonFragmentPagerAdapter
    /**
     * Kept index-aligned with fragmentList, one title per page; search() appends to both so they
     * stay the same length.
     */
    private var titleList: MutableList<String> = mutableListOf("历史搜索")
    private var fragmentList: MutableList<Fragment> = mutableListOf(SearchHotWordFragment())
    /**
     * Set by search() and never reset, so the results tab is added at most once per activity
     * instance.
     */
    private var isload_search: Boolean = false
    /**
     * Latest non-empty query text; it is also the keyword passed to SongSearchFrag when the
     * results tab is created.
     */
    private var queryString:String?=null
    override fun initData() {

    }
    override fun initEvent() {
        viewModel.mSearchWords.apply {
            observe(this@SearchActivity){ keyword ->
                LogUtil.i("搜索词 $keyword")
                // The results tab already exists, so no page is added. The keyword is shown in the
                // box with submit=false, so the submit listener does not fire again, and page 1 is
                // selected.
                if (isload_search){
                    queryString=keyword.trim()
                    mBinding!!.idSearchView.setQuery(keyword, false)
                    mBinding!!.viewpager.currentItem=1
                    //隐藏输入法并且清除焦点
                    hideInputManager()
                }else{
                    search()
                }

            }
        }
    }
    override fun prepareData(intent: Intent?) {
    }
    override fun bindView(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }
    override fun initView() {
        setContentView(mBinding!!.root)
        hideTitleBar()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding!!.back.setOnClickListener { finish() }
        mBinding!!.idSearchView.queryHint = getString(R.string.search_hint)
        mBinding!!.idSearchView.isIconified=false
        mBinding!!.idSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideInputManager()
                query?.let {
                    queryString=query
                    viewModel.mSearchWords.postValue(query.trim())
                }
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                LogUtil.i(newText)
                // Empty text is ignored, so clearing the box keeps the previous queryString for
                // the Enter key and the search button.
                if (newText!=""){
                    queryString=newText
                }
                return true
            }
        }
        )
        mBinding!!.idSearchView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the ACTION_DOWN of Enter is consumed. Its up event and all other keys
                // return false and get default handling.
                return if (KeyEvent.KEYCODE_ENTER == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
                    if (!queryString.isNullOrEmpty()) {
                        viewModel.mSearchWords.postValue(queryString.toString().trim())
                    }
                    true
                } else {
                    false
                }
            }
        })
        mImm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding!!.searchBtn.setOnClickListener {
            val query = mBinding!!.idSearchView.query
            if (query.isNotEmpty()) {
                LogUtil.i("开始搜索")
               hideInputManager()
                // Posts queryString rather than the box text; the change listener keeps the two in
                // step for non-empty input.
                if (this.queryString!!.isNotEmpty()){
                    viewModel.mSearchWords.postValue(queryString?.trim())
                }
            }
        }
        // If checkfresco() is false now, a non-daemon timer polls it every 1000 ms, starting at
        // once. On the first true result it cancels itself and shows the quick control.
        if (XimalayaKotlin.checkfresco()){
            showQuickControl(true)
        }else{
            mtimer = fixedRateTimer("", false, 0, 1000)
            {
                if (XimalayaKotlin.checkfresco()) {
                    cancel()
                    showQuickControl(true)
                }
            }
        }
        loadsearch()
    }

    /**
     * Returns false so the touch still reaches the view after the keyboard is hidden.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        hideInputManager()
        return false
    }

    private fun hideInputManager() {
        //隐藏输入法并且清除焦点
        if (mImm != null) {
            mImm!!.hideSoftInputFromWindow(
                mBinding!!.idSearchView.windowToken,
                0
            )
        }
       mBinding!!.idSearchView.clearFocus()
    }

    private fun loadsearch(){
        mBinding!!.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding!!.tabs.setupWithViewPager(mBinding!!.viewpager)
        // The adapter gets the same titleList and fragmentList that search() later appends to,
        // followed by notifyDataSetChanged.
        pageaddpter = CommonFragmentPagerAdapter(supportFragmentManager, titleList, fragmentList)
        mBinding!!.viewpager.adapter = pageaddpter
        mBinding!!.viewpager.offscreenPageLimit = 1
        mBinding!!.viewpager.visibility = View.VISIBLE
        pageaddpter.notifyDataSetChanged()
    }

    /**
     * Example: the first submit of " abc " posts "abc", and the observer calls this. The flag is
     * set, both lists grow to two entries and the adapter is notified. Then 300 ms later page 1,
     * the new results tab, is selected and the keyboard is hidden.
     */
    fun search(){
        if (isload_search){
            return
        }
        isload_search=true
        titleList.add("搜索结果")
        fragmentList.add(SongSearchFrag.newInstance("all", "songid", "desc",queryString.toString()))
        pageaddpter.notifyDataSetChanged()
        mBinding!!.idSearchView.postDelayed({
            mBinding!!.viewpager.currentItem=1
            //隐藏输入法并且清除焦点
            hideInputManager()
        },300)
    }
}
