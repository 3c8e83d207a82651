/*
 * Reuses ShareDjlist_frag's list and swaps only the loader and the LiveData it watches.
 */
package com.e5837972.kgt.fragment

import com.e5837972.kgt.fragment.vm.UserListViewModel

/**
 * The original DJs (djcheck 1), listed like ShareDjlist_frag's sharing DJs.
 */
class Djlist_frag : ShareDjlist_frag() {

    companion object {
        fun newInstance(): Djlist_frag = Djlist_frag()
    }

    override fun getViewModelClass() = UserListViewModel::class.java

    /**
     * Sorted by song count, highest first.
     */
    override fun load(page: Int, limit: Int) = viewModel.loadYcdJ(page, "songnum", "desc", limit)

    override fun djList() = viewModel.mYcDjList
}
