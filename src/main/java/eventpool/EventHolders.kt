package eventpool

import com.tp.tracking.event.DownloadProcessEvent
import com.tp.tracking.event.IAPAdProcessEvent
import com.tp.tracking.event.NotifyPermissionProcessEvent
import com.tp.tracking.event.PlayProcessEvent
import com.tp.tracking.event.ProcessEvent
import com.tp.tracking.event.RewardAdProcessEvent
import com.tp.tracking.event.SearchProcessEvent
import com.tp.tracking.event.SettingProcessEvent

/**
 * Hands one fresh process event to a log call; recycle() lets it go once the event is sent,
 * so no field of one send leaks into the next.
 */
open class EventHolder<E : ProcessEvent>(private var event: E?) {
    fun getEvent(): E? = event

    fun recycle() {
        event = null
    }
}

class DownloadEventHolder private constructor() : EventHolder<DownloadProcessEvent>(DownloadProcessEvent.create()) {
    companion object { fun obtain(): DownloadEventHolder? = DownloadEventHolder() }
}

class IapEventHolder private constructor() : EventHolder<IAPAdProcessEvent>(IAPAdProcessEvent.create()) {
    companion object { fun obtain(): IapEventHolder? = IapEventHolder() }
}

class NotifyPermissionEventHolder private constructor() :
    EventHolder<NotifyPermissionProcessEvent>(NotifyPermissionProcessEvent.create()) {
    companion object { fun obtain(): NotifyPermissionEventHolder? = NotifyPermissionEventHolder() }
}

class PlayEventHolder private constructor() : EventHolder<PlayProcessEvent>(PlayProcessEvent.create()) {
    companion object { fun obtain(): PlayEventHolder? = PlayEventHolder() }
}

class RewardEventHolder private constructor() : EventHolder<RewardAdProcessEvent>(RewardAdProcessEvent.create()) {
    companion object { fun obtain(): RewardEventHolder? = RewardEventHolder() }
}

class SearchEventHolder private constructor() : EventHolder<SearchProcessEvent>(SearchProcessEvent.create()) {
    companion object { fun obtain(): SearchEventHolder? = SearchEventHolder() }
}

class SettingEventHolder private constructor() : EventHolder<SettingProcessEvent>(SettingProcessEvent.create()) {
    companion object { fun obtain(): SettingEventHolder? = SettingEventHolder() }
}
