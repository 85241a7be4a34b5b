/*
 * Uploads a file to the upload endpoint, either as a multipart form or as a raw byte body, and
 * posts the returned FileResponseBean to liveObservableData for observers. Each request is handed
 * to addDisposable. Error handling differs: the File path only shows a toast, while the byte path
 * also posts a FailTipsBean, so observers may see either type.
 */
package com.tp.common.viewmodel;

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener;
import com.base.appfragment.utils.ToastUtils;
import com.tp.common.base.BaseViewModel;
import com.tp.common.base.UrlPath;
import com.tp.common.base.bean.FailTipsBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileViewModel extends BaseViewModel {


    public void uploadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The whole file is sent as one form part named "file" under the file's own name; only the
        // parts list is passed to the request.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        addDisposable(getRequest().uploadFileRequest(UrlPath.uploadFile, parts, FileResponseBean.class, new RequestBeanListener<FileResponseBean>() {
            @Override
            public void requestSuccess(FileResponseBean data) {
                // A null body is dropped, so observers receive nothing for it.
                if (data != null) liveObservableData.setValue(data);
            }

            @Override
            public void requestError(int errorCode, String msg) {
                ToastUtils.getInstance().showShort(msg);
            }
        }));
    }


    public void uploadPicFile(File file) {
        uploadFile(file);
    }

    public void uploadPicFile(byte[] file) {
        addDisposable(getRequest().putByteRequest(UrlPath.uploadFile, file, FileResponseBean.class, new RequestBeanListener<FileResponseBean>() {
            @Override
            public void requestSuccess(FileResponseBean bean) {
                if(bean!=null) liveObservableData.setValue(bean);
            }

            @Override
            public void requestError(int code, String msg) {
                liveObservableData.setValue(new FailTipsBean());
                ToastUtils.getInstance().showShort(msg);
            }
        }));
    }

}
