/*
 * Shows hot search keywords and the search history as wrapped rows of clickable chips, fed by a
 * shared SearchViewModel. loadData asks the view model for both lists. The observers in initEvent
 * copy each non-empty list into a field and rebuild the matching container; the clear-history
 * observer empties both. Each rebuild creates one TextView per word, then positions them with
 * WidgetController. Tapping any chip posts its trimmed text to mSearchWords.
 */
package com.e5837972.kgt.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentSearchHotWordsBinding
import com.e5837972.kgt.net.data.searchlist.SearchResult
import com.e5837972.kgt.activities.vm.SearchViewModel
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.view.WidgetController

class SearchHotWordFragment : BaseVmFragment<FragmentSearchHotWordsBinding, SearchViewModel>(){

    /**
     * Replaced wholesale on each non-empty hot-word emission; the layout loop indexes views by
     * this list's size, so both must stay the same length.
     */
    private var texts: MutableList<SearchResult> = mutableListOf()
    private var hitstorytexts: MutableList<String> = mutableListOf()
    private val views = ArrayList<TextView>()//存放所有的热门词汇的TextView
    private val historyviews = ArrayList<TextView>()//存放所有的历史词汇的TextView

    private lateinit var frameLayout : FrameLayout
    private lateinit var loadView: View


    override fun initView(view: View) {
        // Only asks the view model to clear; the chips are removed later, when mdelHistoryWorsList
        // emits an empty list.
        mBinding.btnHistoryDel.setOnClickListener{
            viewModel.clearhistorywords()
        }
    }

    override fun bindView(): FragmentSearchHotWordsBinding {
        return FragmentSearchHotWordsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        viewModel.mHotWorsList.observe(this) {
            // An empty result is ignored, so the chips already shown stay on screen.
            if (it.result.isNotEmpty()){
                texts.clear()
                texts = it.result.toMutableList()
                initData()
            }
        }

        viewModel.mHistoryWorsList.observe(this) {
            // Throws if the view model posts null; an empty list leaves the old history chips in
            // place.
            if (it!!.isNotEmpty()){
                hitstorytexts = it.toMutableList()
                initHistoryData()
            }
        }

        // Only an empty emission counts as a successful clear; a non-empty one changes nothing.
        viewModel.mdelHistoryWorsList.observe(this){
            if (it.isEmpty()){
                toast("已清空历史搜索记录")
                historyviews.clear()
                hitstorytexts.clear()
                mBinding.historyWords.removeAllViews()
            }
        }
    }

    override fun loadData() {
        viewModel.loadhotwors()
        viewModel.loadhistorywords()
    }

    private fun initData() {
        try {
            views.clear()
            mBinding.hotWords.removeAllViews()
            val textSize = UIUtils.dip2px(mContext, 5f)
            UIUtils.dip2px(mContext, 4f)
            val padding = UIUtils.dip2px(mContext, 3f)
            val padding02 = UIUtils.dip2px(mContext, 8f)

            for (result in texts) {

                val showHotWords = result.keyword

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not converted from dp.
                layoutParams.setMargins(20, 20, 20, 20)

                val textView = TextView(mContext)
                textView.text = showHotWords.trim()
                textView.setTextColor(mContext.getColor(R.color.normal_textcolor))
                textView.textSize = textSize.toFloat()
                textView.layoutParams = layoutParams
                textView.setPadding(padding02, padding, padding02, padding)
                textView.setBackgroundResource(R.drawable.hot_words_select)
                //设置属性
                textView.isSingleLine = true
                textView.isClickable = true
                textView.isFocusable = true

                textView.setOnClickListener {
                    searchWords(showHotWords.trim())
                }

                mBinding.hotWords.addView(textView)
                views.add(textView)
            }
            // Rows wrap against the full screen width, not the container's width.
            val widthPixels = UIUtils.getScreenWidthInPx(mContext)
            val margin = UIUtils.dip2px(mContext, 16f)
            var top = 0
            // A left of -1 marks the start of a row, where the chip is placed at x = 0.
            var left = -1
            var i = 0
            // Example with width 1080, margin 48 and chip widths 300, 400, 400: chip 0 goes to
            // (0,0). Chip 1 gets left = 0+300+48 = 348, and 348+48+400 = 796 fits. Chip 2 gets
            // left = 348+400+48 = 796, but 796+48+400 = 1244 > 1080, so it is retried at (0,120).
            while (i < texts.size) {
                if (left == -1) {
                    WidgetController.setLayout(views[i], 0, top)
                    i++
                    left = 0
                    continue
                }
                // Advances past the previous chip using the width WidgetController reports for it.
                left += WidgetController.getWidth(views[i - 1]) + margin
                // The fit test adds one more margin after the chip's left edge, so a row needs
                // spare space beyond the chip itself.
                if (left + margin + WidgetController.getWidth(views[i]) > widthPixels) {
                    top += 120
                    // Cancels the i++ below, so the same chip is laid out again as the first chip
                    // of the new row.
                    i--
                    left = -1
                } else {
                    WidgetController.setLayout(views[i], left, top)
                }
                i++
            }
        }catch (e: Exception){
            // Any exception stops the rebuild and is only logged, so the chips may be left only
            // partly positioned.
            LogUtil.e(e.toString())
        }
    }

    private fun initHistoryData() {
        try {
            historyviews.clear()
            mBinding.historyWords.removeAllViews()
            val textSize = UIUtils.dip2px(mContext, 5f)
            UIUtils.dip2px(mContext, 4f)
            val padding = UIUtils.dip2px(mContext, 3f)
            val padding02 = UIUtils.dip2px(mContext, 8f)

            for (historyText in hitstorytexts) {

                val showHotWords = historyText.trim()

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(20, 20, 20, 20)

                val textView = TextView(mContext)
                textView.text = showHotWords.trim()
                textView.setTextColor(mContext.getColor(R.color.normal_textcolor))
                textView.textSize = textSize.toFloat()
                textView.layoutParams = layoutParams
                textView.setPadding(padding02, padding, padding02, padding)
                textView.setBackgroundResource(R.drawable.hot_words_select)
                //设置属性
                textView.isSingleLine = true
                textView.isClickable = true
                textView.isFocusable = true

                textView.setOnClickListener {
                    searchWords(showHotWords.trim())
                }

                mBinding.historyWords.addView(textView)
                historyviews.add(textView)
            }
            // Reads the screen width from display metrics, whereas the hot-word layout gets it
            // from UIUtils.
            val widthPixels = mContext.resources.displayMetrics.widthPixels
            val margin = UIUtils.dip2px(mContext, 16f)
            var top = 0
            var left = -1
            var i = 0
            // Same row-wrapping walk as the hot words, using 120-pixel row steps and the history
            // lists.
            while (i < hitstorytexts.size) {
                if (left == -1) {
                    WidgetController.setLayout(historyviews[i], 0, top)
                    // Logs each chip's index, position and text.
                    LogUtil.e("$i  距离 0 $top ${historyviews[i].text}")
                    i++
                    left = 0
                    continue
                }
                left += WidgetController.getWidth(historyviews[i - 1]) + margin
                if (left + margin + WidgetController.getWidth(historyviews[i]) > widthPixels) {
                    top += 120
                    i--
                    left = -1
                } else {
                    LogUtil.e("$i  距离 $left $top ${historyviews[i].text}")
                    WidgetController.setLayout(historyviews[i], left, top)
                }
                i++
            }
        }catch (e: Exception){
            LogUtil.e(e.toString())
        }
    }


    fun searchWords(searchWords: String){
        LogUtil.e("点击词： $searchWords")
        // postValue hands the word to whoever observes mSearchWords, which can then start the
        // search.
        viewModel.mSearchWords.postValue(searchWords)
    }
}
