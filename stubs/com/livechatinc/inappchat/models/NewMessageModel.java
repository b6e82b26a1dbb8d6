// Stands in for LiveChat's chat window (com.livechatinc:chat-window-android, not served here): a hosted chat.
package com.livechatinc.inappchat.models;

/** A message that arrived in the chat; the stand-in receives none. */
public class NewMessageModel {
}
