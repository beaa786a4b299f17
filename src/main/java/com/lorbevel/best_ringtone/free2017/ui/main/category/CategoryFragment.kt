/*
 * Shows ringtone categories in a two-column grid, filled first with shimmer placeholders from the
 * view model and then replaced by the list its LiveData delivers. Tapping a category, or an
 * openCollectionEvent with the matching tag, adds a detail fragment over the main frame and pushes
 * it on the back stack. EventBus events, received between onCreate and onDestroy, retry loading on
 * reconnect, hide the network dialog and scroll to the top. When the fragment becomes visible, it
 * waits one second and then observes a view-model flag that makes the activity show its network
 * check dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.category

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppDataManager
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.databinding.FragmentCategoryBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CategoryAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import events.HideDialogEvent
import events.NetworkEvent
import events.ScrollTopEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prefs.AppPreferences
import viewutils.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class CategoryFragment : BaseFragment<FragmentCategoryBinding, CategoryViewModel>(),CategoryAdapter.OnCategoryClickListener {

    override fun getLayoutRes(): Int = R.layout.fragment_category
    val viewModel: CategoryViewModel by viewModels()

    private var currentCategorySelected : ObjectCateJson.Category? = null
    private var categoryAdapter : CategoryAdapter? = null
    /**
     * setMenuVisibility calls getAndSet(true), so only the first visible call arms the delayed
     * observer; the observer sets it back to false after showing the dialog.
     */
    internal val isShowDialogCheckNetwork = AtomicBoolean(false)
    private var isEarnRewardUnlockCate: Boolean = false

    private fun  openCategoryScreen(category: ObjectCateJson.Category){
        // Uses add rather than replace, so this fragment's view stays underneath the detail
        // screen; commitAllowingStateLoss lets the transaction run even after state has been
        // saved.
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.frame_main,
            CategoryDetailFragment.newInstance(category.id,category.name,category.url),"CATE_DETAIL_TAG")
            .addToBackStack(null).commitAllowingStateLoss()
        // Resets the grid so it shows the top when the user comes back from the detail screen.
        binding.listCategory.scrollToPosition(0)
    }

    private fun setUpView() {

        categoryAdapter = CategoryAdapter(this)
        // Placeholder items stay visible until the first non-empty list arrives.
        categoryAdapter?.setCategoryList(viewModel.createRingtoneShimmerLoading())
        binding.listCategory.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listCategory.setHasFixedSize(true)
        binding.listCategory.adapter = categoryAdapter

    }
    private fun setup() {
        setUpView()
        setupObserver()
        viewModel.fetchCategoryList()
    }
    private fun setupObserver() {
        viewModel.getCategoryListLiveData().observe(viewLifecycleOwner,
            Observer {listcate ->
                if (listcate != null && listcate.isNotEmpty()) {
                    // Null or empty lists are skipped, so the placeholders are never cleared to a
                    // blank grid.
                    binding.listCategory.clearAnimation()
                    binding.listCategory.scheduleLayoutAnimation()
                    // Clearing before adding replaces the placeholders or old data instead of
                    // appending to them.
                    categoryAdapter?.resetData()
                    categoryAdapter?.addItem(listcate)
                }
            })
        viewModel.showMessageLivaData.observe(viewLifecycleOwner, Observer {
            // Only a true value raises the weak-network alert.
            if (!it) return@Observer
            (activity as? MainActivity)?.showAlertNetworkWeak()
        })
    }

    override fun onCategoryClick(cate: ObjectCateJson.Category) {
        currentCategorySelected=cate
        openCategoryScreen(cate)
        AppPreferences.getInstance().putBoolean("last_session_interact_category", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription outlives view
        // recreation.
        EventBus.getDefault().register(this)
        viewModel.navigator = this

    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The adapter is kept in categoryAdapter, so detaching it here keeps it from holding the
        // destroyed RecyclerView.
        binding.listCategory.adapter = null
        super.onDestroyView()
    }

    @Subscribe
    fun onNetworkChanged(event: NetworkEvent) {
        // Disconnect events are ignored; a reconnect retries loading and clears any pending
        // weak-network alert.
        if(event.isConnected()) {
            viewModel.retryLoadDataNetworkConnected()
            viewModel.showMessageLivaData.postValue(false)

        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            Analytics.getInstance().trackScreen("CategoryScreen")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setup()
        binding.container.post {
            binding.containerDiscovery.alpha = 1f
        }
        ViewUtils.applyWindowInsets(binding.container)

    }

    fun openCollectionEvent(tag: String, cate: ObjectCateJson.Category) {
        // Any other tag is ignored.
        if (tag == "tag_open_category") {
            openCategoryScreen(cate)
            // Stores the category id through the view model as one the user has earned.
            viewModel.saveCategoryUserEarned(cate.id)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isShowDialogCheckNetwork.getAndSet(true)) {
            // When already online, the dialog flag is cleared first, so the observer below does
            // not fire on a stale true.
            if (NetworkUtils.isConnected()) {
                //check connected network
                viewModel.showDialogCheckNetworkLivaData.postValue(false)
            }
            lifecycleScope.launch {
                // The observer is only registered after one second.
                delay(1000)
                viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner, Observer {
                    if (!it) return@Observer
                    (activity as? MainActivity)?.apply {
                        showDialogCheckNetwork()
                    }
                    // Re-arms setMenuVisibility so a later visibility change can start this check
                    // again.
                    isShowDialogCheckNetwork.getAndSet(false)
                    viewModel.showDialogCheckNetworkLivaData.postValue(false)
                    // Marks the shared network flag in AppDataManager after the dialog is shown.
                    AppDataManager.getInstance().getNetworkFlag().set(true)
                })
            }
        }
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onScrollTopCateEvent(event: ScrollTopEvent){
        // Scrolls back to the first category when a ScrollTopEvent is posted.
        binding.listCategory.smoothScrollToPosition(0)
    }




}
