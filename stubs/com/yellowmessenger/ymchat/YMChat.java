// Stands in for Yellow.ai YMChat (com.yellowmessenger.ymchat:ymchat, not served here): a hosted chat bot.
package com.yellowmessenger.ymchat;

import android.content.Context;

/** Plain stand-in: holds the bot configuration; starting the bot refuses a configuration without a bot id. */
public class YMChat {
    private static final YMChat instance = new YMChat();
    public YMConfig config;

    public static YMChat getInstance() {
        return instance;
    }

    public void startChatbot(Context context) throws Exception {
        if (config == null || config.botId == null || config.botId.isEmpty()) throw new Exception("Bot id is not set");
    }
}
