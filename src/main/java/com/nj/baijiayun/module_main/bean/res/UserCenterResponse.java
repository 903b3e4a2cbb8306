/*
 * The envelope whose data is a single UserInfoBean.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

public class UserCenterResponse extends BaseResponse<UserInfoBean> {
}
