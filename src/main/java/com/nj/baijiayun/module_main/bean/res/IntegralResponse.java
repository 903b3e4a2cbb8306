/*
 * Typed response wrapper whose payload is parsed as an IntegralBean.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.IntegralBean;

public class IntegralResponse extends BaseResponse<IntegralBean> {

}
