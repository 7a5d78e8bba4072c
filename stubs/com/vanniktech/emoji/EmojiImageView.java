package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the emoji library's EmojiImageView (not reachable here): a plain ImageView.
 */
public class EmojiImageView extends ImageView {
    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
