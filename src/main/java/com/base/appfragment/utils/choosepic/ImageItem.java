/*
 * Serializable record for one image, holding its id, file and thumbnail paths, orientation and
 * current selection flag.
 */
package com.base.appfragment.utils.choosepic;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imageId;
    public String imagePath;
    public String thumbnailPath;
    public Integer orientation;
    public boolean isSelected = false;

    @Override
    public String toString() {
        return "{imageId:" + imageId + ",imagePath:" + imagePath + ",orientation:" + orientation + ",isSelected:" + isSelected + ",thumbPath:"
                + thumbnailPath +"}";
    }
}
