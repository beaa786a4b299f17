package com.lorbevel.best_ringtone.free2017.ui.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSearchBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CategoryAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.DiscoverNewAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.KeywordsAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.SuggestionAdapter
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search tab: a search box with suggestions and history while it has focus; otherwise trending
 * keywords, the newest ringtones and the categories. A submitted word opens SearchResultFragment.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    val viewModel: SearchViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    private var suggestionAdapter: SuggestionAdapter? = null
    private val animatedSearchView = AnimatedSearchView()
    private var isLoaded = false

    override fun getLayoutRes(): Int = R.layout.fragment_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        setUpSuggestion()
        setUpDiscover()
        setUpSearchView()
        binding.btnBack.setOnClickListener { closeSearch() }
        // The results' way home (a sent request's "Back to home") leaves this tab on its discover
        // page and shows the home tab.
        parentFragmentManager.setFragmentResultListener(
            SearchResultFragment.BACK_FROM_SEARCH_RESULT, viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean(SearchResultFragment.SEARCH_RESULT_RETURN)) {
                closeSearch()
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.PopBackStack)
            }
        }
    }

    private fun setUpSuggestion() {
        val adapter = SuggestionAdapter(requireContext(), viewModel)
        adapter.onClickItem = { index, size ->
            adapter.getItem(index)?.let { suggestion ->
                if (suggestion.type == "singer") {
                    val (position, count) = adapter.getArtistTracking(index)
                    viewModel.saveArtistHistoryToDb(suggestion.id.orEmpty(), suggestion.searchkey, suggestion.name, null)
                    viewModel.recordEventClickArtist(
                        binding.searchView.query?.toString(),
                        if (adapter.isRecentSearch) SearchViewModel.SearchSource.RECENT_SEARCH else SearchViewModel.SearchSource.SUGGESTION,
                        suggestion.id?.toIntOrNull(), suggestion.name, position, count
                    )
                    navViewModel.navigateTo(
                        SharedNavigationViewModel.NavigationEvent2.ToArtistDetail(
                            suggestion.searchkey, suggestion.name, UIType.SEARCH.value
                        )
                    )
                } else {
                    openSearchResult(suggestion.name)
                }
            }
        }
        // The arrow of a suggestion copies it into the box without searching.
        adapter.suggestionListener = { binding.searchView.setQuery(it.name, false) }
        suggestionAdapter = adapter
        binding.adapterSuggestion = adapter
        binding.listSuggestion.layoutManager = LinearLayoutManager(requireContext())
        binding.listSuggestion.adapter = adapter
    }

    private fun setUpDiscover() {
        val keywordsAdapter = KeywordsAdapter()
        keywordsAdapter.clickItem = { keyword, _, _ -> keyword.name?.let { openSearchResult(it) } }
        binding.listKeyword.adapter = keywordsAdapter
        viewModel.listKeywordSearch.observe(viewLifecycleOwner) {
            if (it != null) keywordsAdapter.setKeywordsList(it.toMutableList())
        }

        val discoverAdapter = DiscoverNewAdapter(requireContext(), ringtonePlayer)
        discoverAdapter.setListener { ringtone: Ringtone, isSeeAll: Boolean ->
            if (isSeeAll) {
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSearchNewRingDetail())
            } else {
                DetailActivity.launch(activity, ringtone, discoverAdapter.hashCode(), UIType.SEARCH.value)
            }
        }
        binding.rvDiscover.adapter = discoverAdapter
        binding.tvBrowseAll.setOnClickListener {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSearchNewRingDetail())
        }
        viewModel.listTopNewLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) discoverAdapter.setDataList(it)
        }

        val categoryAdapter = CategoryAdapter(Glide.with(this), object : CategoryAdapter.OnItemClickListener {
            override fun onItemClick(cate: ObjectCateJson.Category) {
                openFragment(
                    CategoryDetailFragment.newInstance(
                        cate.id, cate.name.orEmpty(), cate.url, UIType.SEARCH_CATEGORY.value
                    )
                )
            }
        })
        binding.listCategory.adapter = categoryAdapter
        viewModel.categoryListLiveData.observe(viewLifecycleOwner) {
            if (it != null) categoryAdapter.setCategoryList(it.filterNotNull().toMutableList())
        }
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
        }
    }

    private fun setUpSearchView() {
        val searchView = binding.searchView
        animatedSearchView.start(searchView)
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) openSuggestions(searchView.query?.toString().orEmpty())
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val keyword = query?.trim().orEmpty()
                if (keyword.isNotEmpty()) openSearchResult(keyword)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (searchView.hasFocus() || !newText.isNullOrEmpty()) openSuggestions(newText.orEmpty())
                return true
            }
        })
    }

    private fun openSuggestions(query: String) {
        binding.discoverScrollView.hide()
        binding.searchScrollView.show()
        binding.btnBack.show()
        suggestionAdapter?.filter?.filter(query)
    }

    private fun closeSearch() {
        viewModel.cancelSearchSuggestion()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        binding.searchScrollView.hide()
        binding.btnBack.hide()
        binding.discoverScrollView.show()
        (activity as? MainActivity)?.hideSoftKeyboard(binding.searchView)
    }

    private fun openSearchResult(keyword: String) {
        binding.searchView.clearFocus()
        (activity as? MainActivity)?.hideSoftKeyboard(binding.searchView)
        openFragment(SearchResultFragment.newInstance(keyword))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The tab loads its content the first time it is shown.
        if (menuVisible && !isLoaded && view != null) {
            isLoaded = true
            viewModel.fetchKeywordSearch()
            viewModel.fetchListCategory()
            viewModel.getTopNewRingtone()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && isMenuVisible) setMenuVisibility(true)
    }

    override fun onDestroyView() {
        animatedSearchView.stop()
        super.onDestroyView()
    }
}
