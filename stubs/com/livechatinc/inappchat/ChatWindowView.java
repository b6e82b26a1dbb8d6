// Stands in for LiveChat's chat window (com.livechatinc:chat-window-android, not served here): a hosted chat.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.livechatinc.inappchat.models.NewMessageModel;

/** Plain stand-in: an empty window over the activity that shows and hides; no chat is loaded. */
public class ChatWindowView extends FrameLayout {
    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(Uri uri);
    }

    public ChatWindowView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public static ChatWindowView createAndAttachChatWindowInstance(Activity activity) {
        ChatWindowView view = new ChatWindowView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    /** Would load the chat for the configuration; there is no chat to load here. */
    public void initialize() {
    }

    public void showChatWindow() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.onChatWindowVisibilityChanged(true);
    }

    /** Hides a shown window; true when it did. */
    public boolean onBackPressed() {
        if (getVisibility() != View.VISIBLE) return false;
        setVisibility(View.GONE);
        if (listener != null) listener.onChatWindowVisibilityChanged(false);
        return true;
    }
}
