/*
 * The envelope whose data is the home page's banner list.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.NewBannerBean;

import java.util.List;

public class HomeBannerResponse extends BaseResponse<List<NewBannerBean>> {
}
