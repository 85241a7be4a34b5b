/*
 * Wraps a single image URL in an observable bean, and splits a comma-separated URL string into a
 * list of such beans.
 */
package com.base.appfragment.utils.choosepic;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述 获取图片地址list
 */
public class ImageGridViewBean extends BaseObservable implements Serializable {
	private String imageUrl;

	public ImageGridViewBean(String s){
		this.imageUrl = s;
	}
	public String getImageUrl(){
		return imageUrl;
	}

	public void setImageUrl(String path){
		this.imageUrl = path;
	}
	/**
	 * Empty or null input gives an empty list. Otherwise each comma-separated piece becomes one
	 * bean, so "a,,b" yields three beans with an empty middle one.
	 */
	public static List<ImageGridViewBean> getImageListBean(String url){
		List<ImageGridViewBean> inList = new ArrayList<>();
		if (TextUtils.isEmpty(url)){//传进的路径为空
			return inList;
		}
		List<String> urlList = Arrays.asList(url.split(","));
		for (String s : urlList) {
				inList.add(new ImageGridViewBean(s));
		}
		return inList;
	}

	
}
