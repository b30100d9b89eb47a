package jp.elletor.kanjinankuro04;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A piece in Game01Activity's tray, placed by the layout. Game01Activity drags it by its touch
 * listener and calls performClick while it moves.
 */
public class CustomImageView extends ImageView {

    /**
     * Only the constructor that layout inflation calls; creating one in code needs an AttributeSet
     * argument.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
