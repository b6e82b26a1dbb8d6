// Stands in for LiveChat's chat window (com.livechatinc:chat-window-android, not served here): a hosted chat.
package com.livechatinc.inappchat;

/** The kinds of chat-window failure; the stand-in loads nothing, so it reports none. */
public enum ChatWindowErrorType {
}
