/*
 * Serializable channel labels; reading any field before it is set throws.
 */
package app.model

import java.io.Serializable

class ChannelDisplay : Serializable {
    lateinit var channelType: String
    lateinit var title: String
    lateinit var subTitle: String
    lateinit var name: String
}
