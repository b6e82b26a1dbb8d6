// Stands in for LiveChat's chat window (com.livechatinc:chat-window-android, not served here): a hosted chat.
package com.livechatinc.inappchat;

import java.util.HashMap;

/** Which LiveChat licence and group the window opens, and as whom. */
public class ChatWindowConfiguration {
    final String licenceNumber;
    final String groupId;
    final String visitorName;
    final String visitorEmail;
    final HashMap<String, String> customParameters;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
                                   HashMap<String, String> customParameters) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customParameters = customParameters;
    }
}
