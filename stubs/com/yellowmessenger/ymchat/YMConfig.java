// Stands in for Yellow.ai YMChat (com.yellowmessenger.ymchat:ymchat, not served here): a hosted chat bot.
package com.yellowmessenger.ymchat;

/** Which bot to open, for whom, and in which colour. */
public class YMConfig {
    public String botId;
    public String ymAuthenticationToken;
    public int statusBarColor;

    public YMConfig(String botId) {
        this.botId = botId;
    }
}
