/*
 * Shows SuggestInfo records in a RecyclerView, one suggest_list_item row each, with title, add
 * time and answer text. Data enters through saveData (append) or savedefaultData (replace), and
 * delInfo removes one record by id; each of these refreshes the whole list with
 * notifyDataSetChanged. Row taps are passed to the listener given to setOnKotlinItemClickListener,
 * which has to be set before any row is tapped because the field is lateinit.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.data.suggest.SuggestInfo

class suggestlistAdapter(private val mContext: Context
) : RecyclerView.Adapter<suggestlistAdapter.ViewHolder>() {

    /**
     * Set only through setOnKotlinItemClickListener; if a row is clicked before that, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    private val datalist : MutableList<SuggestInfo> =
        arrayListOf<SuggestInfo>()



    /**
     * Returns the backing list itself, so edits made through it reach the rows only after this
     * adapter next calls notifyDataSetChanged.
     */
    fun getdate(): MutableList<SuggestInfo> {
        return datalist
    }


    // 向适配器中添加数据
    fun saveData(mlist: List<SuggestInfo>) {
        LogUtil.e("saveData mlist " + mlist.size)
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    // 用新数据替换适配器中的数据
    fun savedefaultData(mlist: List<SuggestInfo>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }


    /**
     * The id string is parsed with toInt, so a non-numeric id throws NumberFormatException; for
     * example "12" removes the first record whose id is 12, and an id with no match leaves the
     * list as it is and skips the refresh.
     */
    fun delInfo(id:String)
    {
        var info = datalist.firstOrNull { it.id == id.toInt() }
        if (info != null) {
            datalist.remove(info)
            notifyDataSetChanged()
        }
    }

    // 定义接口
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }


    /**
     * Looks up the three text views once per inflated row, so binding only has to set text and
     * color.
     */
    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var textViewTitle: TextView
        var textViewtime: TextView
        var textViewisanswer: TextView


        init {
            textViewTitle = albumItemView.findViewById(R.id.id_title) as TextView
            textViewtime = albumItemView.findViewById(R.id.id_addtime) as TextView
            textViewisanswer = albumItemView.findViewById(R.id.id_answercontnt) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): suggestlistAdapter.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.suggest_list_item, parent, false)
        return ViewHolder(view)
    }

    // Involves populating data into the item through holder
    override fun onBindViewHolder(holder: suggestlistAdapter.ViewHolder, position: Int) {
        // position indexes datalist directly, so it is valid only below getItemCount.
        val info: SuggestInfo = datalist[position]
        holder.textViewTitle.text = info.jieshao.trim()
        holder.textViewtime.text = info.addtime
        val answer = info.answer
        // A null or empty answer shows fixed pending-reply text; a non-empty answer is trimmed and
        // colored md_blue_900.
        if(!answer.isNullOrEmpty())
        {
            holder.textViewisanswer.text = answer.trim()
            holder.textViewisanswer.setTextColor(ContextCompat.getColor(mContext, R.color.md_blue_900))
        }
        else
        {
            holder.textViewisanswer.text = "待回复"
        }
        // 设置每一项的点击事件
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(position)
        }
    }

    // Returns the total count of items in the list
    override fun getItemCount(): Int {
        return datalist.size
    }

    // 向外暴露设置监听方法
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
