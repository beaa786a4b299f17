/*
 * Shows promoted apps in one of three row layouts, picked for the whole adapter by typeApp rather
 * than per item. setMoreAppList replaces the backing list and redraws everything, and getItemCount
 * caps how many entries appear. Each row binds a fresh MoreAppRowViewModel and a click listener.
 * The listener opens the app's store page and fetches the more-app URL built for its id. Menu and
 * exit rows also log the click, and exit rows post an ExitAppEvent first.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowExitBinding
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowHomeBinding
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowMenuBinding
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.tracking.event.StatusType
import events.ExitAppEvent
import app.url.ServerUrls
import org.greenrobot.eventbus.EventBus
import viewmodel.MoreAppRowViewModel

// typeApp: 1 = menu rows, 2 = exit rows, anything else = home rows
class MoreAppAdapter(private var typeApp: Int = 3) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listApp = mutableListOf<AppResponse.App>()

    /**
     * Cap on shown rows; exit layouts get one extra row beyond it.
     */
    val maxDisplayItemCount = 3

    fun setMoreAppList(moreApp: List<AppResponse.App>) {
        // The input is copied before the backing list is cleared, so later changes to the caller's
        // list do not reach the adapter.
        val newData = moreApp.toList()
        this.listApp.clear()
        this.listApp.addAll(newData)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: with 5 apps, an exit adapter shows 4 rows and the others show 3. With 2 apps,
        // every layout shows 2. Rows always come from the start of the list.
        return if (listApp.size > maxDisplayItemCount) {
            if (typeApp == 2) {
                maxDisplayItemCount + 1
            } else {
                maxDisplayItemCount
            }
        } else {
            listApp.size
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        // The viewType argument is ignored, and every row gets the holder for typeApp.
        // onBindViewHolder casts using the same switch, so the two must stay in step.
        return when (typeApp) {
            1 -> {
                MenuViewHolder(DataBindingUtil.inflate(inflater, R.layout.more_app_row_menu, viewGroup, false))
            }

            2 -> {
                ExitViewHolder(DataBindingUtil.inflate(inflater, R.layout.more_app_row_exit, viewGroup, false))
            }

            else -> {
                HomeViewHolder(DataBindingUtil.inflate(inflater, R.layout.more_app_row_home, viewGroup, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (typeApp) {
            1 -> {
                val groundViewHolder = holder as MenuViewHolder
                groundViewHolder.bind(listApp[position])
            }

            2 -> {
                val exitViewHolder = holder as ExitViewHolder
                exitViewHolder.bind(listApp[position])
            }

            else -> {
                val homeViewHolder = holder as HomeViewHolder
                homeViewHolder.bind(listApp[position])
            }
        }
    }

    /////////////// Home
    private class HomeViewHolder(private val binding: MoreAppRowHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var moreAppItemViewModel: MoreAppRowViewModel

        fun bind(app: AppResponse.App) {
            // A new view model per bind keeps a recycled holder from showing the previous app.
            // executePendingBindings then applies vm to the views at once instead of on the next
            // frame.
            moreAppItemViewModel = MoreAppRowViewModel(app)
            // The listener captures this bind's app and replaces the one set for the previous app.
            binding.btnInstall.setSafeClickListener { view ->
                onHomeInstallClick(this, app, view)
            }
            binding.vm = moreAppItemViewModel
            binding.executePendingBindings()
        }

        private fun onHomeInstallClick(holder: HomeViewHolder, app: AppResponse.App, view: View) {
            val context = holder.binding.root.context
            // Opens the store page first, then fetches the more-app URL built for the app's id. No
            // result of the fetch is used here.
            AppUtils.openStore(context, app.url, null)
            AppUtils.fetchUrl(ServerUrls.getInstance().getMoreAppUrl(app.id).toString())
        }
    }

    /////////////// Menu
    private class MenuViewHolder(private val binding: MoreAppRowMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var moreAppItemViewModel: MoreAppRowViewModel

        fun bind(app: AppResponse.App) {
            moreAppItemViewModel = MoreAppRowViewModel(app)
            binding.layoutMoreApp.setSafeClickListener { view -> onMenuClick(app, this, view) }
            binding.vm = moreAppItemViewModel
            binding.executePendingBindings()
        }

        private fun onMenuClick(app: AppResponse.App, holder: MenuViewHolder, view: View) {
            // The safe call skips logging when the tracking manager is unavailable, and the store
            // still opens.
            MainApp.getInstance().eventTrackingManager.get()?.logMoreApp("personal", StatusType.OK, app.id)
            val context = holder.binding.root.context
            AppUtils.openStore(context, app.url, null)
            AppUtils.fetchUrl(ServerUrls.getInstance().getMoreAppUrl(app.id).toString())
        }
    }

    /////////////// Exit
    private class ExitViewHolder(private val binding: MoreAppRowExitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var moreAppItemViewModel: MoreAppRowViewModel

        fun bind(app: AppResponse.App) {
            moreAppItemViewModel = MoreAppRowViewModel(app)
            binding.layoutRoot.setSafeClickListener { view -> onExitClick(app, this, view) }
            binding.vm = moreAppItemViewModel
            binding.executePendingBindings()
        }

        private fun onExitClick(app: AppResponse.App, holder: ExitViewHolder, view: View) {

            MainApp.getInstance().eventTrackingManager.get()?.logMoreApp("exit", StatusType.OK, app.id)
            // Posted after the click is logged as an exit and before the store opens.
            EventBus.getDefault().post(ExitAppEvent())

            val context = holder.binding.root.context
            AppUtils.openStore(context, app.url, null)
            AppUtils.fetchUrl(ServerUrls.getInstance().getMoreAppUrl(app.id).toString())
        }
    }
}
