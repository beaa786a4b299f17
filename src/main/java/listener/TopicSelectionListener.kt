package listener

import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson.TopicModel

/** Answer of DialogAnotherTopic: a topic picked, confirm, or cancel. */
interface TopicSelectionListener {
    fun onTopicSelected(topic: TopicModel)
    fun onConfirm()
    fun onCancel()
}
