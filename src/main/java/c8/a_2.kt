package c8

import X8.j_2

import io.ktor.utils.io.e_2
import io.ktor.utils.io.n_2

import app.url2.b0_2
import app.url2.g_2

import q8.c_2

import q9.y0_2

/**
 * 进度跟踪内容包装器
 * 用于监控内容传输进度
 *
 * @param delegate 原始内容
 * @param callContext 协程上下文
 * @param listener 进度监听器
 */
class a_2(
    private val delegate: c_2, // 原始内容
    private val callContext: j_2, // 协程上下文
    private val listener: b_2 // 进度监听器
) : c_2.d_2() {

    /**
     * 将不同类型的内容转换为字节读取通道
     *
     * @param delegate 源内容
     * @return 转换后的字节读取通道
     */
    private fun e(delegate: c_2): e_2 = when (delegate) {
        // 如果是包装内容，递归转换其内部内容
        is c_2.b_2 -> e(delegate.d())
        // 如果是字节数组内容，创建字节读取通道
        is c_2.a_2 -> delegate.d().let { bytes ->
            io.ktor.utils.io.b_2.c(bytes)
        }

        // 此类内容使用通道伴生对象提供的通道
        is c_2.c_3 -> e_2.a()
        // 如果已经是字节读取通道内容，直接返回
        is c_2.d_2 -> delegate.d()
        // 如果是写入型内容，在协程中写入通道后返回其读取端
        is c_2.e_2 -> n_2.h(y0_2.a, callContext, true) {
            // Writer-type content is written into the channel by a separate coroutine launched in
            // callContext. Its read end is returned at once, so reading and progress reporting can
            // start before the write has finished.
            delegate.d(this.a())
        }.b()
    }

    /**
     * 获取内容长度
     *
     * @return 内容长度（可能为null）
     */
    override fun a(): Long? = delegate.a()

    /**
     * 委托给原始内容
     */
    override fun b(): g_2? = delegate.b()

    /**
     * 委托给原始内容
     */
    override fun c(): b0_2 = delegate.c()

    /**
     * 读取内容数据
     *
     * @return 字节读取通道，带有进度跟踪功能
     */
    override fun d(): e_2 {
        // 将原始内容转换为字节读取通道并添加进度监听
        return l8.a_2.a(e(delegate), callContext, a(), listener)
    }
}
