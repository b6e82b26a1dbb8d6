/*
 * Builds, once on first use, an identifier from the stored device id joined with itself by a
 * hyphen.
 */
package app.media

internal class DeviceIdentity private constructor() {
    companion object {

        private var combinedId =PreferenceStore.instance.getDeviceId()+"-"+PreferenceStore.instance.getDeviceId()

        val instance = DeviceIdentity()
    }

    fun getCombinedId() = combinedId
}
