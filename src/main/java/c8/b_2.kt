package c8

/**
 * 进度监听器接口
 * 用于监听数据传输进度更新
 */
interface b_2 {
    /**
     * 进度更新回调
     *
     * @param bytesSentTotal 已发送的字节数
     * @param contentLength 内容总长度（可能为null）
     */
    suspend fun a(bytesSentTotal: Long, contentLength: Long?)
}
