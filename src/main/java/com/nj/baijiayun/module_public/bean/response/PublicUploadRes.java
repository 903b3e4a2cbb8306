package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;

/**
 * The URL an uploaded file is served at.
 */
public class PublicUploadRes extends BaseResponse<String> {
}
