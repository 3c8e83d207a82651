// Stand-in for the PhotoView library com.bm.library, which no registry serves; plain: an ImageView
// without the zoom gestures.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
