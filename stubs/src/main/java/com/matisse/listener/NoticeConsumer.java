// Stand-in for Matisse: told of a message for the user (the last argument is the text).
package com.matisse.listener;

import android.content.Context;

public interface NoticeConsumer {
    void accept(Context context, int type, String title, String message);
}
