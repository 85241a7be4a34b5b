/*
 * Holds one picture album: its id, name, picture count, picture list and a selection flag, which
 * toString leaves out.
 */
package com.base.appfragment.utils.choosepic;

import java.util.List;

/**
 * 图片集
 */
public class ImageBucket {
	/** 图片数量  */
	public int count = 0;
	public String bucketId;				//唯一ID
	public String bucketName;			//名称
	public List<ImageItem> imageList;	//图片列表
	public boolean isSelected;

	@Override
	public String toString() {
		return "{bucketId:" + bucketId + ",bucketName:" + bucketName + ",count:" + count + ",imageList:[" + imageList + "]}";
	}
}
