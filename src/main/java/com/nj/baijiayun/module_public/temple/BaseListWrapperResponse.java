/*
 * Typed response whose payload is a list wrapper holding items of T; it adds no members.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.base.BaseResponse;

import androidx.annotation.Keep;

@Keep
public class BaseListWrapperResponse<T> extends BaseResponse<BaseListWrapperBean<T>> {

}
