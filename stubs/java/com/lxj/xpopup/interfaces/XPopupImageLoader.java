/* Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup), written for this project: the app's
 * loader that puts each viewer page's image into its ImageView. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
