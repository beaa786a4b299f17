package c9

import k9.d_2

/**
 * 根据SDK版本选择实现的子类
 */
open class a_2 : b9.a_2() {

    /**
     * 内部SDK版本获取器
     * 通过反射获取Android系统SDK版本号
     */
    private object a_3 {
        /**
         * A failed lookup or a non-positive value gives null. c() treats null as meeting any
         * version, so an unknown SDK selects l9.a_2.
         */
        val b: Int? = runCatching {
            // 通过反射获取Build.VERSION.SDK_INT
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    /**
     * 检查SDK版本是否至少为指定版本
     * @param version 需要检查的版本号
     * @return 如果当前SDK版本大于等于指定版本或版本未知，返回true
     */
    private fun c(version: Int) = (a_3.b ?: return true) >= version

    /**
     * SDK 34及以上（或版本未知）时返回 l9.a_2 实例，否则沿用父类实现
     */
    override fun b(): d_2 {
        // SDK 34 及以上使用 l9.a_2
        return if (c(34)) {
            l9.a_2()
        } else {
            // 旧版本沿用父类实现
            super.b()
        }
    }
}
