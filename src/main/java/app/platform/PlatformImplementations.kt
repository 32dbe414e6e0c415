package app.platform

import app.random.Random2
import app.random.platform.PlatformRandom

/**
 * 平台实现
 */
internal class PlatformImplementations {
    fun defaultRandom(): Random2 = PlatformRandom()
}

internal val platformImplementations = PlatformImplementations()
