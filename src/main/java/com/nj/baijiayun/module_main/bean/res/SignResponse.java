/*
 * Typed response wrapper whose payload is parsed as a SignBean.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.SignBean;

public class SignResponse extends BaseResponse<SignBean> {
}
