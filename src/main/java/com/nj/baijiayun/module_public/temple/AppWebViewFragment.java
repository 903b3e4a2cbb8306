/*
 * Web page fragment that connects the page to native features. Once initView has run, the page's
 * appAction calls arrive as JSON, and onAction routes them to payment, sharing or the image
 * picker. Picked or captured images come back through onActivityResult, are read into memory and
 * are uploaded with one request each. Each request gets an UploadCallback tagged with the image's
 * index, while putUploadResult and isUploadComplete track the batch. Loading views go to the host
 * activity when it implements LoadingView.
 */
package com.nj.baijiayun.module_public.temple;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_common.helper.RxHelper;
import com.nj.baijiayun.module_common.view.LoadingView;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.helper.ImagePickHelper;
import com.nj.baijiayun.module_public.helper.SaveImageHelper;
import com.nj.baijiayun.module_public.helper.ShareHelper;
import com.nj.baijiayun.module_public.helper.WebShareHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import payment.PayClient;

/**
 * The app's web page: the share button for shareable URLs, long presses on images, and the
 * page's actions (pay, share, image upload) sent through the JS bridge as JsActionDataBean JSON.
 */
public class AppWebViewFragment extends BaseWebViewFragment implements LoadingView {
    /**
     * Set to the start URL when the view is created.
     */
    String pageTag;
    /**
     * Maps an image index string to its uploaded URL for the current batch. Insertion order
     * follows completion, not index.
     */
    final Map<String, String> uploadResults = new LinkedHashMap<>();
    /**
     * Size of the current batch, which isUploadComplete compares against.
     */
    private int uploadCount;
    /**
     * Upper bound on the picked images taken from one result, set by each uploadImage action.
     */
    private int uploadNum = 1;
    private final ShareHelper shareHelper = new ShareHelper();

    @Override
    protected void initView(View v) {
        super.initView(v);
        pageTag = getStartUrl();
        getWebView().setOnLongClickListener(new PageLongClickListener(this));
        // Each appAction message is parsed from JSON into a JsActionDataBean before it is routed.
        getWebView().registerHandler("appAction", (data, function) ->
                onAction(GsonProvider.getGson().fromJson(data, JsActionDataBean.class)));
    }

    @Override
    public void onUrlChanged(String url) {
        // The share button is set up for each new URL, and only when the host is a
        // BaseAppWebViewActivity.
        if (getActivity() instanceof BaseAppWebViewActivity) {
            WebShareHelper.setupShareButton(getActivity(), url);
        }
    }

    private void onAction(JsActionDataBean action) {
        JsActionDataBean.JsActionParams params = action.getParams();
        if (action.isPay()) {
            MutableLiveData<Boolean> paid = new MutableLiveData<>();
            // Observed with this fragment as its lifecycle owner, so the observer receives the pay
            // result only once the fragment is at least started.
            paid.observe(this, new PaySuccessObserver(this, params.getId()));
            paid.setValue(PayClient.pay(params.getOrderNumber(), params.getPayType()));
        } else if ("share".equals(action.getName())) {
            shareHelper.share(getActivity(), this, params.toShareInfo(), params.getShareUrl());
        } else if ("uploadImage".equals(action.getName())) {
            // Stored before the picker opens, so that onActivityResult can cap the number of
            // images.
            uploadNum = params.getNum();
            if (params.isPhotoType()) {
                ImagePickHelper.pickSingleImage(getActivity(), false);
            } else {
                ImagePickHelper.pickMultiImage(getActivity(), uploadNum, false);
            }
        }
    }

    /**
     * A long press on an image saves it; anything else is left to the web view.
     */
    boolean handleLongClick() {
        WebView.HitTestResult result = getWebView().getHitTestResult();
        // Only a plain image counts; an image inside a link reports another hit type and is left
        // to the web view.
        if (result == null || result.getType() != WebView.HitTestResult.IMAGE_TYPE) {
            return false;
        }
        // getExtra holds the image URL. Glide downloads it to a file, which is saved under the
        // URL's last path segment, for example a.png for a URL ending in /img/a.png.
        Glide.with(this).asFile().load(result.getExtra()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                SaveImageHelper.save(getActivity(), file, Uri.parse(result.getExtra()).getLastPathSegment());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        // Returning true consumes the press, even though the save finishes later.
        return true;
    }

    /**
     * Takes the images the camera (101) or the picker (102) gave and uploads each of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera or picker results that carry data go on.
        if ((requestCode != 101 && requestCode != 102) || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<byte[]> images = new ArrayList<>();
        try {
            ClipData clip = data.getClipData();
            // Picked items are capped at uploadNum: with 3 allowed and 5 picked, only the first 3
            // are read.
            for (int i = 0; clip != null && i < clip.getItemCount() && images.size() < uploadNum; i++) {
                images.add(read(clip.getItemAt(i).getUri()));
            }
            // A single pick comes through getData when there is no clip.
            if (clip == null && data.getData() != null) {
                images.add(read(data.getData()));
            }
        } catch (IOException e) {
            // One unreadable image stops the whole batch, and nothing is uploaded.
            showToastMsg(e.getMessage());
            return;
        }
        // A camera thumbnail in the "data" extra is added as a JPEG at quality 90, outside the
        // uploadNum cap.
        Bitmap photo = data.getParcelableExtra("data");
        if (photo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            images.add(out.toByteArray());
        }
        upload(images);
    }

    private byte[] read(Uri uri) throws IOException {
        // Reads the whole stream into memory.
        return Okio.buffer(Okio.source(requireContext().getContentResolver().openInputStream(uri))).readByteArray();
    }

    private void upload(List<byte[]> images) {
        // The previous batch's results are dropped, and the count is set before any request
        // starts.
        uploadResults.clear();
        uploadCount = images.size();
        if (uploadCount == 0) {
            // An empty batch shows no loading view.
            return;
        }
        showLoadV();
        ApiService api = HttpManager.getInstance().getClient().create(ApiService.class);
        for (int i = 0; i < images.size(); i++) {
            // Each image is sent as the part "file", named image0.jpg, image1.jpg and so on, with
            // the type image/jpeg.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), images.get(i));
            api.upload(MultipartBody.Part.createFormData("file", "image" + i + ".jpg", body))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(new UploadCallback(this, String.valueOf(i)));
        }
    }

    void putUploadResult(String key, String url) {
        uploadResults.put(key, url);
    }

    boolean isUploadComplete() {
        // With three images this is true only once three results are stored; an empty batch with
        // an empty map also reads as true.
        return uploadResults.size() == uploadCount;
    }

    public void showToastMsg(String msg) {
        ToastUtil.show(requireContext(), msg);
    }

    @Override
    public void showLoadV() {
        // Delegated to the host activity, so a host that is not a LoadingView gets nothing.
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).showLoadV();
        }
    }

    @Override
    public void closeLoadV() {
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).closeLoadV();
        }
    }
}
