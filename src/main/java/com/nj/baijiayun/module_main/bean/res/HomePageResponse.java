/*
 * The envelope whose data is a list of PublicTeacherBean for the home page.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;

import java.util.List;

public class HomePageResponse extends BaseResponse<List<PublicTeacherBean>> {
}
