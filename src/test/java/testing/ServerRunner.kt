package testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.SdkServer

/**
 * Robolectric with the server stand-in running before the application starts; the sandbox shares
 * the one server (the standin package is not loaded again inside it).
 */
class ServerRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        SdkServer.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("standin.SdkServer").build()
}
